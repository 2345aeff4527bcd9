package com.obvezo.ui.common.control;

/** The control listeners that an extension's specification declares for its controls. */
public interface ControlListeners {}
