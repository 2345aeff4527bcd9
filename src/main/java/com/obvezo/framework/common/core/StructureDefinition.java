package com.obvezo.framework.common.core;

import java.util.Arrays;
import java.util.List;

/** Names the fields of one structure row, in their order. */
public class StructureDefinition {
    private final List<String> fieldNames;

    /** Constructs a structure definition. */
    public StructureDefinition(String... fieldNames) {
        this.fieldNames = Arrays.asList(fieldNames);
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }
}
