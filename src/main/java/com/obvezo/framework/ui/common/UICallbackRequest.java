package com.obvezo.framework.ui.common;

/** A request that the user interface sends to the host application. */
public class UICallbackRequest {
    private final String callbackId;

    private final String extraInfo;

    /** Constructs a callback request. */
    public UICallbackRequest(String callbackId, String extraInfo) {
        this.callbackId = callbackId;
        this.extraInfo = extraInfo;
    }

    /** Returns the id of the callback. */
    public String getCallbackId() {
        return callbackId;
    }

    /** Returns the extra information associated with the request. */
    public String getExtraInfo() {
        return extraInfo;
    }
}
