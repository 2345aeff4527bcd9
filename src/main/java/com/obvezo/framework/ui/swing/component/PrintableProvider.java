package com.obvezo.framework.ui.swing.component;

import com.obvezo.framework.ui.common.UIElement;

import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.List;

/**
 * An interface that provides methods to retrieve printable components for a {@link UIElement}
 * object.
 * 
 */
public interface PrintableProvider extends UIElement {
    /**
     * Returns the list of {@link Printable} components available for the user interface component.
     * 
     * @param pageIndex
     *            the zero-based index of the component to retrieve as a Printable.
     * @param currentFormat
     *            the current PageFormat used for printing the output (may be ignored); may be passed
     *            as <code>null</code>
     * 
     * @return a list of Printable objects that can be used to generate the printed output
     * 
     */
    public List<Printable> getPrintables(int pageIndex, PageFormat currentFormat);
}
