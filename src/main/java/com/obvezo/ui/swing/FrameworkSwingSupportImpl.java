/*
 * Creates extension-object UIs for one UI session and answers help and validation requests on
 * them. newSwingUI builds an ExtensionObjectSwingUIImpl with a resource provider for the object's
 * resource base name and turns reflective and cast failures into a PaswException. helpRequested
 * and validationRequested cast the UI they get to ExtensionObjectSwingUIImpl, so they work only on
 * UIs made here. Validation messages are patterns from the system resource provider, filled with
 * the label of the control that failed.
 */
package com.obvezo.ui.swing;

import com.obvezo.framework.common.PaswException;
import com.obvezo.framework.common.extension.ExtensionObject;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.framework.ui.swing.FrameworkSwingSupport;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.framework.ui.swing.spi.PropertyControl;
import com.obvezo.ui.swing.common.AlertOptionPane;

import java.awt.Component;
import java.awt.Container;
import java.text.MessageFormat;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.InternationalFormatter;

/** The framework's <code>FrameworkSwingSupport</code> for one UI session. */
public class FrameworkSwingSupportImpl implements FrameworkSwingSupport {
    private final UISession uiSession;

    /** Constructs the support for a UI session. */
    public FrameworkSwingSupportImpl(UISession uiSession) {
        this.uiSession = uiSession;
    }

    public ExtensionObjectSwingUI newSwingUI(ExtensionObject extensionObject) throws PaswException {
        try {
            return new ExtensionObjectSwingUIImpl(uiSession, extensionObject,
                    newSwingResourceProvider(extensionObject.getResourceBaseName()));
        } catch (ReflectiveOperationException | ClassCastException e) {
            // The message is that of the cause, which may be null.
            throw new PaswException(e.getMessage(), e);
        }
    }

    /**
     * Shows the context-sensitive help of the selected tab: the description resource of its
     * property control's id.
     */
    public boolean helpRequested(ExtensionObjectSwingUI extensionObjectUI) {
        ExtensionObjectSwingUIImpl ui = (ExtensionObjectSwingUIImpl) extensionObjectUI;
        // The selected tab is matched to a control by identity of its UI component; the tab's own
        // title becomes the dialog title.
        Component selected = ui.getJTabbedPane().getSelectedComponent();
        for (String id : ui.getPropertyControlIds()) {
            String description = ui.getSwingResourceProvider().getDescription(id);
            if (ui.getPropertyControl(id).getUIComponent() == selected && description != null) {
                AlertOptionPane.showInformationMessageDialog(SwingUtilities.getWindowAncestor(ui.getRootComponent()),
                        description, ui.getJTabbedPane().getTitleAt(ui.getJTabbedPane().getSelectedIndex()));
                return true;
            }
        }
        // No control matched the selected tab or it has no description.
        return false;
    }

    /**
     * Checks each property control: that it has a value, that the text of each of its formatted
     * fields converts with the field's formatter, and that each such field's value lies within its
     * formatter's minimum and maximum. Each failure is written into the buffer on a line of its
     * own.
     */
    public boolean validationRequested(ExtensionObjectSwingUI extensionObjectUI, boolean checkValues,
            boolean checkFormats, boolean checkLimits, StringBuffer stringBuffer) {
        ExtensionObjectSwingUIImpl ui = (ExtensionObjectSwingUIImpl) extensionObjectUI;
        SwingResourceProvider system = ui.getSwingResourceProvider().getSystemResourceProvider();
        // Success is judged by whether the buffer grew, so text already in it before the call does
        // not count as a failure; with 10 characters present and one message appended, the length
        // differs and the result is false.
        int length = stringBuffer.length();
        for (String id : ui.getPropertyControlIds()) {
            PropertyControl control = ui.getPropertyControl(id);
            String label = ui.getSwingResourceProvider().getLabel(id);
            label = label != null ? label : id;
            Object value = control.getControlValue();
            // An empty string counts as no value, the same as null.
            if (checkValues && (value == null || value.toString().isEmpty())) {
                append(stringBuffer, system, "Validation.NoValue", label); // NON-NLS
            }
            // Controls without a component are checked for a value only.
            if (control.getUIComponent() != null) {
                checkFields(control.getUIComponent(), checkFormats, checkLimits, stringBuffer, system, label);
            }
        }
        return stringBuffer.length() == length;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private void checkFields(Component component, boolean checkFormats, boolean checkLimits,
            StringBuffer stringBuffer, SwingResourceProvider system, String label) {
        if (component instanceof JFormattedTextField) {
            JFormattedTextField field = (JFormattedTextField) component;
            // Empty text is not format-checked; the converted value is discarded, only a
            // ParseException matters.
            if (checkFormats && !field.getText().isEmpty()) {
                try {
                    field.getFormatter().stringToValue(field.getText());
                } catch (ParseException e) {
                    append(stringBuffer, system, "Validation.Format", label); // NON-NLS
                }
            }
            // The limits are checked against the field's last committed value, not its current
            // text; with minimum 1, maximum 10 and value 12, maximum.compareTo(12) is negative, so
            // a limits message is added.
            if (checkLimits && field.getFormatter() instanceof InternationalFormatter
                    && field.getValue() instanceof Comparable) {
                InternationalFormatter formatter = (InternationalFormatter) field.getFormatter();
                Comparable value = (Comparable) field.getValue();
                Comparable minimum = formatter.getMinimum();
                Comparable maximum = formatter.getMaximum();
                if ((minimum != null && minimum.compareTo(value) > 0) || (maximum != null && maximum.compareTo(value) < 0)) {
                    append(stringBuffer, system, "Validation.Limits", label); // NON-NLS
                }
            }
        } else if (component instanceof Container) {
            // Containers are searched to any depth, and each failing field appends its own line,
            // so one control can add several lines with the same label.
            for (Component child : ((Container) component).getComponents()) {
                checkFields(child, checkFormats, checkLimits, stringBuffer, system, label);
            }
        }
    }

    private static void append(StringBuffer stringBuffer, SwingResourceProvider system, String key, String label) {
        // The key names a MessageFormat pattern whose {0} receives the label, and each message
        // ends with a newline.
        stringBuffer.append(MessageFormat.format(system.getLabel(key), label)).append('\n');
    }

    public SwingResourceProvider newSwingResourceProvider(String baseName) {
        // Each call builds a new provider bound to this session.
        return new SwingResourceProviderImpl(uiSession, baseName);
    }
}
