package com.obvezo.framework.ui.swing;

import com.obvezo.framework.common.core.ResourceProvider;
import com.obvezo.framework.common.data.MeasurementType;
import com.obvezo.framework.common.data.StorageType;
import com.obvezo.framework.ui.common.UISession;

import java.awt.Image;
import java.net.URL;

import javax.swing.KeyStroke;

/**
 * This interface is used to provide an extension to the ResourceProvider interface that specifies
 * Swing specific attributes of resource providers.
 * 
 * @see ResourceProvider
 * 
 */
public interface SwingResourceProvider extends ResourceProvider {
    /**
     * Resource key suffix for a label resource
     */
    String LABEL = ".LABEL";

    /**
     * Resource key suffix for a description (context-sensitive help) resource
     */
    String DESCRIPTION = ".DESCRIPTION";

    /**
     * Resource key suffix for a tooltip resource
     */
    String TOOLTIP = ".TOOLTIP";

    /**
     * Resource key suffix for a keyboard mnemonic resource
     */
    String MNEMONIC = ".MNEMONIC";

    /**
     * Resource key suffix for a keyboard shortcut resource
     */
    String SHORTCUT = ".SHORTCUT";

    /**
     * Resource key suffix for an icon image resource
     */
    String IMAGE = ".IMAGE";

    /**
     * Resource key suffix for a large icon image resource
     */
    String LARGE_IMAGE = ".LARGE_IMAGE";

    /**
     * The keyboard modifier prefix for a shift key
     */
    String SHIFT_MODIFIER = "SHIFT+";

    /**
     * The keyboard modifier prefix for a control key
     */
    String CTRL_MODIFIER = "CTRL+";

    /**
     * The keyboard modifier prefix for a command (meta) key
     */
    String META_MODIFIER = "META+";

    /**
     * The keyboard modifier prefix for an alternate key
     */
    String ALT_MODIFIER = "ALT+";

    /**
     * The keyboard key prefix for a function key (F_1, F_2, etc.)
     * 
     * @see java.awt.event.KeyEvent#VK_F1
     */
    String FUNCTION_KEY = "F_";

    /**
     * The keyboard key name for the INSERT key
     * 
     * @see java.awt.event.KeyEvent#VK_INSERT
     */
    String INSERT_KEY = "INSERT";

    /**
     * The keyboard key name for the DELETE key
     * 
     * @see java.awt.event.KeyEvent#VK_DELETE
     */
    String DELETE_KEY = "DELETE";

    /**
     * The keyboard key name for the BACKSPACE key
     * 
     * @see java.awt.event.KeyEvent#VK_BACK_SPACE
     */
    String BACKSPACE_KEY = "BACKSPACE";

    /**
     * The keyboard key name for the HOME key
     * 
     * @see java.awt.event.KeyEvent#VK_HOME
     */
    String HOME_KEY = "HOME";

    /**
     * The keyboard key name for the END key
     * 
     * @see java.awt.event.KeyEvent#VK_END
     */
    String END_KEY = "END";

    /**
     * The keyboard key name for the PAGE-UP key
     * 
     * @see java.awt.event.KeyEvent#VK_PAGE_UP
     */
    String PAGE_UP_KEY = "PAGEUP";

    /**
     * The keyboard key name for the PAGE-DOWN key
     * 
     * @see java.awt.event.KeyEvent#VK_PAGE_DOWN
     */
    String PAGE_DOWN_KEY = "PAGEDOWN";

    /**
     * The keyboard key name for the UP-ARROW key
     * 
     * @see java.awt.event.KeyEvent#VK_UP
     */
    String UP_KEY = "UP";

    /**
     * The keyboard key name for the DOWN-ARROW key
     * 
     * @see java.awt.event.KeyEvent#VK_DOWN
     */
    String DOWN_KEY = "DOWN";

    /**
     * The keyboard key name for the LEFT-ARROW key
     * 
     * @see java.awt.event.KeyEvent#VK_LEFT
     */
    String LEFT_KEY = "LEFT";

    /**
     * The keyboard key name for the RIGHT-ARROW key
     * 
     * @see java.awt.event.KeyEvent#VK_RIGHT
     */
    String RIGHT_KEY = "RIGHT";

    /**
     * The keyboard key name for the TAB key
     * 
     * @see java.awt.event.KeyEvent#VK_TAB
     */
    String TAB_KEY = "TAB";

    /**
     * Gets the ui session that the resource provider belongs to
     * 
     * @return the ui session of this resource provider
     */
    UISession getUISession();

    /**
     * Returns the label associated with the resource key specified. The label string is located at
     * <code>resourceKeyID + LABEL</code>.
     * 
     * @param resourceKeyID
     *            the ID of the resource key
     * 
     * @return the label associated with the resource key; <code>null</code> if it does not exist.
     */
    String getLabel(String resourceKeyID);

    /**
     * Returns the description associated with the resource key specified. The description string is
     * located at <code>resourceKeyID + DESCRIPTION</code>.
     * 
     * @param resourceKeyID
     *            the ID of the resource key
     * 
     * @return the description associated with the resource key; <code>null</code> if it does not
     *         exist.
     */
    String getDescription(String resourceKeyID);

    /**
     * Returns the Tooltip associated with the resource key specified. The tooltip string is located
     * at <code>resourceKeyID + TOOLTIP</code>.
     * 
     * @param resourceKeyID
     *            the ID of the resource key
     * 
     * @return the Tooltip associated with the resource key; <code>null</code> if it does not exist.
     */
    String getTooltip(String resourceKeyID);

    /**
     * Returns the mnemonic (i.e., access key) associated with the resource key specified. The
     * mnemonic value is located at <code>resourceKeyID + MNEMONIC</code>.
     * 
     * @param resourceKeyID
     *            the ID of the resource key
     * 
     * @return the access key associated with the resource key; <code>null</code> if it does not
     *         exist.
     */
    Integer getAccessKey(String resourceKeyID);

    /**
     * Returns the <code>KeyStroke</code> associated with the resource key specified. The shortcut
     * is located at <code>resourceKeyID + SHORTCUT</code>.
     * 
     * @param resourceKeyID
     *            the ID of the resource key
     * 
     * @return the keystroke associated with the resource key; <code>null</code> if it is not valid.
     */
    KeyStroke getShortcut(String resourceKeyID);

    /**
     * Returns the <code>URL</code> of the image associated with the resource key specified. The
     * image location is located at <code>resourceKeyID + IMAGE</code>.
     * 
     * @param resourceKeyID
     *            the ID of the resource key
     * 
     * @return the URL associated with the resource key; <code>null</code> if it does not exist.
     */
    URL getImageURL(String resourceKeyID);

    /**
     * Returns the <code>URL</code> of the large image associated with the resource key specified.
     * The image location is located at <code>resourceKeyID + LARGE_IMAGE</code>.
     * 
     * @param resourceKeyID
     *            the ID of the resource key
     * 
     * @return the URL associated with the resource key; <code>null</code> if it does not exist.
     */
    URL getLargeImageURL(String resourceKeyID);

    /**
     * Gets the system resource provider.
     * 
     * @return the system resource provider
     */
    SwingResourceProvider getSystemResourceProvider();

    /**
     * Gets the icon to represent a field's data based on its measurement type and storage type.
     * 
     * @param measurementType
     *            the measurement type of the data
     * @param storageType
     *            the storage type of the data
     * 
     * @return the associated icon image
     */
    Image getFieldIcon(MeasurementType measurementType, StorageType storageType);
}
