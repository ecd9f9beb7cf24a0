/*
 * Copies into a new list before wrapping, so later changes to the source are not seen.
 */
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Unmodifiable copies of collections. */
public final class FrozenLists {
  public static List<Object> copyOf(Collection<?> values) {
    return Collections.unmodifiableList(new ArrayList<Object>(values));
  }
}
