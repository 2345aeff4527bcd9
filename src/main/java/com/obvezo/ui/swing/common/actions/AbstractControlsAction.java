package com.obvezo.ui.swing.common.actions;

import com.obvezo.ui.common.control.ControlManager;

import javax.swing.AbstractAction;

/** A base class for the actions that work with the controls of a control manager. */
public abstract class AbstractControlsAction extends AbstractAction {
    private static final long serialVersionUID = 1L;

    /** The manager of the controls that the action works with */
    protected final ControlManager controlManager;

    /** Constructs an action. */
    protected AbstractControlsAction(ControlManager controlManager) {
        this.controlManager = controlManager;
    }
}
