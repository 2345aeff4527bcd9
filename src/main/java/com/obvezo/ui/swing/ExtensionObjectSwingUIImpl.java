/*
 * Builds a Swing UI for one extension object and then acts as the shared context of all its parts.
 * The constructor lays out a root panel with three toolbar panels above a tabbed pane, then
 * creates the managed panels, the property controls and the optional peer by reflection from the
 * class names the extension object declares, initializing each with its parameters and this
 * object. Parts are kept in insertion-ordered maps keyed by id, while managed UI elements are
 * created on first lookup and cached. Events fan out from fireSwingUIEvent to the peer and to the
 * display-panel parts, and dispose releases the parts in the reverse order of their creation.
 */
package com.obvezo.ui.swing;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.common.extension.ExtensionObject;
import com.obvezo.framework.ui.common.SystemPanelType;
import com.obvezo.framework.ui.common.UICallbackRequest;
import com.obvezo.framework.ui.common.UICallbackResponse;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUI;
import com.obvezo.framework.ui.swing.ExtensionObjectSwingUIContext;
import com.obvezo.framework.ui.swing.ManagedPanelContext;
import com.obvezo.framework.ui.swing.PropertyControlContext;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.framework.ui.swing.SwingUIEvent;
import com.obvezo.framework.ui.swing.component.DisplayPanel;
import com.obvezo.framework.ui.swing.spi.ExtensionObjectSwingUIPeer;
import com.obvezo.framework.ui.swing.spi.ManagedPanel;
import com.obvezo.framework.ui.swing.spi.ManagedUIElement;
import com.obvezo.framework.ui.swing.spi.PropertyControl;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The framework's <code>ExtensionObjectSwingUI</code>, built from what an
 * <code>ExtensionObject</code> declares. It is also the context handed to the object's peer,
 * property controls and managed panels.
 */
public class ExtensionObjectSwingUIImpl implements ExtensionObjectSwingUI, ExtensionObjectSwingUIContext,
        PropertyControlContext, ManagedPanelContext {
    private final UISession uiSession;

    private final SwingResourceProvider resourceProvider;

    private final JPanel rootComponent = new JPanel(new BorderLayout());

    private final JPanel leftToolbar = new JPanel();

    private final JPanel centerToolbar = new JPanel();

    private final JPanel rightToolbar = new JPanel();

    private final JTabbedPane tabbedPane = new JTabbedPane();

    private final Map<String, ManagedPanel> managedPanels = new LinkedHashMap<String, ManagedPanel>();

    private final Map<String, PropertyControl> propertyControls = new LinkedHashMap<String, PropertyControl>();

    private final Map<String, ManagedUIElement> managedUIElements = new LinkedHashMap<String, ManagedUIElement>();

    private ExtensionObjectSwingUIPeer peer;

    /**
     * Builds the UI of an extension object: its managed panels, its property controls on the
     * tabbed pane, then its peer, each made from its class name and initialized.
     */
    public ExtensionObjectSwingUIImpl(UISession uiSession, ExtensionObject extensionObject,
            SwingResourceProvider resourceProvider) throws ReflectiveOperationException {
        this.uiSession = uiSession;
        this.resourceProvider = resourceProvider;
        JPanel toolbar = new JPanel(new BorderLayout());
        toolbar.add(leftToolbar, BorderLayout.WEST);
        toolbar.add(centerToolbar, BorderLayout.CENTER);
        toolbar.add(rightToolbar, BorderLayout.EAST);
        rootComponent.add(toolbar, BorderLayout.NORTH);
        rootComponent.add(tabbedPane, BorderLayout.CENTER);

        // Managed panels come first so that a property control's or the peer's init can already
        // find them through getManagedPanel on this context.
        for (Map.Entry<String, String> entry : extensionObject.getManagedPanelClassNames().entrySet()) {
            ManagedPanel panel = (ManagedPanel) newInstance(entry.getValue());
            // The panel is stored before its init runs, so a lookup of its own id during
            // initialization already finds it.
            managedPanels.put(entry.getKey(), panel);
            panel.initManagedPanel(entry.getKey(), extensionObject.getParameters(entry.getKey()), this);
        }
        for (Map.Entry<String, String> entry : extensionObject.getPropertyControlClassNames().entrySet()) {
            PropertyControl control = (PropertyControl) newInstance(entry.getValue());
            propertyControls.put(entry.getKey(), control);
            control.initControl(entry.getKey(), extensionObject.getParameters(entry.getKey()), this);
            // Only controls that have a component get a tab; the title falls back to the id when
            // the resource provider has no label, so a control "filter" without a label gets the
            // tab "filter".
            if (control.getUIComponent() != null) {
                String title = resourceProvider.getLabel(entry.getKey());
                tabbedPane.addTab(title != null ? title : entry.getKey(), control.getUIComponent());
            }
        }
        String peerClassName = extensionObject.getPeerClassName();
        // The peer is optional; handleAction, event delivery and dispose all skip it when it is
        // null. Its parameters are looked up under its class name rather than under an id.
        if (peerClassName != null) {
            peer = (ExtensionObjectSwingUIPeer) newInstance(peerClassName);
            peer.initSwingUI(this, extensionObject.getParameters(peerClassName), this);
        }
    }

    /**
     * Loads through this class's class loader and needs a no-argument constructor; failures
     * surface as ReflectiveOperationException, and a wrong type fails later as ClassCastException
     * at the caller's cast, which newSwingUI wraps.
     */
    private static Object newInstance(String className) throws ReflectiveOperationException {
        return ExtensionObjectSwingUIImpl.class.getClassLoader().loadClass(className).getDeclaredConstructor()
                .newInstance();
    }

    public JComponent getRootComponent() {
        return rootComponent;
    }

    public JTabbedPane getJTabbedPane() {
        return tabbedPane;
    }

    public JPanel getLeftToolbarJPanel() {
        return leftToolbar;
    }

    public JPanel getCenterToolbarJPanel() {
        return centerToolbar;
    }

    public JPanel getRightToolbarJPanel() {
        return rightToolbar;
    }

    public PropertyControl getPropertyControl(String controlId) {
        return propertyControls.get(controlId);
    }

    /** Returns the ids of the property controls, in the order of their tabs. */
    public List<String> getPropertyControlIds() {
        // A copy, so callers can iterate or change the list without touching the map; the order is
        // the order in which the controls were declared.
        return new ArrayList<String>(propertyControls.keySet());
    }

    public ManagedPanel getManagedPanel(String panelId) {
        return managedPanels.get(panelId);
    }

    /**
     * Returns the managed UI element with the specified id, made by the first managed panel that
     * creates one for it. Its components take part in drag and drop, cut, copy and paste with the
     * other managed UI elements.
     */
    public ManagedUIElement getManagedUIElement(String elementId) {
        // The cache is checked first, so each panel is asked at most until one creates the
        // element; the transfer handler is installed only at creation, once per element.
        ManagedUIElement element = managedUIElements.get(elementId);
        Iterator<ManagedPanel> panels = managedPanels.values().iterator();
        // When no panel creates the element, null is returned and nothing is cached, so a later
        // call asks the panels again.
        while (element == null && panels.hasNext()) {
            element = panels.next().createManagedUIElement(elementId);
            if (element != null) {
                managedUIElements.put(elementId, element);
                ItemMoverTransferHandler.install(element);
            }
        }
        return element;
    }

    public SwingResourceProvider getSwingResourceProvider() {
        return resourceProvider;
    }

    public UICallbackRequest newUICallbackRequest(String uiCallbackId, String extraInfo) {
        return new UICallbackRequest(uiCallbackId, extraInfo);
    }

    /** Hands the request to the host through the UI session. */
    public UICallbackResponse invokeUICallback(UICallbackRequest uiCallbackRequest) {
        UICallbackResponse response = new UICallbackResponse();
        // The boolean result of the host is not consulted; the response is returned either way,
        // and its result stays null when the host sets nothing.
        uiSession.handleCallback(uiCallbackRequest, response);
        return response;
    }

    public DisplayPanel getDisplayPanel(String displayPanelId) {
        // The lookup order is property controls, then managed panels, then managed UI elements
        // already created; none are created here. The first part found for the id decides, so if
        // it is not a DisplayPanel the result is null.
        Object part = propertyControls.get(displayPanelId);
        if (part == null) {
            part = managedPanels.get(displayPanelId);
        }
        if (part == null) {
            part = managedUIElements.get(displayPanelId);
        }
        return part instanceof DisplayPanel ? (DisplayPanel) part : null;
    }

    public DisplayPanel getSystemDisplayPanel(SystemPanelType panelType) {
        return null;
    }

    public UISession getUISession() {
        return uiSession;
    }

    public ExtensionObjectSwingUI getExtensionObjectUI() {
        return this;
    }

    public void notifyControlValueChanged(String controlID) {
        fireSwingUIEvent(SwingUIEvent.EventType.controlValueChanged, controlID);
    }

    public void notifyControlSelectionChanged(String controlID) {
        fireSwingUIEvent(SwingUIEvent.EventType.controlSelectionChanged, controlID);
    }

    /**
     * Sends an event to the peer and to every part that is a display panel. An
     * <code>inputDataModelChanged</code> event, whose data is the new <code>DataModel</code>, first
     * reaches each property control's <code>dataModelUpdated</code>.
     */
    public void fireSwingUIEvent(SwingUIEvent.EventType eventType, Object eventData) {
        SwingUIEvent event = new SwingUIEvent(this, eventType, eventData);
        // For this event type the data must be a DataModel, otherwise the cast throws; the
        // controls are updated before the peer or any display panel sees the event.
        if (eventType == SwingUIEvent.EventType.inputDataModelChanged) {
            for (PropertyControl control : propertyControls.values()) {
                control.dataModelUpdated((DataModel) eventData);
            }
        }
        if (peer != null) {
            peer.onSwingUIEvent(event);
        }
        // A snapshot of the parts in the order controls, panels, elements; only managed UI
        // elements created so far receive the event.
        List<Object> parts = new ArrayList<Object>(propertyControls.values());
        parts.addAll(managedPanels.values());
        parts.addAll(managedUIElements.values());
        for (Object part : parts) {
            if (part instanceof DisplayPanel) {
                ((DisplayPanel) part).onSwingUIEvent(event);
            }
        }
    }

    /** Hands a menu action to the peer. */
    public void handleAction(String menuCategory, String actionId, Properties actionParameters) {
        if (peer != null) {
            peer.handleAction(menuCategory, actionId, actionParameters);
        }
    }

    /** Disposes the peer, the property controls and the managed panels. */
    public void dispose() {
        // The peer is released first, then the controls, then the panels, undoing the
        // constructor's order.
        if (peer != null) {
            peer.disposeSwingUI();
        }
        for (PropertyControl control : propertyControls.values()) {
            control.disposeControl();
        }
        for (ManagedPanel panel : managedPanels.values()) {
            panel.disposeManagedPanel();
        }
    }
}
