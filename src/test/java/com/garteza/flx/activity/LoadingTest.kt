/*
 * Covers the launch screen: the privacy dialog on first run, the storage permission question, the
 * toolbar service, and the countdown that ends in either the first scan or the home screen.
 * Preferences carry state from one launch to the next. agreePrivacy skips the dialog, and
 * launchTimes counts the launches that got through. Another test leaves before the countdown ends,
 * and a third closes the privacy dialog to reach its exit question.
 */
package com.garteza.flx.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.answerPermission
import com.garteza.flx.dialog.PrivacyPolicyDialog
import com.garteza.flx.flxService.FlxNotify
import com.garteza.flx.nextStarted
import com.garteza.flx.runFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoadingTest {
    /**
     * A getter, so each use reads the preferences of the application that is current for the test.
     */
    private val preferences get() = FlxApplication.instance().preferences

    @Test
    fun firstLaunchOpensFirstScanAfterPrivacyAndLaterLaunchOpensHome() {
        val first = Robolectric.buildActivity(Loading::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyPolicyDialog
        assertTrue(dialog.isShowing)
        dialog.binding.confirm.performClick()
        assertTrue(preferences.getBoolean("agreePrivacy", false))
        answerPermission(first, grant = true)
        // The toolbar is on by default, so its service starts with the app
        assertEquals(FlxNotify::class.java.name, shadowOf(first.application).nextStartedService.component!!.className)
        runFor(10)
        assertEquals(FirstScanActivity::class.java.name, nextStarted(first).component!!.className)
        assertTrue(first.isFinishing)
        // Only a launch that reaches its destination is counted, so this first one leaves the
        // count at 1.
        assertEquals(1, preferences.getInt("launchTimes", 0))

        // Agreed and granted already: no dialog, no question, straight to the home screen
        val second = Robolectric.buildActivity(Loading::class.java).setup().get()
        // There is still only one dialog in total, the one from the first launch, so the second
        // launch showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        runFor(10)
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component!!.className)
        assertEquals(2, preferences.getInt("launchTimes", 0))
    }

    @Test
    fun leavingDuringTheCountdownOpensNothing() {
        // An app-open ad was shown a moment ago, so none is asked for and the countdown runs 2 s
        preferences.edit().putBoolean("agreePrivacy", true).putInt("lastAppOpenAd", Gateway.timestamp()).commit()
        // With both storage permissions granted up front, no permission question holds up the
        // countdown.
        shadowOf(FlxApplication.instance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(Loading::class.java).setup()
        // The activity is destroyed right after setup, well inside the 2 s countdown.
        controller.pause().stop().destroy()
        runFor(10)
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        // launchTimes stays 0, so a launch that is left early is not counted.
        assertEquals(0, preferences.getInt("launchTimes", 0))
    }

    @Test
    fun closingThePrivacyDialogAsksBeforeLeaving() {
        Robolectric.buildActivity(Loading::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyPolicyDialog
        dialog.binding.close.performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(ask.isShowing)
        assertEquals(dialog.context.getString(R.string.privacy_policy_exit_title), shadowOf(ask).title)
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idle the main looper so the dismissal from the click takes effect before isShowing is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ask.isShowing)
        assertTrue(dialog.isShowing)
        // Declining to leave keeps the privacy dialog up and records no agreement.
        assertFalse(preferences.getBoolean("agreePrivacy", false))
    }
}
