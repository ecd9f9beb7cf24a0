package event.batch;

import android.content.Context;

/** Keeps the device id the server resolved: a() tells whether one is kept, b(...) stores it. */
public final class P_2 {
  public static final int b = 0;

  public String sdid;

  public boolean a() {
    return sdid != null;
  }

  public void b(Context context, String id) {
    sdid = id;
    context.getSharedPreferences("singular-pref", 0).edit().putString("sdid", id).commit();
  }
}
