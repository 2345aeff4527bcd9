/*
 * Builds a group of radio buttons, one per value of an enumerated property, and maps between the
 * selected button and the property's enum value. The constructor reads the enum values and their
 * resource keys and inserts a DialogButtonGroup into the shared component list. It then has the
 * base class create one button per value through createChildButton and lay them out.
 * getControlValue and setControlValue both go through the base class's button map, whose string
 * keys are what CFEnum.valueOf resolves and what getLabel returns.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.core.property.descriptor.EnumProperty;
import com.obvezo.framework.common.core.CFEnum;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.common.UIElement;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.LayoutConstraints;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.DialogButtonGroup;

import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;

public class RadioEnumControl extends AbstractButtonGroupControl
{
	public RadioEnumControl(boolean hasLabel,
			boolean hasBorder,
			boolean requiresVerticalFill,
			int borderTitleJustification,
			ValueDescriptor valueDescriptor,
			String controlLabelKey,
			String resourceKeyPrefix,
			SwingResourceProvider resourceProvider,
			ControlManager manager,
			Map<String, UIElement> frameworkAwareObjects,
			Map<String, LayoutConstraints> layoutConstraints,
			boolean enabled,
			int gridColumns,
			boolean addDefaultSpaceColumn,
			List<Object> uiComponentsList,
			int layoutComponentsIndex)
	{
		super(hasLabel, hasBorder, requiresVerticalFill, borderTitleJustification, valueDescriptor, controlLabelKey, 
			  resourceProvider, manager, enabled, gridColumns, addDefaultSpaceColumn);
		// The descriptor must be an EnumProperty; any other descriptor type fails here with a
		// ClassCastException.
		EnumProperty enumProp = (EnumProperty)valueDescriptor;
		java.util.List<Object> values = enumProp.getEnumValues();
		java.util.List<String> resourceKeys = 
			UIUtilities.getInstance().getValueResourceKeys(resourceKeyPrefix, enumProp);

        // Add radio buttons to the button group control
        DialogButtonGroup buttonGroup = new DialogButtonGroup();
        // The group is inserted at layoutComponentsIndex rather than appended, so it takes that
        // position in the caller's ordered component list.
        uiComponentsList.add(layoutComponentsIndex, buttonGroup);

        // Configure and layout buttons
		List<AbstractButton> buttons = createButtonGroup(values, resourceKeys, resourceProvider, frameworkAwareObjects, 
														 buttonGroup);
		configureButtonLayout(buttons, layoutConstraints);
	}

	@Override
	protected AbstractButton createChildButton(String resourceKey, SwingResourceProvider resourceProvider)
	{
		// Hook called by createButtonGroup for each enum value, so every child button of this
		// control is a radio button.
		return createRadioButton(resourceKey, resourceProvider);
	}
	
	public Object getControlValue()
    {
        // Determine which button is selected
        Map<String, AbstractButton> optionsMap = getButtonMap();
        // The first selected button found decides the value; if no button is selected the loop
        // ends and an InternalError is thrown.
        for (String optionKey : optionsMap.keySet())
        {
        	AbstractButton button = optionsMap.get(optionKey);
        	// The option key is turned back into an enum value by matching it against the
        	// descriptor's full value list.
        	if (button.isSelected())
        		return CFEnum.valueOf(optionKey, ((EnumProperty)getValueDescriptor()).getEnumValues());
        }

        // This should not happen...
        throw new InternalError("RadioEnumControl.getControlValue()");
    }

    public void setControlValue(Object objectValue)
    {
        // Determine which button is selected and set
		CFEnum enumValue = (CFEnum)objectValue;
		Map<String, AbstractButton> optionsMap = getButtonMap();
		// The button is found by the enum value's label, so the label must match one of the button
		// map's keys.
		AbstractButton button = optionsMap.get(enumValue.getLabel());
		button.setSelected(true);
	}
}
