package com.obvezo.core.extension.specification;

/** The <code>Test</code> element: the condition under which a listener or validation is quiet. */
public class TestSpecification extends Specification {
    /** Returns the condition of the test: its first condition child. */
    public AbstractConditionSpec getConditionSpecification() {
        for (Specification child : getChildren()) {
            if (child instanceof AbstractConditionSpec) {
                return (AbstractConditionSpec) child;
            }
        }
        return null;
    }
}
