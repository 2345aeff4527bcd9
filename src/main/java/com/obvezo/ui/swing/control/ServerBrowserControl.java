/*
 * Base for controls that pick a path on the server through the application's file-system chooser
 * callback. launchFileChooser builds a request, lets configureChooserCallback fill it in, and
 * passes it to the UI session. Subclasses override configureChooserCallback, calling this version
 * first, to add directory or file details.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.core.application.callback.FileSystemChooserResponse;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.util.List;

public abstract class ServerBrowserControl extends AbstractFileSystemControl
{
	public ServerBrowserControl(boolean enabled,
			                    boolean resizeToFillDialog,
			                    boolean isDialog,
                                int borderTitleJustification,
                                ValueDescriptor valueDescriptor,
                                String controlLabelKey,
                                SwingResourceProvider resourceProvider,
                                ControlManager manager,
                                String browseButtonKey,
                                boolean overwritePrompt,
						        List<Object> uiComponentsList)
	{
		super(enabled, resizeToFillDialog, isDialog, borderTitleJustification, valueDescriptor, controlLabelKey, resourceProvider, manager, browseButtonKey,
			  overwritePrompt, uiComponentsList);
	}

	protected void configureChooserCallback(FileSystemChooserRequest request)
	{
		// Whether an open chooser is requested follows the control's read mode.
		request.setOpenChooser(isReadMode());
        request.setServerChooser(true);
		request.setApproveButtonText(getApproveButtonText());
		request.setDefaultFilterIndex(getDefaultFilterIndex());
	}

   	public String launchFileChooser()
	{
		// Only the application-provided chooser is supported for server browsing
		if (getUseApplicationChooser())
		{
			FileSystemChooserRequest chooserRequest = new FileSystemChooserRequest(getLayoutComponent(), getDialogTitle());
			FileSystemChooserResponse chooserResponse = new FileSystemChooserResponse();
			configureChooserCallback(chooserRequest);
			// The selected path is returned only when the session handles the callback; otherwise
			// the result is null.
			if (getUISession().handleCallback(chooserRequest, chooserResponse))
			{
				return chooserResponse.getSelectedPath();
			}
			else
				return null;
		}

		// Without the application chooser no dialog is shown: the assert fails when assertions are
		// enabled, and otherwise null is returned.
		assert (false);
		return null;
	}
}
