package com.obvezo.framework.ui.swing.spi;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUIContext;
import com.obvezo.framework.ui.swing.SwingUIEvent;

/**
 * A peer object that adds custom user interface functionality to an <code>ExtensionObject</code>.
 * This interface is implemented and provided by an extension to customize the user interface of an
 * <code>ExtensionObject</code>.
 * 
 */
public interface ExtensionObjectSwingUIPeer {
    /**
     * Initializes a SwingUI using the specified <code>ExtensionObjectSwingUI</code> and parameters.
     * 
     * @param extensionObjectUI
     *            the UI to initialize
     * @param parameters
     *            the initialization parameters
     * @param context
     *            the UI context for the extension object
     */
    public void initSwingUI(ExtensionObjectSwingUI extensionObjectUI, Properties parameters,
            ExtensionObjectSwingUIContext context);

    /**
     * Called to dispose of the associated user interface components located in the
     * <code>ExtensionObjectSwingUI</code>.
     */
    public void disposeSwingUI();

    /**
     * Provides notification events to specify that a <code>SwingUIEvent</code> has occurred for the
     * <code>ExtensionObjectSwingUI</code>.
     * <p>
     * Implementers should not block in any UI event handlers for a significant amount of time.
     * </p>
     * 
     * @param event
     *            the <code>SwingUIEvent</code> instance describing this event
     */
    public void onSwingUIEvent(SwingUIEvent event);

    /**
     * Handles a menu action based on the action id and the category in which the menu falls.
     * 
     * @param menuCategory
     *            the category in which the menu falls
     * @param actionId
     *            the id of the action assigned to the menu item or toolbar button
     * @param actionParameters
     *            the specified parameters/arguments for the menu action to be performed
     */
    public void handleAction(String menuCategory, String actionId, Properties actionParameters);
}
