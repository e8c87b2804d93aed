/*
 * Follows battery saving from the home card to its result page: MainActivity's card starts
 * BatteryActivity, whose optimizing run ends in an OK button that opens ToolResultActivity with
 * type 3.
 */
package com.garteza.flx.activity

import android.view.View
import com.garteza.flx.R
import com.garteza.flx.databinding.ActivityBatteryOptimizeBinding
import com.garteza.flx.databinding.ActivityMainNewBinding
import com.garteza.flx.databinding.ActivityToolResultBinding
import com.garteza.flx.nextStarted
import com.garteza.flx.okOpensResult
import com.garteza.flx.runFor
import com.garteza.flx.screen
import com.garteza.flx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BatteryTest {

    @Test
    fun homeBatteryCardOpensBatterySaverAndOkShowsBatteryResult() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ActivityMainNewBinding.bind(home.screen).cardBatterySave.performClick()
        val toBattery = nextStarted(home)
        assertEquals(BatteryActivity::class.java.name, toBattery.component!!.className)

        val battery = Robolectric.buildActivity(BatteryActivity::class.java, toBattery).setup().get()
        val binding = ActivityBatteryOptimizeBinding.bind(battery.screen)
        // Right after setup the main layout shows and OK is still hidden.
        assertTrue(binding.layoutMain.isShown)
        assertFalse(binding.btnOk.isShown)
        runFor(5)
        // runFor moves the animations on; waitUntil then allows real time for work off the main
        // thread before OK and the success text appear.
        assertTrue(waitUntil { binding.btnOk.isShown && binding.tvSuccess.isShown })
        val toResult = okOpensResult(battery, binding.btnOk, 3)

        val result = Robolectric.buildActivity(ToolResultActivity::class.java, toResult).setup().get()
        val page = ActivityToolResultBinding.bind(result.screen)
        assertEquals(result.getString(R.string.tool_result_title_battery_optimize), page.titleText.text)
        // The type 3 page shows the battery-optimize title and keeps the battery section hidden.
        assertEquals(View.GONE, page.layoutBattery.visibility)
    }
}
