/*
 * Shows a RandomEffects collection as a shaded table whose rows are edited in a separate row
 * editor dialog. The base list control is built with an empty row editor title, and
 * initialiseDefaultComponents creates the panel as a RandomEffectsControlPanel, which
 * getTablePanel casts back. The constructor then builds a RandomEffectsTableModel and initialises
 * its columns from the structure definition. It hands that model to the panel and sets up the row
 * editor with the real title and help key. The control listens to its own table model, and
 * setControlValue clears the panel's modified flag after loading a value.
 */
package com.obvezo.ui.swing.control;

import com.obvezo.core.extension.specification.ValidationsSpecification;
import com.obvezo.framework.common.core.CollectionValueDescriptor;
import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.common.core.StructureValueDescriptor;
import com.obvezo.framework.common.core.ValueDescriptor;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.common.control.TableConfiguration;
import com.obvezo.ui.swing.common.structure.RandomEffectsTableModel;
import com.obvezo.ui.swing.common.structure.StructureTableModel;
import com.obvezo.ui.swing.common.table.RandomEffectsControlPanel;

import java.util.LinkedList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A table for the RandomEffects object, edited through a row editor dialog.
 *
 */
public class RandomEffectsTableControl extends ListPropertyControl
{

	public RandomEffectsTableControl( boolean enabled,
			  	boolean resizeWithDialog,
			  	boolean verticalPlacement,
                int borderTitleJustification,
                ValueDescriptor VD,
                String resourceKeyPrefix,
                SwingResourceProvider resources,
                ControlManager manager,
                TableConfiguration tableConfig,
                String defaultSourcePropertyID,
                String sourcePropertyResourceKey,
                String factorUsagePropertyID,
                List<String> columnVisibilitySpecs,
                String rowEditorTitle,
                String rowEditorHelpKey,
                String orientation,
                ControlPanel controlsPanel,
                ValidationsSpecification validationsSpec,
                List<Object> uiComponentsList )
	{
		super(	enabled,
				resizeWithDialog,
				verticalPlacement,
                borderTitleJustification,
                VD,
                resourceKeyPrefix,
                resources,
                manager,
				tableConfig,
				"", 	// rowEditorTitle
				sourcePropertyResourceKey,
				false,	// noDefaultResourceKey
				"",		// addButtonTooltip
				factorUsagePropertyID, // factorUsagePropertyId
				true,	// addCopyRowButton
				false,	// useShortLabel
				uiComponentsList );
		
		// The descriptor must be a StructureValueDescriptor; its structure definition drives both
		// the model and its column set-up.
		StructureDefinition structDef = ((StructureValueDescriptor)VD).getStructureDefinition();
		
		// Starts with an empty row list, and the column visibility specs decide which structure
		// fields appear as columns.
		tableModel = new RandomEffectsTableModel(
				new LinkedList<List<?>>(),  
				false, // autodecode
				structDef, 
				columnVisibilitySpecs );
		
		((StructureTableModel)tableModel).initialiseColumns( structDef, resources, sourcePropertyResourceKey );
		
		getTablePanel().setDefaultSourceProperty( manager, defaultSourcePropertyID );
		// The empty title passed here is not the final one; the real rowEditorTitle and help key
		// are applied afterwards by setupRowEditor.
		tablePanel.initialisePanel(
		        tableModel,
		        resources,
		        factorUsagePropertyID,
		        tableConfig,
		        true, // usesShadedTable 
		        false, // controlledFactorTable,
		        "", // rowEditorTitle,
		        this, 	// editableValueContainer
		        true, 	// controlledFactorTable,
		        false,  // useShortLabel
		        uiComponentsList );
		
		// Configures the dialog that edits a single row, using the given orientation, controls
		// panel and validations spec.
		getTablePanel().setupRowEditor(
		        rowEditorTitle, 
				rowEditorHelpKey,
				orientation, 
				controlsPanel, 
				validationsSpec, 
				resources,
				uiComponentsList );

		// The table takes the descriptor's name; when a label exists it is bound to the table and
		// its text becomes the table's accessible name.
		tablePanel.getTable().setName(VD.getName());
        if (getLabel() != null)
        {
            getLabel().setLabelFor(tablePanel.getTable());
            if (tablePanel.getTable().getAccessibleContext() != null)
            	tablePanel.getTable().getAccessibleContext().setAccessibleName(getLabel().getText());
        }
		// Registered last, once the model and panel are fully set up, so this control receives the
		// model's change events.
		tableModel.addTableModelListener( this );
	}

	public void setDialogTitle( String title )
	{
		getTablePanel().setDialogTitle( title );
	}
	
	public void setSubDialogHelpLink(String hlpLnk)
    {
		getTablePanel().setDialogHelpLink(hlpLnk);
	}
	public void setExtensionID( String value ) {getTablePanel().setExtensionID(value);}
	
	public void setControlValue( Object value ) 
	{
		super.setControlValue(value);
		// Cleared after the base class loads the value, so a freshly loaded value does not count
		// as a pending edit.
		getTablePanel().setModified( false );
	}
	
	protected RandomEffectsControlPanel getTablePanel()
	{
		// Relies on initialiseDefaultComponents having created tablePanel as a
		// RandomEffectsControlPanel; any other panel type would fail this cast.
		return (RandomEffectsControlPanel)tablePanel;
	}

	protected JPanel initialiseDefaultComponents( 
			CollectionValueDescriptor VD,
			TableConfiguration tableFormat,
            String rowEditorTitle,
            String rowEditorHelpKey,
            String orientation,
            SwingResourceProvider resources,
			boolean controlledFactorTable, String controlledFactorPropertyID,
			boolean noDefaultResourceKey,
			List<Object> uiComponentsList) 
	{

        // All parameters are ignored; the panel starts empty and the constructor configures it
        // later through initialisePanel and setupRowEditor.
        tablePanel = new RandomEffectsControlPanel("");

		return tablePanel;
	}
	
}
