package com.obvezo.framework.common.core;

import java.util.List;

/**
 * One value of an enumerated property, known by its label.
 * 
 */
public class CFEnum {
    private final String label;

    /**
     * Constructs an enum value with the specified label.
     * 
     * @param label
     *            the label of the value
     */
    public CFEnum(String label) {
        this.label = label;
    }

    /**
     * Returns the label of the value.
     * 
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * Returns the value among <code>values</code> whose label is <code>label</code>.
     * 
     * @param label
     *            the label to look for
     * @param values
     *            the <code>CFEnum</code> values to search
     * 
     * @return the value with that label; <code>null</code> if none has it
     */
    public static CFEnum valueOf(String label, List<Object> values) {
        for (Object value : values) {
            if (((CFEnum) value).getLabel().equals(label)) {
                return (CFEnum) value;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return label;
    }
}
