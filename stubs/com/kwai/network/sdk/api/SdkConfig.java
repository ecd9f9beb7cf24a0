/**
 * Stand-in for the Kwai ad SDK's init config, not available here.
 */
package com.kwai.network.sdk.api;

public final class SdkConfig {
  public KwaiInitCallback ksInitCallback;
}
