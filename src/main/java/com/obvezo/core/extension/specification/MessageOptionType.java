package com.obvezo.core.extension.specification;

/** The buttons of a control listener's message. */
public enum MessageOptionType {
    NONE, OKCANCEL, YESNO, SUBDIALOG
}
