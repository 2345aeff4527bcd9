package com.obvezo.framework.common.data;

/** The measurement type of a field's data. */
public enum MeasurementType {}
