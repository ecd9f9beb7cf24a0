/**
 * Stand-in for the Facebook Audience Network interface com.facebook.ads.internal.api.AdComponentViewApi.
 */
package com.facebook.ads.internal.api;

public interface AdComponentViewApi {
}
