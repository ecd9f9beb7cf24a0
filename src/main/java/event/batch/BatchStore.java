package event.batch;

import android.database.sqlite.SQLiteDatabase;

/** A store of the batch code backed by one SQLite database. */
public interface BatchStore {
  SQLiteDatabase getWritableDatabase();

  SQLiteDatabase getReadableDatabase();
}
