/*
 * Tests how ControlListenersSwingSupport reacts when button b is clicked on a shown radio control
 * e, making its listener's Test (e equals a) false. Each test calls listen to rebuild e and s from
 * XML. It then checks a modal dialog read and answered through SwingTestSupport, actions reported
 * to host, or values set on other controls registered with m.
 */
package com.obvezo.ui.swing;

import static com.obvezo.SwingTestSupport.*;
import static com.obvezo.framework.common.core.ValueType.*;
import static com.obvezo.ui.swing.control.RadioEnumControlTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.obvezo.core.extension.manager.*;
import com.obvezo.core.extension.specification.*;
import com.obvezo.core.property.descriptor.*;
import com.obvezo.ui.common.control.*;
import com.obvezo.ui.swing.control.*;
import java.util.*;
import javax.swing.*;
import org.junit.jupiter.api.*;

/** Listeners from XML react when their Test (e is a) is false. */
class ControlListenersSwingSupportTest {
    static String MSG = "<Format key='m' controls='e'/>";
    List<String> host = new ArrayList<>();
    /**
     * Each request the manager passes out adds its callback id to host.
     */
    ControlManager m = new ControlManager((q, a) -> host.add(q.getCallbackId()));
    RadioEnumControl e;
    ControlListenersSwingSupport s;

    @AfterEach
    void close() throws Exception {
        onEdt(() -> { for (var w : java.awt.Window.getWindows()) w.dispose(); return 0; });
    }

    void listen(String a, String body) throws Exception {
        e = radio(m);
        onEdt(() -> { JFrame f = new JFrame(); f.add(e.getLayoutComponent()); f.pack(); f.setVisible(true); return 0; });
        // a listener without Test turns processing on
        s = new ControlListenersSwingSupport((ControlListenersSpecification) Specification.read("<ControlListeners>"
                + "<ControlListener controlPath='e' " + a + "><Test><Equals control='e' value='a'/></Test>"
                + body + "</ControlListener><ControlListener/></ControlListeners>"), m, RESOURCES,
                new ExtensionDescriptor(new ActionDescriptor("go", true), new ActionDescriptor("own", false)));
    }

    static String set(String c, String v) {
        return "<SetControlValue control='" + c + "' value='" + v + "'/>";
    }

    String answer(String button) throws Exception {
        // The click runs later because the modal dialog it opens would block an onEdt call until
        // answered.
        later(() -> e.getButtonMap().get("b").doClick(0));
        var d = dialog(1);
        var shown = message(d) + " " + d.getTitle() + " " + find(d, JOptionPane.class, null).getMessageType();
        click(d, button);
        // Waits until the event thread has finished the click's work after the dialog closes.
        onEdt(() -> 0);
        return shown;
    }

    @Test
    void falseTestShowsAWarning() throws Exception {
        listen("messageType='WARNING'", MSG);
        // The text joins message, title and message type; 2 is JOptionPane.WARNING_MESSAGE.
        assertEquals("Got b Warning 2", answer("OK"));
    }

    @Test
    void okOrYesRunsAFrameworkActionNoStops() throws Exception {
        // Each row gives the option type, the action id and the button answered.
        for (String[] q : new String[][] {{"OKCANCEL", "own", "OK"}, {"OKCANCEL", "go", "OK"}, {"YESNO", "go", "Yes"},
                {"YESNO", "go", "No"}}) {
            listen("messageOptionType='" + q[0] + "' okActionId='" + q[1] + "'", MSG);
            answer(q[2]);
        }
        // Only go answered with OK or Yes reaches host. s is from the last run, answered No.
        assertEquals(List.of("go", "go"), host);
        assertFalse(s.isProcessControlEvents());
    }

    @Test
    void onlyAFalseTestSetsValuesOfTheType() throws Exception {
        var got = new HashMap<String, Object>();
        // Each control registers with m in its constructor and records each value it is given
        // under its property's name.
        for (Property p : List.of(new Property("i", INTEGER, 0), new Property("t", BOOLEAN, false),
                new EnumProperty("n", VALUES, null), new EnumProperty("x", VALUES, VALUES.get(2)))) new AbstractSwingControl(p, null, RESOURCES, m) {
            public Object getControlValue() { return null; }
            public void setControlValue(Object v) { got.put(p.getName(), v); }
        };
        listen("", set("i", "42") + set("t", "TRUE") + set("n", "b") + set("x", "B"));
        pick(e, "a");
        assertEquals(Map.of(), got);
        pick(e, "b");
        // The strings arrive converted to each property's type, such as 42 as an Integer.
        assertEquals(Map.of("i", 42, "t", true, "n", VALUES.get(1), "x", VALUES.get(2)), got);
        listen("", set("i", "x"));
        // A value that is not an integer makes pick throw.
        assertThrows(NumberFormatException.class, () -> pick(e, "b"));
    }
}
