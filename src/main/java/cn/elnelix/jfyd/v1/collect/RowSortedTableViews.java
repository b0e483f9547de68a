package cn.elnelix.jfyd.v1.collect;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

/** Exposes the row views of a {@link RowSortedTable}. */
public final class RowSortedTableViews<R, C, V> {

  /**
   * Declared as Set, though RowSortedTable supplies a SortedSet of row keys.
   */
  public static Set<?> rowKeySet(RowSortedTable<?, ?, ?> table) {
    return table.rowKeySet();
  }

  /**
   * Declared as Map, though rows arrive as a SortedMap.
   */
  public static Map<?, ?> rowMap(RowSortedTable<?, ?, ?> table) {
    return table.rowMap();
  }
}
