/*
 * Wraps one untyped payload and, depending on which method is called, treats it as an event
 * database, a JSON or multi-value map, an HTTPS client, a reflective constructor, a file source or
 * a callback target. Events queue through insertEvent, peekOldestValue and takeOldestEvent against
 * an "events" table capped at 10000 rows. sendRequest signs a query string, posts a JSON body
 * through openPostConnection and hands the body text to a RequestCallback, while onResult reads
 * such a response and may post a deep link or start a license check. Every method casts payload to
 * the type it needs, so an instance must be built with the payload its callers expect. The
 * companion keeps shared instances whose payloads start as null.
 */
package event.batch

import android.content.ContentValues
import android.content.SharedPreferences
import android.content.res.Configuration
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import callbacks.Callbackable
import collect.CapacityUtil
import collect.EmptyMultimap
import collect.EntryChecks
import collect.EntrySet
import collect.FrozenLists
import collect.FrozenMap
import collect.FrozenMultimap
import collect.MultiValueMap
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.fyber.inneractive.sdk.network.q_2
import com.fyber.inneractive.sdk.util.IAlog
import com.kwai.network.sdk.KwaiAdSDK
import com.kwai.network.sdk.api.KwaiInitCallback
import com.kwai.network.sdk.api.SdkConfig
import dispatch.DeepLinkDelivery
import errors.ErrorCode
import handlers.MainCallback
import instantiation.Allocators
import instantiation.Listenable
import license.LicenseCheckTask
import lifecycle.Resettable
import logging.TagLogger
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import pool.TimedPool
import reflection.ReflectionUtils
import reporting.ErrorArgs
import scheduling.Scheduler
import strings.StringConcat
import threads.WorkerThreadFactory
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.net.URL
import java.nio.channels.FileChannel
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Each method casts payload itself, so a call whose cast does not match the payload throws
 * ClassCastException. The type value is read only by b and construct, and by the Int constructor
 * to pick the starting payload.
 */
open class ApiClient(
    @JvmField var payload: Any?,
    @JvmField val type: Int,
) : Resettable,
    ResultCallback,
    ResultCallback2,
    AdViewParentApi,
    KwaiInitCallback,
    Callbackable,
    org.chromium.net.c_2,
    Listenable {
    /**
     * The shared instances use the (Int, Boolean) constructor, so their payload is null until a
     * caller assigns it, and the logging and dispatch helpers do nothing before then.
     */
    companion object {
        @JvmField
        val logger: ApiClient = ApiClient(3, false)

        @JvmField
        var sharedInstance: ApiClient? = null

        @JvmField
        val stateHolder: ApiClient = ApiClient(9, false)

        @JvmField
        val dispatcherWrapper: ApiClient = ApiClient(1, false)

        /**
         * ErrorArgs.of turns the exception into the argument array that dispatchEvent spreads into
         * the report.
         */
        @JvmStatic
        fun dispatchError(code: ErrorCode?, e: Exception?) {
            dispatchEvent(code, *ErrorArgs.of(e, null))
        }

        @JvmStatic
        fun dispatchEvent(code: ErrorCode?, vararg args: Any?) {
            logDebug("%s : dispatching event", "IgniteEventDispatcher")
            if (dispatcherWrapper.payload != null) {
                val reportError = q_2.a(code)
                if (reportError == null) {
                    IAlog.f("%s : One DT Error: %s is missing in IAReportError map", "IgniteEventDispatcherWrapper", code)
                } else {
                    com.fyber.inneractive.sdk.network.s.a(reportError).a(*args).a(null as String?)
                }
            }
        }

        /**
         * With a null logger payload the message is dropped; a payload of any other type throws
         * ClassCastException.
         */
        @JvmStatic
        fun logDebug(message: String?, vararg args: Any?) {
            val igniteLogger = logger.payload as com.fyber.inneractive.sdk.ignite.j_2?
            igniteLogger?.d(message, *args)
        }

        @JvmStatic
        fun logWarning(message: String?, vararg args: Any?) {
            val igniteLogger = logger.payload as com.fyber.inneractive.sdk.ignite.j_2?
            igniteLogger?.w(message, *args)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun countEvents(database: SQLiteDatabase): Long {
            var cursor: Cursor? = null
            try {
                cursor = database.rawQuery("SELECT COUNT(_id) FROM events", null)
                cursor.moveToFirst()
                val count = cursor.getLong(0)
                Logger.level
                return count
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                cursor?.close()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun minEventId(database: SQLiteDatabase): Long {
            var cursor: Cursor? = null
            try {
                cursor = database.rawQuery("SELECT MIN(_id) FROM events", null)
                cursor.moveToFirst()
                val id = cursor.getLong(0)
                Logger.level
                return id
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                cursor?.close()
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun takeOldestEvent(database: SQLiteDatabase): String? {
            val id = minEventId(database)
            val selectionArgs = arrayOf(id.toString())
            var query: Cursor? = null
            return try {
                query = database.query("events", arrayOf("value"), "_id = ?", selectionArgs, null, null, null)
                query.moveToFirst()
                // When no row has that id, null is returned and nothing is deleted.
                if (query.getCount() == 0) {
                    null
                } else {
                    val value: String? = query.getString(query.getColumnIndex("value"))
                    database.delete("events", "_id = ?", selectionArgs)
                    Logger.level
                    value
                }
            } catch (e: SQLException) {
                throw IOException(e)
            } finally {
                if (query != null) {
                    query.close()
                }
            }
        }
    }

    /**
     * The Boolean does not affect the result. Payload stays null and type is stored as given.
     */
    constructor(type: Int, flag: Boolean) : this(null, type)

    /**
     * Core size 0 and a SynchronousQueue hand each task straight to a thread. A new thread is made
     * whenever none is idle, and idle threads end after 60 seconds.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(ThreadPoolExecutor(0, Int.MAX_VALUE, 60, TimeUnit.SECONDS, SynchronousQueue(), threadFactory), 7)

    /**
     * Codes 5 and 8 start ordered empty collections, 6 a timed pool and 20 a bare object. Any
     * other code, such as 7 or 22, gets a TagLogger. For 20 the main-thread Handler is built but
     * not kept.
     */
    constructor(type: Int) : this(null, type) {
        when (type) {
            5 -> {
                payload = LinkedHashMap<Any?, Any?>()
            }
            6 -> {
                payload = TimedPool(Scheduler.DEFAULT, TimeUnit.MINUTES)
            }
            8 -> {
                payload = LinkedHashSet<Any?>()
            }
            20 -> {
                payload = Any()
                Handler(Looper.getMainLooper(), MainCallback(this))
            }
            else -> {
                payload = TagLogger(ApiClient::class.java.simpleName)
            }
        }
    }

    /**
     * The payload must be an SdkRequest. The link is dropped when no deep link settings exist or
     * when more seconds than the timeout have passed since the request's timestamp. For example,
     * with a timeout of 60, 61 elapsed seconds returns early.
     */
    fun postDeepLink(sdk: SdkConfig2, link: String?) {
        val deepLinkSettings = sdk.config.deepLinkSettings
        if (deepLinkSettings == null) {
            SdkRequest.logLevel
            return
        }

        if (Logger.secondsSince((this.payload as SdkRequest).timestamp()) > deepLinkSettings.timeout) {
            SdkRequest.logLevel
            return
        }
        Uri.parse(link)
        // Delivery is posted to the main looper only when a handler is configured.
        if (deepLinkSettings.handler != null) {
            val handler = Handler(Looper.getMainLooper())
            handler.post(DeepLinkDelivery(deepLinkSettings, link))
        }
    }

    /**
     * Opens the writable database, inserts one row and closes the database in finally.
     * SQLiteDatabase.insert returns -1 when the row could not be added, and that value is passed
     * back as is.
     */
    @Throws(IOException::class)
    fun insertEvent(eventJson: String?): Long {
        val contentValues = ContentValues()
        contentValues.put("value", eventJson)
        var database: SQLiteDatabase? = null
        return try {
            database = (this.payload as BatchStore).writableDatabase
            val rowId: Long = database!!.insert("events", null, contentValues)
            Logger.level
            // Keep the table bounded by dropping the oldest event
            if (countEvents(database) > 10000L) {
                // Only one row is removed per insert. For example, the insert that makes 10001
                // rows drops the lowest id and leaves 10000.
                takeOldestEvent(database)
            }
            rowId
        } catch (e: SQLException) {
            throw IOException(e)
        } finally {
            database?.close()
        }
    }

    /**
     * Returns the element previously stored under the key, or null. The LinkedHashMap keeps
     * insertion order, which wrapMap passes on.
     */
    fun putElement(element: JsonElement, key: String): JsonElement? {
        val map = (payload as LinkedHashMap<String, JsonElement>)
        return map.put(
            key, element
        )
    }

    /**
     * Elements go into the key's existing collection when one exists. Otherwise a new list is made
     * only when at least one element is given, so an empty call for an absent key adds no entry.
     * EntryChecks validates every pair before it is added.
     */
    fun putAllValues(key: String?, vararg elements: Any?) {
        val elementsList: List<Any?> = elements.asList()
        val map = payload as MultiValueMap
        val mapValue = map.get(key) as MutableCollection<Any?>?
        if (mapValue != null) {
            for (element in elementsList) {
                EntryChecks.checkEntry(key, element)
                mapValue.add(element)
            }
        } else {
            val iterator: Iterator<Any?> = elementsList.iterator()
            if (iterator.hasNext()) {
                val list = ArrayList<Any?>()
                do {
                    val element: Any? = iterator.next()
                    EntryChecks.checkEntry(key, element)
                    list.add(element)
                } while (iterator.hasNext())
                map.put(key, list)
            }
        }
    }

    /**
     * Clears the cleanup flag, then empties the sessions map through the iterator's remove so the
     * map is not changed behind a live iterator.
     */
    override fun onComplete() {
        val sessionManager = payload as SessionManager
        sessionManager.pendingCleanup = false
        val cleanupList = sessionManager.sessions.entries.iterator()
        while (true) {
            if (cleanupList.hasNext()) {
                cleanupList.next()
                cleanupList.remove()
            } else {
                return
            }
        }
    }

    /**
     * Type 22 holds a File. Any other type must hold a ParcelFileDescriptor, whose getStatSize
     * returns -1 when it is not a regular file.
     */
    @Throws(IOException::class)
    override fun b(): FileChannel {
        if (this.type == 22) {
            val fileInputStream = FileInputStream(this.payload as File)
            return fileInputStream.channel
        }
        val parcelFileDescriptor = this.payload as ParcelFileDescriptor
        if (parcelFileDescriptor.statSize != -1L) {
            // AutoCloseInputStream closes the descriptor when the stream or channel is closed, so
            // the caller owns that close.
            return ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).channel
        }
        // The descriptor is closed before the exception so that it is not left open.
        parcelFileDescriptor.close()
        throw IllegalArgumentException("Not a file: $parcelFileDescriptor")
    }

    /**
     * Copies every entry under its key with the fixed prefix added and passes the new map to the
     * wrapped callback. A null map is passed on as null. A key that is not a String throws
     * ClassCastException, and a null key becomes the prefix followed by "null".
     */
    override fun prefixSamsungKeys(params: HashMap<*, *>?) {
        val callback = this.payload as Callbackable
        if (params == null) {
            callback.prefixSamsungKeys(null)
            return
        }

        val result = HashMap<Any?, Any?>()

        for (entry in params.entries) {
            result["samsung_" + (entry.key as String?)] = entry.value
        }

        callback.prefixSamsungKeys(result)
    }

    /**
     * Type 25 holds a Class and creates it through the allocator without running a constructor.
     * Any other type holds a Constructor that is called with no arguments.
     */
    override fun construct(): Any {
        if (this.type == 25) {
            val cls = this.payload as Class<*>
            return try {
                Allocators.DEFAULT.newInstance(cls)
            } catch (e: Exception) {
                throw RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
            }
        }
        val constructor: Constructor<*> = this.payload as Constructor<*>
        return try {
            constructor.newInstance(*arrayOfNulls<Any>(0))
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            // The cause is unwrapped so the error raised inside the constructor is what is
            // reported.
            throw RuntimeException("Failed to invoke constructor '" + ReflectionUtils.describe(constructor) + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            ReflectionUtils.accessFilter
            throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e)
        }
    }

    /**
     * The listener sees the config first, then it is stored, then every cleaner runs. The entries
     * are not removed here; onComplete does that.
     */
    override fun onResult(session: ConfigData?) {
        val sessionManager = this.payload as SessionManager
        // Order matters here. The cleanup flag and stored session are set before any cleaner
        // runs.
        sessionManager.pendingCleanup = true
        sessionManager.listener.onConfigReceived(session)
        sessionManager.sessionData = session
        val cleanupList = sessionManager.sessions.entries.iterator()
        while (cleanupList.hasNext()) {
            (cleanupList.next().value as SessionCleaner).cleanup()
        }
    }

    /**
     * Returns false for a non-200 code, a status other than "ok" in any letter case, or a body
     * that is not valid JSON. Any other response returns true after the side steps below.
     */
    override fun onResult(
        sdk: SdkConfig2,
        responseCode: Int,
        body: String?
    ): Boolean {
        if (responseCode != 200) {
            return false
        }
        try {
            val response = JSONObject(body)
            if (!response.optString("status", "").equals("ok", ignoreCase = true)) {
                return false
            }
            val ddl: String? = response.optString("ddl", null)
            val passthrough: String? = response.optString("deferred_passthrough", null)
            Logger.level
            // The deep link is posted when either field is non-empty, but only the ddl value is
            // passed on.
            if (!Logger.isEmpty(ddl) || !Logger.isEmpty(passthrough)) {
                postDeepLink(sdk, ddl)
            }
            val resolvedLink: String? = response.optString("resolved_singular_link", null)
            val state = payload as SdkRequest
            if (!Logger.isEmpty(resolvedLink)) {
                val resolveRequired = state.get("singular_link_resolve_required") as String?
                if (resolveRequired != null && java.lang.Boolean.parseBoolean(resolveRequired)) {
                    val elapsed = Logger.secondsSince(state.timestamp())
                    if (elapsed < 0L) {
                        val uri = Uri.parse(resolvedLink)
                        if (uri != null) {
                            // A link on one of the configured domains, a sng.link host or no host carries the deep link in its query
                            var domainMatched = false
                            val instance = SdkConfig2.instance
                            if (instance != null) {
                                val settings = instance.config
                                if (settings != null) {
                                    val domains = settings.linkDomains
                                    if (domains != null && domains.size != 0) {
                                        val linkUri = if (uri.scheme == null) Uri.parse("https://" + uri.toString()) else uri
                                        for (domain in SdkConfig2.instance.config.linkDomains) {
                                            val host = linkUri.host
                                            if (host != null && host == (domain as String?)) {
                                                domainMatched = true
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            val host = uri.host
                            // This test uses the original uri's host, so a scheme-less link has a
                            // null host here and passes.
                            if (domainMatched || host == null || host.endsWith("sng.link")) {
                                // The platform-specific parameter is preferred, with the general
                                // one as fallback.
                                var deepLink: String? = uri.getQueryParameter("_android_dl")
                                if (deepLink == null) {
                                    deepLink = uri.getQueryParameter("_dl")
                                }
                                if (deepLink != null) {
                                    uri.getQueryParameter("_p")
                                }
                            }
                        }
                    }
                }
            }
            val attributionInfo = response.optJSONObject("attribution_info")
            if (attributionInfo != null) {
                sdk.handleAttributionInfo(attributionInfo)
            }
            // The flag is committed synchronously before the task starts, so a later response with
            // the same user key skips this branch, even if the check failed.
            val userKey = state.get("u") as String?
            if (!Logger.isEmpty(userKey) && !sdk.context.getSharedPreferences("singular-licensing-api", 0).getBoolean(userKey, false)) {
                val editor: SharedPreferences.Editor = sdk.context.getSharedPreferences("singular-licensing-api", 0).edit()
                editor.putBoolean(userKey, true)
                editor.commit()
                SdkRequest.logLevel
                Thread(LicenseCheckTask(1, this, sdk, userKey)).start()
            }
            return true
        } catch (e: JSONException) {
            SdkRequest.logLevel
            return false
        }
    }

    /**
     * The JsonObject is built over the same LinkedHashMap object that putElement fills.
     */
    fun wrapMap(): JsonObject {
        return JsonObject(payload as LinkedHashMap<String, JsonElement>)
    }

    /**
     * Keys with empty value collections are skipped, so the result may hold fewer keys than the
     * source. totalSize counts every value across the kept keys.
     */
    fun buildImmutableMap(): FrozenMultimap {
        val entries = (this.payload as MultiValueMap).entries
        if (entries.isEmpty()) {
            return EmptyMultimap.INSTANCE
        }
        val entrySet = entries as EntrySet
        // Keys and values are stored alternately in one flat array
        var flat = arrayOfNulls<Any>(entrySet.owner.entryCount * 2)
        var totalSize = 0
        var size = 0
        for (entry in entrySet as Iterable<Map.Entry<*, *>>) {
            val key = entry.key
            val values = FrozenLists.copyOf(entry.value as Collection<*>)
            if (!values.isEmpty()) {
                val i = size + 1
                val nextFlatSize = i * 2
                // The array grows only when the next pair would not fit. With the starting size of
                // twice the entry count, that happens only if more non-empty entries appear than
                // were counted.
                if (nextFlatSize > flat.size) {
                    flat = flat.copyOf(CapacityUtil.grow(flat.size, nextFlatSize))
                }
                EntryChecks.checkEntry(key, values)
                val i2 = size * 2
                flat[i2] = key
                flat[i2 + 1] = values
                totalSize += values.size
                size = i
            }
        }
        return FrozenMultimap(FrozenMap.create(size, flat), totalSize)
    }

    /**
     * Both the connect and read timeouts are 10 seconds. A null map sends an empty JSON object.
     * Any failure is logged and null is returned.
     */
    fun openPostConnection(url: String?, map: Map<*, *>?): HttpsURLConnection? {
        try {
            val httpsURLConnection = URL(url).openConnection() as HttpsURLConnection
            httpsURLConnection.connectTimeout = 10000
            httpsURLConnection.readTimeout = 10000
            httpsURLConnection.requestMethod = "POST"
            httpsURLConnection.doInput = true
            httpsURLConnection.doOutput = true
            httpsURLConnection.useCaches = false
            httpsURLConnection.setRequestProperty("User-Agent", SdkInfo.userAgent)
            httpsURLConnection.setRequestProperty("Content-Type", "application/json")
            httpsURLConnection.setRequestProperty("Accept-Encoding", "gzip")
            try {
                val jsonObject = if (map != null) JSONObject(map) else JSONObject()
                val bufferedWriter = OutputStreamWriter(httpsURLConnection.outputStream, "UTF-8")
                bufferedWriter.write(jsonObject.toString())
                // Closing the writer flushes the body to the connection before it is returned.
                bufferedWriter.close()
                return httpsURLConnection
            } catch (e: Throwable) {
                Logger.logError(e)
                return null
            }
        } catch (e: Throwable) {
            Logger.logError(e)
        }
        return null
    }

    /**
     * The query starts with the API key, and each param is appended URL-encoded. The whole query
     * string is signed with the secret and added as h. For example, {x: "1 2"} gives
     * "?a=KEY&x=1%202&h=" plus the signature. A non-String key or value throws ClassCastException
     * here, before the try, so it reaches the caller.
     */
    fun sendRequest(path: String?, params: Map<*, *>?, body: Map<*, *>?, callback: RequestCallback) {
        var query = "?a=" + SdkConfig2.instance.config.apiKey
        if (params != null) {
            for (entry in params.entries) {
                query = StringConcat.builderOf(query, "&").append(Uri.encode(entry.key as String?)).append("=")
                    .append(Uri.encode(entry.value as String?)).toString()
            }
        }
        val url = StringConcat.concat(
            "https://sdk-api-v1.singular.net/api/v1", path,
            query + "&h=" + Logger.sign(query, SdkConfig2.instance.config.secret)
        )
        var connection: HttpsURLConnection? = null
        try {
            connection = openPostConnection(url, body)
            if (connection == null) {
                callback.onFailure("Error sending request: connection is null")
                return
            }
            connection.connect()
            val responseCode = connection.responseCode
            val buffer = StringBuffer()
            val inputStream: InputStream = connection.inputStream
            // The body is gunzipped only when the server reports gzip encoding, which the
            // Accept-Encoding header allows.
            val reader = if (connection.contentEncoding != null && connection.contentEncoding == "gzip") {
                InputStreamReader(GZIPInputStream(inputStream))
            } else {
                InputStreamReader(inputStream)
            }
            val bufferedReader = BufferedReader(reader)
            // readLine removes line endings, so lines are joined with no separator.
            while (true) {
                val line = bufferedReader.readLine() ?: break
                buffer.append(line)
            }
            // For error status codes HttpURLConnection throws when the input stream is read, so
            // such responses usually reach onFailure rather than onResponse.
            callback.onResponse(responseCode, buffer.toString())
        } catch (e: Throwable) {
            callback.onFailure("Error sending request: message - " + e.message)
            Logger.logError(e)
        } finally {
            // The connection is released on every path, including the early null return.
            connection?.disconnect()
        }
    }

    /**
     * Reads the oldest value like takeOldestEvent but leaves the row in place. The readable
     * database and cursor are both closed in finally.
     */
    @Throws(IOException::class)
    fun peekOldestValue(): String? {
        var database: SQLiteDatabase? = null
        var query: Cursor? = null
        try {
            database = (this.payload as BatchStore).readableDatabase
            val id = minEventId(database!!)
            val selectionArgs = arrayOf(id.toString())
            query = database.query("events", arrayOf("value"), "_id = ?", selectionArgs, null, null, null)
            query!!.moveToFirst()
            val value: String? = if (query.getCount() == 0) null else query.getString(0)
            Logger.level
            return value
        } catch (e: SQLException) {
            throw IOException(e)
        } finally {
            query?.close()
            database?.close()
        }
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        val adView = this.payload as AdView
        AdView.`access$001`(adView, configuration)
    }

    override fun onFail(code: Int, message: String?) {
        val config = payload as SdkConfig
        // The init failure is passed to the callback stored in the SdkConfig payload.
        config.ksInitCallback.onFail(code, message)
    }

    override fun onSuccess() {
        // The global init flag is set before the callback runs, so code the callback triggers sees
        // the SDK as initialized.
        KwaiAdSDK.sHasInit.set(true)
        val config = payload as SdkConfig
        config.ksInitCallback.onSuccess()
    }

    /** Hands the Samsung referrer values on, as prefixSamsungKeys does. */
    fun deliver(params: HashMap<*, *>?) = prefixSamsungKeys(params)

    /**
     * Each call starts its own unpooled thread.
     */
    fun runAsync(code: Int, name: String?, value: String?) {
        val thread = Thread(AsyncCallTask(this, code, name, value))
        thread.start()
    }
}
