package reporting;

/** Arguments of a dispatched error event: the exception and an optional detail. */
public final class ErrorArgs {
  public static Object[] of(Exception e, Object detail) {
    return new Object[] {e, detail};
  }
}
