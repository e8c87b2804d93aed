/*
 * Checks the recommended-apps list against a stubbed backend that serves two entries, one with a
 * package name and one with only a url. Clicking a row opens the store page for a package, or the
 * url otherwise. The click is reported to the backend both as a recommend click and as a
 * CLICK_APP_RECOMMEND event carrying the id. An empty list shows the empty tip instead of rows.
 */
package com.garteza.flx.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garteza.flx.Backend
import com.garteza.flx.R
import com.garteza.flx.nextStarted
import com.garteza.flx.runFor
import com.garteza.flx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreAppActivityTest {
    @get:Rule
    val backend = Backend(
        """{"apps": [
            {"recommendId": 7, "title": "Notes", "packageName": "com.example.notes"},
            {"recommendId": 8, "title": "Weather", "url": "https://weather.example/"}]}"""
    )

    @Test
    fun listsTheAppsAndAClickReportsAndOpensTheStoreOrTheUrl() {
        val screen = Robolectric.buildActivity(MoreAppActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.app_list)
        assertTrue(waitUntil { list.adapter!!.itemCount == 2 })
        // Lets the rows lay out, since findViewHolderForAdapterPosition returns null for rows not
        // laid out yet.
        runFor(1)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val store = nextStarted(screen)
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.example.notes", store.dataString)
        // The report is sent asynchronously, so the test waits for the recommend click. The event
        // is checked once that has arrived.
        assertTrue(waitUntil { backend.stub.recommendClicks.any { it.recommendId == 7 } })
        assertTrue(backend.stub.events.any { it.name == "CLICK_APP_RECOMMEND" && it.extra == "7" })

        // No package name: its url opens
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val page = nextStarted(screen)
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https://weather.example/", page.dataString)
    }

    @Test
    fun emptyListShowsTheTip() {
        // Replaces the rule's answer before the activity starts, so its first request gets the
        // empty list.
        backend.write("""{"apps": []}""")
        val screen = Robolectric.buildActivity(MoreAppActivity::class.java).setup().get()
        assertTrue(waitUntil { screen.findViewById<View>(R.id.empty_tips).visibility == View.VISIBLE })
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.app_list).adapter!!.itemCount)
    }
}
