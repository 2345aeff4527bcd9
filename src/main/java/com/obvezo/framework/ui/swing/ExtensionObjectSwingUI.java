package com.obvezo.framework.ui.swing;

import com.obvezo.framework.ui.common.ExtensionObjectUI;
import com.obvezo.framework.ui.common.SystemPanelType;
import com.obvezo.framework.ui.common.UICallbackRequest;
import com.obvezo.framework.ui.common.UICallbackResponse;
import com.obvezo.framework.ui.swing.component.DisplayPanel;
import com.obvezo.framework.ui.swing.spi.ManagedPanel;
import com.obvezo.framework.ui.swing.spi.ManagedUIElement;
import com.obvezo.framework.ui.swing.spi.PropertyControl;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * An extension object UI that is part of a Swing-based user interface. The
 * <code>ExtensionObjectSwingUI</code> provides access to swing user interface components for
 * interacting with an extension object and also manages a <code>ExtensionObjectSwingUIPeer</code>
 * that provides specific user interface functionality for the extension object. The concrete
 * implementation of the <code>ExtensionObjectSwingUI</code> interface is created by the swing
 * framework.
 * 
 */
public interface ExtensionObjectSwingUI extends ExtensionObjectUI {
    /**
     * Returns the top-level root component for presenting any/all user interface components related
     * to the extension object.
     * 
     * @return top-level root component for the extension object UI; <code>null</code> if user
     *         interface components are not required
     */
    JComponent getRootComponent();

    /**
     * If the extension object has more than one JPanel for modification of object properties, the
     * JPanels are contained in the returned JTabbedPane.
     * 
     * @return JTabbedPane object that contains each JPanel that appears on a tab
     */
    JTabbedPane getJTabbedPane();

    /**
     * Return the JPanel containing actions that this provider has defined to be placed on the tools
     * left-toolbar area.
     * 
     * @return JPanel containing the buttons that appear on the left-toolbar
     */
    JPanel getLeftToolbarJPanel();

    /**
     * Return the JPanel containing actions that this provider has defined to be placed on the tools
     * center-toolbar area.
     * 
     * @return JPanel containing the buttons that appear on the center-toolbar
     */
    JPanel getCenterToolbarJPanel();

    /**
     * Return the JPanel containing actions that this provider has defined to be placed on the tools
     * right-toolbar area.
     * 
     * @return JPanel containing the buttons that appear on the right-toolbar
     */
    JPanel getRightToolbarJPanel();

    /**
     * Returns the <code>PropertyControl</code> with the specified id.
     * 
     * @param controlId
     *            the id of property control assigned to the property
     * 
     * @return the property control for the extension object; <code>null</code> if the property
     *         control is not applicable for this extension object
     */
    PropertyControl getPropertyControl(String controlId);

    /**
     * Returns a managed panel that can be added to the UI to provide a common user interface
     * component (such as a table view) for a specific user interface requirement.
     * 
     * @param panelId
     *            the id of the managed panel to retrieve
     * 
     * @return the managed panel; <code>null</code> if no panel with the specified id exists
     */
    ManagedPanel getManagedPanel(String panelId);

    /**
     * Returns a managed UI element that can be added to the UI to provide a common user interface
     * component (such as a table view).
     * 
     * @param elementId
     *            the id of the managed UI element to retrieve
     * 
     * @return the managed UI element; <code>null</code> if no element with the specified id exists
     */
    ManagedUIElement getManagedUIElement(String elementId);

    /**
     * Returns the <code>SwingResourceProvider</code> used by the <code>ExtensionObjectUI</code>.
     * 
     * @return the swing resource provider
     */
    SwingResourceProvider getSwingResourceProvider();

    /**
     * Returns the callback request object for a <code>UICallback</code> callback using the supplied
     * <code>uiCallbackId</code>.
     * 
     * @param uiCallbackId
     *            the id of the <code>UICallback</code> assigned to this object
     * @param extraInfo
     *            the extra information associated with the callback request message
     * 
     * @return the callback request object for the callback
     */
    UICallbackRequest newUICallbackRequest(String uiCallbackId, String extraInfo);

    /**
     * Invokes the callback specified by <code>uiCallbackRequest</code>.
     * 
     * @param uiCallbackRequest
     *            the request information for the callback to invoke
     * 
     * @return the response object associated with the invocation of the callback
     */
    UICallbackResponse invokeUICallback(UICallbackRequest uiCallbackRequest);

    /**
     * Returns the {@link DisplayPanel} with the specified ID.
     * 
     * @param displayPanelId
     *            the assigned ID of the display panel
     * 
     * @return the display panel for the extension object; <code>null</code> if the display panel
     *         does not implement interface
     *         <code>com.obvezo.framework.ui.swing.component.DisplayPanel</code> or if it is not
     *         applicable for the instance of the extension object
     */
    DisplayPanel getDisplayPanel(String displayPanelId);

    /**
     * Returns the system default {@link DisplayPanel} for the corresponding
     * {@link SystemPanelType}.
     * 
     * @param panelType
     *            the {@link SystemPanelType} representing the type of the display panel
     * 
     * @return the system default panel for the object
     */
    DisplayPanel getSystemDisplayPanel(SystemPanelType panelType);
}
