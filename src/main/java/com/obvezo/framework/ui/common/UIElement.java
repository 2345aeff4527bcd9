package com.obvezo.framework.ui.common;

/** A base interface for the elements of a user interface. */
public interface UIElement {}
