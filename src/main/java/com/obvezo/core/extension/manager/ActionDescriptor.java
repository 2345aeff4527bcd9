package com.obvezo.core.extension.manager;

/** Describes an action that an extension declares. */
public class ActionDescriptor {
    private final String id;

    private final boolean frameworkAction;

    /** Constructs an action descriptor. */
    public ActionDescriptor(String id, boolean frameworkAction) {
        this.id = id;
        this.frameworkAction = frameworkAction;
    }

    /** Returns the id of the action. */
    public String getId() {
        return id;
    }

    /** Returns <code>true</code> if the action is carried out by the framework's host. */
    public boolean isFrameworkAction() {
        return frameworkAction;
    }
}
