package com.obvezo.framework.ui.swing.component;

import com.obvezo.framework.ui.swing.SwingUIEvent;

/**
 * A panel that is displayed in the Aura user interface. It contains content about the current
 * extension object(s) and may be contextual or specific depending on the type of display panel.
 * 
 */
public interface DisplayPanel extends PrintableProvider {
    /**
     * Returns the help ID (a file reference or a URL reference to online help) that can be used to
     * produce additional information for the user about the display panel.
     * 
     * @return help ID (either a file reference or an online help link) for the display panel
     */
    public String getHelpID();

    /**
     * Provides event notification from the <code>SwingUI</code> that an event has occurred. This
     * method allows the display panel to react to user input in the user interface.
     * <p>
     * Implementers should not block in any UI event handlers for a significant amount of time.
     * </p>
     * 
     * @param event
     *            the <code>SwingUIEvent</code> instance describing this event
     */
    public void onSwingUIEvent(SwingUIEvent event);
}
