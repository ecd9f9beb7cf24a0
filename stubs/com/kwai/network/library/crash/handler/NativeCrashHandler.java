/**
 * Stand-in for the Kwai ad SDK's native crash handler com.kwai.network.library.crash.handler.NativeCrashHandler
 * (the ad network is not bundled); only the members the app calls.
 */
package com.kwai.network.library.crash.handler;

public class NativeCrashHandler {
}
