package com.obvezo.ui.common.control;

import java.util.List;

/** A panel that holds controls. */
public interface ControlPanel {
    /** Returns the controls of the panel, in the order they were added. */
    List<Control> getControls();
}
