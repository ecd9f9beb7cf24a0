package keys;

/** Key of the default session entry. */
public final class SessionKeys {
  public static final String DEFAULT = "default";
}
