package com.obvezo.framework.ui.swing;

/**
 * A context for a <code>ManagedPanel</code> object that provides access to resources by the user
 * interface. The <code>ManagedPanelContext</code> provides these resources to the
 * <code>ManagedPanel</code> to initialize and maintain the user interface.
 * 
 */
public interface ManagedPanelContext extends SwingUIContext {}
