package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.common.UISession;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlEvent;
import com.obvezo.ui.common.control.ControlListener;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.swing.UIUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The base of the Swing controls: a layout component that holds the control's components, its
 * label, its property's descriptor and its listeners. A control registers itself with its manager
 * when it is made.
 */
public abstract class AbstractSwingControl implements Control
{
	private final ValueDescriptor valueDescriptor;
	private final ControlManager manager;
	private final JPanel layoutComponent = new JPanel(new BorderLayout());
	private final JLabel label;
	private final List<ControlListener> listeners = new ArrayList<ControlListener>();
	private Object lastValue;

	protected AbstractSwingControl(ValueDescriptor valueDescriptor,
			String controlLabelKey,
			SwingResourceProvider resourceProvider,
			ControlManager manager)
	{
		this.valueDescriptor = valueDescriptor;
		this.manager = manager;
		label = controlLabelKey == null || resourceProvider.getLabel(controlLabelKey) == null ? null
				: UIUtilities.getInstance().createLabel(controlLabelKey, resourceProvider, false);
		manager.addControl(this, valueDescriptor);
	}

	public JComponent getLayoutComponent()
	{
		return layoutComponent;
	}

	/** Puts the components into the layout component, one below the other. */
	public void setLayoutComponents(JComponent[] components)
	{
		layoutComponent.removeAll();
		if (components.length == 1)
		{
			layoutComponent.add(components[0], BorderLayout.CENTER);
		}
		else
		{
			JPanel stack = new JPanel();
			stack.setLayout(new BoxLayout(stack, BoxLayout.Y_AXIS));
			for (JComponent component : components)
			{
				component.setAlignmentX(Component.LEFT_ALIGNMENT);
				stack.add(component);
			}
			layoutComponent.add(stack, BorderLayout.CENTER);
		}
		layoutComponent.revalidate();
	}

	/**
	 * Returns a panel of the component with the control's label, if it has one, above it or
	 * before it.
	 */
	protected JPanel withLabel(JComponent component, boolean labelAbove)
	{
		JPanel panel = new JPanel(new BorderLayout(4, 4));
		if (label != null)
		{
			label.setLabelFor(component);
			panel.add(label, labelAbove ? BorderLayout.NORTH : BorderLayout.WEST);
		}
		panel.add(component, BorderLayout.CENTER);
		return panel;
	}

	public JLabel getLabel()
	{
		return label;
	}

	public ValueDescriptor getValueDescriptor()
	{
		return valueDescriptor;
	}

	public UISession getUISession()
	{
		return manager.getUISession();
	}

	/** Returns true when the property's default value is null or empty. */
	public boolean isBlankDefaultValue()
	{
		Object defaultValue = valueDescriptor.getDefaultValue();
		return defaultValue == null || defaultValue.toString().isEmpty();
	}

	public void addControlListener(ControlListener listener)
	{
		listeners.add(listener);
	}

	/** Tells the listeners when the control's value differs from the value it had the last time. */
	public void checkForValueUpdated()
	{
		Object value = getControlValue();
		if (!Objects.equals(value, lastValue))
		{
			lastValue = value;
			for (ControlListener listener : new ArrayList<ControlListener>(listeners))
			{
				listener.controlValueChanged(new ControlEvent(this));
			}
		}
	}

	/** Tells the listeners that the control's selection changed. */
	protected void fireControlSelectionChanged()
	{
		for (ControlListener listener : new ArrayList<ControlListener>(listeners))
		{
			listener.controlSelectionChanged(new ControlEvent(this));
		}
	}

	/** The path names the control's property, whose value the control holds. */
	public void setControlValue(String path, Object value)
	{
		setControlValue(value);
	}

	/** Enables or disables the label and every component of the control. */
	public void setEnabled(boolean value)
	{
		setEnabled(layoutComponent, value);
		if (label != null) {label.setEnabled(value);}
	}

	private static void setEnabled(Component component, boolean value)
	{
		component.setEnabled(value);
		if (component instanceof Container)
		{
			for (Component child : ((Container)component).getComponents())
			{
				setEnabled(child, value);
			}
		}
	}

	public void setVisible(boolean value)
	{
		layoutComponent.setVisible(value);
		if (label != null) {label.setVisible(value);}
	}

	public abstract Object getControlValue();

	public abstract void setControlValue(Object value);
}
