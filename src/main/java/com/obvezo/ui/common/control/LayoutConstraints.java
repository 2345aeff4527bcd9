package com.obvezo.ui.common.control;

/** The grid cell in which a component of a control is laid out. */
public class LayoutConstraints {
    private final int gridx;

    private final int gridy;

    /** Constructs layout constraints. */
    public LayoutConstraints(int gridx, int gridy) {
        this.gridx = gridx;
        this.gridy = gridy;
    }

    public int getGridx() {
        return gridx;
    }

    public int getGridy() {
        return gridy;
    }
}
