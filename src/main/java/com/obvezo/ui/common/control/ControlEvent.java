package com.obvezo.ui.common.control;

import java.util.EventObject;

/** Tells a <code>ControlListener</code> which control changed. */
public class ControlEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    /** Constructs an event for the specified control. */
    public ControlEvent(Control control) {
        super(control);
    }

    /** Returns the control that changed. */
    public Control getControl() {
        return (Control) getSource();
    }
}
