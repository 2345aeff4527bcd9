package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * The base of the controls that edit their value in a text component. When the text component
 * loses the focus, the control takes its typed value.
 */
public abstract class AbstractTextControl extends AbstractSwingControl implements FocusListener
{
	private final JTextComponent textComponent;

	public AbstractTextControl(boolean verticalPlacement,
			boolean resizeToFillDialog,
			boolean isDialog,
			int borderTitleJustification,
			ValueDescriptor valueDescriptor,
			String controlLabelKey,
			SwingResourceProvider resourceProvider,
			ControlManager manager,
			JTextComponent textComponent)
	{
		super(valueDescriptor, controlLabelKey, resourceProvider, manager);
		this.textComponent = textComponent;
		textComponent.addFocusListener(this);
		setLayoutComponents(new JComponent[]{withLabel(textComponent, verticalPlacement)});
	}

	public JTextComponent getTextComponent()
	{
		return textComponent;
	}

	/** Sets the number of columns that the text field shows. */
	public void setTextFieldColumns(int columns, JTextField textField)
	{
		textField.setColumns(columns);
		textField.revalidate();
	}

	public void focusGained(FocusEvent e)
	{
	}

	/** The control takes the typed value. */
	public void focusLost(FocusEvent e)
	{
		checkForValueUpdated();
	}
}
