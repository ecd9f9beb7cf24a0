/**
 * Stand-in for the Kwai ad SDK's init callback, not available here.
 */
package com.kwai.network.sdk.api;

public interface KwaiInitCallback {
  void onFail(int code, String message);

  void onSuccess();
}
