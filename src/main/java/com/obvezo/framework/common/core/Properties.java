package com.obvezo.framework.common.core;

/** The parameters handed to the parts of an extension object's user interface. */
public class Properties extends java.util.Properties {
    private static final long serialVersionUID = 1L;
}
