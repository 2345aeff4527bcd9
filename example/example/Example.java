/*
 * Builds a host window around one extension object, so that each thing the framework does can be
 * triggered from a menu and followed in a shared log. start creates a host session that logs every
 * callback it handles. It then asks the framework's Swing support for the object's UI and adds a
 * menu that calls the support's help and validation entry points, fires UI events and an action,
 * and disposes the UI. The object names Peer as its peer, Items as the managed panel "items" and
 * Settings as the property control "settings". Peer lays out the two lists that Items creates by
 * id and adds a toolbar button that sends a callback request. Every class writes to the one static
 * log area.
 */
package example;

import com.obvezo.core.extension.manager.*;
import com.obvezo.core.extension.specification.*;
import com.obvezo.core.property.descriptor.*;
import com.obvezo.framework.common.core.*;
import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.ui.common.*;
import com.obvezo.framework.ui.swing.*;
import com.obvezo.framework.ui.swing.component.DisplayPanel;
import com.obvezo.framework.ui.swing.spi.*;
import com.obvezo.ui.common.control.*;
import com.obvezo.ui.swing.*;
import com.obvezo.ui.swing.common.SimpleFileFilter;
import com.obvezo.ui.swing.control.*;

import host.HostExtensionObject;
import host.HostSession;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.print.*;
import java.util.*;

import javax.swing.*;

/**
 * The example: it plays the host application (through the stand-in in stubs/) and one small
 * extension, whose object's UI shows every job of the framework in one window.
 */
public class Example {
    /**
     * Shared by every nested class; each call to log appends one line, so the pane at the bottom
     * of the frame shows the order in which the host, peer, lists and settings were reached.
     */
    static final JTextArea log = new JTextArea(8, 70);

    static void log(String line) {
        log.append(line + "\n");
    }

    public static void main(String[] args) throws Exception {
        // Builds and shows the window on the event dispatch thread and waits for it. The lambda
        // cannot throw checked exceptions, so a failure in start is wrapped, and invokeAndWait
        // reports it as an InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            try {
                start().setVisible(true);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Builds the host window around the extension object's UI. */
    public static JFrame start() throws Exception {
        // Keeps the session's own callback handling and only adds a log line: the callback id,
        // then either the result or "cancelled" when super reports the request as not handled.
        HostSession host = new HostSession() {
            @Override
            public boolean handleCallback(UICallbackRequest request, UICallbackResponse response) {
                boolean handled = super.handleCallback(request, response);
                log("host: " + request.getCallbackId() + (handled ? " -> " + response.getResult() : " cancelled"));
                return handled;
            }
        };
        FrameworkSwingSupport support = FrameworkSwingFactory.getInstance().newFrameworkSwingSupport(host);
        // The object is described by a resource bundle name and the peer class name. The managed
        // panel and property control are registered under the ids "items" and "settings" by class
        // name.
        HostExtensionObject object = new HostExtensionObject("example.ExampleResources", Peer.class.getName())
                .managedPanel("items", Items.class.getName()).propertyControl("settings", Settings.class.getName());
        // The cast relies on the support returning this implementation class; fireSwingUIEvent and
        // handleAction below are only called through that type.
        ExtensionObjectSwingUIImpl ui = (ExtensionObjectSwingUIImpl) support.newSwingUI(object);

        JFrame frame = new JFrame("Example host");
        JMenuBar menuBar = new JMenuBar();
        JMenu menu = new JMenu("Object");
        menu.add(action("Help", () -> log("host: help shown " + support.helpRequested(ui))));
        menu.add(action("Validate", () -> {
            // Collects the validation messages; the log line shows the boolean result followed by
            // whatever text the buffer received.
            StringBuffer buffer = new StringBuffer();
            log("host: valid " + support.validationRequested(ui, true, true, true, buffer) + " " + buffer);
        }));
        // One menu item per listed event type. Each sends a new, empty anonymous DataModel, so
        // receivers that log the event data print that object.
        for (SwingUIEvent.EventType type : Arrays.asList(SwingUIEvent.EventType.reset, SwingUIEvent.EventType.apply,
                SwingUIEvent.EventType.refresh, SwingUIEvent.EventType.inputDataModelChanged,
                SwingUIEvent.EventType.menuSelected)) {
            menu.add(action("Send " + type, () -> ui.fireSwingUIEvent(type, new DataModel() {})));
        }
        // Sends category "Tools" and id "sort" with empty parameters.
        menu.add(action("Run action Tools/sort", () -> ui.handleAction("Tools", "sort", new Properties())));
        // Disposes the extension UI first, then the frame. Closing the window from its title bar
        // only disposes the frame (DISPOSE_ON_CLOSE) and does not call ui.dispose.
        menu.add(action("Close", () -> {
            ui.dispose();
            frame.dispose();
        }));
        menuBar.add(menu);
        frame.setJMenuBar(menuBar);
        frame.add(ui.getRootComponent(), BorderLayout.CENTER);
        frame.add(new JScrollPane(log), BorderLayout.SOUTH);
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.pack();
        return frame;
    }

    /**
     * Wraps a Runnable as a Swing action with the given label; the action event itself is ignored.
     */
    static AbstractAction action(String name, Runnable runnable) {
        return new AbstractAction(name) {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                runnable.run();
            }
        };
    }

    /** The extension's peer: a toolbar button that asks the host, and the tab of two item lists. */
    public static class Peer implements ExtensionObjectSwingUIPeer {
        /**
         * The button's label, tooltip and shortcut all come from the one resource key
         * Peer.Callback.
         */
        public void initSwingUI(ExtensionObjectSwingUI ui, Properties parameters, ExtensionObjectSwingUIContext context) {
            SwingResourceProvider resources = ui.getSwingResourceProvider();
            // Sends a request with callback id "greet" and the given extra text, then logs the
            // response's result as it is.
            JButton callback = new JButton(action(resources.getLabel("Peer.Callback"), () -> log("peer: answered "
                    + ui.invokeUICallback(ui.newUICallbackRequest("greet", "from the peer")).getResult())));
            callback.setToolTipText(resources.getTooltip("Peer.Callback"));
            // Binding through WHEN_IN_FOCUSED_WINDOW on the root component makes the shortcut work
            // anywhere in the window, not only when the button has focus. The binding points to
            // the button's own action, so the key and the click do the same thing.
            ui.getRootComponent().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                    .put(resources.getShortcut("Peer.Callback"), "callback");
            ui.getRootComponent().getActionMap().put("callback", callback.getAction());
            ui.getLeftToolbarJPanel().add(callback);
            // One row, two columns: the two lists sit side by side with equal widths.
            JPanel items = new JPanel(new GridLayout(1, 2));
            // "left" and "right" must match the ids that Items.createManagedUIElement answers; any
            // other id gets null there.
            items.add(ui.getManagedUIElement("left").getLayoutComponent());
            items.add(ui.getManagedUIElement("right").getLayoutComponent());
            ui.getJTabbedPane().addTab(resources.getLabel("items"), items);
        }

        public void disposeSwingUI() {
            log("peer: disposed");
        }

        public void onSwingUIEvent(SwingUIEvent event) {
            log("peer: " + event.getEventType() + " " + event.getEventData());
        }

        public void handleAction(String menuCategory, String actionId, Properties actionParameters) {
            log("peer: action " + menuCategory + "/" + actionId);
        }
    }

    /** The managed panel that makes the item lists. */
    public static class Items implements ManagedPanel {
        public void initManagedPanel(String componentId, Properties parameters, ManagedPanelContext context) {
        }

        /**
         * Each call returns a new list. "left" starts with alpha, beta and gamma and moves items
         * out; "right" starts with delta and copies them; any other id returns null.
         */
        public ManagedUIElement createManagedUIElement(String uiId) {
            return "left".equals(uiId) ? new ItemList("Move from here", false, "alpha", "beta", "gamma")
                    : "right".equals(uiId) ? new ItemList("Copy from here", true, "delta") : null;
        }

        public void disposeManagedPanel() {
            log("items: disposed");
        }
    }

    /** A list whose selected items move (or copy) to another list; it refuses items it holds. */
    public static class ItemList implements ManagedUIElement {
        final DefaultListModel<Object> model = new DefaultListModel<Object>();
        final JList<Object> list = new JList<Object>(model);
        final JScrollPane pane = new JScrollPane(list);
        /**
         * Reported by isCopy; getTransferData decides between move and copy from its own copy
         * argument, not from this field.
         */
        final boolean copy;

        ItemList(String title, boolean copy, String... items) {
            this.copy = copy;
            // Items are added in argument order; DefaultListModel does no duplicate check here.
            Arrays.asList(items).forEach(model::addElement);
            // The titled border goes on the scroll pane, the layout component, so the title stays
            // in view while the list scrolls.
            pane.setBorder(BorderFactory.createTitledBorder(title));
        }

        public boolean isCopy() {
            return copy;
        }

        public boolean hasSelection() {
            return !list.isSelectionEmpty();
        }

        /**
         * True only when none of the offered items is already in this list, compared with equals;
         * an empty list passes. For example, right, which holds delta, accepts [alpha] but refuses
         * [delta].
         */
        public boolean canTransfer(List<Object> data) {
            return data.stream().noneMatch(model::contains);
        }

        public List<Object> getTransferData(String flavorType, boolean copy) {
            // Copies the selection before any removal, so removing from the model cannot change
            // the list that is returned.
            List<Object> selected = new ArrayList<Object>(list.getSelectedValuesList());
            // On a move, each selected item is taken out of this model, only its first equal
            // entry. For example, left with alpha selected and copy false returns [alpha] and
            // keeps beta and gamma.
            if (!copy) {
                selected.forEach(model::removeElement);
            }
            // Returns null rather than an empty list when nothing is selected.
            return selected.isEmpty() ? null : selected;
        }

        /**
         * Appends at the end in the given order, with no duplicate check of its own; refusing
         * items this list already holds is left to canTransfer.
         */
        public void transferData(List<Object> data) {
            data.forEach(model::addElement);
        }

        public JComponent getComponent() {
            return list;
        }

        /**
         * The scroll pane with the title is what gets laid out, while getComponent and
         * getFocusComponents give the bare list.
         */
        public JComponent getLayoutComponent() {
            return pane;
        }

        public List<JComponent> getFocusComponents() {
            return List.of(list);
        }
    }

    /** The extension's property control: a panel of the framework's controls and their listeners. */
    public static class Settings implements PropertyControl, DisplayPanel {
        /**
         * Three listeners. On size, a WARNING from key Warning.size filled with the size value,
         * whose Test compares size with "medium". On outputFolder, an OKCANCEL message from key
         * Confirm.export tied to action id "export". On dataFile, no message, but seed is set to
         * 42 and size to large.
         */
        static final String LISTENERS = "<ControlListeners>"
                + "<ControlListener controlPath='size' messageType='WARNING'>"
                + "<Test><Equals control='size' value='medium'/></Test><Format key='Warning.size' controls='size'/>"
                + "</ControlListener>"
                + "<ControlListener controlPath='outputFolder' messageOptionType='OKCANCEL' okActionId='export'>"
                + "<Format key='Confirm.export' controls='outputFolder'/></ControlListener>"
                + "<ControlListener controlPath='dataFile'>"
                + "<SetControlValue control='seed' value='42'/><SetControlValue control='size' value='large'/>"
                + "</ControlListener></ControlListeners>";
        /**
         * One validation whose Test is that confirmed equals "yes", with message key
         * Validation.confirmed. ConditionFactory compares the control's value as text, falling
         * back to the property default when no control is found.
         */
        static final String VALIDATIONS = "<Validations><Validation>"
                + "<Test><Equals control='confirmed' value='yes'/></Test><Format key='Validation.confirmed'/>"
                + "</Validation></Validations>";

        /**
         * Holds the five top-level controls in index order; it is both the component handed to the
         * host and the source of getControlValue.
         */
        final DefaultControlPanel panel = new DefaultControlPanel("", false);
        ControlManager manager;

        public void initControl(String controlID, Properties parameters, PropertyControlContext context) {
            SwingResourceProvider resources = context.getExtensionObjectUI().getSwingResourceProvider();
            // Must be set before radio is called, because radio passes this field to every control
            // it builds.
            manager = new ControlManager(context.getUISession());
            // One list handed to every control constructor in this method.
            List<Object> components = new ArrayList<Object>();
            EnumProperty size = new EnumProperty("size", values("small", "medium", "large"), null);
            RadioEnumControl sizeControl = radio(size, resources, components);
            // Starts at medium, the value the size listener's Test compares against.
            sizeControl.setControlValue(CFEnum.valueOf("medium", size.getEnumValues()));
            RandomNumberControl seed = new RandomNumberControl(false, false, false, 0,
                    new IntegerProperty("seed", 7, 1, 100), "seed", resources, manager, "", components);
            // Starts at 7; the dataFile listener's SetControlValue changes it to 42.
            seed.setControlValue(7);

            // A separate panel that is never added to the main panel. It becomes the effects
            // table's row editor, and its controls are named effect, level and confirmed, like the
            // StructureDefinition fields.
            DefaultControlPanel rowEditor = new DefaultControlPanel("", false);
            List<Object> effectValues = values("intercept", "slope");
            EnumProperty effect = new EnumProperty("effect", effectValues, effectValues.get(0));
            rowEditor.addControl(radio(effect, resources, components), 0);
            RandomNumberControl level = new RandomNumberControl(false, false, true, 0,
                    new IntegerProperty("level", 1, 1, 10), "level", resources, manager, "", components);
            level.setColumns(6);
            rowEditor.addControl(level, 1);
            List<Object> yesNo = values("yes", "no");
            rowEditor.addControl(radio(new EnumProperty("confirmed", yesNo, yesNo.get(1)), resources, components), 2);
            RandomEffectsTableControl effects;
            ControlListenersSpecification listeners;
            // Parses both XML strings. A parse error or a wrong specification class is rethrown
            // unchecked, so initControl fails rather than leaving effects or listeners unset.
            try {
                effects = new RandomEffectsTableControl(true, true, true, 0, new StructureListProperty("effects",
                        ValueType.EFFECT_STRUCTURE, new StructureDefinition("effect", "level", "confirmed")), "effects",
                        resources, manager, new TableConfiguration(4), "", "effects", "", List.of("confirmed=false"),
                        "rowEditor", "help/effects.html", "horizontal", rowEditor,
                        (ValidationsSpecification) Specification.read(VALIDATIONS), components);
                listeners = (ControlListenersSpecification) Specification.read(LISTENERS);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            ServerFileChooserControl dataFile = new ServerFileChooserControl(true, false, false, 0,
                    new Property("dataFile", ValueType.STRING, ""), "dataFile", resources, manager, "browse", false,
                    components);
            // Offers only csv and txt files, under the label from resource dataFile.filter.
            dataFile.addFileFilter(new SimpleFileFilter(resources.getLabel("dataFile.filter"), "csv", "txt"));
            ServerDirectoryChooserControl outputFolder = new ServerDirectoryChooserControl(true, false, false, 0,
                    new Property("outputFolder", ValueType.STRING, ""), "outputFolder", resources, manager, "browse",
                    false, components);
            // The array order is each control's index in the panel and also the key order of the
            // map that getControlValue returns.
            AbstractSwingControl[] controls = { sizeControl, seed, effects, dataFile, outputFolder };
            for (int i = 0; i < controls.length; i++) {
                panel.addControl(controls[i], i);
                // Each control forwards its value and selection changes to the context under this
                // property control's single id, so the host sees one control, not five.
                controls[i].addControlListener(new ControlListener() {
                    public void controlValueChanged(ControlEvent event) {
                        context.notifyControlValueChanged(controlID);
                    }

                    public void controlSelectionChanged(ControlEvent event) {
                        context.notifyControlSelectionChanged(controlID);
                    }
                });
            }
            // Binds the parsed listeners to the manager and resources. The descriptor declares
            // "export", the okActionId of the outputFolder listener. The new object is not kept in
            // a field.
            new ControlListenersSwingSupport(listeners, manager, resources,
                    new ExtensionDescriptor(new ActionDescriptor("export", true)));
        }

        /**
         * Uses the property name both as the control's id and as its label key. It passes empty
         * maps and the shared manager and component list, with the same literal options for every
         * radio built here.
         */
        RadioEnumControl radio(EnumProperty property, SwingResourceProvider resources, List<Object> components) {
            return new RadioEnumControl(false, false, false, 0, property, property.getName(), property.getName(),
                    resources, manager, new HashMap<>(), new HashMap<>(), true, 3, true, components, 0);
        }

        /**
         * Wraps each label in a new CFEnum, in order; the result serves as an EnumProperty's
         * allowed values.
         */
        static List<Object> values(String... labels) {
            List<Object> values = new ArrayList<Object>();
            for (String label : labels) {
                values.add(new CFEnum(label));
            }
            return values;
        }

        public JComponent getUIComponent() {
            return panel;
        }

        /**
         * Builds a name-to-value map in panel order, keyed by each control's descriptor name:
         * size, seed, effects, dataFile, outputFolder. The row editor's controls are not in the
         * panel, so they are not keys.
         */
        public Object getControlValue() {
            Map<String, Object> values = new LinkedHashMap<String, Object>();
            for (Control control : panel.getControls()) {
                values.put(((AbstractSwingControl) control).getValueDescriptor().getName(), control.getControlValue());
            }
            return values;
        }

        /**
         * Expects the map form that getControlValue produces; any other type fails the cast with
         * ClassCastException. Each entry is set through the manager by name, not through the
         * panel.
         */
        @SuppressWarnings("unchecked")
        public void setControlValue(Object controlValue) {
            ((Map<String, Object>) controlValue).forEach((name, value) -> manager.getControl(name).setControlValue(name, value));
        }

        public void setControlEnabled(boolean enabled) {
            panel.getControls().forEach(control -> ((AbstractSwingControl) control).setEnabled(enabled));
        }

        public boolean isControlEnabled() {
            return panel.isEnabled();
        }

        public void dataModelUpdated(DataModel dataModel) {
            log("settings: data model updated");
        }

        public void disposeControl() {
            log("settings: disposed");
        }

        public String getHelpID() {
            return "help/settings.html";
        }

        public void onSwingUIEvent(SwingUIEvent event) {
            log("settings: " + event.getEventType() + " " + event.getEventData());
        }

        /**
         * Offers nothing to print, for any page index or format.
         */
        public List<Printable> getPrintables(int pageIndex, PageFormat currentFormat) {
            return List.of();
        }
    }
}
