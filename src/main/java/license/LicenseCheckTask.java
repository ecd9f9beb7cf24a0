package license;

import com.android.vending.licensing.LicensingService;

import java.security.SecureRandom;

import event.batch.DebugUtils;
import event.batch.SdkCore;

/** Asks the licensing service whether the user (key) holds a licence for the app; keeps the answer. */
public final class LicenseCheckTask implements Runnable {
  public final int kind;
  public final Object owner;
  public final SdkCore sdk;
  public final String userKey;
  public volatile Integer response;

  public LicenseCheckTask(int kind, Object owner, SdkCore sdk, String userKey) {
    this.kind = kind;
    this.owner = owner;
    this.sdk = sdk;
    this.userKey = userKey;
  }

  @Override
  public void run() {
    try {
      response = LicensingService.checkLicense(sdk.getContext().getPackageName(), new SecureRandom().nextLong());
    } catch (Throwable e) {
      DebugUtils.logError(e);
    }
  }
}
