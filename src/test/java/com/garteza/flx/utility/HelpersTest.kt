/*
 * Checks the small helpers in the utility package. It covers the byte size formatter and openUrl
 * choosing between a browser and the in-app ShareWebActivity. It also covers checkSystemPermission
 * running its action when the permission is already granted, and isServiceAlive matching a class
 * name against the activity manager's running services.
 */
package com.garteza.flx.utility

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import com.garteza.flx.activity.ShareWebActivity
import com.garteza.flx.flxService.FlxNotify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun byteformatorScalesByThousands() {
        val locale = Locale.getDefault()
        // The US locale fixes the decimal point, since the formatter's output depends on the
        // default locale.
        Locale.setDefault(Locale.US)
        try {
            // Sizes step by 1000, not 1024. 1000 stays unscaled, 1500 becomes 1.5KB, 2 500 000
            // becomes 2.5MB and 3 000 000 000 becomes 3.0G.
            assertEquals(
                listOf("1000Bit", "1.5KB", "2.5MB", "3.0G"),
                listOf(1000L, 1500L, 2_500_000L, 3_000_000_000L).map { byteformator(it) })
        } finally {
            // Restores the default so other tests keep their locale.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun openUrlOpensABrowserOrTheInAppPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun opened() = shadowOf(activity).nextStartedActivity
        val url = "https://example.com/page"

        openUrl(activity, url)
        opened().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertTrue(it.hasCategory(Intent.CATEGORY_BROWSABLE))
            assertEquals(url, it.dataString)
        }
        openUrl(activity, url, useWebView = true)
        opened().let {
            assertEquals(ShareWebActivity::class.java.name, it.component!!.className)
            assertEquals(url, it.getStringExtra("url"))
        }
        // Nothing handles the link: the in-app page
        shadowOf(app).checkActivities(true)
        openUrl(activity, url)
        assertEquals(url, opened().getStringExtra("url"))
    }

    @Test
    fun grantedPermissionRunsTheActionAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        var ran = false
        // The denied callback throws, so the test fails if the granted path is not taken.
        checkSystemPermission(app, { throw AssertionError("denied") }, Manifest.permission.READ_EXTERNAL_STORAGE) { ran = true }
        assertTrue(ran)
    }

    @Test
    fun isServiceAliveLooksAmongTheRunningServices() {
        val name = FlxNotify::class.java.name
        assertFalse(isServiceAlive(app, name))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(
            ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, name) }))
        assertTrue(isServiceAlive(app, name))
        // Matching is by the full class name, so a name that is not listed is not alive.
        assertFalse(isServiceAlive(app, "other.Service"))
    }
}
