package com.obvezo.framework.common;

/**
 * A checked exception reported by the framework when an operation for an extension cannot be
 * completed.
 */
public class PaswException extends Exception {
    private static final long serialVersionUID = 1L;

    /** Constructs a <code>PaswException</code> with a message and its cause. */
    public PaswException(String message, Throwable cause) {
        super(message, cause);
    }
}
