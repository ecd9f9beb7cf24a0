package collect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Builder map of a multimap: each key maps to the collection of its values, in insertion order. */
public class MultiValueMap extends LinkedHashMap<Object, Object> {
  @Override
  public Set<Map.Entry<Object, Object>> entrySet() {
    return new EntrySet(this);
  }

  final Set<Map.Entry<Object, Object>> rawEntries() {
    return super.entrySet();
  }
}
