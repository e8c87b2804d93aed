/*
 * Checks how the in-app web page handles links. The page loads the url extra it was started with,
 * lets its WebView follow further https links, and hands any other scheme to an installed app.
 * HandOverShadow takes the place of Activity.startActivityIfNeeded through Robolectric's shadow
 * mechanism. It keeps the intents it receives in a shared companion list, which the test reads
 * after the click.
 */
package com.garteza.flx.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import com.garteza.flx.FlxApplication
import com.garteza.flx.screen
import com.garteza.flx.databinding.ActivityWebBinding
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
import org.robolectric.shadows.ShadowActivity

/** Robolectric does not record startActivityIfNeeded (it goes straight to the system service). */
@Implements(Activity::class)
class HandOverShadow : ShadowActivity() {
    /**
     * Replaces the real method on every Activity in a test that lists this shadow. It records the
     * intent and reports success, so the caller sees the hand-over as accepted.
     */
    @Implementation
    protected fun startActivityIfNeeded(intent: Intent, requestCode: Int, options: Bundle?): Boolean {
        handed += intent
        return true
    }

    /**
     * Kept in the companion object, so it is shared by all shadow instances and outlives the
     * activity. The test reads it with single(), so exactly one hand-over is expected by then.
     */
    companion object { val handed = mutableListOf<Intent>() }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HandOverShadow::class])
class ShareWebTest {

    /**
     * A minimal main-frame GET request that carries only the url. That is all
     * shouldOverrideUrlLoading needs to decide by scheme.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun loadsTheUrlAndHandsOtherSchemesToAnApp() {
        val app = FlxApplication.instance()
        // A stand-alone store activity with a VIEW filter for the market scheme, so a market link
        // resolves to an installed app.
        val store = ComponentName("com.example.store", "com.example.store.Details")
        shadowOf(app.packageManager).addActivityIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("market")
        })
        val intent = Intent(app, ShareWebActivity::class.java).putExtra("url", "https://example.com/page")
        val page = Robolectric.buildActivity(ShareWebActivity::class.java, intent).setup().get()
        val web = ActivityWebBinding.bind(page.screen).webView
        assertEquals("https://example.com/page", shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // false means the WebView loads the https link itself. true means the page took the market
        // link away from the WebView and handed it over.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://example.com/next")))
        assertTrue(client.shouldOverrideUrlLoading(web, request("market://details?id=com.example")))
        val handed = HandOverShadow.handed.single()
        assertEquals(Intent.ACTION_VIEW, handed.action)
        assertEquals("market://details?id=com.example", handed.dataString)
    }
}
