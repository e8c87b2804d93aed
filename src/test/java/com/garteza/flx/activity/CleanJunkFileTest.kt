/*
 * Plays junk clean to its end and reads the found list row by row. clean collects the rows after
 * the first eight seconds and then waits for OK. The second test runs it twice, starting the
 * second run from a first scan, to check empty sizes and the way home.
 */
package com.garteza.flx.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.garteza.flx.R
import com.garteza.flx.databinding.ActivityCleanJunkFileBinding
import com.garteza.flx.nextStarted
import com.garteza.flx.okOpensResult
import com.garteza.flx.runFor
import com.garteza.flx.screen
import com.garteza.flx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CleanJunkFileTest {
    /**
     * Expected row names, in adapter order.
     */
    private val names = listOf("Runtime Log File", "System Cache", "Advertise Cache", "Picture Thumb Cache", "Applications Cache")

    /** Starts junk clean, plays it to the end; returns the screen and the rows it showed as (name, value). */
    private fun clean(intent: Intent = Intent(RuntimeEnvironment.getApplication(), CleanJunkFileActivity::class.java))
            : Pair<CleanJunkFileActivity, List<Pair<String, String>>> {
        val activity = Robolectric.buildActivity(CleanJunkFileActivity::class.java, intent).setup().get()
        val binding = ActivityCleanJunkFileBinding.bind(activity.screen)
        runFor(8)
        val list = binding.foundList
        // Each row is read by scrolling to its position and idling 100 ms so the RecyclerView
        // binds it; the !! fails if the row was not bound.
        val rows = (0 until list.adapter!!.itemCount).map { i ->
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<TextView>(R.id.tv_junk_item_name).text.toString() to
                    row.findViewById<TextView>(R.id.tv_junk_item_val).text.toString()
        }
        // After eight seconds the rows are in, but OK has not appeared yet.
        assertFalse(binding.btnOk.isShown)
        runFor(8)
        assertTrue(waitUntil { binding.btnOk.isShown && binding.tvSuccess.isShown })
        assertNull(shadowOf(activity).nextStartedActivity) // the ads' "no fill" does not leave early
        return activity to rows
    }

    @Test
    fun rowsWithSizesThenOkOpensJunkCleanResult() {
        val (activity, rows) = clean()
        assertEquals(names, rows.map { it.first })
        // Unlike boost, 0MB is accepted here, since \d+ allows any digits.
        rows.forEach { assertTrue(it.second, it.second.matches(Regex("\\d+MB"))) }
        okOpensResult(activity, ActivityCleanJunkFileBinding.bind(activity.screen).btnOk, 2)
    }

    @Test
    fun withinTheHourRowsHaveNoSizesAndFromFirstScanOkGoesHome() {
        clean()
        val fromFirstScan = Intent(RuntimeEnvironment.getApplication(), CleanJunkFileActivity::class.java)
                .putExtra("isFromFirstScan", true)
        val (activity, rows) = clean(fromFirstScan)
        assertEquals(names, rows.map { it.first })
        // In the second run no value carries MB.
        rows.forEach { assertFalse(it.second, it.second.contains("MB")) }
        ActivityCleanJunkFileBinding.bind(activity.screen).btnOk.performClick()
        // From a first scan, OK returns to MainActivity instead of a result page and closes the
        // screen.
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component!!.className)
        assertTrue(activity.isFinishing)
    }
}
