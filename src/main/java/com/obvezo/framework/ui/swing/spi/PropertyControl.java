package com.obvezo.framework.ui.swing.spi;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.ui.swing.PropertyControlContext;

import javax.swing.JComponent;

/**
 * The interface that property controls need to implement. For each class that implements
 * this interface, a new control is available to configure the property that it supports.
 * 
 */
public interface PropertyControl {
    /**
     * Initializes the <code>PropertyControl</code>.
     * 
     * @param controlID
     *            the id for the control from the <code>Extension</code>
     * @param parameters
     *            the implementation specific properties for the control
     * @param context
     *            the control context
     */
    public void initControl(String controlID, Properties parameters, PropertyControlContext context);

    /**
     * Returns the Swing user interface component for this control.
     * 
     * @return the Swing user interface component to add to the parent object
     */
    public JComponent getUIComponent();

    /**
     * Called to get the value of the property associated with this control.
     * 
     * @return the value for the property associated with this control
     */
    public Object getControlValue();

    /**
     * Called to set the value of the property associated with this control.
     * 
     * @param controlValue
     *            the value used to set the information for the control when configuring the UI
     */
    public void setControlValue(Object controlValue);

    /**
     * Called to enable or disable this control
     * 
     * @param enabled
     *            <code>true</code> if the control is enabled; otherwise, <code>false</code>
     */
    public void setControlEnabled(boolean enabled);

    /**
     * Returns if the <code>PropertyControl</code> is enabled.
     * 
     * @return if the <code>PropertyControl</code> is enabled
     */
    public boolean isControlEnabled();

    /**
     * Called to notify the control that the <code>DataModel</code> has changed. This
     * allows the control to adjust its current panel or "enabled" state based on changes made to the
     * <code>DataModel</code>.
     * 
     * @param dataModel
     *            the <code>DataModel</code> for the control
     */
    public void dataModelUpdated(DataModel dataModel);

    /**
     * Called to dispose the control.
     */
    public void disposeControl();
}
