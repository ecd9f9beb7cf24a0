package collect;

/** Null checks of map entries. */
public final class EntryChecks {
  /**
   * Throws a NullPointerException for a null key or value; the key is checked first, and the
   * message marks the null side.
   */
  public static void checkEntry(Object key, Object value) {
    if (key == null) {
      throw new NullPointerException("null key in entry: null=" + value);
    } else if (value == null) {
      throw new NullPointerException("null value in entry: " + key + "=null");
    }
  }
}
