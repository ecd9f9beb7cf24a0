/**
 * Stand-in for the Fyber (Digital Turbine) ad SDK's event reporter (R8 name s), not available here.
 */
package com.fyber.inneractive.sdk.network;

public final class s {
  public static s a(Object reportError) {
    return new s();
  }

  public s a(Object... args) {
    return this;
  }

  public void a(String value) {
  }
}
