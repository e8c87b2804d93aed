/*
 * Drives smart boost's scan on Robolectric's clock and checks the six sizes it reports. Both tests
 * share scan, and calling it twice in one test shows that a second scan right after the first
 * finds nothing.
 */
package com.garteza.flx.activity

import com.garteza.flx.assertOnScreen
import com.garteza.flx.databinding.ActivityBoostBinding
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
class BoostTest {

    /** Starts smart boost and runs its scan to 100 %; returns the screen and its sizes. */
    private fun scan(): Pair<BoostActivity, List<String>> {
        val activity = Robolectric.buildActivity(BoostActivity::class.java).setup().get()
        val binding = ActivityBoostBinding.bind(activity.screen)
        val sizes = with(binding) { listOf(tvAppRam, tvLogFile, tvSystemCache, tvAdCache, tvPictureCache, tvAppCache) }
        // The size views must be visible both before and after the scan.
        assertOnScreen(*sizes.toTypedArray())
        runFor(10) // 100 steps of 100 ms (here the scan line's animator already runs the clock on during setup)
        assertEquals("100 %", binding.tvScanPercentage.text)
        assertOnScreen(*sizes.toTypedArray())
        return activity to sizes.map { it.text.toString() }
    }

    @Test
    fun scanToHundredPercentThenOkOpensSmartBoostResult() {
        val (activity, sizes) = scan()
        // Every size must be a non-zero MB value: "12MB" passes, while "0MB" and "012MB" fail.
        sizes.forEach { assertTrue(it, it.matches(Regex("[1-9]\\d*MB"))) }
        val binding = ActivityBoostBinding.bind(activity.screen)
        runFor(7)
        assertTrue(waitUntil { binding.btnOk.isShown && binding.tvSuccess.isShown })
        // Reaching success must not open anything until OK is tapped.
        assertNull(shadowOf(activity).nextStartedActivity)
        okOpensResult(activity, binding.btnOk, 5)
    }

    @Test
    fun withinTheHourTheScanFindsNothing() {
        scan()
        val (_, sizes) = scan()
        // After the first scan in this test, the second one reports 0MB in all six views.
        assertEquals(List(6) { "0MB" }, sizes)
    }
}
