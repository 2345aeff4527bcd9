package com.obvezo.framework.ui.common;

/**
 * The session of the host application in which the user interface runs. It is implemented and
 * handed in by the host application, and is the one way the framework asks the host for anything.
 */
public interface UISession {
    /** Asks the host application to handle a callback request. */
    boolean handleCallback(UICallbackRequest request, UICallbackResponse response);
}
