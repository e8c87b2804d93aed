package com.garteza.flx

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.yanzhenjie.permission.bridge.BridgeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets the main looper run for that much of Robolectric's clock. */
fun runFor(seconds: Long) {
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
    return condition()
}

/** The next activity that [from] started, waiting for starts made from other threads. */
fun nextStarted(from: Activity): Intent {
    var intent: Intent? = null
    waitUntil { shadowOf(from).nextStartedActivity.also { intent = it } != null }
    return intent!!
}

/** Answers, as the user would, the permission request that AndPermission's bridge screen shows. */
fun answerPermission(from: Activity, grant: Boolean) {
    val bridge = Robolectric.buildActivity(BridgeActivity::class.java, nextStarted(from)).setup().get()
    val request = shadowOf(bridge).lastRequestedPermission
    if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
    val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
    bridge.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { result })
    waitUntil(1000) { false }
}

/** The screen's content view, for binding it with the screen's own view binding (XBinding.bind). */
val Activity.screen: View get() = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
