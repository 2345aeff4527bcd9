/*
 * Reads UI text, mnemonics, keyboard shortcuts and image URLs from one ResourceBundle, looking
 * each one up under a resource key id followed by a suffix constant of the interface. A key that
 * is absent gives null instead of an exception, so callers can fall back. Shortcut values are
 * parsed into KeyStrokes by stripping modifier prefixes and then mapping the key name that is
 * left. A second provider over the system base name is created lazily and cached, and field icons
 * are read through it.
 */
package com.obvezo.ui.swing;

import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.common.data.StorageType;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.SwingResourceProvider;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.KeyStroke;

/** A <code>SwingResourceProvider</code> over the resource bundle of a base name. */
public class SwingResourceProviderImpl implements SwingResourceProvider {
    /** The base name of the framework's own resources */
    public static final String SYSTEM_BASE_NAME = "com.obvezo.ui.swing.SystemResources"; // NON-NLS

    /** The modifier mask of each modifier prefix */
    private static final Map<String, Integer> MODIFIERS = Map.of(SHIFT_MODIFIER, InputEvent.SHIFT_DOWN_MASK,
            CTRL_MODIFIER, InputEvent.CTRL_DOWN_MASK, META_MODIFIER, InputEvent.META_DOWN_MASK, ALT_MODIFIER,
            InputEvent.ALT_DOWN_MASK);

    /** The key code of each key name */
    private static final Map<String, Integer> KEY_CODES = Map.ofEntries(Map.entry(INSERT_KEY, KeyEvent.VK_INSERT),
            Map.entry(DELETE_KEY, KeyEvent.VK_DELETE), Map.entry(BACKSPACE_KEY, KeyEvent.VK_BACK_SPACE),
            Map.entry(HOME_KEY, KeyEvent.VK_HOME), Map.entry(END_KEY, KeyEvent.VK_END),
            Map.entry(PAGE_UP_KEY, KeyEvent.VK_PAGE_UP), Map.entry(PAGE_DOWN_KEY, KeyEvent.VK_PAGE_DOWN),
            Map.entry(UP_KEY, KeyEvent.VK_UP), Map.entry(DOWN_KEY, KeyEvent.VK_DOWN),
            Map.entry(LEFT_KEY, KeyEvent.VK_LEFT), Map.entry(RIGHT_KEY, KeyEvent.VK_RIGHT),
            Map.entry(TAB_KEY, KeyEvent.VK_TAB));

    private final UISession uiSession;

    private final String baseName;

    private final ResourceBundle bundle;

    /**
     * Cached provider over SYSTEM_BASE_NAME; it stays null until the first
     * getSystemResourceProvider call on a provider with another base name.
     */
    private SwingResourceProvider systemResourceProvider;

    /** Constructs a resource provider. */
    public SwingResourceProviderImpl(UISession uiSession, String baseName) {
        this.uiSession = uiSession;
        this.baseName = baseName;
        // getBundle uses the default locale and throws MissingResourceException when no bundle
        // exists for the base name, so construction fails.
        this.bundle = ResourceBundle.getBundle(baseName);
    }

    private String getString(String key) {
        // ResourceBundle.getString throws for an absent key, and the containsKey check turns that
        // case into null.
        return bundle.containsKey(key) ? bundle.getString(key) : null;
    }

    public UISession getUISession() {
        return uiSession;
    }

    public String getLabel(String resourceKeyID) {
        return getString(resourceKeyID + LABEL);
    }

    public String getDescription(String resourceKeyID) {
        return getString(resourceKeyID + DESCRIPTION);
    }

    public String getTooltip(String resourceKeyID) {
        return getString(resourceKeyID + TOOLTIP);
    }

    public Integer getAccessKey(String resourceKeyID) {
        String mnemonic = getString(resourceKeyID + MNEMONIC);
        // Only the first character counts, upper-cased because letter key codes equal upper-case
        // character codes: "save" gives 'S', which is 83. An empty or absent value gives null.
        return mnemonic == null || mnemonic.isEmpty() ? null : Integer.valueOf(Character.toUpperCase(mnemonic.charAt(0)));
    }

    public KeyStroke getShortcut(String resourceKeyID) {
        String shortcut = getString(resourceKeyID + SHORTCUT);
        if (shortcut == null) {
            return null;
        }
        int modifiers = 0;
        // The scan repeats until a pass strips nothing, because Map.of has no set iteration order
        // and prefixes may be stacked in any order; for CTRL_MODIFIER, then SHIFT_MODIFIER, then
        // "A", modifiers become CTRL_DOWN_MASK | SHIFT_DOWN_MASK and "A" is left.
        for (boolean found = true; found;) {
            found = false;
            for (Map.Entry<String, Integer> modifier : MODIFIERS.entrySet()) {
                if (shortcut.startsWith(modifier.getKey())) {
                    modifiers |= modifier.getValue();
                    shortcut = shortcut.substring(modifier.getKey().length());
                    found = true;
                }
            }
        }
        // A named key is tried first; the function-key and single-character checks below can still
        // set the code.
        Integer keyCode = KEY_CODES.get(shortcut);
        // Only FUNCTION_KEY followed by 1 to 12 matches; VK_F1 to VK_F12 are consecutive, so a
        // suffix of 5 gives VK_F1 + 4, which is VK_F5.
        if (shortcut.startsWith(FUNCTION_KEY) && shortcut.substring(FUNCTION_KEY.length()).matches("[1-9]|1[0-2]")) {
            keyCode = KeyEvent.VK_F1 + Integer.parseInt(shortcut.substring(FUNCTION_KEY.length())) - 1;
        } else if (shortcut.matches("[A-Z0-9]")) {
            // For A–Z and 0–9 the key code equals the character code; lower-case letters do not
            // match and give null.
            keyCode = (int) shortcut.charAt(0);
        }
        // An unrecognised key name gives null rather than an invalid KeyStroke.
        return keyCode == null ? null : KeyStroke.getKeyStroke(keyCode, modifiers);
    }

    public URL getImageURL(String resourceKeyID) {
        return getResourceURL(getString(resourceKeyID + IMAGE));
    }

    public URL getLargeImageURL(String resourceKeyID) {
        return getResourceURL(getString(resourceKeyID + LARGE_IMAGE));
    }

    /** Returns the URL of a class path resource. */
    private URL getResourceURL(String path) {
        // getResource returns null for a path it cannot find, so a missing image and a missing key
        // both give null.
        return path == null ? null : SwingResourceProviderImpl.class.getClassLoader().getResource(path);
    }

    public SwingResourceProvider getSystemResourceProvider() {
        // A provider over the system bundle returns itself, so each chain ends after one level.
        if (SYSTEM_BASE_NAME.equals(baseName)) {
            return this;
        }
        if (systemResourceProvider == null) {
            systemResourceProvider = new SwingResourceProviderImpl(uiSession, SYSTEM_BASE_NAME);
        }
        return systemResourceProvider;
    }

    /**
     * Returns the image at the system resource key <code>FieldIcon.&lt;measurement
     * type&gt;.&lt;storage type&gt;</code>.
     */
    public Image getFieldIcon(MeasurementType measurementType, StorageType storageType) {
        // getImageURL adds the IMAGE suffix to the key, which is built from both enums' toString
        // values.
        URL url = getSystemResourceProvider().getImageURL("FieldIcon." + measurementType + "." + storageType); // NON-NLS
        return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
    }
}
