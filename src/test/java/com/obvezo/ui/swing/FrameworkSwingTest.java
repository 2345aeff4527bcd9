/*
 * Builds a Swing UI through the framework from a host extension object that names Part as the peer
 * class and as the "tab" property control, and Mover as managed panels "a" and "c". It then checks
 * the built tabs, the dispose order, event delivery, callbacks, help, validation and transfers
 * between panels. The framework creates Part and Mover itself from their class names, so they
 * report each call they receive into the static log, and the control hands its context out through
 * a static field. build clears the log before each test.
 */
package com.obvezo.ui.swing;

import static com.obvezo.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.obvezo.framework.common.core.Properties;
import com.obvezo.framework.common.data.DataModel;
import com.obvezo.framework.ui.swing.*;
import com.obvezo.framework.ui.swing.component.DisplayPanel;
import com.obvezo.framework.ui.swing.spi.*;
import java.awt.print.*;
import java.util.*;
import javax.swing.*;
import javax.swing.text.NumberFormatter;
import org.junit.jupiter.api.*;

class FrameworkSwingTest {
    /**
     * Static because the framework, not the test, creates the Part and Mover instances, so this
     * list is how the test sees their calls.
     */
    static List<String> log = new ArrayList<>();
    /**
     * Set by Part.initControl so a test can raise a control value change the way a real control
     * would.
     */
    static PropertyControlContext context;
    FrameworkSwingSupport support;
    ExtensionObjectSwingUIImpl ui;

    @BeforeEach
    void build() throws Exception {
        log.clear();
        // Answers every callback with its id followed by its extra information, so "greet" with
        // "!" gives "greet!".
        support = FrameworkSwingFactory.getInstance().newFrameworkSwingSupport((q, r) -> {
            r.setResult(q.getCallbackId() + q.getExtraInfo());
            return true;
        });
        String part = Part.class.getName(), mover = Mover.class.getName();
        // Parameters are looked up by id: "tab" gives the control p=1 and the peer's class name
        // gives the peer p=2, which is why the log starts with tab1 and then peer2.
        ui = (ExtensionObjectSwingUIImpl) support.newSwingUI(new host.HostExtensionObject("test.TestResources", part)
                .propertyControl("tab", part).managedPanel("a", mover).managedPanel("c", mover)
                .parameter("tab", "p", "1").parameter(part, "p", "2"));
    }

    @Test
    void uiIsBuiltAndUnknownOrNonDisplayPartsGiveNull() {
        assertEquals("Tab", ui.getJTabbedPane().getTitleAt(0));
        assertSame(ui.getDisplayPanel("tab"), ui.getJTabbedPane().getComponentAt(0));
        assertSame(ui.getManagedPanel("a"), ui.getManagedUIElement("a"));
        assertNull(ui.getManagedUIElement("x"));
        assertNull(ui.getDisplayPanel("a"));
        ui.dispose();
        // The peer and the control are two Part instances with their own who, so dispose logs them
        // separately: peer, then the control, then the managed panels in declaration order.
        assertEquals("[tab1, peer2, peer, tab, a, c]", log.toString());
    }

    @Test
    void eventsReachThePeerAndDisplayPanels() {
        log.clear();
        context.notifyControlValueChanged("tab");
        ui.fireSwingUIEvent(SwingUIEvent.EventType.inputDataModelChanged, null);
        ui.handleAction("Tools", "sort", null);
        // A control value change reaches the peer, then the display panel, then the data model
        // update; the fired event reaches the same two, and the action is logged once.
        assertEquals("[peer controlValueChanged tab, tab controlValueChanged tab, model, "
                + "peer inputDataModelChanged null, tab inputDataModelChanged null, Tools sort]", log.toString());
    }

    @Test
    void callbackGoesToTheHost() {
        assertEquals("greet!", ui.invokeUICallback(ui.newUICallbackRequest("greet", "!")).getResult());
    }

    @Test
    void helpShowsTheSelectedTabsDescription() throws Exception {
        // The log shows true only after the dialog is disposed, so helpRequested waits on its
        // dialog; it runs through later so the test thread can read and close that dialog.
        Runnable help = () -> log.add("" + support.helpRequested(ui));
        later(help);
        var dialog = dialog(1);
        assertEquals("Help of the tab", message(dialog));
        later(dialog::dispose);
        // Tab 1 is the peer's tab "x", which has no display panel, so the second help call logs
        // false.
        ui.getJTabbedPane().setSelectedIndex(1);
        later(help);
        assertEquals("[tab1, peer2, true, false]", onEdt(log::toString));
    }

    @Test
    void validationWritesWhatFailed() {
        var field = ((Part) ui.getPropertyControl("tab")).field;
        assertEquals("false Tab: a value is required\n", validate());
        field.setValue(20);
        // The value 20 lies outside the formatter's range 1 to 10 and the text "x" cannot be
        // parsed, so both the format and the limits checks fail.
        field.setText("x");
        assertEquals("false Tab: the value is not in the right format\nTab: the value is out of its limits\n",
                validate());
    }

    String validate() {
        var buffer = new StringBuffer();
        return support.validationRequested(ui, true, true, true, buffer) + " " + buffer;
    }

    @Test
    void itemMoversMoveOrCopyUnlessRefused() {
        // a moves (isCopy is false) and c holds only [c], so c accepts, a is emptied and c becomes
        // [c, a].
        assertEquals("true [] [c, a]", transfer("a", "c"));
        // c copies, so it keeps [c, a] while the empty a takes the same two items.
        assertEquals("true [c, a] [c, a]", transfer("c", "a"));
        // c already holds both items, so canTransfer refuses and neither list changes.
        assertEquals("false [c, a] [c, a]", transfer("a", "c"));
    }

    String transfer(String from, String to) {
        var clipboard = new java.awt.datatransfer.Clipboard("t");
        JComponent f = ui.getManagedUIElement(from).getComponent(), t = ui.getManagedUIElement(to).getComponent();
        f.getTransferHandler().exportToClipboard(f, clipboard, TransferHandler.MOVE);
        var data = new TransferHandler.TransferSupport(t, clipboard.getContents(null));
        return t.getTransferHandler().importData(data) + " " + f + " " + t;
    }

    /**
     * Serves both as the UI peer and as the "tab" control, which is also a display panel.
     */
    public static class Part extends JPanel implements ExtensionObjectSwingUIPeer, PropertyControl, DisplayPanel {
        JFormattedTextField field = new JFormattedTextField(new NumberFormatter() {{ setMinimum(1); setMaximum(10); }});
        String who;

        public void initSwingUI(ExtensionObjectSwingUI ui, Properties p, ExtensionObjectSwingUIContext c) {
            // Adds a second tab with no component, which the help test selects to get false.
            ui.getJTabbedPane().addTab("x", null);
            log.add((who = "peer") + p.getProperty("p"));
        }
        public void initControl(String id, Properties p, PropertyControlContext c) {
            context = c;
            add(field);
            log.add((who = id) + p.getProperty("p"));
        }
        public void onSwingUIEvent(SwingUIEvent e) { log.add(who + " " + e.getEventType() + " " + e.getEventData()); }
        public void handleAction(String c, String id, Properties p) { log.add(c + " " + id); }
        public void dataModelUpdated(DataModel m) { log.add("model"); }
        public void disposeSwingUI() { log.add(who); }
        public void disposeControl() { log.add(who); }
        public JComponent getUIComponent() { return this; }
        public Object getControlValue() { return field.getValue(); }
        public void setControlValue(Object v) {}
        public void setControlEnabled(boolean b) {}
        public boolean isControlEnabled() { return true; }
        public String getHelpID() { return null; }
        public List<Printable> getPrintables(int i, PageFormat f) { return null; }
    }

    public static class Mover extends JPanel implements ManagedPanel, ManagedUIElement {
        List<Object> items = new ArrayList<>();

        public void initManagedPanel(String id, Properties p, ManagedPanelContext c) { items.add(id); setName(id); }
        public ManagedUIElement createManagedUIElement(String id) { return id.equals(getName()) ? this : null; }
        public void disposeManagedPanel() { log.add(getName()); }
        public boolean isCopy() { return getName().equals("c"); }
        public boolean hasSelection() { return !items.isEmpty(); }
        public boolean canTransfer(List<Object> d) { return Collections.disjoint(items, d); }
        public List<Object> getTransferData(String f, boolean copy) {
            var d = new ArrayList<Object>(items);
            // The predicate ignores the item: a move removes every item and a copy removes none;
            // the copy made above keeps the returned list intact.
            items.removeIf(i -> !copy);
            return d;
        }
        public void transferData(List<Object> d) { items.addAll(d); }
        public JComponent getComponent() { return this; }
        public JComponent getLayoutComponent() { return this; }
        public List<JComponent> getFocusComponents() { return List.of(); }
        public String toString() { return items.toString(); }
    }
}
