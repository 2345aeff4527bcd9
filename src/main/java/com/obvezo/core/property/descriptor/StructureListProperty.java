package com.obvezo.core.property.descriptor;

import com.obvezo.framework.common.core.CollectionValueDescriptor;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.StructureValueDescriptor;
import com.obvezo.framework.common.core.ValueType;

import java.util.Collections;

/** The descriptor of a property whose value is a list of structure rows. */
public class StructureListProperty extends Property implements StructureValueDescriptor, CollectionValueDescriptor {
    private final StructureDefinition structureDefinition;

    /** Constructs a structure list property descriptor with an empty list as default. */
    public StructureListProperty(String name, ValueType valueType, StructureDefinition structureDefinition) {
        super(name, valueType, Collections.emptyList());
        this.structureDefinition = structureDefinition;
    }

    public StructureDefinition getStructureDefinition() {
        return structureDefinition;
    }
}
