package com.obvezo.ui.common.control;

import java.util.EventListener;

/** Listens to the value and selection changes of controls. */
public interface ControlListener extends EventListener {
    /** Called when the value of a control has changed. */
    void controlValueChanged(ControlEvent controlEvent);

    /** Called when the selection of a control has changed. */
    void controlSelectionChanged(ControlEvent controlEvent);
}
