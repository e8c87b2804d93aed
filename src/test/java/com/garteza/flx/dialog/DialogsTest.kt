/*
 * Checks the confirm and close buttons of the dialogs, using a plain activity that records started
 * intents. The rating dialog opens the store listing and dismisses itself. The update dialog opens
 * the download url from its version detail, or the store when that url is empty. The photo
 * locker's close button dismisses the dialog and calls the listener set beforehand.
 */
package com.garteza.flx.dialog

import android.app.Activity
import android.content.Intent
import com.garteza.flx.apiNetwork.UpdateJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * JUnit creates a new test class instance for each test, so each test gets its own activity
     * and its own queue of started intents.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val store = "market://details?id=com.garteza.flx"

    /**
     * Takes the next started intent off the queue, so each check sees only the intent from the
     * latest dialog.
     */
    private fun opened(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun rateAndUpdateOpenTheStoreOrTheUpdateUrl() {
        RateUsDialog(activity).apply {
            show()
            binding.confirm.performClick()
            assertFalse(isShowing)
        }
        assertEquals(Intent.ACTION_VIEW to store, opened().let { it.action to it.dataString })

        UpdateDialog(activity).apply {
            setDetail(UpdateJson.VersionDetail(3400, "https://example.com/flx.apk", "new"))
            show()
            binding.confirm.performClick()
        }
        assertEquals("https://example.com/flx.apk", opened().dataString)

        UpdateDialog(activity).apply {
            // An empty url makes the update dialog fall back to the store link.
            setDetail(UpdateJson.VersionDetail(3400, "", "new"))
            show()
            binding.confirm.performClick()
        }
        assertEquals(store, opened().dataString)
    }

    @Test
    fun photoLockerCloseCallsItsListener() {
        var closed = false
        PhotoLockerDialog(activity).apply {
            setOnCloseListener { closed = true }
            show()
            binding.ivClose.performClick()
            assertFalse(isShowing)
        }
        assertTrue(closed)
    }
}
