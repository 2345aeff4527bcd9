package com.obvezo.framework.ui.swing;

/**
 * A context for a <code>PropertyControl</code> object that provides access to resources by the user
 * interface. The <code>PropertyControlContext</code> provides these resources to the
 * <code>PropertyControl</code> to initialize and maintain the user interface for an extension
 * object.
 * 
 */
public interface PropertyControlContext extends SwingUIContext {
    /**
     * Notify the user interface that the control (whose controlID is passed) value has changed.
     * 
     * @param controlID
     *            the id of the control assigned to the property
     */
    void notifyControlValueChanged(String controlID);

    /**
     * Notifies the user interface that the control (whose controlID is passed) selection has
     * changed.
     * 
     * @param controlID
     *            the id of the control assigned to the property
     */
    void notifyControlSelectionChanged(String controlID);
}
