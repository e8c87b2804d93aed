/*
 * Exercises the home screen against a stubbed backend supplied by a JUnit rule. It covers the RAM
 * line built from faked memory figures, the cards that open each tool, the back key, the
 * launch-count prompts and the update check. Preferences carry state between activities built
 * within one test. Each helper therefore sets or reads them around a fresh launch and looks only
 * at dialogs shown after its own start.
 */
package com.garteza.flx.activity

import android.app.ActivityManager
import android.view.KeyEvent
import android.widget.TextView
import androidx.core.content.edit
import com.garteza.flx.Backend
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.dialog.RateUsDialog
import com.garteza.flx.dialog.UpdateDialog
import com.garteza.flx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val backend = Backend()
    private val preferences get() = FlxApplication.instance().preferences

    /**
     * Builds the backend's update answer for a given version code. versionText carries the code so
     * the dialog's text can be matched.
     */
    private fun update(versionCode: Int) =
        """{"update": {"latestVersionCode": $versionCode, "latestVersionUrl": "", "versionText": "FLX $versionCode news"}}"""

    @Test
    fun showsRamOpensTheToolsAndBackMovesTheTaskBack() {
        val app = RuntimeEnvironment.getApplication()
        // Used memory is 8,000,000,000 − 3,000,000,000 = 5,000,000,000 bytes. With decimal units
        // that shows as 5.0G of 8.0G.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 8_000_000_000; availMem = 3_000_000_000 })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("RAM:5.0G/8.0G", main.findViewById<TextView>(R.id.tv_ram).text.toString())

        mapOf(
            R.id.card_junk_clean to CleanJunkFileActivity::class.java,
            R.id.layout_boost to BoostActivity::class.java,
            R.id.card_memory_boost to RamOptimizeActivity::class.java,
            R.id.card_battery_save to BatteryActivity::class.java,
            R.id.card_tool_box to ToolBoxActivity::class.java,
        ).forEach { (card, screen) ->
            main.findViewById<android.view.View>(card).performClick()
            // nextStartedActivity takes the intent off the queue, so each card is checked only
            // against the intent its own click started.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        // Both down and up are sent, as a back press completes on the up event.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // Back moves the task to the background rather than finishing the home screen.
        assertTrue(shadowOf(main).isTaskMovedToBack)
        assertFalse(main.isFinishing)
    }

    @Test
    fun launchCountPicksTheRateOrTheRecommendDialog() {
        // Counts the dialogs before launching so only the ones this launch shows are looked at.
        // singleOrNull gives null when there is none, and also when there is more than one.
        fun promptFor(launchTimes: Int, hasRate: Boolean): Any? {
            preferences.edit { putInt("launchTimes", launchTimes); putBoolean("hasRate", hasRate) }
            val before = ShadowDialog.getShownDialogs().size
            Robolectric.buildActivity(MainActivity::class.java).setup()
            return ShadowDialog.getShownDialogs().drop(before).singleOrNull()
        }
        assertTrue(promptFor(5, hasRate = false) is RateUsDialog)
        // Showing the rate dialog sets hasRate at once.
        assertTrue(preferences.getBoolean("hasRate", false))
        // Rated already: the recommend dialog, once
        assertTrue(promptFor(5, hasRate = true) is RecommendDialog)
        assertTrue(preferences.getBoolean("hasRecommend", false))
        // With 3 launches neither prompt appears, even though nothing has been rated.
        assertTrue(promptFor(3, hasRate = false) == null)
    }

    @Test
    fun updateCheckShowsANewerVersionAtMostEveryTwoHours() {
        fun check(): UpdateDialog? {
            val before = ShadowDialog.getShownDialogs().size
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // The update answer arrives asynchronously, so the helper waits for a new dialog and
            // returns null if none appears in time.
            waitUntil(1500) { ShadowDialog.getShownDialogs().size > before }
            return ShadowDialog.getShownDialogs().drop(before).singleOrNull() as UpdateDialog?
        }
        backend.write(update(3301))
        assertEquals(null, check())
        // The check ran and stamped lastUpdateTime with the current seconds, though version 3301
        // brought no dialog.
        assertTrue(Gateway.timestamp() - preferences.getInt("lastUpdateTime", 0) < 5)

        // 7201 s is one second past two hours, so the stamp is old enough for another check.
        preferences.edit { putInt("lastUpdateTime", Gateway.timestamp() - 7201) }
        backend.write(update(3400))
        val dialog = check()!!
        assertTrue(dialog.isShowing)
        assertEquals("FLX 3400 news", dialog.binding.mainVersionContent.text.toString())

        // Checked just now: no second check within two hours
        assertEquals(null, check())
    }
}
