/*
 * Drives the first-scan flow under Robolectric, with the data directory's disk stats faked. The
 * scanning screen switches layouts, opens the storage result and finishes itself. The result
 * activity is built from the very intent the scan started, so its extras pass through. Confirm
 * records the boost consent and opens junk cleaning while staying open, and skip then opens the
 * home screen and finishes.
 */
package com.garteza.flx.activity

import android.os.Environment
import android.view.View
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.databinding.ActivityBeforeFirstScanBinding
import com.garteza.flx.databinding.ActivityFirstScanBinding
import com.garteza.flx.nextStarted
import com.garteza.flx.runFor
import com.garteza.flx.screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class FirstScanTest {

    @Test
    fun scanThenStorageResultThenConfirmOpensJunkCleanAndSkipOpensHome() {
        // 1,000,000 blocks of 4096 bytes, a quarter of them available: 75 % used
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 250_000, 250_000)
        val scan = Robolectric.buildActivity(FirstScanActivity::class.java).setup().get()
        val scanning = ActivityFirstScanBinding.bind(scan.screen)
        // The scan layout gives way to the folder layout by runFor(5). At 8 in total nothing has
        // started yet, and by 10 the result is open, so the hand-off falls between those marks.
        runFor(5)
        assertEquals(View.GONE, scanning.layoutScan.visibility)
        assertEquals(View.VISIBLE, scanning.layoutScanFolder.visibility)
        runFor(3)
        assertNull(shadowOf(scan).nextStartedActivity)
        runFor(2)
        val toResult = nextStarted(scan)
        assertEquals(FirstScanResultActivity::class.java.name, toResult.component!!.className)
        assertTrue(scan.isFinishing)

        val result = Robolectric.buildActivity(FirstScanResultActivity::class.java, toResult).setup().get()
        val binding = ActivityBeforeFirstScanBinding.bind(result.screen)
        // The units are decimal. 250,000 × 4096 = 1,024,000,000 bytes free shows as 1.0G, and the
        // other 750,000 blocks, 3,072,000,000 bytes, round to 3.1G. Base 1024 would give 2.9G.
        assertEquals("1.0G", binding.valFree.text)
        assertEquals("3.1G", binding.valUsed.text)
        assertEquals("75%", binding.usedPercent.text)
        // The ring shows the free share, 25, while the text shows the 75 % used.
        assertEquals(25, binding.circle.progress)
        // The tip begins with a count that changes between runs, so it is read back and only its
        // range and the formatted string are checked.
        val found = binding.tips.text.toString().substringBefore(' ').toInt()
        assertTrue(found in 521..1472)
        assertEquals(result.getString(R.string.first_scan_tip, found), binding.tips.text)

        binding.confirm.performClick()
        assertTrue(FlxApplication.instance().preferences.getBoolean("AGREE_FIRST_BOOST", false))
        val toClean = nextStarted(result)
        assertEquals(CleanJunkFileActivity::class.java.name, toClean.component!!.className)
        assertTrue(toClean.getBooleanExtra("isFromFirstScan", false))
        // Confirm leaves the result screen open, which is why skip can still be clicked on it
        // next.
        assertFalse(result.isFinishing)

        binding.skip.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(result).component!!.className)
        assertTrue(result.isFinishing)
    }
}
