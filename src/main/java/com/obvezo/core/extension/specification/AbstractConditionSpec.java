package com.obvezo.core.extension.specification;

/** A base class for the specifications of conditions. */
public abstract class AbstractConditionSpec extends Specification {}
