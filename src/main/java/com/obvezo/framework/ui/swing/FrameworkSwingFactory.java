package com.obvezo.framework.ui.swing;

import com.obvezo.framework.ui.common.UISession;

/**
 * Factory class for an implementation of the <code>FrameworkSwingSupport</code> interface. This
 * class loads the implementation class named by <code>factoryImpl</code>.
 * 
 * @see FrameworkSwingSupport
 * 
 */
public abstract class FrameworkSwingFactory {
    /**
     * Read only while no shared instance exists; reassigning it after the first successful
     * getInstance call has no effect.
     */
    public static String factoryImpl = "com.obvezo.ui.swing.FrameworkSwingFactoryImpl";

    private static FrameworkSwingFactory sharedInstance = null;

    /**
     * Protected constructor.
     */
    protected FrameworkSwingFactory() {}

    /**
     * Returns the factory instance used to create an object implementing interface
     * <code>FrameworkSwingSupport</code>.
     * 
     * @return the factory instance
     * 
     * @throws ClassNotFoundException
     *             thrown from loadClass method
     * @throws IllegalAccessException
     *             thrown from newInstance method
     * @throws InstantiationException
     *             thrown from newInstance method
     * @throws UnsatisfiedLinkError
     *             thrown if a native library cannot be resolved
     */
    public static FrameworkSwingFactory getInstance() throws ClassNotFoundException,
            IllegalAccessException, InstantiationException, UnsatisfiedLinkError {
        // The named class must extend FrameworkSwingFactory and have an accessible no-argument
        // constructor. If loading or construction throws, sharedInstance stays null and the next
        // call tries again.
        if (sharedInstance == null) {
            // load the class implementation and create a reusable object
            sharedInstance =
                    (FrameworkSwingFactory) FrameworkSwingFactory.class.getClassLoader()
                            .loadClass(factoryImpl).newInstance();
        }

        return sharedInstance;
    }

    /**
     * Returns a new implementation of interface <code>FrameworkSwingSupport</code>.
     * 
     * @param uiSession
     *            the UI session to associate with the object
     * 
     * @return a new implementation of interface <code>FrameworkSwingSupport</code>
     */
    public abstract FrameworkSwingSupport newFrameworkSwingSupport(UISession uiSession);
}
