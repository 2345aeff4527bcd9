package com.obvezo.ui.swing;

import com.obvezo.core.extension.specification.FormatSpecification;
import com.obvezo.core.extension.specification.MessageType;
import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.control.AbstractSwingControl;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.LayoutFocusTraversalPolicy;

/**
 * Helpers shared by the Swing controls: components configured from resources, formatted messages
 * and focus.
 */
public class UIUtilities {
    private static final UIUtilities instance = new UIUtilities();

    public static UIUtilities getInstance() {
        return instance;
    }

    /**
     * Returns the message of a format specification: the label of its key, with the placeholders
     * {0}, {1}, ... filled with the current values of the controls that it names.
     */
    public static String formatText(ControlManager controlManager, SwingResourceProvider resourceProvider,
            FormatSpecification formatSpecification, boolean nullIfMissing) {
        String pattern = resourceProvider.getLabel(formatSpecification.getKey());
        if (pattern == null) {
            return nullIfMissing ? null : formatSpecification.getKey();
        }
        List<String> paths = formatSpecification.getControlPaths();
        Object[] values = new Object[paths.size()];
        for (int i = 0; i < values.length; i++) {
            Control control = controlManager.getControlByPath(paths.get(i));
            values[i] = control == null ? null : String.valueOf(control.getControlValue());
        }
        return MessageFormat.format(pattern, values);
    }

    /**
     * Returns the title of a message: the label of the title key, else the system title of the
     * message type.
     */
    public String getMessageTitle(SwingResourceProvider resourceProvider, String titleKey, MessageType messageType) {
        String title = titleKey == null ? null : resourceProvider.getLabel(titleKey);
        if (title == null && messageType != null) {
            title = resourceProvider.getSystemResourceProvider().getLabel("MessageType." + messageType.name()); // NON-NLS
        }
        return title;
    }

    /** Moves the focus to the first focusable component of a control. */
    public void requestFocusForControl(Control control) {
        JComponent component = ((AbstractSwingControl) control).getLayoutComponent();
        Component first = new LayoutFocusTraversalPolicy().getFirstComponent(component);
        (first != null ? first : component).requestFocusInWindow();
    }

    /**
     * Returns the resource key of each value of an enum property: the prefix, a dot and the
     * value's label, or the label alone when there is no prefix.
     */
    public List<String> getValueResourceKeys(String prefix, EnumProperty enumProperty) {
        List<String> keys = new ArrayList<String>();
        for (Object value : enumProperty.getEnumValues()) {
            String label = ((CFEnum) value).getLabel();
            keys.add(prefix == null || prefix.isEmpty() ? label : prefix + "." + label);
        }
        return keys;
    }

    /** Creates a label with its text, mnemonic and tooltip from the resources. */
    public JLabel createLabel(String key, SwingResourceProvider resourceProvider, boolean resizeToFillDialog) {
        JLabel label = new JLabel(resourceProvider.getLabel(key));
        Integer mnemonic = resourceProvider.getAccessKey(key);
        if (mnemonic != null) {
            label.setDisplayedMnemonic(mnemonic);
        }
        label.setToolTipText(resourceProvider.getTooltip(key));
        return label;
    }

    /** Creates a button configured from the resources. */
    public AbstractButton createActionButton(String key, SwingResourceProvider resourceProvider, boolean showText,
            ActionListener listener) {
        AbstractButton button = new JButton();
        configureButton(button, key, resourceProvider);
        if (!showText) {
            button.setText(null);
        }
        if (listener != null) {
            button.addActionListener(listener);
        }
        return button;
    }

    /** Sets a button's text, mnemonic, tooltip and icon from the resources. */
    public void configureButton(AbstractButton button, String key, SwingResourceProvider resourceProvider) {
        button.setText(resourceProvider.getLabel(key));
        Integer mnemonic = resourceProvider.getAccessKey(key);
        if (mnemonic != null) {
            button.setMnemonic(mnemonic);
        }
        button.setToolTipText(resourceProvider.getTooltip(key));
        URL image = resourceProvider.getImageURL(key);
        if (image != null) {
            button.setIcon(new ImageIcon(image));
        }
    }
}
