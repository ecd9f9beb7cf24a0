/**
 * Stand-in for the Facebook Audience Network interface com.facebook.ads.internal.api.MediaViewApi.
 */
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi extends AdComponentViewApi {
    void initialize(AdViewConstructorParams params, MediaView mediaView);
}
