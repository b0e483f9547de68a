/*
 * Returns a SortedMultiset's distinct elements, each once, in the multiset's sort order.
 */
package cn.elnelix.jfyd.v1.collect;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

/** Exposes the element set of a {@link SortedMultiset}. */
public final class SortedMultisetViews<E> {
  public static SortedSet<?> sortedElementSet(SortedMultiset<?> sortedMultiset) {
    return sortedMultiset.elementSet();
  }

  /**
   * Gives the same elementSet view as sortedElementSet, only under the wider Set type.
   */
  public static Set<?> elementSet(SortedMultiset<?> sortedMultiset) {
    return sortedMultiset.elementSet();
  }
}
