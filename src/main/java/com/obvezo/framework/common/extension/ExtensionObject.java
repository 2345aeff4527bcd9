package com.obvezo.framework.common.extension;

import com.obvezo.framework.common.core.Properties;

import java.util.Map;

/**
 * An object of an extension, implemented and handed in by the host application. It declares what
 * the framework needs to build the object's user interface.
 * 
 */
public interface ExtensionObject {
    /**
     * Returns the base name of the resource bundle of the object.
     * 
     * @return the resource bundle base name
     */
    String getResourceBaseName();

    /**
     * Returns the class name of the object's <code>ExtensionObjectSwingUIPeer</code>.
     * 
     * @return the peer class name; <code>null</code> if the object has no peer
     */
    String getPeerClassName();

    /**
     * Returns the class names of the object's property controls, keyed by control id.
     * 
     * @return the property control class names by id
     */
    Map<String, String> getPropertyControlClassNames();

    /**
     * Returns the class names of the object's managed panels, keyed by panel id.
     * 
     * @return the managed panel class names by id
     */
    Map<String, String> getManagedPanelClassNames();

    /**
     * Returns the parameters of the part with the specified id. The peer's parameters are found
     * under its class name.
     * 
     * @param id
     *            the id of a property control or managed panel, or the peer's class name
     * 
     * @return the parameters of the part
     */
    Properties getParameters(String id);
}
