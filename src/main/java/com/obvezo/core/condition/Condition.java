package com.obvezo.core.condition;

import com.obvezo.ui.common.control.ControlManager;

/**
 * A condition on the values of the controls of a control manager.
 * 
 */
public interface Condition {
    /**
     * Evaluates the condition.
     * 
     * @param controlManager
     *            the control manager whose control values are tested
     * 
     * @return <code>true</code> if the condition holds; otherwise, <code>false</code>
     */
    boolean evaluate(ControlManager controlManager);
}
