/*
 * Makes daemon threads that all share the given name, so they never keep the JVM alive on their
 * own.
 */
package threads;

import java.util.concurrent.ThreadFactory;

/** Makes named daemon worker threads. */
public final class WorkerThreadFactory implements ThreadFactory {
  public final String name;

  public WorkerThreadFactory(String name) {
    this.name = name;
  }

  @Override
  public Thread newThread(Runnable r) {
    Thread t = new Thread(r, name);
    t.setDaemon(true);
    return t;
  }
}
