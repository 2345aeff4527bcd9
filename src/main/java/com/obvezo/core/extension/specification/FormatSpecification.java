package com.obvezo.core.extension.specification;

import java.util.List;

/**
 * The <code>Format</code> element: the resource key of a message (attribute <code>key</code>) and
 * the comma-separated paths of the controls whose values fill its placeholders {0}, {1}, ...
 * (attribute <code>controls</code>).
 */
public class FormatSpecification extends Specification {
    /** Returns the resource key of the message. */
    public String getKey() {
        return getStringAttribute("key"); // NON-NLS
    }

    /** Returns the paths of the controls whose values fill the placeholders. */
    public List<String> getControlPaths() {
        return getListAttribute("controls"); // NON-NLS
    }
}
