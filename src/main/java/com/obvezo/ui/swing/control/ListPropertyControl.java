package com.obvezo.ui.swing.control;

import com.obvezo.framework.common.core.CollectionValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.TableConfiguration;
import com.obvezo.ui.swing.common.structure.StructureTableModel;
import com.obvezo.ui.swing.common.table.TableControlPanel;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * The base of the controls whose value is a list of rows, shown in the table of a table panel.
 * The table panel is made by the subclass's <code>initialiseDefaultComponents</code>; the
 * subclass sets the table model, a <code>StructureTableModel</code>, and listens to it. A change
 * of the table's selected rows is a change of the control's selection.
 */
public abstract class ListPropertyControl extends AbstractSwingControl implements TableModelListener
{
	/** The model of the rows */
	protected TableModel tableModel;

	/** The panel of the table */
	protected TableControlPanel tablePanel;

	/**
	 * Makes the table panel, placed below the label when <code>verticalPlacement</code> is true
	 * and after it otherwise.
	 */
	public ListPropertyControl(boolean enabled,
			boolean resizeWithDialog,
			boolean verticalPlacement,
			int borderTitleJustification,
			ValueDescriptor VD,
			String resourceKeyPrefix,
			SwingResourceProvider resources,
			ControlManager manager,
			TableConfiguration tableConfig,
			String rowEditorTitle,
			String sourcePropertyResourceKey,
			boolean noDefaultResourceKey,
			String addButtonTooltip,
			String factorUsagePropertyId,
			boolean addCopyRowButton,
			boolean useShortLabel,
			List<Object> uiComponentsList)
	{
		super(VD, resourceKeyPrefix, resources, manager);
		JPanel panel = initialiseDefaultComponents((CollectionValueDescriptor)VD, tableConfig, rowEditorTitle, null, null,
				resources, false, factorUsagePropertyId, noDefaultResourceKey, uiComponentsList);
		setLayoutComponents(new JComponent[]{withLabel(panel, verticalPlacement)});
		tablePanel.getTable().getSelectionModel().addListSelectionListener(e -> {
			if (!e.getValueIsAdjusting())
			{
				fireControlSelectionChanged();
			}
		});
	}

	/** Makes the table panel and keeps it in <code>tablePanel</code>. */
	protected abstract JPanel initialiseDefaultComponents(CollectionValueDescriptor VD,
			TableConfiguration tableFormat,
			String rowEditorTitle,
			String rowEditorHelpKey,
			String orientation,
			SwingResourceProvider resources,
			boolean controlledFactorTable, String controlledFactorPropertyID,
			boolean noDefaultResourceKey,
			List<Object> uiComponentsList);

	/** Returns the rows of the table, each a list of its field values. */
	public Object getControlValue()
	{
		return ((StructureTableModel)tableModel).getRows();
	}

	/** Shows the rows of a list. */
	@SuppressWarnings("unchecked")
	public void setControlValue(Object value)
	{
		((StructureTableModel)tableModel).setRows((List<List<?>>)value);
	}

	/** A change of the rows is a change of the control's value. */
	public void tableChanged(TableModelEvent e)
	{
		checkForValueUpdated();
	}
}
