/*
 * Checks that clicking a button notifies listeners only when the selection changes, and that the
 * value follows the selected button. told records the control's value at each value-change
 * notification and pick clicks on the event thread; the other control tests reuse both, together
 * with VALUES and RESOURCES.
 */
package com.obvezo.ui.swing.control;

import static com.obvezo.SwingTestSupport.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.ui.common.control.*;
import com.obvezo.ui.swing.SwingResourceProviderImpl;
import java.util.*;
import org.junit.jupiter.api.Test;

/** The radio enum control, and setup shared by the control listener and random number tests. */
public class RadioEnumControlTest {
	public static List<Object> VALUES = List.of(new CFEnum("a"), new CFEnum("b"), new CFEnum("c"));
	public static SwingResourceProviderImpl RESOURCES = new SwingResourceProviderImpl(null, "test.ControlResources");

	public static RadioEnumControl radio(ControlManager m) {
		// The enum property has a null default, so no button is selected until a value is set or a
		// button is clicked.
		return new RadioEnumControl(false, false, false, 0, new EnumProperty("e", VALUES, null), "e", "e", RESOURCES, m, null,
				null, true, 3, false, new ArrayList<>(), 0);
	}

	public static void pick(RadioEnumControl c, String v) throws Exception {
		onEdt(() -> { c.getButtonMap().get(v).doClick(0); return 0; });
	}

	public static List<Object> told(Control c) {
		var told = new ArrayList<Object>();
		c.addControlListener(new ControlListener() {
			public void controlValueChanged(ControlEvent e) { told.add(c.getControlValue()); }
			public void controlSelectionChanged(ControlEvent e) {}
		});
		return told;
	}

	RadioEnumControl c = radio(new ControlManager(null));

	@Test
	void clickTellsTheValue() throws Exception {
		var told = told(c);
		assertEquals(List.of("A", "B", "C"), c.getButtonMap().values().stream().map(b -> b.getText()).toList());
		pick(c, "b");
		// A second click on the already selected b changes nothing, so only one value is told.
		pick(c, "b");
		assertEquals(List.of(VALUES.get(1)), told);
	}

	@Test
	void valueIsTheSelectedButton() {
		// With no button selected, reading the value throws InternalError.
		assertThrows(InternalError.class, c::getControlValue);
		c.setControlValue(VALUES.get(0));
		c.setControlValue(VALUES.get(2));
		assertSame(VALUES.get(2), c.getControlValue());
	}
}
