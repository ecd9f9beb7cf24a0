/**
 * Stand-in for the Kwai ad SDK's implementation class com.kwai.network.sdk.impl.KwaiAdSDKImpl
 * (the ad network is not bundled); only the members the app calls.
 */
package com.kwai.network.sdk.impl;

public class KwaiAdSDKImpl {
}
