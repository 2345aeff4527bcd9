package com.obvezo.core.extension.specification;

/** The types of a control listener's message. */
public enum MessageType {
    ERROR, WARNING, INFORMATION
}
