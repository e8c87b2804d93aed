/*
 * Gathers the app's ad loaders for Meta and AdMob banners, natives and interstitials, plus device
 * helpers for listing installed apps, checking permissions, formatting sizes, opening URLs and
 * finding a running service. Every loader reports the request, failures, impressions and clicks
 * through Gateway's queued reports. Most first ask allowRequestAd with md5Hash of the ad key, and
 * clicks call triggerTapAd, so both sides share one per-key count kept in preferences. Failed or
 * blocked loads hide the container and often call loadFail, so the caller can turn to the other
 * network. The two support flags record what each network last did.
 */
package com.garteza.flx.utility

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.facebook.appevents.AppEventsLogger
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.singular.sdk.Singular
import com.yanzhenjie.permission.AndPermission
import com.garteza.flx.FlxApplication
import com.garteza.flx.activity.BaseActivity
import com.garteza.flx.activity.ShareWebActivity
import com.garteza.flx.apiNetwork.Gateway

fun BaseActivity.loadNativeBannerAdMeta(container: ViewGroup, adKeyId: String = "YOUR_META_NATIVE_BANNER_PLACEMENT_ID", loadFail:(() -> Unit)? = null){
    // A key blocked by the tap limit hides the container without calling loadFail.
    if (!allowRequestAd(Gateway.md5Hash(adKeyId))) {
        container.visibility = View.GONE
        return
    }
    // This is captured outside the listener object, so it names the activity class.
    val name:String = this::class.java.simpleName
    Gateway.reportAdRequest(adKeyId)
    Log.d("NativeBannerAd", "NativeBannerAd")
    // Created per call; the listener below captures it and the tap counter, so each call has its
    // own ad and count.
    val nativeBannerAd  = NativeBannerAd(this, adKeyId)
    var tap = 0
    val loadListener: NativeAdListener = object : NativeAdListener {
        /**
         * Triggered in the event that the ad failed to load.
         *
         * @param ad NativeBannerAd instance that is failed to load
         * @param adError AdError representing the error.
         */
        override fun onError(ad: Ad?, adError: AdError) {
            Log.d("NativeBannerAd", "error" + adError.errorMessage)
            Gateway.reportEvent("REQUEST_AD_ERR", " Meta Banner Native " + adError.errorMessage)
            // Only a no-fill error clears the Meta support flag; other errors leave it unchanged.
            if (adError.errorCode == AdError.NO_FILL.errorCode) {
                isSupportFacebookAd(false)
            }
            container.visibility = View.GONE
            loadFail?.invoke()
        }

        /**
         * Triggered when the NativeBannerAd is loaded and ready to be displayed.
         *
         * @param ad `Ad` object that represents the NativeBannerAd.
         */
        override fun onAdLoaded(ad: Ad) {
            Log.d("NativeBannerAd", "onAdLoaded")

            // Any successful load marks Meta as supported again.
            isSupportFacebookAd(true)
            // Any earlier registration is cleared before the views are registered again below.
            nativeBannerAd.unregisterView()

            // Add the Ad view into the ad container.
            val nativeAdLayout: NativeAdLayout = container as NativeAdLayout
            val inflater = LayoutInflater.from(this@loadNativeBannerAdMeta)
            // Inflate the Ad view.
            val adView: LinearLayout = inflater.inflate(com.garteza.flx.R.layout.unit_fb_native_banner, container, false) as LinearLayout
            container.addView(adView)

            // Create native UI using the ad metadata.
            val adChoicesContainer: RelativeLayout = adView.findViewById(com.garteza.flx.R.id.ad_choices_container)
            // The ad-choices view needs the NativeAdLayout. Its holder is emptied first, so
            // exactly one such view sits at index 0.
            val adOptionsView = AdOptionsView(this@loadNativeBannerAdMeta, nativeBannerAd, nativeAdLayout)
            adChoicesContainer.removeAllViews()
            adChoicesContainer.addView(adOptionsView, 0)

            // Find the views.
            val nativeAdTitle  = adView.findViewById<TextView>(com.garteza.flx.R.id.native_ad_title)
            val nativeAdSocialContext: TextView = adView.findViewById<TextView>(com.garteza.flx.R.id.native_ad_social_context)
            val sponsoredLabel = adView.findViewById<TextView>(com.garteza.flx.R.id.native_ad_sponsored_label)
            val nativeIconView = adView.findViewById<MediaView>(com.garteza.flx.R.id.native_icon_view)
            val nativeAdCallToAction = adView.findViewById<Button>(com.garteza.flx.R.id.native_ad_call_to_action)
            // Set the Text.
            nativeAdCallToAction.setText(nativeBannerAd.adCallToAction)
            // INVISIBLE, not GONE, keeps the button's space so the row layout does not shift.
            nativeAdCallToAction.visibility = if (nativeBannerAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdTitle.setText(nativeBannerAd.advertiserName)
            nativeAdSocialContext.setText(nativeBannerAd.adSocialContext)
            sponsoredLabel.setText(nativeBannerAd.sponsoredTranslation)

            // Register the CTA button to listen for clicks.
            val clickableViews = ArrayList<View>()
            clickableViews.add(nativeAdCallToAction)
            // Only the call-to-action button is registered as clickable; the icon is passed as the
            // ad's icon view.
            nativeBannerAd.registerViewForInteraction(adView, nativeIconView, clickableViews)
        }

        /**
         * Triggered when the native bannerad is clicked.
         *
         * @param ad `Ad` object that represents the native bannerad that was clicked.
         */
        override fun onAdClicked(ad: Ad) {
            // The tap is recorded under the same hashed key that allowRequestAd checks, so later
            // loads with this key can be blocked.
            triggerTapAd(Gateway.md5Hash(adKeyId))
            Gateway.reportAdClick(adKeyId)
            // The counter belongs to this load call. The second click on the same ad hides the
            // container and destroys the ad.
            tap += 1
            if (tap > 1){
                container.visibility = View.GONE
                nativeBannerAd.destroy()
            }
        }

        /**
         * Triggered in the event that the ad has logged an impression.
         *
         * @param ad The `Ad` object that represents the native ad that has logged an
         * impression.
         */
        override fun onLoggingImpression(ad: Ad) {
            // name is the activity's simple class name and is sent as the page of the impression
            // report.
            Gateway.reportShowAd(adKeyId, name)
            AppEventsLogger.newLogger(this@loadNativeBannerAdMeta).logEvent("AdImpression")
            Singular.event("SHOW_AD")
        }

        /**
         * Cached state of the ad media (e.g. image, video) has completed.
         *
         * @param ad NativeBannerAd instance that load video.
         */
        override fun onMediaDownloaded(ad: Ad) {

        }


    }
    // The listener is attached through the load config; the callbacks above drive everything after
    // loading.
    nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(loadListener).build())
}

/**
 * The parameter order differs from the Meta loaders: loadFail comes before adKey.
 */
fun BaseActivity.loadBannerAdAdmob(container: ViewGroup, loadFail:(() -> Unit)? = null, adKey :String = "YOUR_ADMOB_BANNER_AD_UNIT_ID"){
    // A blocked request hides the container and does not call loadFail.
    if (!allowRequestAd(Gateway.md5Hash(adKey))) {
        container.visibility = View.GONE
        return
    }
    val mAdView = AdView(this)
    // The AdView is added at once, before it has a size, so the container lays it out and the
    // first layout pass can read the container's width.
    container.addView(mAdView)
    var hasInit = false
    container.viewTreeObserver.addOnGlobalLayoutListener{
        // A global layout listener fires on every layout pass, so hasInit keeps ad setup and
        // loading to the first pass. AdView accepts its ad size only once.
        if (hasInit)
            return@addOnGlobalLayoutListener
        hasInit = true
        // The request is reported on the first layout pass, not when this function is called.
        Gateway.reportAdRequest(adKey)
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        // The container width in pixels is converted to dp for the adaptive size. An unmeasured
        // container (width 0) falls back to the screen width. Example: 1080 px at density 2.75
        // gives 392 dp.
        var adWidthPixels = container.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        // toInt truncates, so the 392.7 dp from 1080 px at density 2.75 becomes 392.
        val adWidth = (adWidthPixels / density).toInt()
        val adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        // The unit id and size must be set before loadAd below.
        mAdView.adUnitId = adKey
        mAdView.adSize = adSize
        // Counts opens of this AdView only.
        var tap = 0
        mAdView.adListener = object : AdListener() {
            override fun onAdImpression() {
                super.onAdImpression()
                // this@loadBannerAdAdmob is the activity, so this gives the same class name as the
                // other loaders, read when the impression fires.
                val name:String = this@loadBannerAdAdmob::class.java.simpleName
                Singular.event("SHOW_AD")
                Gateway.reportShowAd(adKey, name)
                AppEventsLogger.newLogger(this@loadBannerAdAdmob).logEvent("AdImpression")
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                Gateway.reportEvent("REQUEST_AD_ERR", " admob Banner " + error.message)
                container.visibility = View.GONE
                loadFail?.invoke()
            }


            // An open is treated as the click here: it records the tap and the click report, and
            // the second open hides the container and destroys the view.
            override fun onAdOpened() {
                super.onAdOpened()
                triggerTapAd(Gateway.md5Hash(adKey))
                Gateway.reportAdClick(adKey)
                tap += 1
                if (tap > 1){
                    container.visibility = View.GONE
                    mAdView.destroy()
                }

            }
        }
        // Create an ad request.
        val adRequest = AdRequest.Builder()
                .build()

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest)
    }


}

/**
 * No ad key is passed in; the unit id is fixed inside.
 */
fun BaseActivity.loadInsertAdAdmob(loadSuccess: ((ad: InterstitialAd) -> Unit), showResult: (() -> Unit), loadFail:((error:LoadAdError) -> Unit)? = null){
    // Taken when the request starts, so the impression handler saves the request time under
    // lastInterstitialAdmobAd.
    val timestamp = Gateway.timestamp()
    val name:String = this::class.java.simpleName
    val adKey = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID"
    Gateway.reportAdRequest(adKey)
    // Returns at once; the outcome arrives later in one of the two callbacks below.
    InterstitialAd.load(this,adKey,
            AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            super.onAdLoaded(interstitialAd)
            // The callback is attached before loadSuccess hands the ad to the caller, so it is
            // already in place if the caller shows the ad at once.
            interstitialAd.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    showResult()
                }

                override fun onAdFailedToShowFullScreenContent(error: com.google.android.gms.ads.AdError) {
                    super.onAdFailedToShowFullScreenContent(error)
                    // showResult runs both on dismissal and on failure to show, so the caller
                    // continues in either case.
                    showResult()
                    // A show failure marks AdMob unsupported, while an impression marks it
                    // supported again.
                    isSupportAdmobAd(false)
                    Gateway.reportEvent("REQUEST_AD_ERR", name + " InterstitialAd " + error.message)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Singular.event("SHOW_AD")
                    Gateway.reportShowAd(adKey, name)
                    isSupportAdmobAd(true)
                    FlxApplication.instance().preferences.edit().apply{
                        putInt("lastInterstitialAdmobAd", timestamp)
                        apply()
                    }
                    AppEventsLogger.newLogger(this@loadInsertAdAdmob).logEvent("AdImpression")
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Log.d("AdClick", "AdClick")
                    Gateway.reportAdClick(adKey)
                    // Taps here are counted under the literal key "InterstitialAd", not under
                    // md5Hash(adKey), and this loader does not call allowRequestAd.
                    triggerTapAd("InterstitialAd")
                }

            }
            loadSuccess(interstitialAd)
            Log.d("InterstitialAd", " "+name+" admob InterstitialAd load Success")
        }
        override fun onAdFailedToLoad(error: LoadAdError) {
            super.onAdFailedToLoad(error)
            Gateway.reportEvent("REQUEST_AD_ERR", name + " InterstitialAd " + error.message)
            Log.d("InterstitialAd", name + "  admob InterstitialAd load fail case " + error)
            // loadFail runs before the support flag changes, so a caller reading isSupportAdmobAd
            // inside loadFail sees the old value.
            loadFail?.invoke(error)
            // Only error code 3 clears the AdMob support flag; other load failures leave it
            // unchanged.
            if (error.code == 3) {
                isSupportAdmobAd(false)
            }
        }
    })
}



fun BaseActivity.loadTemplateNativeAdAdmob( container: ViewGroup,  loadFail:(() -> Unit)? = null, adKey: String = "YOUR_ADMOB_NATIVE_AD_UNIT_ID") {
    // A blocked request here hides the container and stops before any report is sent.
    if (!allowRequestAd(Gateway.md5Hash(adKey))) {
        container.visibility = View.GONE
        // Unlike the Meta banner loader, a blocked request here also calls loadFail.
        loadFail?.invoke()
        return
    }
    // Click count for this load; onAdClicked below uses it.
    var tap = 0
    val name:String = this::class.java.simpleName
    Gateway.reportAdRequest(adKey)

    Log.d("nativeAd", "Load in " + name)

    // Kept so the click handler can destroy the ad once it has loaded; it stays null if the ad
    // never arrives.
    var mNativeAd: NativeAd? = null
    // Build the native ad loader.
    val adLoader = AdLoader.Builder(this, adKey).forNativeAd(  { nativeAd: NativeAd ->
        mNativeAd = nativeAd
        val styles: NativeTemplateStyle = NativeTemplateStyle.Builder().build()
        // The TemplateView is looked up in the activity by the container's id, so the container is
        // expected to be a TemplateView whose id is unique in the activity.
        val template:TemplateView = findViewById<TemplateView>(container.id)
        // Style and ad are set inside the load callback, so the template shows nothing until an ad
        // arrives.
        template.setStyles(styles)
        template.setNativeAd(nativeAd)

    }).withAdListener(object : AdListener(){
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            container.visibility = View.GONE
            Gateway.reportEvent("REQUEST_AD_ERR", name + " Native " + loadAdError.message)
            Log.d("nativeAd", name + loadAdError.message)
            loadFail?.invoke()
        }

        // Impressions here go to Gateway and Singular only.
        override fun onAdImpression() {
            super.onAdImpression()
            Singular.event("SHOW_AD")
            Gateway.reportShowAd(adKey, name)
        }

        override fun onAdClicked() {
            super.onAdClicked()
            Log.d("AdClick", "AdClick")
            Gateway.reportAdClick(adKey)
            triggerTapAd(Gateway.md5Hash(adKey))
            tap += 1
            // Here the ad is destroyed and hidden on the third click; the banner and Meta native
            // loaders do this on the second.
            if (tap > 2){
                mNativeAd?.destroy()
                container.visibility = View.GONE
            }
        }
    }).build()
    // The request uses an HTTP timeout of 6000 ms.
    adLoader.loadAd(AdRequest.Builder()
        .setHttpTimeoutMillis(6000)
        .build())
}


fun getApplicationList(context: Context): List<ApplicationInfo>{
    // A VIEW intent on a bare http URI matches the installed browser activities.
    val browserIntent = Intent("android.intent.action.VIEW", Uri.parse("http://"))
    // These are the packages that resolve a plain http VIEW intent.
    val resolveInfos = context.packageManager.queryIntentActivities(browserIntent, 0)
    // Only package names are kept, so a package counts as soon as any one of its activities
    // handles the intent.
    val systemHiddenApplication = resolveInfos.map { it.activityInfo.packageName }
    // Example: a user-installed app with no browser activity is kept, because the system-flag test
    // fails.
    return context.packageManager.getInstalledApplications(0).filter{
        // && binds tighter than ||. An app is dropped if it is this app, or if it is a system app
        // that does not handle http view intents. Example: a system browser is kept, while a
        // system app without a browser activity is dropped.
        !(it.packageName == context.packageName || !systemHiddenApplication.contains(it.packageName) && (it.flags and ApplicationInfo.FLAG_SYSTEM) > 0)
    }
}

/**
 * Because permissions follows onDenied, positional callers pass onDenied (or null) first; action
 * can be given as a trailing lambda.
 */
fun checkSystemPermission(context: Context, onDenied: (()-> Unit)? = null,vararg permissions:String, action: (() -> Unit)?){
    // When every permission is already held, action runs synchronously and no request is shown.
    if (AndPermission.hasPermissions(context, permissions)){
        action?.invoke()
        return
    }
    // Otherwise AndPermission asks at runtime and calls action on grant or onDenied on refusal,
    // later rather than before this function returns. The permissions parameters of the two
    // lambdas are not used.
    AndPermission.with(context)
            .runtime()
            .permission(permissions)
            .onGranted { permissions ->
                action?.invoke()
            }.onDenied { permissions ->
                onDenied?.invoke()
            }.start()
}

fun byteformator(size:Long): String{
    // Values below 1024 are returned unscaled, while larger values are divided by 1000. Examples:
    // 1000 gives "1000Bit", 1500 gives "1.5KB", 1,000,000 gives "1000.0KB", 2,500,000 gives
    // "2.5MB" and 3,000,000,000 gives "3.0G".
    if (size < 1024){
        // Negative sizes are also below 1024 and print unscaled, so -5 gives "-5Bit".
        return "${size}Bit"
    }
    val sizeKB = size/1000f
    if (sizeKB <= 1000){
        // format uses the default locale, so the decimal separator may be a comma.
        return "%.1fKB".format(sizeKB)
    }
    if (sizeKB < 1000 * 1000){
        return "%.1fMB".format(sizeKB / 1000.0)
    }
    // G is the largest unit, so anything from 1,000,000 KB upward is shown in it.
    return "%.1fG".format(sizeKB / 1000.0 / 1000.0)

}

fun openUrl(context: Context, url:String, useWebView: Boolean=false) {
    // Kept as a lambda so the useWebView path and the fallback start the same in-app screen.
    val openWebView = {
        Intent(context, ShareWebActivity::class.java).apply {
            // ShareWebActivity reads the address from the "url" extra.
            putExtra("url", url)
            context.startActivity(this)
        }
    }
    // With useWebView the external browser is never tried.
    if (useWebView){
        openWebView()
        return
    }

    // The external browsable intent is tried first. Any exception, such as no app handling the
    // URL, falls back to the in-app web view.
    try {
        Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.parse(url)
            context.startActivity(this)
        }
    } catch (e: Exception) {
        openWebView()
    }
}

/**
 * getRunningServices is capped at 100 entries, so a service past that count reads as not alive. On
 * recent Android releases it lists only the calling app's own services.
 */
fun isServiceAlive(mContext: Context, serviceName: String): Boolean {
    (mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getRunningServices(100).let {
        if (it.isEmpty()) return false
        (0 until it.size).forEach { i ->
            if (it[i].service.className == serviceName)
                return true
        }
    }
    return false
}

/**
 * Unlike the AdMob interstitial, this loader passes through allowRequestAd and takes its placement
 * id as the last parameter.
 */
fun BaseActivity.loadInsertAdMeta(loadSuccess: ((ad: com.facebook.ads.InterstitialAd, ad2: Ad?) -> Unit), showResult: (() -> Unit), loadFail:((error:AdError?) -> Unit)? = null, adKeyId: String = "YOUR_META_INTERSTITIAL_PLACEMENT_ID"){
    if (!allowRequestAd(Gateway.md5Hash(adKeyId))){
        // A null error tells the caller that no request was made because of the tap limit.
        loadFail?.invoke(null)
        return
    }
    // The timestamp is taken when the request starts, so the value written on impression is the
    // request time.
    val timestamp = Gateway.timestamp()
    val name:String = this::class.java.simpleName
    Gateway.reportAdRequest(adKeyId)
    Log.d("InterstitialAd", "Load")
    // The ad object reaches the caller only through loadSuccess, so the caller must keep it in
    // order to show it later.
    val interstitialAd = com.facebook.ads.InterstitialAd(this, adKeyId)
    interstitialAd.loadAd(
            interstitialAd.buildLoadAdConfig()
                    .withAdListener(object : InterstitialAdListener {
                        override fun onInterstitialDisplayed(ad: Ad?) {
                        }

                        // showResult runs only on dismissal in this loader.
                        override fun onInterstitialDismissed(ad: Ad?) {
                            showResult()
                        }

                        // Both a null and a non-null error are reported, with the message when
                        // there is one.
                        override fun onError(ad: Ad?, error: AdError?) {
                            if (error != null) {
                                Log.d("InterstitialAd","Report " + error.errorMessage)
                            }else{
                                Log.d("InterstitialAd", "error")
                            }
                            if (error!= null){
                                Gateway.reportEvent("REQUEST_AD_ERR","Meta InterstitialAd " +error.errorMessage)
                            }else{
                                Gateway.reportEvent("REQUEST_AD_ERR","Meta InterstitialAd Error")
                            }

                            Log.d("InterstitialAd", "meta error")
                            // loadFail gets the error before the support flag changes, so a read
                            // of isSupportFacebookAd inside it sees the old value.
                            loadFail?.invoke(error)
                            // Only NO_FILL clears the Meta support flag. A successful load sets it
                            // to true again.
                            if (error != null && error.errorCode == AdError.NO_FILL.errorCode) {
                                isSupportFacebookAd(false)
                            }

                        }

                        override fun onAdLoaded(ad: Ad?) {
                            Log.d("InterstitialAd", "Success")
                            // loadSuccess runs before the flag is set to true, so a read of
                            // isSupportFacebookAd inside it still sees the old value.
                            loadSuccess(interstitialAd, ad)
                            isSupportFacebookAd(true)
                        }

                        // Clicks count toward this hashed key's tap limit. There is no per-ad
                        // click counter in this loader.
                        override fun onAdClicked(ad: Ad?) {
                            triggerTapAd(Gateway.md5Hash(adKeyId))
                            Gateway.reportAdClick(adKeyId)
                        }

                        override fun onLoggingImpression(ad: Ad?) {
                            Gateway.reportShowAd(adKeyId, name)
                            Singular.event("SHOW_AD")
                                FlxApplication.instance().preferences.edit().apply{
                                    // This stores the bare md5Hash(adKeyId), a different key from
                                    // the hash + "lastTapAdTime" and hash + "tapCount" entries
                                    // used by the tap limit.
                                    putInt(Gateway.md5Hash(adKeyId), timestamp)
                                    apply()
                                }
                            AppEventsLogger.newLogger(this@loadInsertAdMeta).logEvent("AdImpression")
                        }

                    })
                    .build())
}


// The tap count is reset once three hours have passed since the last tap.
fun allowRequestAd(key: String = "") :Boolean{
    // Within a window of 10800 timestamp units (three hours in seconds) after the last recorded
    // tap, requests are allowed only while tapCount is 0 or 1. Two taps on the same key therefore
    // block that key until the window has passed since the most recent tap. A key that was never
    // tapped reads 0 and is allowed.
    if (Gateway.timestamp() - FlxApplication.instance().preferences.getInt(key + "lastTapAdTime", 0) > 60 * 60 * 3){
        // Once the window has passed, only the count is cleared; lastTapAdTime keeps the old tap
        // time. Example: a last tap at 1,000 and a timestamp of 11,801 gives 10,801, more than
        // 10,800, so the request is allowed and the count reset, while at 11,800 two recorded taps
        // still block it.
        FlxApplication.instance().preferences.edit().apply {
            putInt(key + "tapCount", 0 )
            apply()
        }
        return true
    }
    // Inside the window, one recorded tap leaves the count at 1 and requests go on, while a second
    // tap makes it 2 and they stop.
    val tapCount = FlxApplication.instance().preferences.getInt(key + "tapCount", 0)
    Log.d("tapCount", tapCount.toString())
    return tapCount <= 1
}
fun triggerTapAd(key :String = ""){
    val now = Gateway.timestamp()
    // The reset has to happen before tapCount is read below; otherwise a stale count from an
    // expired window would be carried forward. SharedPreferences.apply() updates memory at once,
    // so the read that follows sees the 0.
    if (now - FlxApplication.instance().preferences.getInt(key + "lastTapAdTime", 0) > 60 * 60 * 3){
        FlxApplication.instance().preferences.edit().apply {
            putInt(key + "tapCount", 0 )
            apply()
        }
    }
    // Example: a count of 1 becomes 2, and from then on allowRequestAd returns false for this key
    // until the window passes.
    val tapCount = FlxApplication.instance().preferences.getInt(key + "tapCount", 0)
    FlxApplication.instance().preferences.edit().apply {
        putInt(key+"tapCount", tapCount+1 )
        // Every tap moves the window start to now, so the three-hour block is measured from the
        // latest tap, not the first.
        putInt(key+"lastTapAdTime", now)
        apply()
    }
    // The logged value is the count before this tap.
    Log.d("tapCount", tapCount.toString())
}

/**
 * This loader has no loadFail parameter; a failure only hides the container.
 */
fun BaseActivity.loadNativeAdMeta(container: ViewGroup, adKey: String = "YOUR_META_NATIVE_PLACEMENT_ID"){
    if (!allowRequestAd(Gateway.md5Hash(adKey))) {
        container.visibility = View.GONE
        return
    }
    Gateway.reportAdRequest(adKey)
    Log.d("loadNativeAdMeta", "loadNativeAdMeta")
    val nativeAd = com.facebook.ads.NativeAd(this, adKey)
    var tap = 0
    val loadListener: NativeAdListener = object : NativeAdListener {
        /**
         * Triggered in the event that the ad failed to load.
         *
         * @param ad NativeAd instance that is failed to load
         * @param adError AdError representing the error.
         */
        override fun onError(ad: Ad?, adError: AdError) {
            Log.d("loadNativeAdMeta", "error" + adError.errorMessage)
            Gateway.reportEvent("REQUEST_AD_ERR", " Meta Native " + adError.errorMessage)
            container.visibility = View.GONE
            if (adError.errorCode ==(AdError.NO_FILL.errorCode)) {
                isSupportFacebookAd(false)
            }
        }

        /**
         * Triggered when the NativeAd is loaded and ready to be displayed.
         *
         * @param ad `Ad` object that represents the NativeAd.
         */
        override fun onAdLoaded(ad: Ad) {
            Log.d("loadNativeAdMeta", "onAdLoaded")

            // Any earlier registration is cleared before the views are registered again below.
            nativeAd.unregisterView()

            // Add the Ad view into the ad container.
            val nativeAdLayout: NativeAdLayout = container as NativeAdLayout
            val inflater = LayoutInflater.from(this@loadNativeAdMeta)
            // Inflate the Ad view.
            val adView: LinearLayout = inflater.inflate(com.garteza.flx.R.layout.unit_fb_native, container, false) as LinearLayout
            // The inflated row is added to the container, and registerViewForInteraction below is
            // given the container itself rather than the row.
            container.addView(adView)

            // Create native UI using the ad metadata.
            val adChoicesContainer: LinearLayout = adView.findViewById<LinearLayout>(
                    com.garteza.flx.R.id.ad_choices_container
            )
            val adOptionsView = AdOptionsView(this@loadNativeAdMeta, nativeAd, nativeAdLayout)
            adChoicesContainer.removeAllViews()
            adChoicesContainer.addView(adOptionsView, 0)

            // Set the Text.
            val nativeIconView = adView.findViewById<MediaView>(com.garteza.flx.R.id.native_ad_icon)
            val nativeAdTitle  = adView.findViewById<TextView>(com.garteza.flx.R.id.native_ad_title)
            val nativeAdMedia : MediaView = adView.findViewById<MediaView>(
                    com.garteza.flx.R.id.native_ad_media
            )
            val nativeAdSocialContext: TextView = adView.findViewById<TextView>(com.garteza.flx.R.id.native_ad_social_context)
            val nativeAdBody: TextView = adView.findViewById<TextView>(com.garteza.flx.R.id.native_ad_body)
            val sponsoredLabel = adView.findViewById<TextView>(com.garteza.flx.R.id.native_ad_sponsored_label)
            val nativeAdCallToAction = adView.findViewById<Button>(com.garteza.flx.R.id.native_ad_call_to_action)
            nativeAdTitle.setText(nativeAd.advertiserName)
            nativeAdBody.setText(nativeAd.adBodyText)
            nativeAdSocialContext.setText(nativeAd.adSocialContext)
            nativeAdCallToAction.visibility =
                    if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdCallToAction.setText(nativeAd.adCallToAction)
            sponsoredLabel.setText(nativeAd.sponsoredTranslation)

            // Register the CTA button to listen for clicks.
            val clickableViews = ArrayList<View>()
            clickableViews.add(nativeAdCallToAction)
            // The whole container is registered, with the media and icon views. Only the
            // call-to-action button is listed as clickable.
            nativeAd.registerViewForInteraction(
                    container, nativeAdMedia, nativeIconView, clickableViews
            )
        }

        /**
         * Triggered when the native ad is clicked.
         *
         * @param ad `Ad` object that represents the native ad that was clicked.
         */
        override fun onAdClicked(ad: Ad) {
            // Clicks feed the same hashed-key tap limit that allowRequestAd checks before the next
            // load.
            triggerTapAd(Gateway.md5Hash(adKey))
            Gateway.reportAdClick(adKey)
            // As with the banner, the second click on this ad hides the container and destroys it.
            tap += 1
            if (tap > 1){
                container.visibility = View.GONE
                nativeAd.destroy()
            }
        }

        /**
         * Triggered in the event that the ad has logged an impression.
         *
         * @param ad The `Ad` object that represents the native ad that has logged an
         * impression.
         */
        override fun onLoggingImpression(ad: Ad) {
            // This impression report carries no screen name, unlike the other loaders.
            Gateway.reportShowAd(adKey)
        }

        /**
         * Cached state of the ad media (e.g. image, video) has completed.
         *
         * @param ad NativeAd instance that load video.
         */
        override fun onMediaDownloaded(ad: Ad) {

        }


    }
    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(loadListener).build())
}
/**
 * With null this reads the flag, defaulting to false when it was never set. With a value it stores
 * that value and returns it.
 */
fun isSupportFacebookAd(bool: Boolean? = null): Boolean{
    if (bool == null){
        return FlxApplication.instance().preferences.getBoolean("isSupportFacebookAd", false)
    }
    // The Meta loaders write this: true on any successful load, false only on a no-fill error.
    FlxApplication.instance().preferences.edit().apply{
        putBoolean("isSupportFacebookAd", bool)
        apply()
    }
    return bool
}
/**
 * This works like isSupportFacebookAd, under the "isSupportAdmobAd" key.
 */
fun isSupportAdmobAd(bool: Boolean? = null): Boolean{
    if (bool == null){
        return FlxApplication.instance().preferences.getBoolean("isSupportAdmobAd", false)
    }
    // loadInsertAdAdmob writes this: true on impression, false on a show failure or a load error
    // with code 3.
    FlxApplication.instance().preferences.edit().apply{
        putBoolean("isSupportAdmobAd", bool)
        apply()
    }
    return bool
}
