/*
 * Walks the RAM boost screen through scanning, a megabyte countdown to zero, and the OK button
 * that opens the result. A run that completes leaves state for the next launch to read. Started
 * again soon after, the screen skips the countdown and shows a plain optimizing tip before OK.
 */
package com.garteza.flx.activity

import com.garteza.flx.databinding.ActivityBoostRamBinding
import com.garteza.flx.okOpensResult
import com.garteza.flx.runFor
import com.garteza.flx.screen
import com.garteza.flx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RamOptimizeTest {
    private fun start(): Pair<RamOptimizeActivity, ActivityBoostRamBinding> {
        val activity = Robolectric.buildActivity(RamOptimizeActivity::class.java).setup().get()
        return activity to ActivityBoostRamBinding.bind(activity.screen)
    }

    /**
     * Reads a value like "512 MB": the suffix is cut, spaces are trimmed and the rest is parsed,
     * so "0 MB" gives 0.
     */
    private fun mb(text: CharSequence) = text.toString().removeSuffix("MB").trim().toInt()

    @Test
    fun scanThenMegabytesCountDownThenOkOpensRamBoostResult() {
        val (activity, binding) = start()
        runFor(4)
        assertEquals("Scan RAM ...", binding.scanTip.text)
        runFor(3)
        assertTrue(binding.layoutBoost.isShown)
        val early = mb(binding.boostTips.text)
        assertTrue("$early", early in 1..1503)
        runFor(1)
        // A step later the figure has dropped, so it counts down rather than jumping straight to
        // zero.
        assertTrue(mb(binding.boostTips.text) < early)
        runFor(3)
        assertEquals("0 MB", binding.boostTips.text)
        assertTrue(waitUntil { binding.btnOk.isShown && binding.tvSuccess.isShown })
        assertNull(shadowOf(activity).nextStartedActivity)
        okOpensResult(activity, binding.btnOk, 1)
    }

    @Test
    fun withinTheHourThereIsNoCountDownButOkStillComes() {
        start()
        // Fifteen steps let this first run finish, so the second start comes right after a
        // complete one.
        runFor(15)
        val (_, binding) = start()
        runFor(7)
        assertEquals("Optimize ...", binding.boostTips.text)
        runFor(2)
        assertTrue(waitUntil { binding.btnOk.isShown })
    }
}
