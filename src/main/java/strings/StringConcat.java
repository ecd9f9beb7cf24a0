/*
 * Joins strings; builderOf throws on a null first argument, concat never does.
 */
package strings;

/** String building helpers. */
public final class StringConcat {
  public static StringBuilder builderOf(String a, String b) {
    return new StringBuilder(a).append(b);
  }

  public static String concat(String a, String b, String c) {
    return a + b + c;
  }
}
