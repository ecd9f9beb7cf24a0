package com.google.android.material.datepicker;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.HashMap;

import event.batch.ReferrerTracker;
import event.batch.SdkEvent;

/**
 * Reads the Google Play install referrer once the client is set up (response code 0) and hands the
 * values (or null) to the tracker's SdkEvent. The client is ownerA, the SdkEvent ownerB.
 */
public final class InstallReferrerReader implements Runnable {
  public final ReferrerTracker tracker;
  public final int responseCode;
  public final int mode;

  public InstallReferrerReader(ReferrerTracker tracker, int responseCode, int mode) {
    this.tracker = tracker;
    this.responseCode = responseCode;
    this.mode = mode;
  }

  @Override
  public void run() {
    InstallReferrerClient client = (InstallReferrerClient) tracker.ownerA;
    HashMap values = null;
    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
      try {
        ReferrerDetails details = client.getInstallReferrer();
        values = new HashMap();
        values.put("referrer", details.getInstallReferrer());
        values.put("clickTimestampSeconds", details.getReferrerClickTimestampSeconds());
        values.put("installBeginTimestampSeconds", details.getInstallBeginTimestampSeconds());
        values.put("googlePlayInstantParam", details.getGooglePlayInstantParam());
      } catch (Throwable e) {
        values = null;
      }
    }
    client.endConnection();
    ((SdkEvent) tracker.ownerB).onReferrer(values);
  }
}
