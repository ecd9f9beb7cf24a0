/**
 * Stand-in for the Meta Audience Network SDK's ad view parent API, not available here.
 */
package com.facebook.ads.internal.api;

import android.content.res.Configuration;

public interface AdViewParentApi {
  void onConfigurationChanged(Configuration configuration);
}
