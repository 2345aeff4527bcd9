package com.obvezo.core.extension.manager;

import com.obvezo.core.condition.Condition;
import com.obvezo.core.extension.specification.AbstractConditionSpec;
import com.obvezo.core.extension.specification.EqualsConditionSpec;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.ui.common.control.Control;

import java.util.Map;

/** Creates the <code>Condition</code> that a condition specification describes. */
public class ConditionFactory {
    private static final ConditionFactory instance = new ConditionFactory();

    public static ConditionFactory getInstance() {
        return instance;
    }

    /**
     * Returns a new condition for the specification. A property whose control is not shown is
     * tested with its default value.
     */
    public Condition newCondition(AbstractConditionSpec specification, Map<String, ValueDescriptor> properties) {
        EqualsConditionSpec equals = (EqualsConditionSpec) specification;
        String path = equals.getStringAttribute("control"); // NON-NLS
        String expected = equals.getStringAttribute("value"); // NON-NLS
        return controlManager -> {
            Control control = controlManager.getControl(path);
            Object value = control != null ? control.getControlValue()
                    : properties.containsKey(path) ? properties.get(path).getDefaultValue() : null;
            return String.valueOf(value).equals(expected);
        };
    }
}
