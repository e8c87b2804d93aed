/*
 * Helpers shared by the Robolectric activity tests. runFor only moves Robolectric's clock, while
 * waitUntil, nextStarted and answerPermission also wait in real time for other threads. Backend is
 * a JUnit rule: before starts the local server and points flx.api.host at it, and after resets it
 * and removes the temporary data file.
 */
package com.garteza.flx

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.garteza.flx.apiNetwork.Gateway
import com.yanzhenjie.permission.bridge.BridgeActivity
import flx.backend.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Lets the main looper run for that much of Robolectric's clock. */
fun runFor(seconds: Long) {
    // idleFor runs every task that falls due within the span without any real waiting.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/**
 * Waits in real time for work on other threads (Lottie's loading, IO coroutines, AndPermission),
 * idling the main looper between looks, until the condition holds.
 */
fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    // One last look after the deadline; with the 5000 ms default and 20 ms sleeps the loop looks
    // roughly 250 times.
    return condition()
}

/** The next activity that [from] started, waiting for starts made from other threads. */
fun nextStarted(from: Activity): Intent {
    var intent: Intent? = null
    // The lambda stores each poll's result in intent; if nothing starts within the 5 s default,
    // the !! below throws.
    waitUntil { shadowOf(from).nextStartedActivity.also { intent = it } != null }
    return intent!!
}

/**
 * Scrolls each view into sight as a person would, then checks that it is laid out whole inside the
 * window, where it can be seen and tapped.
 */
fun assertOnScreen(vararg views: View) = views.forEach {
    it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true)
    val shown = Rect()
    // The visible part must equal the full height: a 48 px view with only 20 px in the window
    // gives shown.height() 20 and fails, and zero-height views fail too.
    assertTrue("$it is not inside the window", it.height > 0 && it.getGlobalVisibleRect(shown) && shown.height() == it.height)
}

/** Taps a tool screen's OK (no ad loaded) and checks that it opens the result page of [type]. */
fun okOpensResult(tool: Activity, ok: View, type: Int): Intent {
    assertOnScreen(ok)
    ok.performClick()
    val next = nextStarted(tool)
    assertEquals("com.garteza.flx.activity.ToolResultActivity", next.component!!.className)
    // getIntExtra falls back to 0, so a missing extra fails unless type is 0.
    assertEquals(type, next.getIntExtra("type", 0))
    assertTrue(tool.isFinishing)
    return next
}

/** Answers, as the user would, the permission request that AndPermission's bridge screen shows. */
fun answerPermission(from: Activity, grant: Boolean) {
    val bridge = Robolectric.buildActivity(BridgeActivity::class.java, nextStarted(from)).setup().get()
    val request = shadowOf(bridge).lastRequestedPermission
    // Granting on the application shadow makes later permission checks agree with the answer sent
    // below.
    if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    bridge.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { result })
    // The condition never holds, so this idles the looper for a full real second, giving
    // AndPermission's callbacks on other threads time to run.
    waitUntil(1000) { false }
}

/** The screen's content view, for binding it with the screen's own view binding (XBinding.bind). */
val Activity.screen: View get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

/**
 * The backend stand-in on a free port serving [data] (the data file's JSON, rewritable with
 * [write]), with the app pointed at it for the test. Afterwards the app's clock is synced back to
 * an unshifted server and flx.api.host goes back to the closed port.
 */
class Backend(private val data: String = """{"apps": []}""") : TemporaryFolder() {
    lateinit var stub: BackendStub
    private lateinit var dataFile: File

    override fun before() {
        super.before()
        dataFile = newFile("backend-data.json")
        write(data)
        stub = BackendStub(0, dataFile.toPath()).apply { start() }
        System.setProperty("flx.api.host", stub.baseUrl)
    }

    override fun after() {
        // Zeroes the offset first and syncs while flx.api.host still names this server, so the
        // app's clock ends unshifted before the port closes.
        stub.setClockOffsetSeconds(0)
        Gateway.syncServerTime()
        System.setProperty("flx.api.host", "http://127.0.0.1:9")
        stub.stop()
        super.after()
    }

    fun write(json: String) = dataFile.writeText(json)

    /** Reports go out in order on one thread: once this marker arrives, all earlier ones have. */
    fun flushReports() {
        // Counting first makes repeated calls work: with two earlier markers, sent is 3 and the
        // wait ends at the third.
        val sent = stub.events.count { it.name == "FLUSH" } + 1
        Gateway.reportEvent("FLUSH")
        waitUntil { stub.events.count { it.name == "FLUSH" } >= sent }
    }
}
