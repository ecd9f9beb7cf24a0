/**
 * Stand-in for the Fyber (Digital Turbine) ad SDK's report-error map (R8 name q), not available here.
 */
package com.fyber.inneractive.sdk.network;

public final class q_2 {
  /** The report error for a code; none is known here. */
  public static Object a(Object code) {
    return null;
  }
}
