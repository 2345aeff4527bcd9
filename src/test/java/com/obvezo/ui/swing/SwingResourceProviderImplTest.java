/*
 * Checks that a resource provider over the test.TestResources bundle returns the texts, access key
 * and image URL of a known key, a framework label through its system provider, null for an unknown
 * key, and shortcuts as key strokes.
 */
package com.obvezo.ui.swing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.Stream;
import org.junit.jupiter.api.Test;

class SwingResourceProviderImplTest {
    @Test
    void readsTheBundleAndParsesShortcuts() {
        var r = new FrameworkSwingSupportImpl(null).newSwingResourceProvider("test.TestResources");
        assertEquals("Label Description Tooltip 75 true Generate", r.getLabel("key") + " " + r.getDescription("key")
                + " " + r.getTooltip("key") + " " + r.getAccessKey("key") + " "
                + r.getImageURL("key").getPath().endsWith("test/image.txt") + " "
                + r.getSystemResourceProvider().getLabel("RandomNumberControl.Generate"));
        assertEquals("null null null", r.getLabel("x") + " " + r.getAccessKey("x") + " " + r.getImageURL("x"));
        // Modifier prefixes in camel case join the key name, so ctrlShiftF5 gives shift ctrl
        // pressed F5; "bad" and "x" give null.
        assertEquals("[shift pressed A, shift ctrl pressed F5, alt pressed DELETE, meta pressed PAGE_UP, null, null]",
                Stream.of("shift", "ctrlShiftF5", "altDelete", "metaPageUp", "bad", "x").map(r::getShortcut)
                        .toList().toString());
    }
}
