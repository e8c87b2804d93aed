/*
 * Checks the flashlight screen against a faked camera service. A back-facing camera "0" with a
 * flash is registered, each tap on the switch flips its torch and the tip text, and tearing the
 * activity down turns the torch off. A second test swaps in a camera manager shadow whose torch
 * call always throws, to show the screen keeps its off state when the torch can't be set.
 */
package com.garteza.flx.activity

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.screen
import com.garteza.flx.databinding.ActivityFlashLightBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager

@RunWith(RobolectricTestRunner::class)
class FlashLightTest {

    /**
     * Returns the ShadowCameraManager itself, since apply yields its receiver, so a test can read
     * the torch state of camera "0" back from it.
     */
    private fun backCameraWithFlash() = shadowOf(FlxApplication.instance().getSystemService(Context.CAMERA_SERVICE) as CameraManager).apply {
        addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics().also {
            shadowOf(it).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        })
    }

    @Test
    fun tapsSwitchTheBackTorchAndLeavingTurnsItOff() {
        val cameras = backCameraWithFlash()
        val controller = Robolectric.buildActivity(FlashLightActivity::class.java).setup()
        val light = controller.get()
        val b = ActivityFlashLightBinding.bind(light.screen)

        b.btnSwitch.performClick()
        assertTrue(cameras.getTorchMode("0"))
        assertEquals(light.getString(R.string.tap_turn_off), b.tips.text.toString())
        b.btnSwitch.performClick()
        assertFalse(cameras.getTorchMode("0"))
        assertEquals(light.getString(R.string.tap_turn_on), b.tips.text.toString())

        b.btnSwitch.performClick()
        assertTrue(cameras.getTorchMode("0"))
        // The torch is on when the lifecycle ends, so the assertion after it only passes if
        // leaving switches it off.
        controller.pause().stop().destroy()
        assertFalse(cameras.getTorchMode("0"))
    }

    /** A camera that another app holds: the torch can't be set. */
    @Implements(CameraManager::class)
    class CameraInUse : ShadowCameraManager() {
        /**
         * Only the torch call is replaced. The rest of ShadowCameraManager, including addCamera,
         * still works.
         */
        @Implementation
        override fun setTorchMode(cameraId: String, enabled: Boolean) {
            throw CameraAccessException(CameraAccessException.CAMERA_IN_USE)
        }
    }

    /**
     * CameraInUse extends ShadowCameraManager, so under this Config shadowOf still casts and
     * backCameraWithFlash registers the camera as before.
     */
    @Test
    @Config(shadows = [CameraInUse::class])
    fun aTorchThatCantBeSetStaysShownOff() {
        backCameraWithFlash()
        val light = Robolectric.buildActivity(FlashLightActivity::class.java).setup().get()
        val b = ActivityFlashLightBinding.bind(light.screen)
        b.btnSwitch.performClick()
        // The tip still asks to turn on, so a thrown access error leaves the screen's on/off state
        // unchanged.
        assertEquals(light.getString(R.string.tap_turn_on), b.tips.text.toString())
    }
}
