package com.obvezo.framework.common.core;

/** The types of the values that a property can hold. */
public enum ValueType {
    STRING, FIELD_NAME, NEW_FIELD_NAME, INTEGER, DOUBLE, BOOLEAN, DATE, TIME, TIMESTAMP, ENUM, STRUCTURE, EFFECT_STRUCTURE
}
