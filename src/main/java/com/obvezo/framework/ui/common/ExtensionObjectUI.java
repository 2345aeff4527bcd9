package com.obvezo.framework.ui.common;

/** A base interface for the user interface of an extension object. */
public interface ExtensionObjectUI {}
