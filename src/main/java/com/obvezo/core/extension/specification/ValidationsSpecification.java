package com.obvezo.core.extension.specification;

/**
 * The <code>Validations</code> element: its <code>Validation</code> children, each with a
 * <code>Test</code> that must hold and the <code>Format</code> of the message shown when it does
 * not.
 */
public class ValidationsSpecification extends Specification {}
