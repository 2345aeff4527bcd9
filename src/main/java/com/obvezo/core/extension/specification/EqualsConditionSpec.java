package com.obvezo.core.extension.specification;

/**
 * The <code>Equals</code> condition: the value of the control at attribute <code>control</code>,
 * as text, equals attribute <code>value</code>.
 */
public class EqualsConditionSpec extends AbstractConditionSpec {}
