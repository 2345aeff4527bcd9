package com.obvezo.core.extension.specification;

import java.util.List;

/**
 * The <code>ControlListener</code> element: the controls it listens to, the change it reacts to,
 * and the message or control values that follow. Its children are an optional <code>Test</code>,
 * an optional <code>Format</code> and any number of <code>SetControlValue</code> elements.
 */
public class ControlListenerSpecification extends Specification {
    /** The control changes that a listener reacts to. */
    public enum Method {
        VALUE_CHANGED, SELECTION_CHANGED
    }

    /** Returns the path of the control listened to (attribute <code>controlPath</code>). */
    public String getControlPath() {
        return getStringAttribute("controlPath"); // NON-NLS
    }

    /**
     * Returns the comma-separated paths of the controls listened to (attribute
     * <code>controlPaths</code>).
     */
    public List<String> getControlPaths() {
        return getListAttribute("controlPaths"); // NON-NLS
    }

    /** Returns the change reacted to (attribute <code>method</code>, default VALUE_CHANGED). */
    public Method getMethod() {
        return getEnumAttribute("method", Method.class, Method.VALUE_CHANGED); // NON-NLS
    }

    /** Returns the type of the message (attribute <code>messageType</code>). */
    public MessageType getMessageType() {
        return getEnumAttribute("messageType", MessageType.class, null); // NON-NLS
    }

    /** Returns the buttons of the message (attribute <code>messageOptionType</code>, default NONE). */
    public MessageOptionType getMessageOptionType() {
        return getEnumAttribute("messageOptionType", MessageOptionType.class, MessageOptionType.NONE); // NON-NLS
    }

    /** Returns the resource key of the message title (attribute <code>messageTitleKey</code>). */
    public String getMessageTitleKey() {
        return getStringAttribute("messageTitleKey"); // NON-NLS
    }

    /**
     * Returns the id of the action run on the affirmative answer (attribute
     * <code>okActionId</code>).
     */
    public String getOkActionId() {
        return getStringAttribute("okActionId"); // NON-NLS
    }
}
