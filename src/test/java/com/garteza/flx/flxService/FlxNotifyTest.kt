/*
 * Starts the FlxNotify service once per test and inspects what it posts. Its foreground
 * notification, id 1, inflates a toolbar whose five shortcuts each open a tool screen. The private
 * tipCheck, called through reflection, posts a tip under id 5. The first call gives a junk tip
 * that points to the junk cleaner, and a call right after posts nothing. Once the last tip time is
 * moved 80000 seconds back and junk was cleaned a minute ago, the tip is about RAM and points to
 * boost.
 */
package com.garteza.flx.flxService

import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.edit
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.activity.BatteryActivity
import com.garteza.flx.activity.BoostActivity
import com.garteza.flx.activity.CleanJunkFileActivity
import com.garteza.flx.activity.CoolDownActivity
import com.garteza.flx.activity.FlashLightActivity
import com.garteza.flx.apiNetwork.Gateway
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlxNotifyTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * create and startCommand run the service's startup, which puts the service in the foreground.
     */
    private val service = Robolectric.buildService(FlxNotify::class.java).create().startCommand(0, 1).get()

    @Test
    fun toolbarNotificationHasFiveShortcuts() {
        assertEquals(1, shadowOf(service).lastForegroundNotificationId)
        // Applies the notification's RemoteViews into a real view tree so its shortcuts can be
        // found and clicked.
        val toolbar = shadowOf(service).lastForegroundNotification.contentView.apply(app, FrameLayout(app))
        mapOf(
            R.id.layout_boost_ram to BoostActivity::class.java,
            R.id.layout_cpu_cool to CoolDownActivity::class.java,
            R.id.layout_clean to CleanJunkFileActivity::class.java,
            R.id.layout_battery to BatteryActivity::class.java,
            R.id.layout_flash_light to FlashLightActivity::class.java,
        ).forEach { (shortcut, screen) ->
            val view = toolbar.findViewById<View>(shortcut)
            assertEquals(View.VISIBLE, view.visibility)
            view.performClick()
            // Each shortcut click must start its mapped tool screen.
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun tipCheckPostsJunkThenNothingFor80000sThenRamWhenJunkWasJustCleaned() {
        val manager = app.getSystemService(NotificationManager::class.java)
        // tipCheck is private, so it is made accessible and called through reflection.
        val tipCheck = FlxNotify::class.java.getDeclaredMethod("tipCheck").apply { isAccessible = true }
        fun tip(): Notification? = shadowOf(manager).getNotification(5)
        fun text() = tip()!!.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

        tipCheck.invoke(service)
        // The tip string is formatted with 0 and cut after the first 0, leaving the fixed text
        // after the number. The check therefore passes whatever count the service put in.
        assertTrue(text().endsWith(app.getString(R.string.notify_junk_tip, 0).substringAfter("0")))
        assertEquals(CleanJunkFileActivity::class.java.name, shadowOf(tip()!!.contentIntent).savedIntent.component!!.className)

        manager.cancel(5)
        tipCheck.invoke(service)
        // A second call right after a tip posts nothing, because the last tip time is now recent.
        assertNull(tip())

        val now = Gateway.timestamp()
        FlxApplication.instance().preferences.edit {
            // Placing the last tip 80000 seconds before now makes a new tip due.
            putInt("lastServiceTipTime", now - 80000)
            // Junk cleaned 60 seconds ago steers the tip away from junk and toward RAM.
            putInt("lastJunkClean", now - 60)
        }
        tipCheck.invoke(service)
        assertTrue(text().endsWith(app.getString(R.string.notify_ram_tip, 0).substringAfter("0")))
        assertEquals(BoostActivity::class.java.name, shadowOf(tip()!!.contentIntent).savedIntent.component!!.className)
    }
}
