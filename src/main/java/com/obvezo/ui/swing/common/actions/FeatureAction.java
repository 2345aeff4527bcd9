package com.obvezo.ui.swing.common.actions;

import com.obvezo.core.extension.manager.ActionDescriptor;
import com.obvezo.framework.ui.common.UICallbackRequest;
import com.obvezo.framework.ui.common.UICallbackResponse;
import com.obvezo.ui.common.control.ControlManager;

import java.awt.event.ActionEvent;

/**
 * A framework action: the host application carries it out. The action is sent to the host as a
 * <code>UICallbackRequest</code> with the action's id, through the control manager's UI session.
 */
public class FeatureAction extends AbstractControlsAction {
    private static final long serialVersionUID = 1L;

    private final String actionId;

    /** Constructs a framework action. */
    public FeatureAction(String actionId, ActionDescriptor actionDescriptor, ControlManager controlManager) {
        super(controlManager);
        this.actionId = actionId;
    }

    public void actionPerformed(ActionEvent e) {
        controlManager.getUISession().handleCallback(new UICallbackRequest(actionId, null), new UICallbackResponse());
    }
}
