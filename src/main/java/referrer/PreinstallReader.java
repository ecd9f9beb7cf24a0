package referrer;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Reads the tracker string a preinstall content provider gives. */
public final class PreinstallReader {
  public static final int level = 0;

  /** The first column of the first row at the uri, or null. */
  public static String readTrackers(Context context, String uri, ContentProviderClient client) throws Exception {
    Cursor cursor = client.query(Uri.parse(uri), null, null, null, null);
    if (cursor == null) {
      return null;
    }
    try {
      return cursor.moveToFirst() ? cursor.getString(0) : null;
    } finally {
      cursor.close();
    }
  }
}
