/*
 * SQLite helper for one "events" table of unique text keys and text values, used as the store
 * behind BatchEventStore. Every method is synchronized, and each opens the database on entry and
 * closes it in finally, so no connection stays open between calls. addEvent, replaceEvent and
 * removeEvent each call hasEvent first, which makes them insert-only, update-only and
 * delete-if-present. SQL failures there become IOException, while getAllEvents logs the error and
 * returns what it read.
 */
package event.batch;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.HashSet;

public final class EventStore extends SQLiteOpenHelper {

  /**
   * Holds the database opened by the current call; most methods assign it and close it before
   * returning.
   */
  public SQLiteDatabase database;

  @SuppressLint({"Range"})
  public synchronized HashSet getAllEvents() {
    HashSet res = new HashSet();
    Cursor cursor = null;

    try {
      this.database = this.getReadableDatabase();
      cursor = this.database.rawQuery("SELECT * FROM events", null);
      if (cursor != null && cursor.getCount() != 0) {
        cursor.moveToFirst();

        do {
          res.add(new AbstractMap.SimpleEntry(cursor.getString(cursor.getColumnIndex("eventKey")),
              cursor.getString(cursor.getColumnIndex("value"))));
        } while (cursor.moveToNext());
      }
    } catch (Throwable e) {
      DebugUtils.logError(e);
    } finally {
      if (cursor != null) {
        cursor.close();
      }

      if (this.database != null) {
        this.database.close();
      }
    }

    return res;
  }

  /**
   * True when a row with this key exists. The finally block closes the database, so addEvent,
   * replaceEvent and removeEvent reopen it after this check.
   */
  public synchronized boolean hasEvent(String key) throws IOException {
    Cursor cursor = null;

    try {
      this.database = this.getWritableDatabase();
      cursor = this.database.rawQuery("SELECT * FROM events WHERE eventKey= ?", new String[]{key});
      if (cursor == null || cursor.getCount() == 0) {
        return false;
      }

      cursor.close();
    } catch (SQLException exception) {
      throw new IOException();
    } finally {
      if (cursor != null) {
        cursor.close();
      }

      if (this.database != null) {
        this.database.close();
      }

    }

    return true;
  }

  /**
   * Insert-only. An existing key returns false and leaves the row untouched; otherwise the result
   * is true when insert returns a row id other than -1.
   */
  public synchronized boolean addEvent(String key, String value) throws IOException {
    if (this.hasEvent(key)) {
      return false;
    } else {
      SQLiteDatabase tempDatabase = null;

      boolean res;
      try {
        tempDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("eventKey", key);
        values.put("value", value);
        long rowId = tempDatabase.insert("events", null, values);
        res = rowId != -1L;
        return res;
      } catch (SQLException e) {
        throw new IOException(e);
      } finally {
        if (tempDatabase != null) {
          tempDatabase.close();
        }
      }
    }
  }

  /**
   * Update-only. A missing key returns false. Otherwise replace deletes and re-inserts the row
   * sharing the primary key, and the result is true when the new row id is not -1.
   */
  public synchronized boolean replaceEvent(String key, String value) throws IOException {
    if (!this.hasEvent(key)) {
      return false;
    } else {
      boolean res;
      try {
        this.database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("eventKey", key);
        values.put("value", value);
        long rowId = this.database.replace("events", null, values);
        res = rowId != -1L;
        return res;
      } catch (SQLException e) {
        throw new IOException();
      } finally {
        if (this.database != null) {
          this.database.close();
        }

      }
    }
  }

  /**
   * Delete-if-present. Returns true only when exactly one row was deleted; a missing key or any
   * other count falls through to false.
   */
  public synchronized boolean removeEvent(String key) throws IOException {
    if (this.hasEvent(key)) {
      try {
        this.database = this.getWritableDatabase();
        int deletedCount = this.database.delete("events", "eventKey =?", new String[]{key});
        boolean res = deletedCount == 1;
        if (res) {
          return true;
        }
      } catch (SQLException e) {
        throw new IOException();
      } finally {
        if (this.database != null) {
          this.database.close();
        }

      }
    }

    return false;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // eventKey is the primary key, which keeps keys unique and lets replace overwrite a row by its
    // key.
    String CREATE_TABLE = "CREATE TABLE events (eventKey  TEXT PRIMARY KEY NOT NULL,value TEXT )";
    db.execSQL(CREATE_TABLE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  public EventStore(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    super(context, name, factory, version);
  }

  /** removeEvent under the name the sending tasks use. */
  public boolean remove(String key) throws IOException {
    return removeEvent(key);
  }
}
