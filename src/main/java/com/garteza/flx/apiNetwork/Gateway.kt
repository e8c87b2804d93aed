/*
 * Sends the app's requests to its backend and keeps a server-aligned clock that the ad and report
 * code use for timestamps. Both blocking calls and queued reports end in call, which merges the
 * common fields with the caller's and parses the reply with Gson into the requested class, while
 * send drops the parsed reply. timestamp adds the offset that syncServerTime learns, so times
 * match the server only after a successful sync.
 */
package com.garteza.flx.apiNetwork

import android.os.Build
import com.garteza.flx.BuildConfig
import com.garteza.flx.FlxApplication
import com.garteza.flx.utility.ConstConfig
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Client of the app's backend. Every request is a JSON POST to host + path carrying the api key,
 * device id, package and version; replies are {code, result, msg} with code "200" on success.
 * syncServerTime, register, getUpdateInfo and getMoreApps block, so call them off the main
 * thread; the report* calls return at once and are sent in order on one background thread.
 * A failed call gives null or nothing.
 */
object Gateway {
    private const val OK = "200"
    private const val TIMEOUT_MS = 10_000
    private const val DEVICE_ID_KEY = "DeviceUniqueId"

    private val gson = Gson()
    /**
     * One worker keeps reports in submission order. Its thread is a daemon, so it does not keep
     * the process alive while sends are queued.
     */
    private val reporter = Executors.newSingleThreadExecutor { task ->
        Thread(task, "flx-gateway-report").apply { isDaemon = true }
    }

    /** Server seconds minus local seconds, learned in syncServerTime. */
    @Volatile
    private var timeOffset = 0L

    /** The system property flx.api.host, read at each call, replaces ConstConfig.API_HOST. */
    private fun host(): String =
        (System.getProperty("flx.api.host")?.takeIf { it.isNotBlank() } ?: ConstConfig.API_HOST)
            .trimEnd('/')

    /**
     * Local epoch seconds plus timeOffset, narrowed to Int. Example: local 1,000 with an offset of
     * -20 gives 980.
     */
    fun timestamp(): Int = (System.currentTimeMillis() / 1000 + timeOffset).toInt()

    fun syncServerTime() {
        val reply = call("/api/time", emptyMap(), ServerTimeJson::class.java) ?: return
        // A missing reply, a non-200 code or a time of zero or less leaves the previous offset in
        // place. Example: a server time of 1,030 at a local 1,000 gives an offset of 30.
        if (reply.code == OK && reply.result > 0) {
            timeOffset = reply.result - System.currentTimeMillis() / 1000
        }
    }

    fun register() {
        send(
            "/api/register", mapOf(
                "channel" to ConstConfig.INSTALL_CHANNEL,
                "model" to Build.MODEL,
                "sdkInt" to Build.VERSION.SDK_INT
            )
        )
    }

    /** The advertising id saved by Loading, or else a random id saved once and kept. */
    @Synchronized
    fun getDeviceUniqueId(): String {
        // Synchronized on Gateway, so concurrent first calls from the report thread and a blocking
        // caller cannot each create and save a different random id.
        val preferences = FlxApplication.instance().preferences
        // A blank stored id is treated as absent and replaced.
        preferences.getString(DEVICE_ID_KEY, null)?.takeIf { it.isNotBlank() }?.let { return it }
        val id = UUID.randomUUID().toString()
        preferences.edit().putString(DEVICE_ID_KEY, id).apply()
        return id
    }

    /**
     * Lowercase hex with two digits per byte, so the result is always 32 characters. The ad
     * helpers use it to turn ad keys into preference keys.
     */
    fun md5Hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    fun reportEvent(name: String, extra: String? = null) =
        report("/api/report/event", "name" to name, "extra" to extra)

    fun reportAdRequest(key: String) = report("/api/report/ad-request", "adKey" to key)

    fun reportAdClick(key: String) = report("/api/report/ad-click", "adKey" to key)

    fun reportShowAd(key: String, page: String? = null) =
        report("/api/report/ad-show", "adKey" to key, "page" to page)

    fun reportInstallReferrer(url: String, clickTime: Int, installTime: Int) =
        report(
            "/api/report/install-referrer",
            "referrerUrl" to url, "clickTime" to clickTime, "installTime" to installTime
        )

    fun reportClickRecommendApp(id: String) =
        report("/api/report/recommend-click", "recommendId" to id)

    fun getUpdateInfo(): UpdateJson.VersionDetail? =
        call("/api/update", emptyMap(), UpdateJson::class.java)?.takeIf { it.code == OK }?.result

    fun getMoreApps(): List<MoreAppsJson.AppItem>? =
        call("/api/more-apps", emptyMap(), MoreAppsJson::class.java)?.takeIf { it.code == OK }?.result

    /** Queues a report; the event time is taken now, on the caller's thread. */
    private fun report(path: String, vararg fields: Pair<String, Any?>) {
        // mapOf keeps the last pair for a duplicate key, so a caller field named time is replaced
        // by the timestamp.
        val body = mapOf(*fields, "time" to timestamp())
        try {
            // execute throws if the executor rejects the task, and that is swallowed so a report
            // never breaks its caller.
            reporter.execute { send(path, body) }
        } catch (_: Exception) {
        }
    }

    private fun send(path: String, fields: Map<String, Any?>) {
        // Map lets Gson accept any JSON object reply.
        call(path, fields, Map::class.java)
    }

    /** POSTs the fields plus the common ones and parses a 200 reply; null on any failure. */
    private fun <T> call(path: String, fields: Map<String, Any?>, type: Class<T>): T? = try {
        // Runs on the caller's thread. Each call opens, writes, reads and disconnects its own
        // connection, with 10-second connect and read timeouts.
        val app = FlxApplication.instance()
        // The caller's fields come last, so on a name clash they replace the common ones.
        val body = mapOf(
            "apiKey" to ConstConfig.API_KEY,
            "deviceId" to getDeviceUniqueId(),
            "packageName" to app.packageName,
            "versionCode" to app.appVersion(),
            "versionName" to BuildConfig.VERSION_NAME
        ) + fields
        val connection = URL(host() + path).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(gson.toJson(body).toByteArray(Charsets.UTF_8)) }
            // Only HTTP status 200 is parsed. The reply's own code field is left for the callers
            // to check.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                connection.inputStream.bufferedReader(Charsets.UTF_8).use { gson.fromJson(it, type) }
            } else {
                null
            }
        } finally {
            // Runs on every path, parse failures included, and the outer catch then turns such
            // failures into null.
            connection.disconnect()
        }
    } catch (_: Exception) {
        null
    }
}
