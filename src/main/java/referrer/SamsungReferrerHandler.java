/*
 * Handles calls on a dynamic proxy that stands in for an install-referrer state listener, and
 * reaches the client only by reflection. A setup-finished call whose first argument is 0 reads the
 * referrer and both timestamps from the client's details into a map, ends the connection and hands
 * the map to the ApiClient. Any other result code, or any exception, hands over null instead. A
 * disconnect call also delivers null, and every call returns null.
 */
package referrer;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;

import event.batch.ApiClient;
import reflect.DescriptorKind;

/**
 * Listener (through a dynamic proxy) of the optional Samsung install-referrer client: when set up
 * it reads the referrer details and delivers them; on any other outcome it delivers null.
 */
public final class SamsungReferrerHandler implements InvocationHandler {
  public static final int mode = 0;

  public final Context context;
  public final ApiClient callback;
  /**
   * Must be set before setup finishes; while it is null, each reflective call returns null, so the
   * map holds only nulls.
   */
  public Object client;

  public SamsungReferrerHandler(Context context, ApiClient callback) {
    this.context = context;
    this.callback = callback;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    if ("onInstallReferrerSetupFinished".equals(method.getName())) {
      HashMap values = null;
      try {
        if (args != null && args.length > 0 && Integer.valueOf(0).equals(args[0])) {
          Object details = DescriptorKind.invokeMethod(client, "getInstallReferrer", new Object[0], null);
          values = new HashMap();
          values.put("referrer", DescriptorKind.invokeMethod(details, "getInstallReferrer", new Object[0], null));
          values.put("clickTimestampSeconds", DescriptorKind.invokeMethod(details, "getReferrerClickTimestampSeconds", new Object[0], null));
          values.put("installBeginTimestampSeconds", DescriptorKind.invokeMethod(details, "getInstallBeginTimestampSeconds", new Object[0], null));
        }
        DescriptorKind.invokeMethod(client, "endConnection", new Object[0], null);
      } catch (Throwable e) {
        values = null;
      }
      callback.deliver(values);
    } else if ("onInstallReferrerServiceDisconnected".equals(method.getName())) {
      callback.deliver(null);
    }
    return null;
  }
}
