/**
 * Stand-in for the Meta Audience Network SDK's banner view com.facebook.ads.AdView (the ad network is
 * not bundled); only the members the app calls.
 */
package com.facebook.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
  public AdView(Context context) {
    super(context);
  }

  /** The view's own configuration change, reached from its parent API. */
  public static void access$001(AdView adView, Configuration configuration) {
    adView.onConfigurationChanged(configuration);
  }
}
