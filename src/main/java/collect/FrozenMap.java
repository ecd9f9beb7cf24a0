package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Unmodifiable map built from keys and values stored alternately in one array. */
public final class FrozenMap {
  public static Map<Object, Object> create(int size, Object[] flat) {
    LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < size; i++) {
      map.put(flat[2 * i], flat[2 * i + 1]);
    }
    return Collections.unmodifiableMap(map);
  }
}
