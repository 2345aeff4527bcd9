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

    public String getId() {
        return id;
    }

    public boolean isFrameworkAction() {
        return frameworkAction;
    }
}
