package collect;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/** Entry view of a MultiValueMap that knows its owner. */
public final class EntrySet extends AbstractSet<Map.Entry<Object, Object>> {
  public final Owner owner;

  EntrySet(MultiValueMap map) {
    this.owner = new Owner(map);
  }

  @Override
  public Iterator<Map.Entry<Object, Object>> iterator() {
    return owner.map.rawEntries().iterator();
  }

  @Override
  public int size() {
    return owner.map.size();
  }

  /** The map the view belongs to; entryCount is its number of keys. */
  public static final class Owner {
    final MultiValueMap map;
    public final int entryCount;

    Owner(MultiValueMap map) {
      this.map = map;
      this.entryCount = map.size();
    }
  }
}
