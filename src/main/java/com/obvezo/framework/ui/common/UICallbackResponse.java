package com.obvezo.framework.ui.common;

/** The response of the host application to a <code>UICallbackRequest</code>. */
public class UICallbackResponse {
    private Object result;

    /** Returns the host's answer. */
    public Object getResult() {
        return result;
    }

    /** Sets the host's answer. */
    public void setResult(Object result) {
        this.result = result;
    }
}
