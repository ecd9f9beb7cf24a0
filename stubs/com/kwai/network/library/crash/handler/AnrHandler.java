/**
 * Stand-in for the Kwai ad SDK's ANR handler com.kwai.network.library.crash.handler.AnrHandler
 * (the ad network is not bundled); only the members the app calls.
 */
package com.kwai.network.library.crash.handler;

public class AnrHandler {
}
