/*
 * Replaces the host with a callback that records every FileSystemChooserRequest and answers it
 * with answer. A test sets answer, presses the browse button, and reads the control's value and
 * the recorded request.
 */
package com.obvezo.ui.swing.control;

import static com.obvezo.SwingTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.obvezo.core.application.callback.*;
import com.obvezo.core.property.descriptor.Property;
import com.obvezo.framework.common.core.ValueType;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.SwingResourceProviderImpl;
import com.obvezo.ui.swing.common.SimpleFileFilter;
import java.util.*;
import javax.swing.AbstractButton;
import org.junit.jupiter.api.Test;

/** The server file and directory chooser controls. */
class ServerChooserControlTest {
	List<FileSystemChooserRequest> asked = new ArrayList<>();
	String answer;
	/**
	 * A null answer makes the request fail, so the control keeps its value.
	 */
	ControlManager m = new ControlManager((q, r) -> {
		asked.add((FileSystemChooserRequest) q);
		((FileSystemChooserResponse) r).setSelectedPath(answer);
		return answer != null;
	});

	ServerBrowserControl make(boolean directory, String value) {
		var p = new Property("path", ValueType.STRING, "");
		var res = new SwingResourceProviderImpl(m.getUISession(), "test.RowEditorResources");
		List<Object> ui = new ArrayList<>();
		ServerBrowserControl c = directory
				? new ServerDirectoryChooserControl(true, false, false, 0, p, "path", res, m, "browse", false, ui)
				: new ServerFileChooserControl(true, false, false, 0, p, "path", res, m, "browse", false, ui);
		c.setControlValue(value);
		return c;
	}

	Object browse(ServerBrowserControl c, String path) throws Exception {
		answer = path;
		// Clicks on the event thread and reads the value once the click has run.
		return onEdt(() -> { find(c.getLayoutComponent(), AbstractButton.class, null).doClick(); return c.getControlValue(); });
	}

	/**
	 * launchFileChooser sends a request without a button click; the last recorded request is the
	 * one it made.
	 */
	FileSystemChooserRequest request(ServerBrowserControl c) {
		c.launchFileChooser();
		return asked.get(asked.size() - 1);
	}

	@Test
	void fileChooserTakesTheChosenPath() throws Exception {
		var c = make(false, "a.csv");
		assertEquals("/d/b.csv", browse(c, "/d/b.csv"));
		assertEquals("/d/b.csv", browse(c, null));
		// asked.get(1) is the failed second request, whose flags match the first.
		var r = asked.get(1);
		assertTrue(r.isOpenChooser() && r.isServerChooser() && !r.isDirectoryChooser() && r.isUseAcceptAllFilter());
	}

	@Test
	void saveRequestWithFiltersAndSplitValue() {
		var c = make(false, "data/in.sav");
		c.setReadMode(false);
		c.addFileFilter(new SimpleFileFilter("Data", "csv", "txt"));
		c.addFileFilter(new SimpleFileFilter("Saved", "sav"));
		c.setAllFilesAllowed(false);
		c.setDefaultFilterIndex(1);
		var r = request(c);
		assertTrue(!r.isOpenChooser() && r.isServerChooser() && !r.isUseAcceptAllFilter() && r.getDefaultFilterIndex() == 1);
		assertEquals(List.of("Data", "Saved"), r.getFilterDescriptions());
		assertArrayEquals(new String[] { "csv", "txt" }, r.getFilterSuffixes().get(0));
		// The value data/in.sav is split into the initial directory data and the file name in.sav;
		// a bare file name gives no initial directory.
		assertEquals("data", r.getInitialDirectory());
		assertEquals("in.sav", r.getFileName());
		c.setControlValue("in.sav");
		assertNull(request(c).getInitialDirectory());
	}

	@Test
	void directoryChooserStartsAtTheValue() throws Exception {
		var c = make(true, "/in");
		assertEquals("/out", browse(c, "/out"));
		assertEquals("/out", browse(c, null));
		var r = asked.get(1);
		assertTrue(r.isDirectoryChooser() && r.isServerChooser());
		// The second request starts at /out, the value the first browse set.
		assertEquals("/out", r.getInitialDirectory());
	}
}
