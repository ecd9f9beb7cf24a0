/*
 * Acts as one callback object for several unrelated jobs: `kind` records which constructor made
 * it, and `payload` and `state` are cast to whatever the called method expects. It handles an HTTP
 * response that may carry an `sdid`, Samsung referrer values that release a waiting latch, and
 * install referrer setup. It also caches serializers per class, and per class plus type arguments,
 * in a soft per-class cache or a concurrent map. As an insets listener it pads a bottom sheet view
 * by the system insets. Each method is only valid on an instance built with matching `payload` and
 * `state` types, or its casts throw `ClassCastException`.
 */
package I1

import android.content.Context
import android.content.SharedPreferences
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.serialization.core.ClassValueReferences
import app.serialization.core.ConcurrentCache
import app.serialization.core.KTypeWrapper
import app.serialization.core.SerializerHolder
import app.serialization.core.SoftCache
import callbacks.Callbackable
import event.batch.ApiClient
import event.batch.DebugUtils
import event.batch.RequestCallback
import event.batch.SdidStore
import event.batch.SdkCore
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.ViewUtils
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import org.json.JSONObject

/**
 * `kind` picks the cache layout in the serializer methods; the other callbacks ignore it and rely
 * on the types of `payload` and `state` alone.
 */
class ReferrerAndInsetsListener(val kind: Int, @JvmField val payload: Any?, @JvmField var state: Any?) : RequestCallback, Callbackable,
    d1.FailureCallback, OnApplyWindowInsetsListener, InstallReferrerStateListener
{
    // Same fields as the primary constructor, with state given before payload; the flag only selects this overload
    constructor(kind: Int, state: Any?, swapped: Boolean, payload: Any?) : this(kind, payload, state)
    // Kind 5 holds the private (mode 0) "odt_storage" preferences as payload and a fresh
    // `A.StorageState(1)` as state.
    constructor(context: Context) : this(5, context.getSharedPreferences("odt_storage", 0), A.StorageState(1))
    // Kind 11 starts with an empty mutable map as payload and no state.
    constructor() : this(11, HashMap<String, Any>(), null)
    // Kind 3 caches in a `ConcurrentHashMap`, and any other kind in `ClassValueReferences`.
    // `cachedSerializer` reads the `ClassValueReferences` layout only for kind 1.
    constructor(factory: (KClass<*>) -> KSerializer<*>?, kind: Int) : this(kind, factory,
       if (kind == 3) ConcurrentHashMap<Any, Any>() else ClassValueReferences()
      )
    // Kind 4 caches in a `ConcurrentHashMap`, and any other kind in `ClassValueReferences`.
    // `cachedParametrizedSerializer` reads the `ClassValueReferences` layout only for kind 2.
    constructor(factory: (KClass<*>, List<KType>) -> KSerializer<*>?, kind: Int) : this(kind, factory,
       if (kind == 4) ConcurrentHashMap<Any, Any>() else ClassValueReferences()
      )

    // Acts only on status 200 with a non-empty body; every other response is ignored. If an sdid
    // is already stored it stops there. Otherwise a body such as {"sdid":"abc"} leads to
    // `saveSdid(context, "abc")`, with `payload` as the `Context`. A missing or empty "sdid"
    // changes nothing, and a parse failure is logged rather than thrown.
    override fun onResponse(code: Int, body: String?) {
        val handler = state as SdidStore
        if (code == 200 && !DebugUtils.isEmpty(body)) {
            SdidStore.b
            // The "resolve" retry count is cleared for any successful non-empty response, before
            // the body is parsed, so even an unparsable body resets it.
            DebugUtils.clearRetryCount(SdkCore.instance.application, "resolve")
            try {
                if (handler.hasSdid()) {
                    return
                }
                val obj = JSONObject(body)
                if (obj.has("sdid")) {
                    val string = obj.getString("sdid")
                    if (!DebugUtils.isEmpty(string)) {
                        handler.saveSdid(payload as Context, string)
                        SdkCore.instance.settings.javaClass
                        return
                    }
                }
            }
            catch (throwable: Throwable) {
                SdidStore.b
                DebugUtils.logError(throwable)
                return
            }
        }
    }

    // The map is stored before the latch is counted down, so a thread blocked in `await()` on the
    // same latch sees the values once it wakes.
    override fun prefixSamsungKeys(values: HashMap<*, *>?) {
        (state as SdkCore).samsungReferrer = values
        (payload as CountDownLatch).countDown()
    }

    // Both branches wrap the factory result in a `SerializerHolder`, so a null serializer is
    // cached too and the factory is not asked again for that class. For kind 1 the holder sits in
    // a soft per-class slot and is rebuilt if that reference has been cleared. For other kinds,
    // `getOrPut` on a concurrent map keeps the first value stored when two threads race.
    fun cachedSerializer(c: KClass<*>): KSerializer<*>? =
      when (kind) {
        1 -> ((state as ClassValueReferences)[c.java] as SoftCache)
            .let { it.cache.get() ?: it.getOrCreate { SerializerHolder((payload as (KClass<*>) -> KSerializer<*>?).invoke(c)) } }
            .let { (it as SerializerHolder).serializer }
        else -> ((state as ConcurrentHashMap<Any, Any>)
          .let { map ->
            map.getOrPut(c.java) { SerializerHolder((payload as (KClass<*>) -> KSerializer<*>?).invoke(c)) }
          } as SerializerHolder)
          .serializer
      }

  // Results, failures included, are cached per class and per list of type arguments
  fun cachedParametrizedSerializer(c: KClass<*>, list: ArrayList<*>): Result<KSerializer<*>?> =
      when (kind) {
        // Each class gets its own `ConcurrentCache` keyed by the type-argument list wrapped in
        // `KTypeWrapper`. `runCatching` turns a throwing factory into a failed `Result`, which is
        // cached like a success. `putIfAbsent` returns the earlier entry when another thread
        // stored one first, so every caller gets the same cached `Result`.
        2 -> ((state as ClassValueReferences)[c.java] as SoftCache)
            .let { it.cache.get() ?: it.getOrCreate { ConcurrentCache() } }
          .let { d0 ->
            (d0 as ConcurrentCache).entries.let{ cache ->
                cache[(list as ArrayList<KType>).map { KTypeWrapper(it) }] ?: runCatching {
                    (payload as (KClass<*>, List<KType>) -> KSerializer<*>?).invoke(c, list)
                }.let { result ->
                    cache.putIfAbsent((list as ArrayList<KType>).map { KTypeWrapper(it) }, result) ?: result
                }
            }
          } as Result<KSerializer<*>?>
        else -> (state as ConcurrentHashMap<Any, Any>)
          .let { map ->
            map.getOrPut(c.java) { ConcurrentCache() }
          }
          .let { d0 ->
            d0 as ConcurrentCache
            // Same lookup as the kind 2 branch, but the per-class caches live in the plain
            // concurrent map.
            d0.entries.let{ cache ->
                cache[(list as ArrayList<KType>).map { KTypeWrapper(it) }] ?: runCatching {
                    (payload as (KClass<*>, List<KType>) -> KSerializer<*>?).invoke(c, list)
                }.let { result ->
                    cache.putIfAbsent((list as ArrayList<KType>).map { KTypeWrapper(it) }, result) ?: result
                }
            }
          } as Result<KSerializer<*>?>
      }

    // `state` holds the view's padding from before any insets were applied, and each pass adds
    // insets to that base, so repeated calls do not pile insets up. In RTL the left side uses the
    // relative end. For example, with start=8, end=4 and a left inset of 24: LTR gives paddingLeft
    // 8+24=32, and RTL gives 4+24=28.
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val initialPadding = state as ViewUtils.RelativePadding
        val start = initialPadding.start
        val callback = payload as D.SheetInsetsOwner
        callback.javaClass
        val behavior = callback.behavior as BottomSheetBehavior<*>
        // The top inset is passed to the behavior on every call, whatever the padding flags say.
        behavior.insetTop = windowInsetsCompat.systemWindowInsetTop
        val isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val bottomInsets = behavior.paddingBottomSystemWindowInsets
        if (bottomInsets) {
            behavior.insetBottom = windowInsetsCompat.systemWindowInsetBottom
            paddingBottom = behavior.insetBottom + initialPadding.bottom
        }
        val end = initialPadding.end
        if (behavior.paddingLeftSystemWindowInsets) {
            paddingLeft = ((if (isRtl) end else start) + windowInsetsCompat.systemWindowInsetLeft)
        }
        if (behavior.paddingRightSystemWindowInsets) {
            val inset = if (!isRtl) end else start
            paddingRight = (inset + windowInsetsCompat.systemWindowInsetRight)
        }
        // Top padding keeps its current value; only left, right and bottom change, and each only
        // when its flag is set.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val gestureInsets = callback.gestureInsetsApply
        if (gestureInsets) {
            behavior.gestureInsetBottom = windowInsetsCompat.mandatorySystemGestureInsets.bottom
        }
        // Peek height is recomputed only when the bottom or gesture inset may have changed.
        if (bottomInsets || gestureInsets) {
            behavior.updatePeekHeight()
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat
    }

    override fun onFailure(s: String?) {
        SdidStore.b
        return
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    // On `OK` the referrer string is saved, the int 10 is committed synchronously into the
    // preferences held by `ApiClient.stateHolder`, and the connection is ended. A
    // `RemoteException` is logged under the app's package name as tag, and the connection is also
    // ended.
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        val client = payload as InstallReferrerClient
        val handler = state as k0.InstallReferrerStore
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                handler.javaClass
                k0.InstallReferrerStore.save(client.installReferrer.installReferrer)
                val key = Y2.Helpers.hiddenKey("", "")
                (ApiClient.stateHolder.payload as SharedPreferences).edit().putInt(key, 10).commit()
                client.endConnection()
                return
            } catch (e: RemoteException) {
                e.toString()
                handler.javaClass
                Log.e(Y2.Helpers.appContext.packageName, "", e)
                client.endConnection()
                return
            }
        }
        Y2.Helpers.hiddenKey("", "")
        handler.javaClass
    }
}
