/*
 * Keeps a table of rows that is changed with Add, Edit, Copy and Delete buttons, which
 * setupRowEditor creates from system resources. Edit and Add open a modal dialog that holds the
 * shared control panel. Each control is loaded from the row field whose name matches its
 * descriptor's name and is read back on OK into a copy of the row, which then replaces the row or
 * is appended. OK is refused while a validation fails. Each change sets the modified flag; this
 * class only sets it to true, and clearing it is left to callers of setModified.
 */
package com.obvezo.ui.swing.common.table;

import com.obvezo.core.condition.Condition;
import com.obvezo.core.extension.manager.ConditionFactory;
import com.obvezo.core.extension.specification.FormatSpecification;
import com.obvezo.core.extension.specification.Specification;
import com.obvezo.core.extension.specification.TestSpecification;
import com.obvezo.core.extension.specification.ValidationsSpecification;
import com.obvezo.framework.ui.common.UICallbackRequest;
import com.obvezo.framework.ui.common.UICallbackResponse;
import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.Control;
import com.obvezo.ui.common.control.ControlManager;
import com.obvezo.ui.common.control.ControlPanel;
import com.obvezo.ui.swing.UIUtilities;
import com.obvezo.ui.swing.common.AlertOptionPane;
import com.obvezo.ui.swing.common.structure.StructureTableModel;
import com.obvezo.ui.swing.control.AbstractSwingControl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The table panel of random-effects rows, with buttons that add, edit, copy and delete rows. Rows
 * are added and edited in a row editor dialog that shows the controls of a control panel, each
 * loaded from and written back to the row's field of the same name; the dialog refuses OK while
 * a validation's Test is false, and shows that validation's message.
 */
public class RandomEffectsControlPanel extends TableControlPanel {
    private static final long serialVersionUID = 1L;

    /** The callback id with which the row editor's help link is sent to the host */
    public static final String HELP_CALLBACK_ID = "help"; // NON-NLS

    /**
     * One column with any number of rows, so the buttons are stacked with 2-pixel gaps.
     */
    private final JPanel buttonPanel = new JPanel(new GridLayout(0, 1, 2, 2));

    /**
     * Set by setDefaultSourceProperty; the help button and validation both dereference it.
     */
    private ControlManager controlManager;

    private String defaultSourcePropertyID;

    /**
     * Resource key of the dialog title; the key itself is used as the title when it has no label.
     */
    private String dialogTitle;

    private String dialogHelpLink;

    /**
     * "vertical" in any case puts the dialog buttons in a column on the east; any other value,
     * null included, puts them in a row at the south.
     */
    private String orientation;

    /**
     * The same panel is reused by every dialog, and its control values are overwritten each time a
     * dialog opens.
     */
    private ControlPanel controlPanel;

    /**
     * Null turns validation off.
     */
    private ValidationsSpecification validationsSpecification;

    /**
     * Gives the dialog title label and validation messages; its system provider gives the button
     * resources.
     */
    private SwingResourceProvider resources;

    private String extensionID;

    private boolean modified;

    /** Constructs the panel. */
    public RandomEffectsControlPanel(String title) {
        super(title);
    }

    /**
     * Sets the manager of the row editor's controls and the property that is the default source
     * of the rows.
     */
    public void setDefaultSourceProperty(ControlManager controlManager, String propertyID) {
        this.controlManager = controlManager;
        this.defaultSourcePropertyID = propertyID;
    }

    /** Sets up the row editor and the buttons of the panel. */
    public void setupRowEditor(String title, String helpKey, String orientation, ControlPanel controlPanel,
            ValidationsSpecification validationsSpecification, SwingResourceProvider resources,
            List<Object> uiComponentsList) {
        this.dialogTitle = title;
        this.dialogHelpLink = helpKey;
        this.orientation = orientation;
        this.controlPanel = controlPanel;
        this.validationsSpecification = validationsSpecification;
        this.resources = resources;
        // -1 tells editRow to start a new row.
        addButton("RandomEffectsControlPanel.Add", () -> editRow(-1), uiComponentsList); // NON-NLS
        addButton("RandomEffectsControlPanel.Edit", () -> { // NON-NLS
            // With no selection getSelectedRow is -1 and nothing opens; with several rows
            // selected, only the first is edited.
            if (getTable().getSelectedRow() >= 0) {
                editRow(getTable().getSelectedRow());
            }
        }, uiComponentsList);
        addButton("RandomEffectsControlPanel.Copy", this::copyRows, uiComponentsList); // NON-NLS
        addButton("RandomEffectsControlPanel.Delete", this::deleteRows, uiComponentsList); // NON-NLS
        // In the NORTH of a BorderLayout the buttons keep their preferred height at the top
        // instead of stretching down the whole east side.
        JPanel buttonColumn = new JPanel(new BorderLayout());
        buttonColumn.add(buttonPanel, BorderLayout.NORTH);
        add(buttonColumn, BorderLayout.EAST);
    }

    private void addButton(String key, Runnable action, List<Object> uiComponentsList) {
        // Button text comes from the system resources and is always shown; each button is also
        // appended to uiComponentsList for the caller.
        AbstractButton button = UIUtilities.getInstance().createActionButton(key, resources.getSystemResourceProvider(),
                true, e -> action.run());
        buttonPanel.add(button);
        uiComponentsList.add(button);
    }

    private StructureTableModel getModel() {
        // Assumes the table's model is a StructureTableModel.
        return (StructureTableModel) getTable().getModel();
    }

    /** Copies the selected rows to the end of the table. */
    private void copyRows() {
        // Copies go to the end, so the selected indices still left stay valid; with 5 rows and
        // rows 1 and 3 selected, the copies become rows 5 and 6.
        for (int row : getTable().getSelectedRows()) {
            getModel().addRow(getModel().getRow(row));
            setModified(true);
        }
    }

    /** Deletes the selected rows. */
    private void deleteRows() {
        int[] rows = getTable().getSelectedRows();
        // Removing from the highest index down keeps the lower indices valid; getSelectedRows is
        // ascending, so for [1, 3] row 3 is removed first, whereas a forward pass would remove row
        // 1 and then the old row 4.
        for (int i = rows.length - 1; i >= 0; i--) {
            getModel().removeRow(rows[i]);
            setModified(true);
        }
    }

    /**
     * Opens the row editor on a row, or on a new row when <code>rowIndex</code> is -1, and keeps
     * the edited row on OK.
     */
    private void editRow(int rowIndex) {
        List<String> fields = getModel().getStructureDefinition().getFieldNames();
        // getRow returns a copy, so the model is untouched until OK.
        List<Object> row = rowIndex >= 0 ? getModel().getRow(rowIndex) : new ArrayList<Object>();
        for (Control control : controlPanel.getControls()) {
            AbstractSwingControl swingControl = (AbstractSwingControl) control;
            String name = swingControl.getValueDescriptor().getName();
            int field = fields.indexOf(name);
            // A new row, or a control with no matching field, takes the descriptor's default
            // value.
            control.setControlValue(name, rowIndex >= 0 && field >= 0 ? row.get(field)
                    : swingControl.getValueDescriptor().getDefaultValue());
        }
        String title = resources.getLabel(dialogTitle);
        JDialog dialog = new JDialog(SwingUtilities.getWindowAncestor(this), title != null ? title : dialogTitle,
                Dialog.ModalityType.APPLICATION_MODAL);
        // A one-element array lets the OK listener record acceptance, since a lambda cannot assign
        // a local variable.
        boolean[] accepted = new boolean[1];
        JPanel buttons = new JPanel();
        boolean vertical = "vertical".equalsIgnoreCase(orientation); // NON-NLS
        buttons.setLayout(new BoxLayout(buttons, vertical ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS));
        SwingResourceProvider system = resources.getSystemResourceProvider();
        buttons.add(UIUtilities.getInstance().createActionButton("RowEditor.OK", system, true, e -> { // NON-NLS
            // A failed validation keeps the dialog open with the controls as the user left them.
            if (isRowValid(dialog)) {
                accepted[0] = true;
                dialog.dispose();
            }
        }));
        buttons.add(UIUtilities.getInstance().createActionButton("RowEditor.Cancel", system, true, // NON-NLS
                e -> dialog.dispose()));
        // The help button appears only with a non-empty link, which is sent as the callback's data
        // under HELP_CALLBACK_ID.
        if (dialogHelpLink != null && !dialogHelpLink.isEmpty()) {
            buttons.add(UIUtilities.getInstance().createActionButton("RowEditor.Help", system, true, // NON-NLS
                    e -> controlManager.getUISession().handleCallback(
                            new UICallbackRequest(HELP_CALLBACK_ID, dialogHelpLink), new UICallbackResponse())));
        }
        // Assumes the control panel is a Component; adding it takes it out of any earlier dialog,
        // because a Swing component has only one parent.
        dialog.getContentPane().add((Component) controlPanel, BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, vertical ? BorderLayout.EAST : BorderLayout.SOUTH);
        dialog.pack();
        dialog.setLocationRelativeTo(this);
        // The dialog is modal, so this call blocks until OK or Cancel disposes it.
        dialog.setVisible(true);
        // Cancel or closing the window leaves accepted false, and nothing changes.
        if (accepted[0]) {
            // A new row starts empty and is padded with nulls, so set() below does not throw: 3
            // fields give [null, null, null]. A field with no control stays null in a new row and
            // keeps its old value in an edited row.
            while (row.size() < fields.size()) {
                row.add(null);
            }
            for (Control control : controlPanel.getControls()) {
                int field = fields.indexOf(((AbstractSwingControl) control).getValueDescriptor().getName());
                if (field >= 0) {
                    row.set(field, control.getControlValue());
                }
            }
            if (rowIndex >= 0) {
                getModel().setRow(rowIndex, row);
            } else {
                getModel().addRow(row);
            }
            setModified(true);
        }
    }

    /** Returns false, after showing the message of the first validation whose Test is false. */
    private boolean isRowValid(JDialog dialog) {
        // Without validations every row is accepted.
        if (validationsSpecification == null) {
            return true;
        }
        // Validation elements are checked in order, and the first failure stops the check.
        for (Iterator<Specification> validations = validationsSpecification.getChildElements("Validation"); validations // NON-NLS
                .hasNext();) {
            Specification validation = validations.next();
            TestSpecification test = (TestSpecification) validation.getChildElement("Test"); // NON-NLS
            // The condition is built anew on each OK click from its specification and the property
            // set provider.
            Condition condition = ConditionFactory.getInstance().newCondition(test.getConditionSpecification(),
                    controlManager.getPropertySetProvider());
            // Evaluated against the control manager before any row is written.
            if (!condition.evaluate(controlManager)) {
                // nullIfMissing is false, so a missing message label shows the format key; the
                // error dialog has the row editor as parent and uses its title.
                AlertOptionPane.showErrorMessageDialog(dialog, UIUtilities.formatText(controlManager, resources,
                        (FormatSpecification) validation.getChildElement("Format"), false), dialog.getTitle()); // NON-NLS
                return false;
            }
        }
        return true;
    }

    public void setDialogTitle(String title) {
        this.dialogTitle = title;
    }

    public void setDialogHelpLink(String helpLink) {
        this.dialogHelpLink = helpLink;
    }

    public void setExtensionID(String extensionID) {
        this.extensionID = extensionID;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
