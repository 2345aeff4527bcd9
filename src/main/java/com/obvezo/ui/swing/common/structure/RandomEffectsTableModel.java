/*
 * Builds a structure table model and then hides the columns named in the visibility specs, which
 * take the form fieldName=boolean.
 */
package com.obvezo.ui.swing.common.structure;

import com.obvezo.framework.common.core.StructureDefinition;

import java.util.List;

/** The table model of random-effects rows. */
public class RandomEffectsTableModel extends StructureTableModel {
    private static final long serialVersionUID = 1L;

    /** Constructs a random-effects model. */
    public RandomEffectsTableModel(List<List<?>> rows, boolean autodecode, StructureDefinition structureDefinition,
            List<String> columnVisibilitySpecs) {
        super(rows, structureDefinition);
        if (columnVisibilitySpecs != null) {
            for (String spec : columnVisibilitySpecs) {
                // "Weight=false" hides Weight. "Weight=true", a bare "Weight" and "a=b=c" leave
                // the columns as they are.
                String[] parts = spec.split("=");
                // parseBoolean is true only for "true" in any case, so "Weight=no" also hides the
                // column.
                if (parts.length == 2 && !Boolean.parseBoolean(parts[1].trim())) {
                    // A name that is not a field is ignored by hideColumn.
                    hideColumn(parts[0].trim());
                }
            }
        }
    }
}
