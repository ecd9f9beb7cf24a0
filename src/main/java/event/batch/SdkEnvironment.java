package event.batch;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** What the requests tell of the device's present state; the updater refreshes it. */
public final class SdkEnvironment {
  public String connectionType;
  public final Updater updater = new Updater();

  public static final class Updater {
    public void update(SdkEnvironment env, Context context) {
      NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      env.connectionType = info != null && info.isConnected() ? (info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "wwan") : null;
    }
  }
}
