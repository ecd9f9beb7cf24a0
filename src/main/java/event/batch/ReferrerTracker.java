/*
 * Holds three untyped objects whose meaning depends on the constructor and on which callback
 * fires. As a ResultCallback2, both outcomes call SessionManager.init with the first two objects
 * as services and the third as the listener: onResult passes the config, onComplete passes null.
 * As an InstallReferrerStateListener, a finished setup hands the response code to an
 * InstallReferrerReader on a one-off executor, and a disconnection ends the client held in ownerA.
 * The Context constructor instead fills the objects from styled calendar attributes.
 */
package event.batch;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.material.R;
import com.google.android.material.datepicker.CalendarItemStyles;
import com.google.android.material.datepicker.InstallReferrerReader;
import com.google.android.material.datepicker.MaterialCalendar;

import service.BaseService;
import referrer.EventSender;
import I1.ReferrerAndInsetsListener;
import resources.AttributeUtils;
import resources.ColorUtils;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReferrerTracker
    implements ResultCallback2, InstallReferrerStateListener {

  public final Object ownerA;
  public final Object ownerB;
  public final Object ownerC;

  public ReferrerTracker(@NonNull Object a, @NonNull Object b, @NonNull Object c) {
    ownerA = a;
    ownerB = b;
    ownerC = c;
  }


  /**
   * Sends the "openUri" string stored in the "install-openUri" preferences as an "intent" event,
   * passing -1 for each numeric argument. Nothing is sent when no value is stored.
   */
  public static void readOpenUri(ReferrerTracker ref, Context ctx) {
    int level;
    Context c = ctx;
    level = DebugUtils.logLevel;
    String openUri = c
        .getSharedPreferences("install-openUri", 0)
        .getString("openUri", null);
    if (openUri != null) {
      EventSender.sendEvent(openUri, "intent", -1L, -1L, null, -1L, -1L);
    }

  }


  @Override
  public void onComplete() {
    // The null config here makes SessionManager.init fall back to an empty ConfigData.
    SessionManager.init((BaseService) ownerA, (BaseService) ownerB, null,
        (ReferrerAndInsetsListener) ownerC);
  }

  @Override
  public void onResult(ConfigData data) {
    SessionManager.init((BaseService) ownerA, (BaseService) ownerB, data,
        (ReferrerAndInsetsListener) ownerC);
  }

  @Override
  public void onInstallReferrerServiceDisconnected() {
    ((InstallReferrerClient) ownerA).endConnection();
  }

  @Override
  public void onInstallReferrerSetupFinished(int responseCode) {
    HashMap receivedEvents = EventSender.pendingEvents;
    ExecutorService service = Executors.newSingleThreadExecutor();
    // Reading runs off the callback thread; shutdown lets this single task finish before the
    // executor's thread ends.
    Runnable task = new InstallReferrerReader(this, responseCode, 1);
    service.execute(task);
    service.shutdown();
  }

  /**
   * Resolves the calendar style attribute into a TypedArray and builds item styles from its
   * resource ids: ownerC from index 1, ownerA from 8 and ownerB from 9. The styles from indexes 2,
   * 3, 4 and 7 are created and discarded. The color at index 6 is read before the array is
   * recycled.
   */
  public ReferrerTracker(Context ctx) {
    Object obj1;
    Object intent;
    Context otherCtx = ctx;
    TypedArray ta =
      otherCtx.obtainStyledAttributes(
        AttributeUtils.resolveAttribute(ctx, 2130969315, MaterialCalendar.class.getCanonicalName()), R.styleable.MaterialCalendar);
    obj1 = CalendarItemStyles.create(otherCtx, ta.getResourceId(3, 0));
    intent = CalendarItemStyles.create(otherCtx, ta.getResourceId(1, 0));
    this.ownerC = intent;
    CalendarItemStyles.create(otherCtx, ta.getResourceId(2, 0));
    intent = CalendarItemStyles.create(otherCtx, ta.getResourceId(4, 0));
    ColorStateList csl = ColorUtils.getColorStateList(otherCtx, ta, 6);
    obj1 = CalendarItemStyles.create(otherCtx, ta.getResourceId(8, 0));
    this.ownerA = obj1;
    intent = CalendarItemStyles.create(otherCtx, ta.getResourceId(7, 0));
    obj1 = CalendarItemStyles.create(otherCtx, ta.getResourceId(9, 0));
    this.ownerB = obj1;
    Paint paint = new Paint();
    paint.setColor(csl.getDefaultColor());
    ta.recycle();
  }
}
