package event.batch;

import android.app.Application;

/**
 * Reads the advertising id off the main thread through Play services' AdvertisingIdClient, when
 * that optional library is present (it is not bundled), into the instance's device info.
 */
public final class Initializer extends Thread {
  public final Application application;
  public final SdkWrapper callback;

  public Initializer(Application application, SdkWrapper callback) {
    this.application = application;
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
      Object info = client.getMethod("getAdvertisingIdInfo", android.content.Context.class).invoke(null, application);
      String id = (String) info.getClass().getMethod("getId").invoke(info);
      SdkCore core = SdkCore.instance;
      if (core != null && core.deviceInfo != null) {
        core.deviceInfo.advertisingId = id;
      }
    } catch (Throwable e) {
      DebugUtils.logError(e);
    }
  }
}
