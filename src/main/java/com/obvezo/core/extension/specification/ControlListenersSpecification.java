package com.obvezo.core.extension.specification;

/** The <code>ControlListeners</code> element: its <code>ControlListener</code> children. */
public class ControlListenersSpecification extends Specification {}
