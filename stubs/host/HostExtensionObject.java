/*
 * A plain stand-in for the host application's extension objects, which are not part of this
 * code: it holds what an extension declares for its object's user interface.
 */
package host;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.extension.ExtensionObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class HostExtensionObject implements ExtensionObject {
    private final String resourceBaseName;

    private final String peerClassName;

    private final Map<String, String> propertyControls = new LinkedHashMap<String, String>();

    private final Map<String, String> managedPanels = new LinkedHashMap<String, String>();

    private final Map<String, Properties> parameters = new HashMap<String, Properties>();

    public HostExtensionObject(String resourceBaseName, String peerClassName) {
        this.resourceBaseName = resourceBaseName;
        this.peerClassName = peerClassName;
    }

    public HostExtensionObject propertyControl(String id, String className) {
        propertyControls.put(id, className);
        return this;
    }

    public HostExtensionObject managedPanel(String id, String className) {
        managedPanels.put(id, className);
        return this;
    }

    public HostExtensionObject parameter(String id, String key, String value) {
        getParameters(id).setProperty(key, value);
        return this;
    }

    public String getResourceBaseName() {
        return resourceBaseName;
    }

    public String getPeerClassName() {
        return peerClassName;
    }

    public Map<String, String> getPropertyControlClassNames() {
        return propertyControls;
    }

    public Map<String, String> getManagedPanelClassNames() {
        return managedPanels;
    }

    public Properties getParameters(String id) {
        return parameters.computeIfAbsent(id, k -> new Properties());
    }
}
