package scheduling;

/** Time source of timed pools: the system clock in nanoseconds. */
public class Scheduler {
  public static final Scheduler DEFAULT = new Scheduler();

  public long read() {
    return System.nanoTime();
  }
}
