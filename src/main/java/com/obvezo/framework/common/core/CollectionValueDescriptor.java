package com.obvezo.framework.common.core;

/** Describes a property whose value is a list of values. */
public interface CollectionValueDescriptor extends ValueDescriptor {}
