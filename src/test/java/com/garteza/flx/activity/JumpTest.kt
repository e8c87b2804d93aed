/*
 * Runs the result-message screen once per jumpTo value. Once its animation has shown the tip and
 * the OK button, OK must open the screen that value maps to and finish.
 */
package com.garteza.flx.activity

import android.content.Intent
import com.garteza.flx.databinding.ActivityJumpBinding
import com.garteza.flx.nextStarted
import com.garteza.flx.screen
import com.garteza.flx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JumpTest {

    @Test
    fun animationThenTipsAndOkGoesWhereJumpToSays() {
        // These pairs are the mapping checked: 1 opens app uninstall, 2 the home screen, 3 the
        // photo locker.
        listOf(1 to UninstallAppActivity::class.java, 2 to MainActivity::class.java, 3 to PhotoLockerActivity::class.java)
            .forEach { (jumpTo, target) ->
                val intent = Intent(RuntimeEnvironment.getApplication(), JumpActivity::class.java)
                    .putExtra("tips", "Delete App Success").putExtra("jumpTo", jumpTo)
                val activity = Robolectric.buildActivity(JumpActivity::class.java, intent).setup().get()
                val binding = ActivityJumpBinding.bind(activity.screen)
                // The tip and the button appear only after the animation, so the test waits
                // instead of checking right after setup.
                assertTrue(waitUntil { binding.tips.isShown && binding.btnOk.isShown })
                assertEquals("Delete App Success", binding.tips.text)
                binding.btnOk.performClick()
                assertEquals(target.name, nextStarted(activity).component!!.className)
                assertTrue(activity.isFinishing)
            }
    }
}
