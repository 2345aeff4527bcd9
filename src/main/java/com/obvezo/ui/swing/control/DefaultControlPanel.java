package com.obvezo.ui.swing.control;

import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** A panel of controls and components, laid out on a grid. */
public class DefaultControlPanel extends JPanel implements ControlPanel
{
	private static final long serialVersionUID = 1L;

	private final List<Control> controls = new ArrayList<Control>();

	public DefaultControlPanel(String title, boolean hasBorder)
	{
		super(new GridBagLayout());
		if (hasBorder)
		{
			setBorder(BorderFactory.createTitledBorder(title));
		}
	}

	/** Adds a component in a cell of the grid. */
	public void addComponent(JComponent component, int gridx, int gridy, int gridwidth, int gridheight,
			double weightx, double weighty, int fill, int anchor, Insets insets)
	{
		add(component, new GridBagConstraints(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill,
				insets, 0, 0));
	}

	/**
	 * Adds a control in a row of the grid: its label, if it has one, in the first column and its
	 * layout component in the second.
	 */
	public void addControl(AbstractSwingControl control, int gridy)
	{
		controls.add(control);
		if (control.getLabel() != null)
		{
			addComponent(control.getLabel(), 0, gridy, 1, 1, 0.0, 0.0, GridBagConstraints.NONE,
					GridBagConstraints.LINE_START, getDefaultInsets());
		}
		addComponent(control.getLayoutComponent(), 1, gridy, 1, 1, 1.0, 0.0, GridBagConstraints.HORIZONTAL,
				GridBagConstraints.LINE_START, getDefaultInsets());
	}

	public List<Control> getControls()
	{
		return controls;
	}

	/** Returns the space around each component. */
	public Insets getDefaultInsets()
	{
		return new Insets(2, 2, 2, 2);
	}
}
