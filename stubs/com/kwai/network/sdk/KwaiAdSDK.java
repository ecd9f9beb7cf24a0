/**
 * Stand-in for the Kwai ad SDK's entry class, not available here.
 */
package com.kwai.network.sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KwaiAdSDK {
  public static final AtomicBoolean sHasInit = new AtomicBoolean(false);
}
