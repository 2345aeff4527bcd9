package com.obvezo.framework.ui.swing;

import java.util.EventObject;

/**
 * A <code>SwingUIEvent</code> object describes a specific change in the state associated with an
 * <code>ExtensionObjectUI</code>.
 * <p>
 * Events are used to notify <code>ExtensionObjectSwingUIPeer</code> objects when specific events
 * occur for a UI component.
 * </p>
 * 
 */
public final class SwingUIEvent extends EventObject {
    /**
     * Identifiers for all known event types that are dispatched as a part of the swing UIs
     * interaction with user interface components associated with the <code>ExtensionObjectUI</code>.
     * <ul>
     * <li><code>reset</code> - the <code>ExtensionObjectSwingUI</code> has been reset and all state
     * should be reset/re-loaded.</li>
     * <li><code>apply</code> - the <code>ExtensionObjectSwingUI</code> should be applied.</li>
     * <li><code>refresh</code> - the <code>ExtensionObjectSwingUI</code> should be refreshed.</li>
     * <li><code>inputDataModelChanged</code> - the data model object has changed.</li>
     * <li><code>controlValueChanged</code> - a control value has changed.</li>
     * <li><code>controlSelectionChanged</code> - a control selection has changed.</li>
     * <li><code>menuSelected</code> - a menu has been selected.</li>
     * </ul>
     */
    public enum EventType {
        /**
         * Constant names are lowercase; valueOf lookups by name must use this exact spelling.
         */
        reset, apply, refresh, inputDataModelChanged, controlValueChanged, controlSelectionChanged, menuSelected,
    }

    /** The types of events that have occurred */
    private EventType eventType;

    /** The optional event object */
    private transient Object eventData;

    /**
     * Constructs a <code>SwingUIEvent</code> from the specified source object, event type, and the
     * optional event data.
     * 
     * @param source
     *            the source object
     * @param eventType
     *            the type of event
     * @param eventData
     *            the optional event data
     */
    public SwingUIEvent(ExtensionObjectSwingUI source, EventType eventType, Object eventData) {
        // EventObject rejects a null source with IllegalArgumentException, so every event needs a
        // UI.
        super(source);
        this.eventType = eventType;
        // eventData is transient and is lost if the event is serialized; getEventData then returns
        // null.
        this.eventData = eventData;
    }

    /**
     * Returns the UI object that is attached to the event.
     * 
     * @return the UI object attached to the event
     */
    public ExtensionObjectSwingUI getSwingUI() {
        // The constructor only accepts an ExtensionObjectSwingUI, so this cast holds; after
        // deserialization the source, transient in EventObject, is null.
        return (ExtensionObjectSwingUI) getSource();
    }

    /**
     * The type of event that occurred.
     * 
     * @return the type of event that occurred
     */
    public EventType getEventType() {
        // The constructor does not check this, so it can be null.
        return eventType;
    }

    /**
     * The <code>Object</code> associated with the event.
     * 
     * @return the data for the event
     */
    public Object getEventData() {
        return eventData;
    }
}
