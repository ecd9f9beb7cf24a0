/*
 * Wraps an EventStore and a Context behind synchronized methods. Adds, replacements and database
 * access pass straight to the wrapped store, while nextSendId keeps a running counter in the
 * "batch_send_id" preferences. Both eventStore and context must be assigned before use;
 * SessionManager.init sets them right after construction.
 */
package event.batch;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import logging.ReferrerLogger;

public final class BatchEventStore implements BatchStore {

  public static final int logTag = 0;

  public EventStore eventStore;


  public Context context;


  static {
    String TAG = BatchEventStore.class.getSimpleName();
    new ReferrerLogger(TAG);
  }

  public synchronized boolean addEvent(String key, String value) throws IOException {
    return this.eventStore.addEvent(key, value);
  }

  /**
   * Reads the stored sendId (0 when absent), adds one and commits it, so the first call returns 1.
   * If the write throws, the error is logged and the incremented value is returned anyway.
   */
  public synchronized long nextSendId() {
    int t;
    Context c = this.context;

    long sendId;
    SharedPreferences pref;
    t = DebugUtils.logLevel;
    pref = c.getSharedPreferences("batch_send_id", 0);
    sendId = pref.getLong("sendId", 0L);
    long newId = sendId + 1L;

    try {
      SharedPreferences.Editor editor = c.getSharedPreferences("batch_send_id", 0).edit();
      editor.putLong("sendId", newId);
      editor.commit();
      return newId;
    } catch (Throwable e) {
      t = DebugUtils.logLevel;
      DebugUtils.logError(e);
      return newId;
    }
  }

  public synchronized boolean replaceEvent(String key, String value) throws IOException {
    return this.eventStore.replaceEvent(key, value);
  }

  @Override
  public android.database.sqlite.SQLiteDatabase getWritableDatabase() {
    return this.eventStore.getWritableDatabase();
  }

  @Override
  public android.database.sqlite.SQLiteDatabase getReadableDatabase() {
    return this.eventStore.getReadableDatabase();
  }
}
