package com.obvezo.ui.common.control;

/** How a table control shows its table. */
public class TableConfiguration {
    private final int visibleRowCount;

    /** Constructs a table configuration. */
    public TableConfiguration(int visibleRowCount) {
        this.visibleRowCount = visibleRowCount;
    }

    public int getVisibleRowCount() {
        return visibleRowCount;
    }
}
