package com.obvezo.framework.common.data;

/** The data model that an extension object works on. */
public interface DataModel {}
