package com.obvezo.framework.ui.swing.spi;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.ui.swing.ManagedPanelContext;

/**
 * A managed panel is a reusable component that provides access to specific information in the user
 * interface.
 * <p>
 * The {@link ManagedPanel#initManagedPanel} method is called to initialize the panel.
 * </p>
 * 
 */
public interface ManagedPanel {
    /**
     * Initializes the managed panel for use.
     * 
     * @param componentId
     *            the id used to request the managed panel
     * @param parameters
     *            any parameters passed to the panel
     * @param context
     *            the <code>ManagedPanelContext</code> for the extension object
     */
    public void initManagedPanel(String componentId, Properties parameters, ManagedPanelContext context);

    /**
     * Creates a new instance of <code>ManagedUIElement</code> using the <code>uiId</code> provided.
     * 
     * @param uiId
     *            the ID of the UI for the managed panel
     * 
     * @return the managed UI element that was created
     */
    public ManagedUIElement createManagedUIElement(String uiId);

    /**
     * Disposes all resources associated with this <code>ManagedPanel</code>.
     */
    public void disposeManagedPanel();
}
