/*
 * Builds the process-wide SessionManager and its Gate in one pass. It publishes the new manager,
 * asks the other service to load config, creates the batch event store and loads every stored
 * event into the Gate's cache. It then registers the Gate under a fresh session key with a
 * SessionCleaner, makes it Gate.current and starts it. A null config is replaced by an empty
 * ConfigData.
 */
package event.batch;

import android.app.Application;
import android.content.Context;

import service.BaseService;
import I1.ReferrerAndInsetsListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

public final class SessionManager {

  public static SessionManager instance;
  public BaseService listener;
  public ConfigData sessionData;
  public boolean pendingRemoval;
  public boolean pendingCleanup;
  public HashMap<String, SessionCleaner> sessions;

  public static void init(BaseService owner, BaseService other, ConfigData data,
      ReferrerAndInsetsListener listener) {
    SessionManager manager = new SessionManager();
    manager.sessions = new HashMap();
    manager.pendingRemoval = false;
    manager.pendingCleanup = false;
    manager.listener = owner;
    if (data == null) {
      data = new ConfigData();
    }
    manager.sessionData = data;
    // Set before loadConfig and before the cleaner is built; SessionCleaner.cleanup reads
    // SessionManager.instance.
    SessionManager.instance = manager;
    other.loadConfig(new SdkWrapper(manager, 13));
    Application application = ((SdkCore) listener.state).application;
    Context context = ((SdkCore) listener.payload).application;
    BatchEventStore batchStore = new BatchEventStore();
    EventStore eventStore = batchStore.eventStore = new EventStore(context, "singular-batch-managerx-1.db", null, 1);
    batchStore.context = context;
    CallbackHolder primaryCallback = new CallbackHolder(listener);
    CallbackHolder secondaryCallback = new CallbackHolder(listener);
    Gate state = new Gate();
    // Fair single-permit semaphores, one for sending and one for flushing, so waiting threads
    // acquire them in arrival order.
    state.sendPermit = new Semaphore(1, true);
    state.flushPermit = new Semaphore(1, true);
    state.pendingRemoval = false;
    state.pendingCleanup = false;
    state.key = null;
    state.adKeys = new String[] {"ad_platform", "ad_currency", "pcc"};
    state.cache = new ConcurrentHashMap();
    state.batchEventStore = batchStore;
    state.primaryCallback = primaryCallback;
    state.secondaryCallback = secondaryCallback;
    // Reads the last stored send id without advancing it
    long sendId;
    // Locks the store the same way the synchronized nextSendId does, so a concurrent increment
    // cannot interleave with this read.
    synchronized (batchStore) {
      int level = DebugUtils.logLevel;
      sendId = context.getSharedPreferences("batch_send_id", 0).getLong("sendId", 0L);
    }
    state.sendId = sendId;
    state.pendingRemoval = false;
    state.pendingCleanup = false;
    state.application = application;
    HashSet events;
    synchronized (batchStore) {
      events = eventStore.getAllEvents();
    }
    // Each stored value is decoded into an SdkRequest under its event key. A value that fails to
    // decode is logged and skipped, and the other entries are still cached.
    for (Map.Entry entry : (HashSet<Map.Entry>) events) {
      try {
        state.cache.put(entry.getKey(), SdkRequest.decode((String) entry.getValue()));
      } catch (Throwable e) {
        DebugUtils.logError(e);
      }
    }
    SessionManager current = SessionManager.instance;
    SessionCleaner cleaner = new SessionCleaner(state);
    if (current.pendingCleanup) {
      cleaner.cleanup();
    }
    // Removal uses the key of the previous Gate.current, read before this Gate replaces it further
    // down.
    if (current.pendingRemoval) {
      SessionManager active = SessionManager.instance;
      String previousKey = Gate.current.key;
      active.sessions.remove(previousKey);
    }
    // The key joins a random UUID and the current time in milliseconds, as "<uuid>_<millis>", so
    // two registrations get distinct keys.
    String sessionKey = UUID.randomUUID().toString() + "_" + System.currentTimeMillis();
    current.sessions.put(sessionKey, cleaner);
    state.key = sessionKey;
    Gate.current = state;
    state.start();
  }
}
