package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.BorderLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

/**
 * The base of the controls whose value is a path: a text field for the path and a browse button
 * that launches a file chooser and takes the path it returns.
 */
public abstract class AbstractFileSystemControl extends AbstractSwingControl
{
	private final JTextField pathField = new JTextField(20);
	private final AbstractButton browseButton;
	private boolean readMode = true;
	private String approveButtonText;
	private int defaultFilterIndex;
	private boolean useApplicationChooser = true;
	private String dialogTitle;
	private final List<FileFilter> fileFilters = new ArrayList<FileFilter>();
	private boolean allFilesAllowed = true;

	public AbstractFileSystemControl(boolean enabled,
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
		super(valueDescriptor, controlLabelKey, resourceProvider, manager);
		dialogTitle = resourceProvider.getLabel(controlLabelKey);
		browseButton = UIUtilities.getInstance().createActionButton(browseButtonKey, resourceProvider, true, e -> {
			String path = launchFileChooser();
			if (path != null)
			{
				setControlValue(path);
			}
		});
		pathField.addActionListener(e -> checkForValueUpdated());
		pathField.addFocusListener(new FocusAdapter()
		{
			@Override
			public void focusLost(FocusEvent e)
			{
				checkForValueUpdated();
			}
		});
		JPanel panel = withLabel(pathField, false);
		panel.add(browseButton, BorderLayout.EAST);
		setLayoutComponents(new JComponent[]{panel});
		uiComponentsList.add(pathField);
		uiComponentsList.add(browseButton);
		setEnabled(enabled);
	}

	/** Launches the file chooser. */
	public abstract String launchFileChooser();

	public Object getControlValue()
	{
		return pathField.getText();
	}

	public void setControlValue(Object value)
	{
		pathField.setText(value == null ? "" : value.toString());
		checkForValueUpdated();
	}

	/** Returns true when the chosen file is read (an open chooser), false when it is written. */
	public boolean isReadMode()
	{
		return readMode;
	}

	public void setReadMode(boolean readMode)
	{
		this.readMode = readMode;
	}

	public String getApproveButtonText()
	{
		return approveButtonText;
	}

	public void setApproveButtonText(String approveButtonText)
	{
		this.approveButtonText = approveButtonText;
	}

	public int getDefaultFilterIndex()
	{
		return defaultFilterIndex;
	}

	public void setDefaultFilterIndex(int defaultFilterIndex)
	{
		this.defaultFilterIndex = defaultFilterIndex;
	}

	/** Returns true when the host application's chooser is used. */
	public boolean getUseApplicationChooser()
	{
		return useApplicationChooser;
	}

	public void setUseApplicationChooser(boolean useApplicationChooser)
	{
		this.useApplicationChooser = useApplicationChooser;
	}

	/** Returns the title of the chooser: the control's label unless another is set. */
	public String getDialogTitle()
	{
		return dialogTitle;
	}

	public void setDialogTitle(String dialogTitle)
	{
		this.dialogTitle = dialogTitle;
	}

	public List<FileFilter> getFileFilters()
	{
		return fileFilters;
	}

	public void addFileFilter(FileFilter fileFilter)
	{
		fileFilters.add(fileFilter);
	}

	/** Returns true when the chooser offers the all-files choice. */
	public boolean isAllFilesAllowed()
	{
		return allFilesAllowed;
	}

	public void setAllFilesAllowed(boolean allFilesAllowed)
	{
		this.allFilesAllowed = allFilesAllowed;
	}
}
