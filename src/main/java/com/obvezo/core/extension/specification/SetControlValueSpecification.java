package com.obvezo.core.extension.specification;

/**
 * The <code>SetControlValue</code> element: the value (attribute <code>value</code>) to give the
 * control at attribute <code>control</code>.
 */
public class SetControlValueSpecification extends Specification {}
