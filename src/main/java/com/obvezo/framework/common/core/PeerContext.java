package com.obvezo.framework.common.core;

/** A base interface for the contexts handed to the peer objects of an extension. */
public interface PeerContext {}
