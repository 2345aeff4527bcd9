package com.obvezo.framework.common.core;

/** A base interface for objects that provide the localized resources of an extension. */
public interface ResourceProvider {}
