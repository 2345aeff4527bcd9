package com.obvezo.framework.ui.swing;

import com.obvezo.framework.common.core.PeerContext;

/**
 * A context for a <code>ExtensionObjectSwingUI</code> object that provides access to resources by
 * the user interface. The <code>ExtensionObjectSwingUIContext</code> provides these resources to the
 * <code>ExtensionObjectSwingUIPeer</code> to initialize and maintain the user interface for an
 * extension object.
 * 
 */
public interface ExtensionObjectSwingUIContext extends PeerContext, SwingUIContext {}
