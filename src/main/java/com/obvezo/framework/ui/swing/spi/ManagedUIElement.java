package com.obvezo.framework.ui.swing.spi;

import com.obvezo.framework.ui.swing.ItemMover;

import java.util.List;

import javax.swing.JComponent;

/**
 * Provides access to a component that is located on a managed panel and should be added to a parent
 * component. This interface extends <code>ItemMover</code> to allow for use by drag and drop.
 * 
 */
public interface ManagedUIElement extends ItemMover {
    /**
     * Returns the layout component that comprises the UI component presented on the parent
     * component.
     * 
     * @return the layout component of the UI element
     */
    public JComponent getLayoutComponent();

    /**
     * Returns a list of the Swing user interface components associated with this element that should
     * be watched for user interaction and keyboard input.
     * 
     * @return list of the Swing components associated with interactive components managed by the
     *         managed UI element
     */
    public List<JComponent> getFocusComponents();
}
