package com.obvezo.ui.common.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.common.UISession;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Keeps the controls of a dialog by the path of their property, and hands them the UI session. */
public class ControlManager {
    private final UISession uiSession;

    private final Map<String, Control> controls = new HashMap<String, Control>();

    private final Map<String, ValueDescriptor> properties = new HashMap<String, ValueDescriptor>();

    /** Constructs a control manager for the specified session. */
    public ControlManager(UISession uiSession) {
        this.uiSession = uiSession;
    }

    public UISession getUISession() {
        return uiSession;
    }

    /** Registers a control under the name of its property. */
    public void addControl(Control control, ValueDescriptor valueDescriptor) {
        controls.put(valueDescriptor.getName(), control);
        properties.put(valueDescriptor.getName(), valueDescriptor);
    }

    /** Returns the control of the property at the specified path. */
    public Control getControlByPath(String path) {
        return controls.get(path);
    }

    /** Returns the control of the property at the specified path. */
    public Control getControl(String path) {
        return getControlByPath(path);
    }

    /** Returns the value descriptor of the property at the specified path. */
    public ValueDescriptor getPropertyValueDescriptor(String path) {
        return properties.get(path);
    }

    /** Returns the value descriptors of the registered properties, by name. */
    public Map<String, ValueDescriptor> getPropertySetProvider() {
        return Collections.unmodifiableMap(properties);
    }
}
