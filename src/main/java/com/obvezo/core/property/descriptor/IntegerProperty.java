package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.ValueType;

/**
 * The descriptor of an integer property with its limits.
 * 
 */
public class IntegerProperty extends Property {
    private final Integer minimumValue;

    private final Integer maximumValue;

    /**
     * Constructs an integer property descriptor.
     * 
     * @param name
     *            the name of the property
     * @param defaultValue
     *            its default value; may be <code>null</code>
     * @param minimumValue
     *            the smallest value allowed
     * @param maximumValue
     *            the largest value allowed
     */
    public IntegerProperty(String name, Integer defaultValue, Integer minimumValue, Integer maximumValue) {
        super(name, ValueType.INTEGER, defaultValue);
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    /**
     * Returns the smallest value allowed.
     * 
     * @return the minimum value
     */
    public Integer getMinimumValue() {
        return minimumValue;
    }

    /**
     * Returns the largest value allowed.
     * 
     * @return the maximum value
     */
    public Integer getMaximumValue() {
        return maximumValue;
    }
}
