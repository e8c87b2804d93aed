/*
 * Covers the result page shown after a tool runs. The type extra picks the title and tip texts and
 * hides the tile of the tool that just ran, leaving the other tiles as shortcuts. Any star rating
 * hides the rating prompt. Four or five stars also save hasRate and open the store listing, and
 * once hasRate is saved, later pages start without the prompt. Tiles start their tool, and back,
 * by icon or by key, returns to MainActivity; every one of these closes the page.
 */
package com.garteza.flx.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.assertOnScreen
import com.garteza.flx.screen
import com.garteza.flx.databinding.ActivityToolResultBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolResultTest {
    /**
     * A getter, so the preferences of the current application are read each time.
     */
    private val preferences get() = FlxApplication.instance().preferences

    /**
     * Starts the page with the given type in its type extra and binds its views.
     */
    private fun open(type: Int): Pair<ToolResultActivity, ActivityToolResultBinding> {
        val intent = Intent(FlxApplication.instance(), ToolResultActivity::class.java).putExtra("type", type)
        val page = Robolectric.buildActivity(ToolResultActivity::class.java, intent).setup().get()
        return page to ActivityToolResultBinding.bind(page.screen)
    }

    @Test
    fun eachTypeShowsItsTextsAndHidesItsOwnTile() {
        // Each row holds the type, the title string, the tips string and the id of the tile
        // expected to be hidden. The lambda destructures those four list items.
        listOf(
            listOf(ToolResultActivity.TYPE_BOOST_RAM, R.string.tool_result_title_boost_ram, R.string.tool_result_boost_ram_empty, R.id.layout_boost_ram),
            listOf(ToolResultActivity.TYPE_JUNK_CLEAN, R.string.tool_result_title_junk_clean, R.string.tool_result_junk_clean_empty, R.id.layout_junk),
            listOf(ToolResultActivity.TYPE_COOL_DOWN, R.string.tool_result_title_cool_down, R.string.tool_result_cool_down, R.id.layout_cool_down),
        ).forEach { (type, title, tips, tile) ->
            val (page, b) = open(type)
            assertOnScreen(b.titleText, b.resultTips)
            assertEquals(page.getString(title), b.titleText.text.toString())
            assertEquals(page.getString(tips), b.resultTips.text.toString())
            listOf(b.layoutBoostRam, b.layoutJunk, b.layoutBattery, b.layoutCoolDown).forEach {
                // Only the tile whose id matches the type is GONE. For example, TYPE_JUNK_CLEAN
                // hides layout_junk while the boost, battery and cool down tiles stay visible. The
                // message names the type if the check fails.
                assertEquals("type $type", if (it.id == tile) View.GONE else View.VISIBLE, it.visibility)
            }
        }
    }

    @Test
    fun lowStarsOnlyHideThePromptHighStarsSaveAndOpenTheStore() {
        // One to three stars start nothing and save nothing. hasRate stays false across these
        // iterations, so every page opens with the prompt.
        for (star in listOf(R.id.score_1, R.id.score_2, R.id.score_3)) {
            val (page, b) = open(ToolResultActivity.TYPE_JUNK_CLEAN)
            assertOnScreen(page.findViewById(star))
            page.findViewById<View>(star).performClick()
            assertEquals(View.GONE, b.layoutInviteRate.visibility)
            assertFalse(preferences.getBoolean("hasRate", false))
            assertNull(shadowOf(page).nextStartedActivity)
        }
        for (star in listOf(R.id.score_4, R.id.score_5)) {
            // Cleared first because the previous high star saved hasRate, which would make the
            // page start with the prompt hidden.
            preferences.edit().clear().commit()
            val (page, b) = open(ToolResultActivity.TYPE_JUNK_CLEAN)
            assertEquals(View.VISIBLE, b.layoutInviteRate.visibility)
            page.findViewById<View>(star).performClick()
            assertEquals(View.GONE, b.layoutInviteRate.visibility)
            assertTrue(preferences.getBoolean("hasRate", false))
            // The store listing for this app's package is opened as a web page through a VIEW
            // intent.
            val store = shadowOf(page).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.garteza.flx", store.dataString)
        }
        // Rated already: the next result page starts without the prompt
        assertEquals(View.GONE, open(ToolResultActivity.TYPE_COOL_DOWN).second.layoutInviteRate.visibility)
    }

    @Test
    fun tilesOpenTheirToolsAndBackGoesHome() {
        listOf(
            R.id.layout_boost_ram to BoostActivity::class.java, R.id.layout_battery to BatteryActivity::class.java,
            R.id.layout_junk to CleanJunkFileActivity::class.java, R.id.layout_cool_down to CoolDownActivity::class.java,
        ).forEach { (tile, tool) ->
            val (page, _) = open(ToolResultActivity.TYPE_AUTO_OPTIMIZE)
            assertOnScreen(page.findViewById(tile))
            page.findViewById<View>(tile).performClick()
            assertEquals(tool.name, shadowOf(page).nextStartedActivity.component!!.className)
            // A tile both starts its tool and finishes the result page.
            assertTrue(page.isFinishing)
        }
        val (byIcon, b) = open(ToolResultActivity.TYPE_BOOST_RAM)
        assertOnScreen(b.ivBack)
        b.ivBack.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(byIcon).nextStartedActivity.component!!.className)
        assertTrue(byIcon.isFinishing)
        val (byKey, _) = open(ToolResultActivity.TYPE_BOOST_RAM)
        // The back key takes the same route as the icon: MainActivity is started and the page
        // finishes.
        byKey.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(MainActivity::class.java.name, shadowOf(byKey).nextStartedActivity.component!!.className)
        assertTrue(byKey.isFinishing)
    }
}
