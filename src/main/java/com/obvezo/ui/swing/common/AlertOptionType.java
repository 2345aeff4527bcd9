package com.obvezo.ui.swing.common;

/** The buttons of a confirmation dialog. */
public enum AlertOptionType {
    OK_CANCEL_OPTION, YES_NO_OPTION
}
