package com.obvezo.framework.ui.common;

/**
 * A request that the user interface sends to the host application.
 * 
 */
public class UICallbackRequest {
    private final String callbackId;

    private final String extraInfo;

    /**
     * Constructs a callback request.
     * 
     * @param callbackId
     *            the id of the callback
     * @param extraInfo
     *            the extra information associated with the request
     */
    public UICallbackRequest(String callbackId, String extraInfo) {
        this.callbackId = callbackId;
        this.extraInfo = extraInfo;
    }

    /**
     * Returns the id of the callback.
     * 
     * @return the callback id
     */
    public String getCallbackId() {
        return callbackId;
    }

    /**
     * Returns the extra information associated with the request.
     * 
     * @return the extra information
     */
    public String getExtraInfo() {
        return extraInfo;
    }
}
