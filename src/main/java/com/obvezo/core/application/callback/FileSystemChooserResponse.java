package com.obvezo.core.application.callback;

import com.obvezo.framework.ui.common.UICallbackResponse;

/** The host's answer to a <code>FileSystemChooserRequest</code>: the chosen path. */
public class FileSystemChooserResponse extends UICallbackResponse {
    /** Returns the chosen path. */
    public String getSelectedPath() {
        return (String) getResult();
    }

    /** Sets the chosen path. */
    public void setSelectedPath(String selectedPath) {
        setResult(selectedPath);
    }
}
