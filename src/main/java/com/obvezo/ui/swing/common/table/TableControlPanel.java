/*
 * Holds one JTable in a scroll pane at the centre of a border-layout panel, titled when the title
 * is not empty. The table exists from construction, so getTable works before any model is set.
 * initialisePanel later gives the table its model, sizes its viewport by the configured row count
 * and adds it to the caller's component list.
 */
package com.obvezo.ui.swing.common.table;

import com.obvezo.framework.ui.swing.SwingResourceProvider;
import com.obvezo.ui.common.control.TableConfiguration;
import com.obvezo.ui.swing.control.ListPropertyControl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/** The panel of the table of a list property control. */
public class TableControlPanel extends JPanel {
    private static final long serialVersionUID = 1L;

    private final JTable table = new JTable();

    /** Constructs a table panel. */
    public TableControlPanel(String title) {
        super(new BorderLayout(4, 4));
        // The title must not be null; an empty one leaves the panel without a border.
        if (!title.isEmpty()) {
            setBorder(BorderFactory.createTitledBorder(title));
        }
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /** Shows the rows of the table model, as many at once as the table configuration asks. */
    public void initialisePanel(TableModel tableModel, SwingResourceProvider resources, String factorUsagePropertyID,
            TableConfiguration tableConfig, boolean usesShadedTable, boolean controlledFactorTable,
            String rowEditorTitle, ListPropertyControl editableValueContainer, boolean editable,
            boolean useShortLabel, List<Object> uiComponentsList) {
        table.setModel(tableModel);
        if (tableConfig != null) {
            // Only the height changes: 5 visible rows of height 16 ask for 80 pixels at the
            // current width. With no configuration the table keeps its default size.
            table.setPreferredScrollableViewportSize(new Dimension(table.getPreferredScrollableViewportSize().width,
                    tableConfig.getVisibleRowCount() * table.getRowHeight()));
        }
        uiComponentsList.add(table);
    }

    public JTable getTable() {
        return table;
    }
}
