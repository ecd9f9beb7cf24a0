/**
 * Stand-in for the Fyber (Digital Turbine) ad SDK's Ignite logger (R8 name j), not available here.
 */
package com.fyber.inneractive.sdk.ignite;

public class j_2 {
  public void d(String message, Object... args) {
  }

  public void w(String message, Object... args) {
  }
}
