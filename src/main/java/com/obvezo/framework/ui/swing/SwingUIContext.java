package com.obvezo.framework.ui.swing;

import com.obvezo.framework.ui.common.UISession;

/**
 * A base interface for read-only information and resources accessed and utilized by the Aura Swing
 * user interface.
 * 
 */
public interface SwingUIContext {
    /**
     * The ui session that contains this swing ui context
     * 
     * @return the ui session
     */
    public UISession getUISession();

    /**
     * The extension object UI that is associated with this swing ui context
     * 
     * @return the extension object UI
     */
    public ExtensionObjectSwingUI getExtensionObjectUI();
}
