/*
 * Drives the tool box screen through its cards. Each card opens a web page, starts one of the tool
 * screens, or, for the photo locker, first asks for storage access and opens the PIN screen only
 * once access is granted. The toolbar card flips the enableToolbar preference and swaps the switch
 * icon. It then stops or starts the FlxNotify service, depending on whether the activity manager
 * lists that service as running. A freshly opened screen reads the saved flag back.
 */
package com.garteza.flx.activity

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.answerPermission
import com.garteza.flx.assertOnScreen
import com.garteza.flx.screen
import com.garteza.flx.databinding.ActivityToolboxBinding
import com.garteza.flx.flxService.FlxNotify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolBoxTest {
    /**
     * A getter, so each use fetches the application of the current test run.
     */
    private val app get() = FlxApplication.instance()

    /**
     * Builds the activity through its full setup and binds the views it is showing.
     */
    private fun open(): Pair<ToolBoxActivity, ActivityToolboxBinding> {
        val box = Robolectric.buildActivity(ToolBoxActivity::class.java).setup().get()
        return box to ActivityToolboxBinding.bind(box.screen)
    }

    @Test
    fun cardsOpenTheirScreens() {
        val (box, b) = open()
        assertOnScreen(b.privacyPolicyCard)
        b.privacyPolicyCard.performClick()
        // The privacy card opens the policy in a browser through a VIEW intent rather than an app
        // screen.
        val privacy = shadowOf(box).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://legal.example/privacy/index.html", privacy.dataString)
        listOf(
            b.moreAppsCard to MoreAppActivity::class.java, b.flashLightCard to FlashLightActivity::class.java,
            b.appManagerCard to UninstallAppActivity::class.java, b.cpuCoolerCard to CoolDownActivity::class.java,
        ).forEach { (card, target) ->
            assertOnScreen(card)
            card.performClick()
            // Each click must start exactly the mapped screen. Reading nextStartedActivity also
            // removes that intent, so the next card's check starts clean.
            assertEquals(target.name, shadowOf(box).nextStartedActivity.component!!.className)
        }
        // None of the cards closes the tool box.
        assertFalse(box.isFinishing)
    }

    @Test
    fun photoLockerAsksForStorageFirst() {
        val (box, b) = open()
        assertOnScreen(b.photoLockCard)
        b.photoLockCard.performClick()
        // A refusal shows the toast and must not lead to the PIN screen.
        answerPermission(box, grant = false)
        assertEquals("Photo Locker Need To Access Your Phone", ShadowToast.getTextOfLatestToast())
        val pin = PhotoLockPinActivity::class.java.name
        // The bridge's own system request is recorded too, so look through all that was started
        val started = { generateSequence { shadowOf(box).nextStartedActivity }.map { it.component?.className }.toList() }
        // Running started() drains the queue, so the check after the granted answer sees only the
        // intents started since this point.
        assertFalse(pin in started())

        b.photoLockCard.performClick()
        answerPermission(box, grant = true)
        assertTrue(pin in started())
    }

    @Test
    fun toolbarSwitchSavesAndStopsOrStartsTheService() {
        val (box, b) = open()
        val switchIcon = { shadowOf(b.ivToolbarSwitch.drawable).createdFromResId }
        val activityManager = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        // With nothing saved, the switch starts in the on state.
        assertEquals(R.drawable.icon_switch_on, switchIcon())
        assertOnScreen(b.notifyToolbarCard, b.ivToolbarSwitch)

        // On with the service running: off stops it
        activityManager.setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, FlxNotify::class.java)
        }))
        // The click decides from the saved flag and from whether FlxNotify is among the running
        // services. Here the switch is on and the service is running, so the click saves false and
        // stops the service.
        b.notifyToolbarCard.performClick()
        assertFalse(app.preferences.getBoolean("enableToolbar", true))
        assertEquals(R.drawable.icon_switch_off, switchIcon())
        // The stop request targets FlxNotify by class name.
        assertEquals(FlxNotify::class.java.name, shadowOf(app).nextStoppedService.component!!.className)

        // Off with the service gone: on starts it
        activityManager.setServices(emptyList())
        // With no running services listed, turning the switch on must start FlxNotify rather than
        // stop anything.
        b.notifyToolbarCard.performClick()
        assertTrue(app.preferences.getBoolean("enableToolbar", false))
        assertEquals(R.drawable.icon_switch_on, switchIcon())
        assertEquals(FlxNotify::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // A later visit shows the saved state
        app.preferences.edit().putBoolean("enableToolbar", false).commit()
        // A second activity instance reads the flag written above when it sets up its switch.
        val (_, again) = open()
        assertEquals(R.drawable.icon_switch_off, shadowOf(again.ivToolbarSwitch.drawable).createdFromResId)
    }
}
