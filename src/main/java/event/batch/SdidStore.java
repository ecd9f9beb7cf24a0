package event.batch;

import android.content.Context;

/** Keeps the device id the server resolved: hasSdid() tells whether one is kept, saveSdid(...) stores it. */
public final class SdidStore {
  public static final int b = 0;

  public String sdid;

  public boolean hasSdid() {
    return sdid != null;
  }

  public void saveSdid(Context context, String id) {
    sdid = id;
    context.getSharedPreferences("singular-pref", 0).edit().putString("sdid", id).commit();
  }
}
