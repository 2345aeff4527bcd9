package com.obvezo.framework.ui.common;

/**
 * A base interface for the support objects through which the application uses the framework's
 * user interface.
 */
public interface FrameworkUISupport {}
