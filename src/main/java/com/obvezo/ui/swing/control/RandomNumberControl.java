package com.obvezo.ui.swing.control;

import com.obvezo.core.property.descriptor.IntegerProperty;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.common.core.ValueType;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.field.FieldFormatterHelper;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

public class RandomNumberControl extends AbstractTextControl
{
	private AbstractButton generateButton;
	private JLabel mTextboxLabel;
	
	public RandomNumberControl(boolean verticalPlacement,
                               boolean resizeToFillDialog,
                               boolean isDialog,
                               int borderTitleJustification,
                               ValueDescriptor valueDescriptor,
                               String controlLabelKey,
                               SwingResourceProvider resourceProvider,
                               ControlManager manager,
                               String generateButtonTextKey,
						       List<Object> uiComponentsList)
	{
		super(false, resizeToFillDialog, isDialog, borderTitleJustification, valueDescriptor, controlLabelKey, resourceProvider, manager,
			  new CFFormattedTextField());
		// The separate label exists only for vertical placement. When it is created, it sits in
		// column 1 and pushes the text field down one row.
		if (verticalPlacement)
		{
			mTextboxLabel = 
				UIUtilities.getInstance().createLabel(controlLabelKey, resourceProvider, resizeToFillDialog);
		}
		((CFFormattedTextField)getTextField()).setAllowBlankValues(isBlankDefaultValue());
		
		FieldFormatterHelper.getInstance().setFormatterForProperty(
	        getTextField(), 
			valueDescriptor,
			getUISession());


        DefaultControlPanel replicationPanel = new DefaultControlPanel("", false);

		generateButton = UIUtilities.getInstance().createActionButton(generateButtonTextKey, resourceProvider, true, null);
		
		// An empty key means the button text comes from the system resources instead.
		if (generateButtonTextKey.length() < 1)
		{
			// No button text given, so fall back to the default text from the system resources
			UIUtilities.getInstance().configureButton(generateButton, 
				"RandomNumberControl.Generate", resourceProvider.getSystemResourceProvider());
		}

		// Determine range of button
		int minValue = 1;
		// 1..32767 is used unless the property is INTEGER, in which case its own minimum and
		// maximum apply.
		int maxValue = Short.MAX_VALUE;
		if (valueDescriptor.getValueType() == ValueType.INTEGER)
		{
			IntegerProperty intProp = (IntegerProperty)valueDescriptor;
			minValue = intProp.getMinimumValue().intValue();
			maxValue = intProp.getMaximumValue().intValue();
		}
		final int maxVal = maxValue;	// for inner class
		final int minVal = minValue;
		
		// Button behaviour
		generateButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Both ends are inclusive. For min 1 and max 32767, Math.random() * 32767 is
				// truncated to 0..32766, and adding 1 gives 1..32767.
				int randValue = (int)(Math.random() * ((maxVal - minVal) + 1)) + minVal;
				setControlValue(randValue);
				// Focus moves back to the field so the generated number can be edited at once.
				getTextComponent().requestFocusInWindow();
			}
		});

		replicationPanel.addComponent(
				generateButton,
				0, 0,		// grid x and y position
				1, 2,		// column and row span.
				1.0, 0.0,	// weight x and y
				GridBagConstraints.NONE, GridBagConstraints.FIRST_LINE_START, 
				replicationPanel.getDefaultInsets() );

		JTextComponent txtComp = getTextComponent();
		int rowY  = 0;
		if (mTextboxLabel != null)
		{
			mTextboxLabel.setLabelFor(txtComp);
			replicationPanel.addComponent(
					mTextboxLabel,
					1, rowY,	// grid x and y position
					1, 1,		// column and row span.
					0.0, 1.0,	// weight x and y
					GridBagConstraints.NONE, GridBagConstraints.FIRST_LINE_START, 
					replicationPanel.getDefaultInsets() );
			
			// The text field goes one row below the label.
			++rowY;
		}

		replicationPanel.addComponent(
				txtComp,
				1, rowY,	// grid x and y position
				1, 1,		// column and row span.
				1.0, 1.0,	// weight x and y
				GridBagConstraints.HORIZONTAL, GridBagConstraints.FIRST_LINE_START, 
				replicationPanel.getDefaultInsets() );

		setLayoutComponents( new JComponent[]{replicationPanel} );
		uiComponentsList.add(txtComp);
		uiComponentsList.add(generateButton);
		replicationPanel.addFocusListener(this);
	}
	
	/**
	 * 
	 * @param columns Specifies the number of "columns" to show in the text field.  It is not the longest line
	 * of text that will fit in the text field column.
	 */
	public void setColumns( int columns )
	{
	    setTextFieldColumns( columns, getTextField());
	}
	
	protected JFormattedTextField getTextField()
	{
		return (JFormattedTextField) getTextComponent();
	}
	
	/**
	 * If setValue throws, the field is cleared only when the value prints as empty and a blank
	 * default is allowed. Otherwise the exception is dropped and the field keeps its old value.
	 * checkForValueUpdated runs in every case.
	 */
	public void setControlValue(Object objectValue)
	{
	    // Set physical display object to correct value
		try
		{
			getTextField().setValue(objectValue);
		}
		catch (Exception e)
		{
			if ("".equals(objectValue.toString()) && isBlankDefaultValue() == true)
			{
				getTextField().setValue(null);
			}
		}
		checkForValueUpdated();
	}
	
	public Object getControlValue()
	{
		try
		{
			// A failed commit is ignored, so this returns the last value the formatter accepted,
			// not the text being typed.
			getTextField().commitEdit();
		}
		catch (Exception exp)
		{
			// ignore this exception, and use last key entry.
		}
		return getTextField().getValue();
	}

    public void setEnabled( boolean value ) 
    {
    	super.setEnabled( value );
	    generateButton.setEnabled( value );
	    getTextField().setEnabled( value );
	    if (mTextboxLabel != null) {mTextboxLabel.setEnabled( value );}
	}
    
	public void setVisible( boolean value ) 
	{
		super.setVisible(value);
		generateButton.setVisible(value);
		getTextField().setVisible(value);
		if (mTextboxLabel != null) {mTextboxLabel.setVisible(value);}
	}
}
