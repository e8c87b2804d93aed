/*
 * Checks the buttons of RecommendDialog and JunkTipDialog shown over a plain Activity: each button
 * must close its dialog, and only the confirm actions may have an effect.
 */
package com.garteza.flx.activity

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The two dialogs that live in the activity package: recommend and junk tip. */
@RunWith(RobolectricTestRunner::class)
class ActivityDialogsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun recommendConfirmOpensMoreAppsAndDenyJustDismisses() {
        RecommendDialog(activity).apply {
            show()
            binding.deny.performClick()
            assertFalse(isShowing)
        }
        // Deny must leave no started activity behind on the shadow.
        assertNull(shadowOf(activity).nextStartedActivity)

        RecommendDialog(activity).apply {
            show()
            binding.confirm.performClick()
            assertFalse(isShowing)
        }
        assertEquals(MoreAppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun junkTipConfirmCallsItsListenerAndCloseDoesNot() {
        var confirmed = 0
        // Builds and shows a fresh dialog each time; the listener counts into confirmed, so the
        // two taps can be told apart.
        fun shown() = JunkTipDialog(activity).apply { setOnConfirmListener { confirmed++ }; show() }
        shown().apply { binding.close.performClick(); assertFalse(isShowing) }
        assertEquals(0, confirmed)
        shown().apply { binding.confirm.performClick(); assertFalse(isShowing) }
        assertEquals(1, confirmed)
    }
}
