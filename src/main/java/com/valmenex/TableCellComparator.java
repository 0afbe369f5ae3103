/*
 * Orders Guava Table cells by row key and, on a tie, by column key. A null comparator treats that
 * key as equal for every pair.
 */
package com.valmenex;

import com.google.common.collect.Table;

import java.util.Comparator;

public final class TableCellComparator implements Comparator {
    public final Comparator rowComparator;
    public final Comparator columnComparator;

    public TableCellComparator(Comparator rowComparator, Comparator columnComparator) {
        this.rowComparator = rowComparator;
        this.columnComparator = columnComparator;
    }

    @Override
    public int compare(Object first, Object second) {
        // Any argument that is not a Table.Cell makes this cast throw ClassCastException.
        Table.Cell cell1 = (Table.Cell) first;
        Table.Cell cell2 = (Table.Cell) second;
        int rowCompare = this.rowComparator == null ? 0 : this.rowComparator.compare(cell1.getRowKey(), cell2.getRowKey());
        if (rowCompare != 0) {
            return rowCompare;
        } else {
            // For example, cells (r1, c2) and (r1, c1) tie on rows, so the column comparator
            // decides their order.
            return this.columnComparator == null ? 0 : this.columnComparator.compare(cell1.getColumnKey(), cell2.getColumnKey());
        }
    }
}
