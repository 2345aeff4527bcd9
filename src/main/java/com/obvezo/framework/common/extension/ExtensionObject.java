package com.obvezo.framework.common.extension;

import com.obvezo.framework.common.core.Properties;

import java.util.Map;

/**
 * An object of an extension, implemented and handed in by the host application. It declares what
 * the framework needs to build the object's user interface.
 */
public interface ExtensionObject {
    /** Returns the base name of the resource bundle of the object. */
    String getResourceBaseName();

    /** Returns the class name of the object's <code>ExtensionObjectSwingUIPeer</code>. */
    String getPeerClassName();

    /** Returns the class names of the object's property controls, keyed by control id. */
    Map<String, String> getPropertyControlClassNames();

    /** Returns the class names of the object's managed panels, keyed by panel id. */
    Map<String, String> getManagedPanelClassNames();

    /**
     * Returns the parameters of the part with the specified id. The peer's parameters are found
     * under its class name.
     */
    Properties getParameters(String id);
}
