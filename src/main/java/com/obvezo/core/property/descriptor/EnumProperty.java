package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.EnumerationValueDescriptor;
import com.obvezo.framework.common.core.ValueType;

import java.util.List;

/** The descriptor of a property whose value is one of a list of <code>CFEnum</code> values. */
public class EnumProperty extends Property implements EnumerationValueDescriptor {
    private final List<Object> enumValues;

    /** Constructs an enum property descriptor. */
    public EnumProperty(String name, List<Object> enumValues, Object defaultValue) {
        super(name, ValueType.ENUM, defaultValue);
        this.enumValues = enumValues;
    }

    public List<Object> getEnumValues() {
        return enumValues;
    }
}
