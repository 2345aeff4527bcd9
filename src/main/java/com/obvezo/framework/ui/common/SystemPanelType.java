package com.obvezo.framework.ui.common;

/** The types of the system default display panels. */
public enum SystemPanelType {}
