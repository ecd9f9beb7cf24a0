package event.batch;

import java.util.HashMap;

import callbacks.Callbackable;

/** Short names of a reply callback (a = onResponse) that also takes the Samsung referrer values (c). */
public interface I extends RequestCallback, Callbackable {
  void a(int code, String body);

  void c(HashMap values);

  @Override
  default void onResponse(int code, String body) {
    a(code, body);
  }

  @Override
  default void prefixSamsungKeys(HashMap params) {
    c(params);
  }
}
