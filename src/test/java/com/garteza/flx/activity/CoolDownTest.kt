/*
 * Checks cool-down's stages on Robolectric's clock: the scan gives way to the fan, success and OK
 * appear between four and five seconds later, and OK opens the type 4 result.
 */
package com.garteza.flx.activity

import com.garteza.flx.databinding.ActivityCoolDownBinding
import com.garteza.flx.okOpensResult
import com.garteza.flx.runFor
import com.garteza.flx.screen
import com.garteza.flx.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoolDownTest {

    @Test
    fun scanThenFanThenSuccessThenOkOpensCoolDownResult() {
        val activity = Robolectric.buildActivity(CoolDownActivity::class.java).setup().get()
        val binding = ActivityCoolDownBinding.bind(activity.screen)
        // The switch to the fan may need real time, so it is awaited; by then the scan layout is
        // gone.
        assertTrue(waitUntil { binding.layoutFan.isShown })
        assertFalse(binding.layoutScan.isShown)
        runFor(4)
        assertFalse(binding.btnOk.isShown)
        runFor(1)
        assertTrue(waitUntil { binding.btnOk.isShown && binding.tvSuccess.isShown })
        assertFalse(binding.layoutFan.isShown)
        okOpensResult(activity, binding.btnOk, 4)
    }
}
