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

    public String getCallbackId() {
        return callbackId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }
}
