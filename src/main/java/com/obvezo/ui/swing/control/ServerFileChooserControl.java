/*
 * Server browser control that asks the application chooser for a file, passing along the control's
 * file filters, the all-files option and the current path.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.core.application.callback.FileSystemChooserRequest;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.common.SimpleFileFilter;

import java.io.File;
import java.util.List;

import javax.swing.filechooser.FileFilter;

public class ServerFileChooserControl extends ServerBrowserControl
{
	public ServerFileChooserControl(boolean enabled, boolean verticallyPlaced, boolean hasBorder, int borderTitleJustification,
									ValueDescriptor valueDescriptor, String controlLabelKey, SwingResourceProvider resourceProvider,
                                    ControlManager manager,
			                        String browseButtonKey, boolean overwritePrompt,
                                    List<Object> uiComponentsList)
	{
		super(enabled, verticallyPlaced, hasBorder, borderTitleJustification, valueDescriptor, controlLabelKey, resourceProvider, manager, browseButtonKey,
			  overwritePrompt, uiComponentsList);
	}

	@Override
	protected void configureChooserCallback(FileSystemChooserRequest request)
	{
		super.configureChooserCallback(request);

		try
		{
			List<FileFilter> fileFilters = getFileFilters();
			// Only SimpleFileFilter instances can be passed on to the request, each as a
			// description plus suffixes; any other filter trips the assert.
			for (FileFilter fileFilter : fileFilters)
			{
				if (fileFilter instanceof SimpleFileFilter)
				{
					SimpleFileFilter simpleFileFilter = (SimpleFileFilter)fileFilter;
					request.addFileFilter(simpleFileFilter.getDescription(), simpleFileFilter.getSuffixes());
				}
				else
				{
					assert(false);
				}
			}
		}
		catch (AssertionError exp)
		{
			// With assertions enabled, the first unsupported filter ends the loop; the error is
			// printed and the remaining filters are not added.
			exp.printStackTrace();
		}

		request.setUseAcceptAllFilter(isAllFilesAllowed());
		// The current value is split into a parent directory and a file name. For example,
		// /data/run/model.ctl gives the initial directory /data/run and the file name model.ctl.
		File selectedFile = new File(getControlValue().toString());
		request.setInitialDirectory(selectedFile.getParent());
		request.setFileName(selectedFile.getName());
	}
}
