package com.obvezo.core.condition;

import com.obvezo.ui.common.control.ControlManager;

/** A condition on the values of the controls of a control manager. */
public interface Condition {
    /** Evaluates the condition. */
    boolean evaluate(ControlManager controlManager);
}
