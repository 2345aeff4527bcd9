package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.DialogButtonGroup;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

/**
 * The base of the controls that show one button for each value of their property, laid out on a
 * grid of columns. A click on a button is a change of the control's value.
 */
public abstract class AbstractButtonGroupControl extends AbstractSwingControl
{
	private final JPanel buttonPanel = new JPanel(new GridBagLayout());
	private final Map<String, AbstractButton> buttonMap = new LinkedHashMap<String, AbstractButton>();
	private final boolean requiresVerticalFill;
	private final boolean enabled;
	private final int gridColumns;
	private final boolean addDefaultSpaceColumn;

	public AbstractButtonGroupControl(boolean hasLabel,
			boolean hasBorder,
			boolean requiresVerticalFill,
			int borderTitleJustification,
			ValueDescriptor valueDescriptor,
			String controlLabelKey,
			SwingResourceProvider resourceProvider,
			ControlManager manager,
			boolean enabled,
			int gridColumns,
			boolean addDefaultSpaceColumn)
	{
		super(valueDescriptor, controlLabelKey, resourceProvider, manager);
		this.requiresVerticalFill = requiresVerticalFill;
		this.enabled = enabled;
		this.gridColumns = Math.max(1, gridColumns);
		this.addDefaultSpaceColumn = addDefaultSpaceColumn;
		if (hasBorder)
		{
			buttonPanel.setBorder(BorderFactory.createTitledBorder(null, resourceProvider.getLabel(controlLabelKey),
					borderTitleJustification, TitledBorder.DEFAULT_POSITION));
		}
		setLayoutComponents(hasLabel && getLabel() != null ? new JComponent[]{getLabel(), buttonPanel}
				: new JComponent[]{buttonPanel});
	}

	/** Creates the button of one value. */
	protected abstract AbstractButton createChildButton(String resourceKey, SwingResourceProvider resourceProvider);

	/** Creates a radio button labelled from the resources. */
	protected AbstractButton createRadioButton(String resourceKey, SwingResourceProvider resourceProvider)
	{
		AbstractButton button = new JRadioButton();
		UIUtilities.getInstance().configureButton(button, resourceKey, resourceProvider);
		return button;
	}

	/**
	 * Creates one button for each value, in the group and in the button map under the value's
	 * label.
	 */
	protected List<AbstractButton> createButtonGroup(List<Object> values,
			List<String> resourceKeys,
			SwingResourceProvider resourceProvider,
			Map<String, UIElement> frameworkAwareObjects,
			DialogButtonGroup buttonGroup)
	{
		List<AbstractButton> buttons = new ArrayList<AbstractButton>();
		for (int i = 0; i < values.size(); i++)
		{
			AbstractButton button = createChildButton(resourceKeys.get(i), resourceProvider);
			String label = ((CFEnum)values.get(i)).getLabel();
			button.setActionCommand(label);
			button.addActionListener(e -> checkForValueUpdated());
			buttonGroup.add(button);
			buttonMap.put(label, button);
			buttons.add(button);
		}
		return buttons;
	}

	/**
	 * Lays the buttons out row by row on the grid, except those whose value's label has layout
	 * constraints, which go to the cell that these name.
	 */
	protected void configureButtonLayout(List<AbstractButton> buttons, Map<String, LayoutConstraints> layoutConstraints)
	{
		for (int i = 0; i < buttons.size(); i++)
		{
			AbstractButton button = buttons.get(i);
			LayoutConstraints constraints = layoutConstraints == null ? null : layoutConstraints.get(button.getActionCommand());
			int gridx = constraints != null ? constraints.getGridx() : i % gridColumns;
			int gridy = constraints != null ? constraints.getGridy() : i / gridColumns;
			buttonPanel.add(button, new GridBagConstraints(gridx, gridy, 1, 1, 0.0, requiresVerticalFill ? 1.0 : 0.0,
					GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
			button.setEnabled(enabled);
		}
		if (addDefaultSpaceColumn)
		{
			buttonPanel.add(Box.createHorizontalGlue(), new GridBagConstraints(gridColumns, 0, 1, 1, 1.0, 0.0,
					GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		}
	}

	/** Returns the buttons by the label of their value. */
	public Map<String, AbstractButton> getButtonMap()
	{
		return buttonMap;
	}
}
