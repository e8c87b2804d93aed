/*
 * Boots the app under Robolectric against a local backend served from the stubs data file, then
 * reports what the first screen shows. start sets flx.api.host before any activity exists, so the
 * app's first requests already go to the local server; texts walks the view tree of the window and
 * of any open dialog to collect the visible strings.
 */
package com.garteza.flx

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import flx.backend.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Paths
import java.time.Duration

/**
 * The host's part of a start, not a test: the backend stand-in on 127.0.0.1 with the app's backend
 * setting pointed at it, then the launcher activity that the package manager gives for the package,
 * as Android would start it. Prints the screen that is up and the texts it shows.
 * Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // Port 0 lets the server pick a free port; baseUrl then carries the real one.
        val backend = BackendStub(0, Paths.get("stubs/backend/backend-data.json"))
        backend.start()
        System.setProperty("flx.api.host", backend.baseUrl)
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val controller = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
            // Runs two seconds of Robolectric's clock so work posted during startup settles before
            // the screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val activity = controller.get()
            println("Screen: " + activity.javaClass.simpleName)
            texts(activity.window.decorView).forEach { println("  " + it) }
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                println("Dialog: " + dialog.javaClass.simpleName)
                texts(dialog.window!!.decorView).forEach { println("  " + it) }
            }
        } finally {
            backend.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        // isShown is false when the view or any ancestor is hidden, so a hidden layout drops its
        // whole subtree.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
