/*
 * Removes its Gate's key from the shared SessionManager's session map and clears both of the
 * Gate's pending flags. SessionManager.instance must already be set when cleanup runs.
 */
package event.batch;

import androidx.annotation.NonNull;

public final class SessionCleaner {

  @NonNull public final Gate state;

  public SessionCleaner(@NonNull Gate state) {
    this.state = state;
  }

  public final void cleanup() {
    final SessionManager sm = SessionManager.instance;
    sm.sessions.remove(state.key);
    state.pendingRemoval = false;
    state.pendingCleanup = false;
  }
}
