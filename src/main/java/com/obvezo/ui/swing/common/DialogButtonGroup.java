package com.obvezo.ui.swing.common;

import javax.swing.ButtonGroup;

/** The group of the buttons of a dialog control, of which one at a time is selected. */
public class DialogButtonGroup extends ButtonGroup {
    private static final long serialVersionUID = 1L;
}
