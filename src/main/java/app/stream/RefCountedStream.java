package app.stream;

import app.io.DelegatingSource;
import app.io.Source;

import java.io.IOException;

/**
 * A reference-counted {@link DelegatingSource}.
 */
public final class RefCountedStream extends DelegatingSource {

  public boolean closed;
  public final EntryCache pool;
  public final CacheEntry entry;

  public RefCountedStream(Source decorated, EntryCache pool, CacheEntry entry) {
    super(decorated);
    this.pool = pool;
    this.entry = entry;
  }

  @Override
  public final void close() throws IOException {
    // The delegate is closed on every call. The flag only stops a repeated close from decrementing
    // the count twice.
    super.close();
    if (!closed) {
      closed = true;
      // The count and pendingRemoval are read and changed under the pool lock.
      synchronized (pool) {
        // The last open source of an entry marked for removal removes it.
        if (--entry.sourceCount == 0 && entry.pendingRemoval) {
          pool.removeEntry(entry);
        }
      }
    }
  }
}
