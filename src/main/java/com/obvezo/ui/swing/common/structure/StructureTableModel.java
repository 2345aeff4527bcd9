package com.obvezo.ui.swing.common.structure;

import com.obvezo.framework.common.core.StructureDefinition;
import com.obvezo.framework.ui.swing.SwingResourceProvider;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/** A table model of structure rows: one column for each shown field of the structure definition. */
public class StructureTableModel extends AbstractTableModel {
    private static final long serialVersionUID = 1L;

    private final StructureDefinition structureDefinition;

    private final List<List<Object>> rows = new ArrayList<List<Object>>();

    /** The index in a row of the field of each shown column */
    private final List<Integer> columnFields = new ArrayList<Integer>();

    private final List<String> columnNames = new ArrayList<String>();

    /** Constructs a model that shows every field. */
    public StructureTableModel(List<List<?>> rows, StructureDefinition structureDefinition) {
        this.structureDefinition = structureDefinition;
        for (int i = 0; i < structureDefinition.getFieldNames().size(); i++) {
            columnFields.add(i);
        }
        columnNames.addAll(structureDefinition.getFieldNames());
        setRows(rows);
    }

    /**
     * Heads the shown columns with the labels of their fields, found at the key prefix, a dot and
     * the field name (the field name alone without a prefix); a field without a label is headed
     * with its name.
     */
    public void initialiseColumns(StructureDefinition structureDefinition, SwingResourceProvider resources,
            String resourceKeyPrefix) {
        columnNames.clear();
        for (int field : columnFields) {
            String name = structureDefinition.getFieldNames().get(field);
            String label = resources.getLabel(resourceKeyPrefix == null || resourceKeyPrefix.isEmpty() ? name
                    : resourceKeyPrefix + "." + name);
            columnNames.add(label != null ? label : name);
        }
        fireTableStructureChanged();
    }

    /** Hides the column of a field. */
    protected void hideColumn(String fieldName) {
        int index = columnFields.indexOf(structureDefinition.getFieldNames().indexOf(fieldName));
        if (index >= 0) {
            columnFields.remove(index);
            columnNames.remove(index);
        }
    }

    public StructureDefinition getStructureDefinition() {
        return structureDefinition;
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columnFields.size();
    }

    @Override
    public String getColumnName(int column) {
        return columnNames.get(column);
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        return rows.get(rowIndex).get(columnFields.get(columnIndex));
    }

    /** Returns a copy of the rows, each with all its fields. */
    public List<List<?>> getRows() {
        List<List<?>> copy = new ArrayList<List<?>>();
        for (int i = 0; i < rows.size(); i++) {
            copy.add(getRow(i));
        }
        return copy;
    }

    /** Replaces the rows with copies of the given ones. */
    public void setRows(List<? extends List<?>> newRows) {
        rows.clear();
        if (newRows != null) {
            for (List<?> row : newRows) {
                rows.add(new ArrayList<Object>(row));
            }
        }
        fireTableDataChanged();
    }

    /** Returns a copy of a row, with all its fields. */
    public List<Object> getRow(int rowIndex) {
        return new ArrayList<Object>(rows.get(rowIndex));
    }

    /** Adds a copy of a row at the end. */
    public void addRow(List<?> row) {
        rows.add(new ArrayList<Object>(row));
        fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
    }

    /** Replaces a row with a copy of another. */
    public void setRow(int rowIndex, List<?> row) {
        rows.set(rowIndex, new ArrayList<Object>(row));
        fireTableRowsUpdated(rowIndex, rowIndex);
    }

    /** Removes a row. */
    public void removeRow(int rowIndex) {
        rows.remove(rowIndex);
        fireTableRowsDeleted(rowIndex, rowIndex);
    }
}
