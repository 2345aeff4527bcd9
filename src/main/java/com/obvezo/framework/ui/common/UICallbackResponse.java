package com.obvezo.framework.ui.common;

/** The response of the host application to a <code>UICallbackRequest</code>. */
public class UICallbackResponse {
    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
