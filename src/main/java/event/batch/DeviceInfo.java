/*
 * Gathers device and app facts once, at construction. The build fields are read straight from
 * Build, and the app name and version come from the package manager. An install id is made on
 * first use and kept in the "singular-pref" preferences, so later constructions reuse it.
 */
package event.batch;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.UUID;

/** Facts about the device and the host app sent with the requests. */
public final class DeviceInfo {
  public static final String SDK_VERSION = "1.0";

  public final String sdk = "Android";
  public final String platform = "Android";
  public final String packageName;
  public final String installId;
  public String appName;
  public String appVersion;
  /** The advertising id is not read here (no Play services); empty when data sharing is limited. */
  public String advertisingId;
  public final String deviceModel = Build.MODEL;
  public final String deviceBrand = Build.BRAND;
  public final String deviceManufacturer = Build.MANUFACTURER;
  public final String osVersion = Build.VERSION.RELEASE;
  public final String sdkVersion = SDK_VERSION;
  public final boolean googlePlayServicesAvailable = false;
  public final Boolean limitDataSharing;
  public String customUserId;

  public DeviceInfo(Context context, Boolean limitDataSharing) {
    this.limitDataSharing = limitDataSharing;
    packageName = context.getPackageName();
    // A package manager failure is only logged. appVersion and appName then stay null, while the
    // install id and the other fields are still filled.
    try {
      PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
      appVersion = info.versionName;
      appName = String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    } catch (Throwable e) {
      DebugUtils.logError(e);
    }
    SharedPreferences prefs = context.getSharedPreferences("singular-pref", 0);
    String id = prefs.getString("install_id", null);
    // With no stored id, a random UUID is made and saved with a synchronous commit, so the next
    // DeviceInfo reads the same value back.
    if (id == null) {
      id = UUID.randomUUID().toString();
      prefs.edit().putString("install_id", id).commit();
    }
    installId = id;
    // customUserId stays null unless a value is already stored under "custom_user_id".
    customUserId = prefs.getString("custom_user_id", null);
  }
}
