package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueType;

/** The descriptor of a property: its name, value type and default value. */
public class Property implements ValueDescriptor {
    private final String name;

    private final ValueType valueType;

    private final Object defaultValue;

    /** Constructs a property descriptor. */
    public Property(String name, ValueType valueType, Object defaultValue) {
        this.name = name;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return name;
    }

    public ValueType getValueType() {
        return valueType;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
