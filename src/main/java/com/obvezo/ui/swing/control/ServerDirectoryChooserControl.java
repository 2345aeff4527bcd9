/*
 * Server browser control that asks the application chooser for a directory, starting from the
 * directory currently held in the control.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.util.List;

public class ServerDirectoryChooserControl extends ServerBrowserControl
{
	public ServerDirectoryChooserControl(boolean enabled,
			                             boolean expanding,
			                             boolean hasBorder,
                                         int borderTitleJustification,
                                         ValueDescriptor valueDescriptor,
                                         String controlLabelKey,
                                         SwingResourceProvider resourceProvider,
                                         ControlManager manager,
                                         String browseButtonKey,
                                         boolean overwritePrompt,
                                         List<Object> uiComponentsList)
	{
		super(enabled, expanding, hasBorder, borderTitleJustification, valueDescriptor, controlLabelKey, resourceProvider, manager, browseButtonKey,
			  overwritePrompt, uiComponentsList);
	}

	@Override
	protected void configureChooserCallback(FileSystemChooserRequest request)
	{
		// The base settings are applied first and directory mode on top of them. The control's
		// current value must be non-null, because its string form becomes the initial directory.
		super.configureChooserCallback(request);
		request.setDirectoryChooser(true);
		request.setInitialDirectory(getControlValue().toString());
	}
}
