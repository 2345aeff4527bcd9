package com.obvezo.ui.common.control;

/**
 * A control of a dialog that shows and edits the value of a property.
 * 
 */
public interface Control {
    /**
     * Adds a listener that is told when the control's value or selection changes.
     * 
     * @param listener
     *            the listener
     */
    void addControlListener(ControlListener listener);

    /**
     * Returns the value of the control.
     * 
     * @return the value
     */
    Object getControlValue();

    /**
     * Sets the value of the property at the specified path of the control.
     * 
     * @param path
     *            the path of the property
     * @param value
     *            the new value
     */
    void setControlValue(String path, Object value);
}
