/*
 * Runnable that does one of three jobs chosen by mode, with target cast to match. Mode 0 handles a
 * pause: it records the pause time on the session, saves session id, pause time and sequence to
 * shared preferences and unregisters the network receiver. Mode 1 marks the session as foreground
 * and runs its resume and foreground handlers. Any other mode treats target as the SdkConfig2,
 * gathers content-provider, preinstall, Play and reflectively loaded install referrers onto it,
 * waits up to three seconds for the two asynchronous ones, then continues startup with the task's
 * timestamp.
 */
package event.batch;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.android.installreferrer.api.InstallReferrerClient;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import I1.ReferrerAndInsetsListener;
import referrer.EventSender;
import referrer.PreinstallReader;
import referrer.SamsungReferrerHandler;
import reflect.DescriptorKind;

public final class ReferrerTask implements Runnable {
    /**
     * 0 means pause, 1 means resume, any other value means referrer collection; it decides how
     * target is cast in run.
     */
    public final int mode;
    public final Object target;
    /**
     * Wall-clock milliseconds taken when the task was created, not when it runs.
     */
    public final long timestamp;

    public ReferrerTask(Object target, long timestamp, int mode) {
        this.mode = mode;
        this.target = target;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        Object target = this.target;
        long timestamp = this.timestamp;

        final SessionCallback session;
        final SdkConfig2 config;
        switch (this.mode) {
            case 0:
                session = (SessionCallback) target;
                // Set before saving, so the stored pause time is this pause rather than the
                // previous one.
                session.lastSessionPauseTime = timestamp;
                config = session.config;
                try {
                    Context context = config.application;
                    // The preferences file is opened in private mode; commit writes synchronously,
                    // so the values are stored before the session is marked background.
                    SharedPreferences.Editor edit = context.getSharedPreferences("singular-pref-session", 0).edit();
                    edit.putLong("id", session.sessionId);
                    edit.putLong("lastSessionPauseTime", session.lastSessionPauseTime);
                    edit.putLong("seq", session.sequence);
                    edit.commit();
                } catch (Throwable th) {
                    // A failed save is only logged; the session still goes to the background
                    // below.
                    DebugUtils.logException(th);
                }
                session.inForeground = false;
                NetworkChangeReceiver readerCacheMap = session.networkReceiver;
                if (readerCacheMap != null) {
                    try {
                        // unregisterReceiver throws when the receiver is not registered, and any
                        // such failure is ignored.
                        config.application.unregisterReceiver(readerCacheMap);
                    } catch (Throwable unused) {
                    }
                }
                int debugVersion = DebugUtils.level;
                SdkConfig2.instance.settings.getClass();
                return;
            case 1:
                session = (SessionCallback) target;
                // The flag is set first, so the session already reads as foreground while
                // handleResume runs.
                session.inForeground = true;
                session.handleResume(timestamp);
                session.onForeground();
                return;
            default:
                // Without an SdkConfig2 singleton nothing is collected and startup is not
                // continued.
                SdkConfig2 target2 = SdkConfig2.instance;
                if (target2 != null) {
                    config = (SdkConfig2) target;
                    // With collection off, all referrer sources are skipped but startup still
                    // continues at the end.
                    if (config.collectReferrers) {
                        Cursor cursor = null;
                        Application application = config.application;
                        if (application == null) {
                            config.facebookReferrer = null;
                        } else {
                            target2.settings.getClass();
                            if (DebugUtils.isEmpty(null)) {
                                config.facebookReferrer = null;
                            } else {
                                try {
                                    String[] strArr = {"install_referrer", "is_ct", "actual_timestamp"};
                                    Uri parse = null;
                                    // The first provider authority is preferred; the second is
                                    // tried only when the first does not resolve, and with neither
                                    // the stored referrer is cleared.
                                    if (application.getPackageManager().resolveContentProvider("com.facebook.katana.provider.InstallReferrerProvider", 0) != null) {
                                        parse = Uri.parse("content://com.facebook.katana.provider.InstallReferrerProvider/null");
                                    } else if (application.getPackageManager().resolveContentProvider("com.instagram.contentprovider.InstallReferrerProvider", 0) != null) {
                                        parse = Uri.parse("content://com.instagram.contentprovider.InstallReferrerProvider/null");
                                    } else {
                                        config.facebookReferrer = null;
                                    }
                                    if (parse != null) {
                                        cursor = application.getContentResolver().query(parse, strArr, null, null, null);
                                        if (cursor == null) {
                                            config.facebookReferrer = null;
                                        } else if (cursor.moveToFirst()) {
                                            int columnIndex = cursor.getColumnIndex("install_referrer");
                                            int columnIndex2 = cursor.getColumnIndex("actual_timestamp");
                                            int columnIndex3 = cursor.getColumnIndex("is_ct");
                                            // Cursor.getType returning 3 means a string value; a
                                            // missing column or a non-string value gives null for
                                            // the referrer and -1 for each number.
                                            String string = (columnIndex == -1 || cursor.getType(columnIndex) != 3) ? null : cursor.getString(columnIndex);
                                            // Integer.parseInt throws NumberFormatException on
                                            // non-numeric text, which the catch below turns into a
                                            // cleared referrer.
                                            int parseInt = (columnIndex2 == -1 || cursor.getType(columnIndex2) != 3) ? -1 : Integer.parseInt(cursor.getString(columnIndex2));
                                            int parseInt2 = (columnIndex3 == -1 || cursor.getType(columnIndex3) != 3) ? -1 : Integer.parseInt(cursor.getString(columnIndex3));
                                            // A plain HashMap is used, so a null referrer is still
                                            // stored under its key.
                                            HashMap hashMap = new HashMap();
                                            hashMap.put("facebook_install_referrer", string);
                                            hashMap.put("facebook_actual_timestamp", Integer.valueOf(parseInt));
                                            hashMap.put("facebook_is_ct", Integer.valueOf(parseInt2));
                                            config.facebookReferrer = hashMap;
                                        } else {
                                            // A cursor with no rows yields no referrer map.
                                            cursor.close();
                                            config.facebookReferrer = null;
                                        }
                                    }
                                } catch (Exception unused2) {
                                    config.facebookReferrer = null;
                                } finally {
                                    // Runs on every path where query returned a cursor, including
                                    // after an exception while reading it.
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }
                        }
                        int preinstallLevel = PreinstallReader.level;
                        if (application != null) {
                            HashMap hashMap2 = new HashMap();
                            int preinstallLevel2 = PreinstallReader.level;
                            String referrer = null;
                            try {
                                List<ResolveInfo> queryIntentContentProviders;
                                if (Build.VERSION.SDK_INT >= 33) {
                                    // API 33 added the ResolveInfoFlags overload; older versions
                                    // take the same flag value as an int.
                                    queryIntentContentProviders = application.getPackageManager().queryIntentContentProviders(new Intent("com.singular.preinstall.READ_PERMISSION_SINGULAR"), android.content.pm.PackageManager.ResolveInfoFlags.of(131072));
                                } else {
                                    queryIntentContentProviders = application.getPackageManager().queryIntentContentProviders(new Intent("com.singular.preinstall.READ_PERMISSION_SINGULAR"), 131072);
                                }
                                ArrayList trackers = new ArrayList();
                                Iterator<ResolveInfo> it = queryIntentContentProviders.iterator();
                                while (it.hasNext()) {
                                    ResolveInfo info = it.next();
                                    // Only providers of packages allowed to install apps are read
                                    if (application.getPackageManager().checkPermission("android.permission.INSTALL_PACKAGES", info.providerInfo.packageName) != 0) {
                                        continue;
                                    }
                                    String authority = info.providerInfo.authority;
                                    String a2 = null;
                                    if (!DebugUtils.isEmpty(authority)) {
                                        try {
                                            // Any failure while acquiring the client, reading or
                                            // releasing leaves this provider without a tracker;
                                            // when reading throws, release is not reached.
                                            ContentProviderClient client = application.getContentResolver().acquireUnstableContentProviderClient(authority);
                                            a2 = PreinstallReader.readTrackers(application, "content://" + authority + "/trackers", client);
                                            client.release();
                                        } catch (Throwable unused) {
                                            a2 = null;
                                        }
                                    }
                                    if (!DebugUtils.isEmpty(a2)) {
                                        trackers.add(a2);
                                    }
                                }
                                if (!trackers.isEmpty()) {
                                    trackers.toString();
                                    // Only the first non-empty tracker is used; with two providers
                                    // returning "a" and "b", dtReferrer becomes "a".
                                    referrer = (String) trackers.get(0);
                                }
                            } catch (Throwable unused3) {
                                referrer = null;
                            }
                            // dtReferrer is written only when a tracker was found, otherwise its
                            // earlier value stays.
                            if (referrer != null) {
                                hashMap2.put("dt_referrer", referrer);
                                if (hashMap2.containsKey("dt_referrer")) {
                                    config.dtReferrer = hashMap2.get("dt_referrer").toString();
                                }
                            }
                        }
                        int debugVersion2 = DebugUtils.level;
                        long timestamp2 = System.currentTimeMillis();
                        // Counted down by the Google Play and the Samsung referrer callbacks
                        final CountDownLatch countDownLatch = new CountDownLatch(2);
                        Object referrerCache = EventSender.referrerCache;
                        // The event is built from the config, the latch and this start time, and
                        // handed to the Play referrer listener.
                        final SdkEvent sdkEvent = new SdkEvent(config, countDownLatch, timestamp2);
                        try {
                            // If building or connecting throws, the catch counts nothing down, so
                            // the wait below can run its full three seconds.
                            final InstallReferrerClient build = InstallReferrerClient.newBuilder(application).build();
                            build.startConnection(new ReferrerTracker(build, sdkEvent, application));
                        } catch (Throwable unused4) {
                            HashMap hashMap3 = EventSender.referrerCache;
                        }
                        // This listener holds the same latch; every failure branch below calls
                        // callback.deliver(null), so the reflective source still reports a result
                        // when its library is absent or fails.
                        final ReferrerAndInsetsListener referrerAndInsetsListener = new ReferrerAndInsetsListener(8, config, false, countDownLatch);
                        final ApiClient callback = new ApiClient(referrerAndInsetsListener, 17);
                        final SamsungReferrerHandler samsungHandler = new SamsungReferrerHandler(application, callback);
                        int i = SamsungReferrerHandler.mode;
                        if (application == null) {
                            callback.deliver(null);
                        } else {
                            Object samsungClient;
                            try {
                                // The client class is looked up by name, so the code still runs
                                // without that library; the lookup failure lands in the catch.
                                Method newBuilder = Class.forName("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient").getMethod("newBuilder", Context.class);
                                Object builder = newBuilder == null ? null : newBuilder.invoke(null, application);
                                samsungClient = DescriptorKind.invokeMethod(builder, "build", new Object[0], null);
                            } catch (Throwable e) {
                                e.getMessage();
                                samsungClient = null;
                            }
                            // Stored on the handler before connecting, because startConnection is
                            // invoked on samsungHandler.client.
                            samsungHandler.client = samsungClient;
                            if (samsungClient == null) {
                                callback.deliver(null);
                            } else {
                                Class cls;
                                try {
                                    cls = Class.forName("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerStateListener");
                                } catch (Exception e2) {
                                    e2.getMessage();
                                    cls = null;
                                }
                                if (cls == null) {
                                    callback.deliver(null);
                                } else {
                                    Object newProxyInstance;
                                    try {
                                        // The proxy implements the state listener interface and
                                        // passes its calls to samsungHandler's invoke method.
                                        newProxyInstance = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, samsungHandler);
                                    } catch (Exception e3) {
                                        e3.getMessage();
                                        newProxyInstance = null;
                                    }
                                    if (newProxyInstance == null) {
                                        callback.deliver(null);
                                    } else {
                                        try {
                                            // The parameter type is passed explicitly so the
                                            // method is matched on the listener interface rather
                                            // than on the proxy's own class.
                                            DescriptorKind.invokeMethod(samsungHandler.client, "startConnection", new Object[]{newProxyInstance}, new Class[]{cls});
                                        } catch (Exception e4) {
                                            e4.getMessage();
                                            callback.deliver(null);
                                        }
                                    }
                                }
                            }
                        }
                        try {
                            // Blocks this thread for up to three seconds until both sources count
                            // down; a timeout or an interrupt both simply move on with whatever
                            // has arrived.
                            countDownLatch.await(3L, TimeUnit.SECONDS);
                        } catch (InterruptedException unused7) {
                        }
                    }
                    // Startup continues with the task's creation time, not the time collection
                    // finished.
                    SdkConfig2.continueStartup(timestamp);
                }
        }
    }
}
