package com.obvezo.framework.common.data;

/** The storage type of a field's data. */
public enum StorageType {}
