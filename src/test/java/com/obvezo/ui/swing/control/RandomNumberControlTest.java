/*
 * Builds the control with rn, finds its button with gen and rolls it many times, comparing the
 * smallest and largest values seen with the property's range; told and RESOURCES come from
 * RadioEnumControlTest.
 */
package com.obvezo.ui.swing.control;

import static com.obvezo.SwingTestSupport.*;
import static com.obvezo.ui.swing.control.RadioEnumControlTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.obvezo.core.property.descriptor.*;
import com.obvezo.framework.common.core.*;
import com.obvezo.ui.common.control.*;
import java.util.*;
import java.util.stream.IntStream;
import javax.swing.AbstractButton;
import org.junit.jupiter.api.Test;

/** Generate puts a random number of the property's range into the field. */
class RandomNumberControlTest {
	// min > max: a string property
	RandomNumberControl rn(Integer def, int min, int max, String key) {
		// An empty key gives the button the text Generate and the key g gives Roll, as the first
		// test checks.
		return new RandomNumberControl(false, false, false, 0, min > max ? new Property("n", ValueType.STRING, "")
				: new IntegerProperty("n", def, min, max), "n", RESOURCES, new ControlManager(null), key, new ArrayList<>());
	}

	AbstractButton gen(RandomNumberControl c) {
		return find(c.getLayoutComponent(), AbstractButton.class, null);
	}

	IntSummaryStatistics roll(RandomNumberControl c, int n) throws Exception {
		// Each step clicks and reads the value at once on the event thread, so the statistics
		// cover n generated values.
		return onEdt(() -> IntStream.range(0, n).map(i -> { gen(c).doClick(0); return (Integer) c.getControlValue(); })
				.summaryStatistics());
	}

	Object type(RandomNumberControl c, String text) {
		c.getTextComponent().setText(text);
		return c.getControlValue();
	}

	@Test
	void generatePutsANumberAndTellsListeners() throws Exception {
		var c = rn(7, 1, 100, "");
		var told = told(c);
		assertEquals("Generate Roll", gen(c).getText() + " " + gen(rn(7, 1, 9, "g")).getText());
		assertEquals(List.of(roll(c, 1).getMax()), told);
	}

	@Test
	void generateButtonLeavesTheFieldUncovered() throws Exception {
		var c = rn(7, 1, 100, "");
		assertFalse(onEdt(() -> {
			var p = gen(c).getParent();
			p.setSize(p.getPreferredSize());
			p.doLayout();
			return gen(c).getBounds().intersects(c.getTextComponent().getBounds());
		}));
	}

	@Test
	void rangeIsThePropertysElse1To32767() throws Exception {
		// rn(0, 1, 0) makes a string property with no range, so draws fall back to 1 to 32767.
		// Missing an end of 1 to 3 in 300 rolls has chance (2/3)^300, and 500 rolls all at or
		// below 30000 about (30000/32767)^500, near 10^-19.
		IntSummaryStatistics one = roll(rn(7, 7, 7, ""), 20), small = roll(rn(1, 1, 3, ""), 300),
				other = roll(rn(0, 1, 0, ""), 500);
		assertEquals("7 7 1 3", one.getMin() + " " + one.getMax() + " " + small.getMin() + " " + small.getMax());
		assertTrue(other.getMin() >= 1 && other.getMax() <= 32767 && other.getMax() > 30000);
	}

	@Test
	void badTextKeepsTheValueBlankOnlyIfDefaultIs() throws Exception {
		var kept = rn(7, 1, 100, "");
		var blank = rn(null, 1, 100, "");
		// With a default of 7, text that is not a number or is empty keeps the last good value 9;
		// without a default, empty text gives null.
		assertEquals(Arrays.asList(9, 9, 9, 9, null), onEdt(() -> Arrays.asList(type(kept, "9"), type(kept, "x"),
				type(kept, ""), type(blank, "9"), type(blank, ""))));
	}
}
