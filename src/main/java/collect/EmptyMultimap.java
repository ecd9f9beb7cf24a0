/*
 * A shared multimap with no keys and a total value count of zero.
 */
package collect;

import java.util.Collections;

/** The empty multimap. */
public final class EmptyMultimap extends FrozenMultimap {
  public static final EmptyMultimap INSTANCE = new EmptyMultimap();

  private EmptyMultimap() {
    super(Collections.emptyMap(), 0);
  }
}
