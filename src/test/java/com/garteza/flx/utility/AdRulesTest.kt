/*
 * Tests the ad request rules shared by the screens. A key is blocked after two taps and unblocked
 * once three hours have passed since the last tap. When Meta reports no fill, the loaders clear
 * its support flag and fall back to AdMob, which clears its own flag when it fails too. A key
 * blocked in advance hides its banner container or fails the interstitial at once, and the Backend
 * stub records no ad request for it.
 */
package com.garteza.flx.utility

import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import com.garteza.flx.Backend
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.activity.MainActivity
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.runFor
import com.garteza.flx.waitUntil
import com.google.android.gms.ads.LoadAdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    @get:Rule
    val backend = Backend()
    private val preferences get() = FlxApplication.instance().preferences
    private val metaBanner = "YOUR_META_NATIVE_BANNER_PLACEMENT_ID"
    private val metaInterstitial = "YOUR_META_INTERSTITIAL_PLACEMENT_ID"

    /**
     * The ad keys the stub has received reports for, in the order they arrived.
     */
    private fun requested() = backend.stub.adRequests.map { it.adKey }
    /**
     * Taps twice on the md5 hash of a placement id. The loaders are expected to check the hashed
     * id, so these two taps block that placement.
     */
    private fun block(key: String) = repeat(2) { triggerTapAd(Gateway.md5Hash(key)) }

    @Test
    fun twoTapsBlockAKeyForThreeHoursAfterTheLastTap() {
        val key = "banner"
        // Moves the last tap 10801 seconds back, one second past the 10800 seconds of three hours.
        fun threeHoursPass() = preferences.edit { putInt(key + "lastTapAdTime", Gateway.timestamp() - 10801) }
        assertTrue(allowRequestAd(key))
        triggerTapAd(key)
        assertTrue(allowRequestAd(key))
        triggerTapAd(key)
        // Two taps inside the window block the key.
        assertFalse(allowRequestAd(key))

        // A tap after the window counts from one again
        threeHoursPass()
        // After the window, this first tap counts as one, so requests are still allowed.
        triggerTapAd(key)
        assertTrue(allowRequestAd(key))
        triggerTapAd(key)
        assertFalse(allowRequestAd(key))
        threeHoursPass()
        assertTrue(allowRequestAd(key))
    }

    @Test
    fun noFillFallsBackFromMetaToAdmobAndClearsTheSupportFlags() {
        isSupportFacebookAd(true)
        isSupportAdmobAd(true)
        // The home screen's banner: Meta, and on its no fill AdMob
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Gives the banner load time to fail on the main looper.
        runFor(1)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ad_banner_meta).visibility)
        assertFalse(isSupportFacebookAd())
        assertTrue(waitUntil { requested().containsAll(listOf(metaBanner, "YOUR_ADMOB_BANNER_AD_UNIT_ID")) })
        assertEquals(View.GONE, main.findViewById<View>(R.id.ad_banner_admob).visibility)

        isSupportFacebookAd(true)
        var admobError: LoadAdError? = null
        main.loadInsertAdMeta({ _, _ -> }, {}, loadFail = {
            main.loadInsertAdAdmob({}, {}) { admobError = it }
        })
        runFor(1)
        // 3 is AdMob's no-fill error code.
        assertEquals(3, admobError!!.code)
        assertFalse(isSupportFacebookAd())
        assertFalse(isSupportAdmobAd())
        assertTrue(waitUntil { requested().containsAll(listOf(metaInterstitial, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID")) })
    }

    @Test
    fun blockedKeyHidesTheContainerOrFailsAtOnceWithoutARequest() {
        block(metaBanner)
        block(metaInterstitial)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(View.GONE, main.findViewById<ViewGroup>(R.id.ad_banner_meta).visibility)
        var failed = false
        // A blocked key fails right away with a null error, before any looper runs.
        main.loadInsertAdMeta({ _, _ -> }, {}, loadFail = { assertNull(it); failed = true })
        assertTrue(failed)
        // Pending reports are sent before the test checks that none of them mention the blocked
        // ids.
        backend.flushReports()
        assertFalse(requested().any { it == metaBanner || it == metaInterstitial })
    }
}
