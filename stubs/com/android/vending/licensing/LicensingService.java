/**
 * Stand-in for Google Play's licensing service (com.android.vending.licensing), an outside service
 * not available here. The licence check stays in force: this stand-in always refuses.
 */
package com.android.vending.licensing;

public final class LicensingService {
  /** Response code of the licensing server: not licensed. */
  public static final int NOT_LICENSED = 0x1;

  public static int checkLicense(String packageName, long nonce) {
    return NOT_LICENSED;
  }
}
