package event.batch;

/** State of the SDK's start-up: how many start-up steps were begun. */
public final class SdkStateHolder {
  public int pendingCount;
}
