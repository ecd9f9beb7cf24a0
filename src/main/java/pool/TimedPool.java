package pool;

import java.util.concurrent.TimeUnit;

import scheduling.Scheduler;

/** A pool whose entries are timed by the given time source, in the given unit. */
public final class TimedPool {
  public final Scheduler scheduler;
  public final TimeUnit unit;

  public TimedPool(Scheduler scheduler, TimeUnit unit) {
    this.scheduler = scheduler;
    this.unit = unit;
  }
}
