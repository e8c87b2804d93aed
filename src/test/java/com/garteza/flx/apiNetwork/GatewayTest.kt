/*
 * Starts the Loading screen against the Backend rule's stub server and checks what the app sends
 * at launch. The device must register under the id that Gateway.getDeviceUniqueId returns, and an
 * APP_LAUNCH event must carry that same id. Gateway.timestamp must follow the clock offset the
 * stub reports.
 */
package com.garteza.flx.apiNetwork

import android.Manifest
import androidx.core.content.edit
import com.garteza.flx.Backend
import com.garteza.flx.FlxApplication
import com.garteza.flx.activity.Loading
import com.garteza.flx.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GatewayTest {
    @get:Rule
    val backend = Backend()

    @Test
    fun startRegistersReportsTheLaunchAndFollowsTheServerClock() {
        FlxApplication.instance().preferences.edit { putBoolean("agreePrivacy", true) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The server clock runs 5000 seconds ahead of the device.
        backend.stub.setClockOffsetSeconds(5000)

        Robolectric.buildActivity(Loading::class.java).setup()
        val stub = backend.stub
        assertTrue(waitUntil { stub.events.any { it.name == "APP_LAUNCH" } })
        val device = Gateway.getDeviceUniqueId()
        assertEquals(setOf(device), stub.deviceIds)
        assertEquals(device, stub.events.first { it.name == "APP_LAUNCH" }.deviceId)
        val expected = System.currentTimeMillis() / 1000 + 5000
        // The expected value is device seconds plus 5000. For example, at a device time of 1000 s
        // the expected value is 6000 s. The 2-second margin covers rounding and the time the test
        // takes.
        assertTrue(Math.abs(Gateway.timestamp() - expected) <= 2)
    }
}
