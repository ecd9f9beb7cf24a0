/**
 * Stand-in for the Fyber (Digital Turbine) ad SDK's logger, not available here.
 */
package com.fyber.inneractive.sdk.util;

public final class IAlog {
  public static void f(String format, Object... args) {
  }
}
