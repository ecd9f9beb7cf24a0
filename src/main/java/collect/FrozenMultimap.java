package collect;

import java.util.Map;

/** Unmodifiable list multimap: each key to its unmodifiable list of values, and the total value count. */
public class FrozenMultimap {
  public final Map<Object, Object> map;
  public final int size;

  public FrozenMultimap(Map<Object, Object> map, int size) {
    this.map = map;
    this.size = size;
  }
}
