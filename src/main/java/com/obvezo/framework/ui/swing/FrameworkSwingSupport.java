package com.obvezo.framework.ui.swing;

import com.obvezo.framework.common.PaswException;
import com.obvezo.framework.common.extension.ExtensionObject;
import com.obvezo.framework.ui.common.FrameworkUISupport;

/**
 * A collection of methods used by the Aura Swing user interface to interact with the
 * {@link ExtensionObjectSwingUI} and other support objects associated with
 * <code>ExtensionObjectSwingUI</code>.
 * 
 */
public interface FrameworkSwingSupport extends FrameworkUISupport {
	/**
	 * Returns a new <code>ExtensionObjectSwingUI</code> for the specified
	 * <code>extensionObject</code>.
	 * 
	 * @param extensionObject
	 *            the object to initialize the user interface with
	 * 
	 * @return a new <code>ExtensionObjectSwingUI</code>
	 * 
	 * @throws PaswException
	 *             if there was a problem creating the UI
	 */
	public ExtensionObjectSwingUI newSwingUI(ExtensionObject extensionObject) throws PaswException;

	/**
	 * Called when the help is requested for an <code>ExtensionObjectSwingUI</code>.
	 * 
	 * @param extensionObjectUI
	 *            the <code>ExtensionObjectUI</code> with help for the user
	 * 
	 * @return <code>true</code> if the help has been displayed for the user;
	 *         otherwise, <code>false</code>
	 */
	public boolean helpRequested(ExtensionObjectSwingUI extensionObjectUI);

	/**
	 * Called to ensure that the user interface contents are valid.
	 * <p>
	 * The <code>stringBuffer</code> allows for information and types of errors to be
	 * written and provided back to the caller of the method.
	 * </p>
	 * 
	 * @param extensionObjectUI
	 *            the <code>ExtensionObjectUI</code> that defines the UI to validate
	 * @param checkValues
	 *            <code>true</code> check if all values are provided for modification
	 *            of the object
	 * @param checkFormats
	 *            <code>true</code> check if all values are correctly formatted for
	 *            modification of the object
	 * @param checkLimits
	 *            <code>true</code> check if all values are within limits for
	 *            modification of the object
	 * @param stringBuffer
	 *            the StringBuffer to provide information to the user
	 * 
	 * @return <code>true</code> if the user interface was validated;
	 *         <code>false</code> if a problem with validation was reported
	 */
	public boolean validationRequested(ExtensionObjectSwingUI extensionObjectUI, boolean checkValues, boolean checkFormats,
			boolean checkLimits, StringBuffer stringBuffer);

	/**
	 * Returns a <code>SwingResourceProvider</code> for use by the Aura application
	 * to query labels for this object.
	 * 
	 * @param baseName
	 *            the base name of the resource provider
	 * 
	 * @return the resource provider
	 */
	public SwingResourceProvider newSwingResourceProvider(String baseName);
}
