package com.obvezo.ui.swing;

import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.FrameworkSwingFactory;
import com.obvezo.framework.ui.swing.FrameworkSwingSupport;

/**
 * Creates a new instance of the implementation of the <code>FrameworkSwingSupport</code> interface.
 * A new instance is returned for each call.
 * 
 */
public class FrameworkSwingFactoryImpl extends FrameworkSwingFactory {
    /**
     * Must stay public with no arguments: FrameworkSwingFactory.getInstance creates this class
     * reflectively by name.
     */
    public FrameworkSwingFactoryImpl() {
        super();
    }

    @Override
    public FrameworkSwingSupport newFrameworkSwingSupport(UISession session) {
        return new FrameworkSwingSupportImpl(session);
    }
}
