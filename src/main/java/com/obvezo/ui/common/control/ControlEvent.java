package com.obvezo.ui.common.control;

import java.util.EventObject;

/**
 * Tells a <code>ControlListener</code> which control changed.
 * 
 */
public class ControlEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    /**
     * Constructs an event for the specified control.
     * 
     * @param control
     *            the control that changed
     */
    public ControlEvent(Control control) {
        super(control);
    }

    /**
     * Returns the control that changed.
     * 
     * @return the control
     */
    public Control getControl() {
        return (Control) getSource();
    }
}
