package com.obvezo.framework.common.core;

import java.util.List;

/** Describes a property whose value is one of a list of <code>CFEnum</code> values. */
public interface EnumerationValueDescriptor extends ValueDescriptor {
    /** Returns the values that the property can take. */
    List<Object> getEnumValues();
}
