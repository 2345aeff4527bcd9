/*
 * Turns the control-listener rules of an extension descriptor into live listeners on Swing
 * controls and runs them when a control's value or selection changes. The constructor reads each
 * ControlListener specification, resolves its control paths through the ControlManager, and stores
 * one rule object per resolved control in a shared map, registering itself on that control. On an
 * event, every rule bound to the changed control whose method matches the event kind is processed.
 * A rule can show a message dialog, possibly followed by a framework action, or assign string
 * values to other controls. A single flag gates all processing.
 */
package com.obvezo.ui.swing;

import com.obvezo.core.condition.Condition;
import com.obvezo.core.extension.manager.ActionDescriptor;
import com.obvezo.core.extension.manager.ConditionFactory;
import com.obvezo.core.extension.manager.ExtensionDescriptor;
import com.obvezo.core.extension.specification.AbstractConditionSpec;
import com.obvezo.core.extension.specification.ControlListenerSpecification;
import com.obvezo.core.extension.specification.ControlListenersSpecification;
import com.obvezo.core.extension.specification.FormatSpecification;
import com.obvezo.core.extension.specification.MessageOptionType;
import com.obvezo.core.extension.specification.MessageType;
import com.obvezo.core.extension.specification.SetControlValueSpecification;
import com.obvezo.core.extension.specification.TestSpecification;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.EnumerationValueDescriptor;
import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlEvent;
import com.obvezo.ui.common.control.ControlListener;
import com.obvezo.ui.common.control.ControlListeners;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.common.AlertOptionPane;
import com.obvezo.ui.swing.common.AlertOptionType;
import com.obvezo.ui.swing.common.actions.AbstractControlsAction;
import com.obvezo.ui.swing.common.actions.FeatureAction;
import com.obvezo.ui.swing.control.AbstractSwingControl;

import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class represents control listeners for a plug-in.
 * After a click on a button (or an item of a combo box list), conditions are
 * evaluated. Depending on the prerequisite of the condition another button of a
 * combo box is set for the plug-in and a message box with an action button for
 * the user can appear.
 */

public class ControlListenersSwingSupport implements ControlListener, ControlListeners {

    /**
     * Resolves control paths, supplies the property set used to build conditions, evaluates them,
     * formats message text, and is handed to framework actions.
     */
    private ControlManager controlManager;

    /**
     * Cast to SwingResourceProvider whenever a message is formatted or titled, so it must be one
     * if any rule has a Format.
     */
    private ResourceProvider resourceProvider;

    /**
     * Source of the ActionDescriptor looked up for a rule's OK action id.
     */
    private ExtensionDescriptor extensionDescriptor;

    /**
     * Maps each rule to the control that fires it. ControlListenerInfo does not override equals or
     * hashCode, so every new rule is its own key, and one control may be the value of many keys.
     */
    private Map<ControlListenerInfo, Control> controlListenerInfos = new HashMap<ControlListenerInfo, Control>();

    /**
     * Starts false. The constructor switches it on when a listener has SetControlValue children or
     * has no Test. Answering No to a yes/no dialog switches it off again. Because it is shared,
     * one such listener enables event handling for every rule in the map.
     */
    private boolean processControlEvents = false;

    /**
     * ControlListenersSwingSupport constructor.
     * @param controlListenersSpecification
     * @param controlManager
     * @param aResourceProvider
     * @param aExtensionDescriptor
     */

    public ControlListenersSwingSupport(ControlListenersSpecification controlListenersSpecification,
            ControlManager controlManager, ResourceProvider aResourceProvider,
            ExtensionDescriptor aExtensionDescriptor) {
        this.controlManager = controlManager;
        this.resourceProvider = aResourceProvider;
        this.extensionDescriptor = aExtensionDescriptor;
        // Each ControlListener child is read independently. One child may yield both message rules
        // and value-assignment rules.
        Iterator<?> listeners = controlListenersSpecification.getChildElements("ControlListener"); // NON-NLS
        while (listeners.hasNext()) {
            ControlListenerSpecification controlListenerSpecification = (ControlListenerSpecification) listeners.next();
            Condition condition = null;
            // The Test child is optional. Without it the condition stays null, and the rule then
            // always fires.
            TestSpecification testSpecification = (TestSpecification) controlListenerSpecification.getChildElement("Test"); // NON-NLS
            if (testSpecification != null) {
                AbstractConditionSpec specification = testSpecification.getConditionSpecification();
                condition = ConditionFactory.getInstance().newCondition(specification, controlManager
                        .getPropertySetProvider());
            }
            // A Format child makes this a message rule built with the seven-argument constructor.
            FormatSpecification formatSpecification = (FormatSpecification) controlListenerSpecification
                    .getChildElement("Format"); // NON-NLS

            if (formatSpecification != null) {
                List<String> pathkeys = new ArrayList<String>();
                // A single control path is the fallback when no path list is given. For example, a
                // spec with path "a" and an empty list produces the key list ["a"].
                if (controlListenerSpecification.getControlPaths().isEmpty()) {
                    pathkeys.add(controlListenerSpecification.getControlPath());
                } else {
                    pathkeys = controlListenerSpecification.getControlPaths();
                }
                for (Iterator<String> iPathkeys = pathkeys.iterator(); iPathkeys.hasNext();) {
                    String pathkey = iPathkeys.next();
                    // A path that does not resolve to a control is skipped without error, so no
                    // rule or listener is created for it.
                    Control control = controlManager.getControlByPath(pathkey);
                    if (control != null) {
                        controlListenerInfos.put(new ControlListenerInfo(controlListenerSpecification
                                .getMessageType(), controlListenerSpecification.getMessageOptionType(),
                                controlListenerSpecification.getMethod(), controlListenerSpecification
                                        .getMessageTitleKey(), condition, formatSpecification,
                                controlListenerSpecification.getOkActionId()), control);
                        control.addControlListener(this);
                    }
                }
            }
            // Collects the control-to-value pairs. If two children name the same control, the
            // later value replaces the earlier one in the map.
            Iterator<?> setControlValues = controlListenerSpecification.getChildElements("SetControlValue"); // NON-NLS
            HashMap<String, String> controlValues = new HashMap<String, String>();

            while (setControlValues.hasNext()) {
                SetControlValueSpecification aSetControlValueSpecification = (SetControlValueSpecification) setControlValues
                        .next();
                controlValues.put(aSetControlValueSpecification.getStringAttribute("control"),
                        aSetControlValueSpecification.getStringAttribute("value")); // NON-NLS
            }
            if (! controlValues.isEmpty()) {
                // Value-assignment rules enable event handling even when they carry a condition.
                setProcessControlEvents(true);
                List<String> pathkeys = new ArrayList<String>();
                if (controlListenerSpecification.getControlPaths().isEmpty()) {
                    pathkeys.add(controlListenerSpecification.getControlPath());
                } else {
                    pathkeys = controlListenerSpecification.getControlPaths();
                }
                for (Iterator<String> iPathkeys = pathkeys.iterator(); iPathkeys.hasNext();) {
                    String pathkey = iPathkeys.next();
                    Control control = controlManager.getControlByPath(pathkey);
                    if (control != null) {
                        // The same controlValues map is shared by the rules created for every path
                        // of this listener.
                        controlListenerInfos.put(new ControlListenerInfo(controlListenerSpecification
                                .getMethod(), controlValues, condition), control);
                        control.addControlListener(this);
                    }
                }
            }
            // A listener without a Test switches processing on, whether or not it produced any
            // rule.
            if (condition == null) {
                setProcessControlEvents(true);
            }
        }
    }

    /**
     * Only rules whose method is VALUE_CHANGED and whose stored control equals the event's control
     * are processed. The order among several matching rules follows HashMap iteration and is not
     * defined.
     */
    public void controlValueChanged(ControlEvent controlEvent) {
        if (isProcessControlEvents()) {
            Control changedControl = controlEvent.getControl();
            for (ControlListenerInfo info : controlListenerInfos.keySet()) {
                Control control = controlListenerInfos.get(info);
                if (control.equals(changedControl)) {
                    if (info.getMethod() == ControlListenerSpecification.Method.VALUE_CHANGED) {
                        processControlEvent(changedControl, info);
                    }
                }
            }
        }
    }

    /**
     * Mirrors controlValueChanged, but for rules whose method is SELECTION_CHANGED.
     */
    public void controlSelectionChanged(ControlEvent controlEvent) {
        if (isProcessControlEvents()) {
            Control changedControl = controlEvent.getControl();
            for (ControlListenerInfo info : controlListenerInfos.keySet()) {
                Control control = controlListenerInfos.get(info);
                if (control.equals(changedControl)) {
                    if (info.getMethod() == ControlListenerSpecification.Method.SELECTION_CHANGED) {
                        processControlEvent(changedControl, info);
                    }
                }
            }
        }
    }

    /**
     * Runs one rule for the control that raised the event. A message rule shows a dialog and may
     * run an action or move focus back to the control. A value-assignment rule writes converted
     * values into other controls.
     */
    private void processControlEvent(Control controlChanged, ControlListenerInfo info) {
        boolean mustRequestFocus = true;

        if (controlListenerInfos.containsKey(info)) {
            Condition condition = info.getCondition();
            // The rule fires when there is no condition or the condition evaluates to false. The
            // Test therefore describes the acceptable state: if it holds, nothing happens.
            if (condition == null || ! condition.evaluate(controlManager)) {
            	// text format defined
                if (info.getFormatSpecification() != null) {
                	// A null formatted text means no dialog is shown and focus is left alone.
                	String msgText = UIUtilities.formatText(controlManager, (SwingResourceProvider) resourceProvider,
                            info.getFormatSpecification(), true);
                    if (msgText != null) {
                        // Climbs the container hierarchy to the enclosing Window so the dialog has
                        // an owner. If the control is not inside a window, parent ends as null and
                        // the rule does nothing further.
                        Container parent = ((AbstractSwingControl) controlChanged).getLayoutComponent().getParent();
                        while (parent != null && ! (parent instanceof Window)) {
                            parent = parent.getParent();
                        }
                        if (parent != null) {
                            String messageTitle = UIUtilities.getInstance().getMessageTitle(
                                    (SwingResourceProvider) resourceProvider, info.getMessageTitleKey(),
                                    info.getMessageType());

                            // SUBDIALOG is shown as an error dialog whatever the rule's message
                            // type.
                            if (info.getMessageOptionType() == MessageOptionType.SUBDIALOG) {
                            	AlertOptionPane.showErrorMessageDialog((Window) parent, msgText, messageTitle);
                            } else if (info.getMessageOptionType() == MessageOptionType.OKCANCEL
                                    || info.getMessageOptionType() == MessageOptionType.YESNO) {
                                // OKCANCEL maps to an OK/Cancel dialog, and YESNO to a Yes/No
                                // dialog.
                                AlertOptionType alertOptionType = (info.getMessageOptionType() == MessageOptionType.OKCANCEL) ? AlertOptionType.OK_CANCEL_OPTION
                                        : AlertOptionType.YES_NO_OPTION;
                                int choice = AlertOptionPane.showConfirmDialog((Window) parent, msgText, messageTitle,
                                        alertOptionType);
                                // OK and Yes both run the OK action, when one is set, and skip
                                // the focus request.
                                if (choice == AlertOptionPane.OK_OPTION || choice == AlertOptionPane.YES_OPTION) {
                                    mustRequestFocus = false;
                                    if (info.getOKActionId() != null) {
                                        processAction(info.getOKActionId());
                                    }
                                } else if (alertOptionType == AlertOptionType.YES_NO_OPTION) {
                                    // Only a Yes/No dialog answered with anything but Yes switches
                                    // off processing for all rules. A cancelled OK/Cancel dialog
                                    // leaves processing on and returns focus to the control.
                                    setProcessControlEvents(false);
                                }
                            } else {
                                // With a plain option type, a message type other than ERROR,
                                // WARNING or INFORMATION shows no dialog, but focus is still
                                // requested.
                                if (info.getMessageType() == MessageType.ERROR) {
                                	AlertOptionPane.showErrorMessageDialog((Window) parent, msgText, messageTitle);
                                } else if (info.getMessageType() == MessageType.WARNING) {
                                	AlertOptionPane.showWarningMessageDialog((Window) parent, msgText, messageTitle);
                                } else if (info.getMessageType() == MessageType.INFORMATION) {
                                	AlertOptionPane.showInformationMessageDialog((Window) parent, msgText, messageTitle);
                                }
                            }
                            // Reached after a plain message or a confirmation whose result was not
                            // OK or Yes.
                            if (mustRequestFocus) {
                                // request focus on alerted control
                                UIUtilities.getInstance().requestFocusForControl(controlChanged);
                            }
                        }
                    }
                // no text format defined                    
                } else {
                    // Reached only when the rule has no format specification.
                    if (info.getMessageOptionType() == MessageOptionType.NONE) {
                        if (info.getOKActionId() != null) {
                            processAction(info.getOKActionId());
                        }
                    } else if (! info.getSetControlValues().isEmpty()) {
                    	// button, combo box assignment
                        for (Iterator<String> iSetControlValues = info.getSetControlValues().keySet().iterator(); iSetControlValues.hasNext();) {
                            // Each key is the path of the control to write, and its value is the
                            // text to convert.
                            String controlPath = iSetControlValues.next();
                            String newValueStr = info.getSetControlValues().get(controlPath);
                            // the control whose value has to be set
                            Control control = controlManager.getControl(controlPath);
                            // Targets that cannot be found are skipped. The others receive a value
                            // converted with the value descriptor of their own property, not that
                            // of the changed control.
                            if (control != null) {
                                // convert the string using the value descriptor of the property behind the control
                                control.setControlValue(controlPath, getValueFromString(controlManager.getPropertyValueDescriptor(controlPath), newValueStr));                            
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts the configured text to the type the property expects, starting from the
     * descriptor's default value. For example, "42" becomes Integer 42 for INTEGER. For BOOLEAN,
     * "true" in any case gives true and any other text gives false.
     */
    private Object getValueFromString(ValueDescriptor descriptor, String newValueStr) {
        Object inputValue = descriptor.getDefaultValue();
        ValueType valueType = descriptor.getValueType();
        if (valueType == ValueType.STRING) {
        	inputValue = newValueStr;
        } else if (valueType == ValueType.FIELD_NAME) {
        	inputValue = newValueStr;
        } else if (valueType == ValueType.NEW_FIELD_NAME) {
        	inputValue = newValueStr;
        } else if (valueType == ValueType.INTEGER) {
        	// A non-numeric string makes the Integer or Double constructor throw
        	// NumberFormatException, which propagates out of the event handler.
        	inputValue = new Integer(newValueStr);
        } else if (valueType == ValueType.DOUBLE) {
        	inputValue = new Double(newValueStr);
        } else if (valueType == ValueType.BOOLEAN) {
        	inputValue = Boolean.valueOf(newValueStr);
        } else if (valueType == ValueType.DATE) {
        	// date, time and structure values are not converted; the default value is kept
        } else if (valueType == ValueType.TIME) {
        } else if (valueType == ValueType.TIMESTAMP) {
        } else if (valueType == ValueType.ENUM) {
            // Picks the first enum value whose label equals the text exactly, including case. If
            // nothing matches, the default value is returned.
            for (Iterator<?> iEnums = ((EnumerationValueDescriptor) descriptor).getEnumValues().iterator(); iEnums.hasNext();) {
                CFEnum aEnum = (CFEnum) iEnums.next();
                if (aEnum.getLabel().equals(newValueStr)) {
                	inputValue = aEnum;
                	break;
                }
            }
        } else if (valueType == ValueType.STRUCTURE) {
        } else if (valueType == ValueType.EFFECT_STRUCTURE) {
        }

        // For DATE, TIME, TIMESTAMP, STRUCTURE, EFFECT_STRUCTURE and any other type, this is the
        // descriptor's default value.
        return inputValue;
}

    /**
     * Processes a plugin action specified by the Id.
     */
    private boolean processAction(String actionId) {
        // Returns true only when a framework action was found and run. An unknown id, a
        // non-framework action, or any exception gives false.
        boolean actionProcessed = false;
        try {
            // Execute the action specified by the ID
            ActionDescriptor actionDescriptor = extensionDescriptor.getActionDescriptor(actionId);
            if (actionDescriptor != null) {
                // If it is an action implemented by the framework
                AbstractControlsAction controlsAction = null;
                if (actionDescriptor.isFrameworkAction()) {
                    // Only framework actions are built here, as a FeatureAction bound to the same
                    // ControlManager.
                    controlsAction = new FeatureAction(actionId, actionDescriptor, controlManager);
                }
                if (controlsAction != null) {
                    // The action runs with a null event, since it is triggered by a rule rather
                    // than a Swing event.
                    controlsAction.actionPerformed(null);
                    actionProcessed = true;
                }
            }
        } catch (Exception e) {
            // the error is printed; the action is reported as not processed
            e.printStackTrace();
        }
        return actionProcessed;
    }

    /**
     * Gets the processControlEvents.
     */
    public boolean isProcessControlEvents() {
        // Checked at the start of both event handlers. While it is false, all rules are ignored.
        return processControlEvents;
    }

    /**
     * Sets the processControlEvents.
     * 
     * @param processControlEvents
     *            The processControlEvents to set
     */
    public void setProcessControlEvents(boolean processControlEvents) {
        // Public, so callers outside the class can re-enable rules after a No answer or switch
        // them off.
        this.processControlEvents = processControlEvents;
    }

    /**
     * ControlListenerInfo describes control listeners for the panel elements of a plugin
     * 
     * 
     */
    public class ControlListenerInfo {

        // the message type
        private MessageType messageType = null;

        // the message option type
        private MessageOptionType messageOptionType = null;

        // the method
        private ControlListenerSpecification.Method method = null;

        // the key string for title of the message sub dialog
        private String messageTitleKey = null;

        // condition evaluated before the listener is processed
        private Condition condition;

        // the format specification for the message text
        private FormatSpecification formatSpecification = null;

        // the id of the action run after the sub dialog was closed
        private String okActionId = null;

        // the control values to set, keyed by control
        private HashMap<String, String> setControlValues = new HashMap<String, String>();

        /**
         * ControlListenerInfo constructor.
         * 
         * @param messageType
         * @param messageOptionType
         * @param method
         * @param messageTitleKey
         * @param condition
         * @param formatSpecification
         * @param okActionId
         */

        public ControlListenerInfo(MessageType messageType, MessageOptionType messageOptionType,
                ControlListenerSpecification.Method method, String messageTitleKey, Condition condition,
                FormatSpecification formatSpecification, String okActionId) {
            // Message rule form. It is built only when a Format exists, and its control-value map
            // stays empty.
            this.messageType = messageType;
            this.messageOptionType = messageOptionType;
            this.method = method;
            this.messageTitleKey = messageTitleKey;
            this.condition = condition;
            this.formatSpecification = formatSpecification;
            this.okActionId = okActionId;
        }

        /**
         * ControlListenerInfo constructor.
         * 
         * @param method
         * @param setControlValues
         * @param condition
         */

        public ControlListenerInfo(ControlListenerSpecification.Method method, HashMap<String, String> setControlValues,
                Condition condition) {
            // Value-assignment rule form. The message type, option type, title key, format and OK
            // action id stay null here.
            this.method = method;
            this.setControlValues = setControlValues;
            this.condition = condition;
        }

        /**
         * Gets the method.
         */
        public ControlListenerSpecification.Method getMethod() {
            return method;
        }

        /**
         * Gets the messageType.
         */
        public MessageType getMessageType() {
            return messageType;
        }

        /**
         * Gets the messageOptionType.
         */
        public MessageOptionType getMessageOptionType() {
            return messageOptionType;
        }

        /**
         * Gets the title key
         */
        public String getMessageTitleKey() {
            return messageTitleKey;
        }

        /**
         * Gets the condition.
         */
        public Condition getCondition() {
            return condition;
        }

        /**
         * Gets the formatSpecification.
         */
        public FormatSpecification getFormatSpecification() {
            return formatSpecification;
        }

        /**
         * Gets the okActionId.
         */
        public String getOKActionId() {
            return okActionId;
        }

        /**
         * Gets the setControlValues.
         */
        public HashMap<String, String> getSetControlValues() {
            // Returns the stored map itself, which may be shared with other rules of the same
            // listener, so changes made through it affect all of them.
            return setControlValues;
        }
    }
}
