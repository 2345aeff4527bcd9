package com.obvezo.framework.common.core;

/** Describes a property whose values are structures: rows of named fields. */
public interface StructureValueDescriptor extends ValueDescriptor {
    /** Returns the definition of the structure's fields. */
    StructureDefinition getStructureDefinition();
}
