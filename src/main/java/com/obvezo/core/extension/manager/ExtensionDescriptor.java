package com.obvezo.core.extension.manager;

import java.util.HashMap;
import java.util.Map;

/** Describes an extension: the actions that it declares. */
public class ExtensionDescriptor {
    private final Map<String, ActionDescriptor> actionDescriptors = new HashMap<String, ActionDescriptor>();

    /** Constructs an extension descriptor with its action descriptors. */
    public ExtensionDescriptor(ActionDescriptor... actions) {
        for (ActionDescriptor action : actions) {
            actionDescriptors.put(action.getId(), action);
        }
    }

    /** Returns the descriptor of the action with the specified id. */
    public ActionDescriptor getActionDescriptor(String actionId) {
        return actionDescriptors.get(actionId);
    }
}
