/*
 * Static pass-throughs that return the four maps a Guava SortedMapDifference exposes, typed with
 * wildcards so callers need not name its key and value types.
 */
package cn.elnelix.jfyd.v1.collect;

import com.google.common.collect.SortedMapDifference;

import java.util.Map;

/** Exposes the entry views of a {@link SortedMapDifference}. */
public final class SortedMapDifferenceViews<K, V> {

  public static Map<?, ?> entriesOnlyOnLeft(SortedMapDifference<?, ?> sortedMapDifference) {
    return sortedMapDifference.entriesOnlyOnLeft();
  }

  public static Map<?, ?> entriesOnlyOnRight(SortedMapDifference<?, ?> sortedMapDifference) {
    return sortedMapDifference.entriesOnlyOnRight();
  }

  public static Map<?, ?> entriesInCommon(SortedMapDifference<?, ?> sortedMapDifference) {
    return sortedMapDifference.entriesInCommon();
  }

  /**
   * Holds the keys present on both sides whose values are unequal, each mapped to its pair of left
   * and right values.
   */
  public static Map<?, ?> entriesDiffering(SortedMapDifference<?, ?> sortedMapDifference) {
    return sortedMapDifference.entriesDiffering();
  }
}
