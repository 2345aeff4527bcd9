package com.obvezo.ui.swing.common.field;

import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueType;
import com.obvezo.framework.ui.common.UISession;

import java.text.NumberFormat;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

/** Gives formatted text fields the formatter of their property's value type. */
public class FieldFormatterHelper {
    private static final FieldFormatterHelper instance = new FieldFormatterHelper();

    public static FieldFormatterHelper getInstance() {
        return instance;
    }

    /**
     * Sets the formatter of a field by its property's value type: an integer property takes
     * integers within its limits, a double property takes numbers, any other takes text.
     */
    public void setFormatterForProperty(JFormattedTextField field, ValueDescriptor valueDescriptor, UISession uiSession) {
        DefaultFormatter formatter;
        if (valueDescriptor.getValueType() == ValueType.INTEGER) {
            NumberFormatter numberFormatter = new NumberFormatter(NumberFormat.getIntegerInstance());
            numberFormatter.setValueClass(Integer.class);
            if (valueDescriptor instanceof IntegerProperty) {
                numberFormatter.setMinimum(((IntegerProperty) valueDescriptor).getMinimumValue());
                numberFormatter.setMaximum(((IntegerProperty) valueDescriptor).getMaximumValue());
            }
            formatter = numberFormatter;
        } else if (valueDescriptor.getValueType() == ValueType.DOUBLE) {
            formatter = new NumberFormatter(NumberFormat.getNumberInstance());
            formatter.setValueClass(Double.class);
        } else {
            formatter = new DefaultFormatter();
        }
        field.setFormatterFactory(new DefaultFormatterFactory(formatter));
    }
}
