package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ValueType;

/** The descriptor of an integer property with its limits. */
public class IntegerProperty extends Property {
    private final Integer minimumValue;

    private final Integer maximumValue;

    /** Constructs an integer property descriptor. */
    public IntegerProperty(String name, Integer defaultValue, Integer minimumValue, Integer maximumValue) {
        super(name, ValueType.INTEGER, defaultValue);
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public Integer getMinimumValue() {
        return minimumValue;
    }

    public Integer getMaximumValue() {
        return maximumValue;
    }
}
