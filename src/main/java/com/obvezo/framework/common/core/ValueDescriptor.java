package com.obvezo.framework.common.core;

/** Describes the value of a property: its name, its type and its default value. */
public interface ValueDescriptor {
    /** Returns the name of the property. */
    String getName();

    /** Returns the type of the property's value. */
    ValueType getValueType();

    /** Returns the default value of the property. */
    Object getDefaultValue();
}
