package com.obvezo.framework.common.core;

import java.util.List;

/** One value of an enumerated property, known by its label. */
public class CFEnum {
    private final String label;

    /** Constructs an enum value with the specified label. */
    public CFEnum(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /** Returns the value among <code>values</code> whose label is <code>label</code>. */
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
