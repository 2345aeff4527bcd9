package com.obvezo.ui.common.control;

/** A control of a dialog that shows and edits the value of a property. */
public interface Control {
    /** Adds a listener that is told when the control's value or selection changes. */
    void addControlListener(ControlListener listener);

    /** Returns the value of the control. */
    Object getControlValue();

    /** Sets the value of the property at the specified path of the control. */
    void setControlValue(String path, Object value);
}
