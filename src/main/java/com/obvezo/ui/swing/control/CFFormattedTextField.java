package com.obvezo.ui.swing.control;

import java.text.ParseException;

import javax.swing.JFormattedTextField;

/** A formatted text field that may take a blank text as the value null. */
public class CFFormattedTextField extends JFormattedTextField
{
	private static final long serialVersionUID = 1L;

	private boolean allowBlankValues;

	/**
	 * Sets whether a blank text commits the value null; otherwise a blank text is refused and the
	 * field keeps its value.
	 */
	public void setAllowBlankValues(boolean allowBlankValues)
	{
		this.allowBlankValues = allowBlankValues;
	}

	@Override
	public void commitEdit() throws ParseException
	{
		if (allowBlankValues && getText().trim().isEmpty())
		{
			setValue(null);
		}
		else
		{
			super.commitEdit();
		}
	}
}
