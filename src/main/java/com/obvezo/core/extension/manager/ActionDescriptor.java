package com.obvezo.core.extension.manager;

/**
 * Describes an action that an extension declares.
 * 
 */
public class ActionDescriptor {
    private final String id;

    private final boolean frameworkAction;

    /**
     * Constructs an action descriptor.
     * 
     * @param id
     *            the id of the action
     * @param frameworkAction
     *            <code>true</code> if the action is carried out by the framework's host
     */
    public ActionDescriptor(String id, boolean frameworkAction) {
        this.id = id;
        this.frameworkAction = frameworkAction;
    }

    /**
     * Returns the id of the action.
     * 
     * @return the action id
     */
    public String getId() {
        return id;
    }

    /**
     * Returns <code>true</code> if the action is carried out by the framework's host.
     * 
     * @return <code>true</code> for a framework action
     */
    public boolean isFrameworkAction() {
        return frameworkAction;
    }
}
