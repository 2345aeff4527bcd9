/*
 * Shows a random effects table control in a frame and drives its Add..., Copy, Delete and Edit...
 * buttons, checking the rows of its value. Its row editor is a panel of the two radio controls
 * effect and ok. fill sets those controls directly before pressing OK, so the table's dialog and
 * the test share them. The validation spec accepts a row only when ok equals yes, and otherwise
 * reports the format key bad over the effect control. Each test gets a fresh control and frame,
 * and the frame is disposed afterwards.
 */
package com.obvezo.ui.swing.control;

import static com.obvezo.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.obvezo.core.extension.specification.*;
import com.obvezo.core.property.descriptor.*;
import com.obvezo.framework.common.core.*;
import com.obvezo.ui.common.control.*;
import com.obvezo.ui.swing.SwingResourceProviderImpl;
import java.util.*;
import javax.swing.*;
import org.junit.jupiter.api.*;

/** The random effects table control and its row editor. */
class RandomEffectsTableControlTest {
	/**
	 * Every callback reports success.
	 */
	ControlManager m = new ControlManager((q, r) -> true);
	SwingResourceProviderImpl res = new SwingResourceProviderImpl(m.getUISession(), "test.RowEditorResources");
	List<Object> ui = new ArrayList<>();
	/**
	 * Each control's first label is its default, so effect starts at intercept and ok at yes.
	 */
	RadioEnumControl effect = radio("effect", "intercept", "slope"), ok = radio("ok", "yes", "no");
	RandomEffectsTableControl c;
	JFrame frame;
	JTable t;
	int told;

	RadioEnumControl radio(String name, String... labels) {
		List<Object> v = new ArrayList<>();
		for (String l : labels) v.add(new CFEnum(l));
		return new RadioEnumControl(false, false, false, 0, new EnumProperty(name, v, v.get(0)), name, name, res, m,
				new HashMap<>(), new HashMap<>(), true, 2, false, ui, 0);
	}

	@BeforeEach
	void show() throws Exception {
		var editor = new DefaultControlPanel("", false);
		editor.addControl(effect, 0);
		editor.addControl(ok, 1);
		// With the entry ok=false the table shows only the effect column while each row still
		// holds both values, as the first test checks.
		c = new RandomEffectsTableControl(true, true, true, 0, new StructureListProperty("effects",
				ValueType.EFFECT_STRUCTURE, new StructureDefinition("effect", "ok")), "effects", res, m,
				new TableConfiguration(3), "", "", "", List.of("ok=false"), "row", "", "horizontal", editor,
				(ValidationsSpecification) Specification.read("<Validations><Validation><Test><Equals control='ok'"
						+ " value='yes'/></Test><Format key='bad' controls='effect'/></Validation></Validations>"), ui);
		c.addControlListener(new ControlListener() {
			public void controlValueChanged(ControlEvent e) { told++; }
			public void controlSelectionChanged(ControlEvent e) {}
		});
		t = c.getTablePanel().getTable();
		// The frame is built and shown on the event thread; close disposes it after each test.
		frame = onEdt(() -> { JFrame f = new JFrame(); f.add(c.getLayoutComponent()); f.pack(); f.setVisible(true); return f; });
	}

	@AfterEach
	void close() throws Exception {
		onEdt(() -> { frame.dispose(); return null; });
	}

	List<?> row(String e) {
		return List.of(new CFEnum(e), new CFEnum("yes"));
	}

	String rows() throws Exception {
		return onEdt(() -> c.getControlValue().toString());
	}

	JDialog press(String button, int selected) throws Exception {
		// A negative index leaves the selection as it is.
		onEdt(() -> { if (selected >= 0) t.setRowSelectionInterval(selected, selected); return null; });
		// Clicked through later so the test thread stays free to find and fill the editor dialog
		// that a button ending in "..." opens.
		later(find(c.getLayoutComponent(), AbstractButton.class, button)::doClick);
		return button.endsWith("...") ? dialog(1) : null;
	}

	void fill(JDialog d, String e, String o) throws Exception {
		onEdt(() -> { effect.setControlValue(new CFEnum(e)); ok.setControlValue(new CFEnum(o)); return null; });
		click(d, "OK");
	}

	@Test
	void addsRowButShowsNoHiddenColumn() throws Exception {
		fill(press("Add...", -1), "slope", "yes");
		assertEquals("[[slope, yes]]", rows());
		assertEquals("1 slope", t.getColumnCount() + " " + t.getValueAt(0, 0));
		assertEquals(1, told);
	}

	@Test
	void copyDeleteEditSelectedRowThenLoad() throws Exception {
		c.setControlValue(List.of(row("intercept"), row("slope")));
		press("Copy", 1);
		// Copy with row 1 selected adds a second slope row.
		assertEquals("[[intercept, yes], [slope, yes], [slope, yes]]", rows());
		press("Delete", 0);
		assertEquals("[[slope, yes], [slope, yes]]", rows());
		// Edit... loads the selected row into the editor controls.
		var d = press("Edit...", 1);
		assertEquals("slope", onEdt(() -> effect.getControlValue().toString()));
		fill(d, "intercept", "yes");
		assertEquals("[[slope, yes], [intercept, yes]]", rows());
		assertTrue(c.getTablePanel().isModified());
		c.setControlValue(List.of(row("slope")));
		// Setting the value from outside clears the modified flag that the edits set.
		assertFalse(c.getTablePanel().isModified());
	}

	@Test
	void refusesInvalidRow() throws Exception {
		var d = press("Add...", -1);
		fill(d, "slope", "no");
		// The failed validation opens a second dialog with the message of key bad over effect.
		var error = dialog(2);
		assertEquals("Effect slope not confirmed", message(error));
		onEdt(() -> { error.dispose(); return null; });
		// Once that message is closed, the editor is again the only dialog and is still showing,
		// so the row can be corrected or cancelled.
		assertTrue(dialog(1) == d && d.isShowing());
		click(d, "Cancel");
		assertEquals("[]", rows());
		assertFalse(d.isShowing());
	}
}
