package cn.elnelix.jfyd.v1.collect;

import com.google.common.collect.BiMap;

import java.util.Collection;

/** Exposes the values view of a {@link BiMap}. */
public final class BiMapViews<K, V> {
  /**
   * Returns Guava's values view, which is a Set because BiMap values are unique.
   */
  public static <V> Collection<V> values(BiMap<?, V> biMap) {
    return biMap.values();
  }
}
