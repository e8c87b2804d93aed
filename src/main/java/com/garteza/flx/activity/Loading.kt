/*
 * Splash screen that asks for privacy consent once and then loads an app-open ad, starts the
 * notification service, cycles loading tips and runs a countdown. When the countdown ends, it
 * shows the ad if one has loaded, or else moves on to the next screen. The mutable `wait` field is
 * shared between the two paths: loadAd lowers it to 2 when no ad may be requested, and to 0 once
 * an ad loads or both load attempts fail. That lets the countdown finish early. Separately,
 * initData records the advertising ID and registers with Gateway on a background coroutine.
 */
package com.garteza.flx.activity

import android.Manifest
import android.animation.Animator
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.core.content.edit

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.facebook.appevents.AppEventsLogger
import com.singular.sdk.Singular
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.databinding.ActivityLoadingBinding
import com.garteza.flx.dialog.PrivacyPolicyDialog
import com.garteza.flx.flxService.FlxNotify
import com.garteza.flx.utility.InstallReferrer
import com.garteza.flx.utility.allowRequestAd
import com.garteza.flx.utility.checkSystemPermission
import com.garteza.flx.utility.isServiceAlive
import com.garteza.flx.utility.isSupportAdmobAd
import com.garteza.flx.utility.triggerTapAd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Loading : BaseActivity() {
    private val binding: ActivityLoadingBinding by lazy { ActivityLoadingBinding.inflate(layoutInflater) }
    override fun getContentView(): View = binding.root
    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Consent is stored under "agreePrivacy", so the dialog shows only until it is confirmed
        // once.
        if (share.getBoolean("agreePrivacy", false)) {
            load()
        } else {
            PrivacyPolicyDialog(this).also {
                it.setOnConfirmListener {
                    share.edit {
                        putBoolean("agreePrivacy", true)
                    }
                    load()
                }
                // Returning true consumes every key event, so Back cannot dismiss the dialog;
                // confirming is the only way forward.
                it.setOnKeyListener { _, _, _ -> true }
                it.show()
            }
        }
    }

    override fun initListener() {}
    private var openAd: AppOpenAd? = null
    private val share by lazy { FlxApplication.instance().preferences }
    /**
     * Read once and cached, so jump compares against the count from before its own increment. For
     * example, a stored 0 is written back as 1, and the user is routed to FirstScanActivity.
     */
    private val launchTimes by lazy { share.getInt("launchTimes", 0) }
    /**
     * Seconds left on the countdown. loadAd may lower it while the countdown is running.
     */
    private var wait = 8
    /** The countdown's scope, cancelled when this screen is destroyed. */
    private val countdown = MainScope()
    /**
     * Ends the splash. It runs from the countdown when no ad is loaded, or from the ad callbacks
     * after the ad is dismissed or fails to show.
     */
    private val jump: () -> Unit = {
        share.edit {
            putInt("launchTimes", launchTimes + 1)
        }
        if (launchTimes == 0) {
            navigation(FirstScanActivity::class.java)
            finish()
        } else {
            navigation(MainActivity::class.java)
            finish()
        }
    }

    private fun load() {
        loadAd()
        // The service starts only if it is not already running, the toolbar setting is on (default
        // true) and the device runs API 24 or later. Start failures are logged and ignored.
        if (!isServiceAlive(this, FlxNotify::class.java.name) && share.getBoolean("enableToolbar", true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent(this, FlxNotify::class.java).also {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        startForegroundService(it)
                    } catch (e: Exception) {
                        Log.d("AppException", e.toString())
                    }
                } else {
                    try {
                        startService(it)
                    } catch (e: Exception) {
                        Log.d("AppException", e.toString())
                    }
                }
            }
        }
        binding.layoutLoadingTips.visibility = View.VISIBLE
        var repeated = 0
        binding.loadingAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {}
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {
                // The counter rises once per animation repeat. Repeats 1–3 show the cache tip,
                // repeats 4–7 the RAM tip, and repeat 8 onward the engine tip.
                if (++repeated < 4) {
                    binding.loadingTips.text = getString(R.string.loading_tip_scan_cache_file)
                } else if (repeated < 8) {
                    binding.loadingTips.text = getString(R.string.loading_tip_scan_ram)
                } else {
                    binding.loadingTips.text = getString(R.string.loading_tip_prepare_engine)
                }
            }
        })
        binding.loadingAnim.playAnimation()
        // Wrapped in a lambda so the countdown starts from either permission callback. It also
        // starts if the check throws, so it runs whatever the permission outcome.
        val startCountdown: () -> Job = {
            countdown.launch {
                // Count down `wait` seconds, giving the app-open ad time to load
                while (true) {
                    // `wait` is checked before each one-second delay. With wait = 8 and an ad
                    // loading after about 3 s, loadAd sets wait to 0, and the loop exits at the
                    // next check instead of running the full 8 s.
                    if (wait <= 0) {
                        break
                    } else {
                        wait--
                    }
                    delay(1000L)
                }
                if (openAd == null) {
                    jump()
                } else {
                    // Polls every 100 ms until the app is in the foreground, pauses another 100
                    // ms, then shows the ad. Navigation then happens in the ad's dismiss or
                    // failure callback.
                    while (FlxApplication.instance().isInBackground) {
                        delay(100L)
                    }
                    delay(100L)
                    openAd?.show(this@Loading)
                }
            }
        }
        try {
            checkSystemPermission(this, { startCountdown() }, *permissions) { startCountdown() }
        } catch (e: Exception) {
            startCountdown()
        }
    }

    /**
     * isFromTry marks the single retry. A first load failure calls this again with true, and a
     * second failure gives up by zeroing `wait`.
     */
    fun loadAd(isFromTry: Boolean = false) {
        if (!allowRequestAd("fullScreenAd")) {
            wait = 2
            return
        }
        val now = Gateway.timestamp()
        val last = FlxApplication.instance().preferences.getInt("lastAppOpenAd", 0)
        // Skips the request if the last recorded impression is less than 60 apart from now, in the
        // units Gateway.timestamp returns.
        if (now - last < 60) {
            wait = 2
            return
        }
        Log.d("AppOpen", "Loading by $isFromTry")
        val adUnit = "ca-app-pub-0000000000000000/0000000000"
        Gateway.reportAdRequest(adUnit)
        AppOpenAd.load(
            this,
            adUnit,
            AdRequest.Builder().setHttpTimeoutMillis(8000).build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Gateway.reportEvent("REQUEST_AD_ERR", " AppOpen ${error.message}")
                    if (!isFromTry) {
                        loadAd(true)
                    } else {
                        wait = 0
                        if (error.code == 3) {
                            // Only a second failure with code 3 calls isSupportAdmobAd(false). An
                            // impression calls it with true.
                            isSupportAdmobAd(false)
                        }
                    }
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.d("fullScreenAd", "onAdLoaded success")
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            jump()
                        }

                        override fun onAdFailedToShowFullScreenContent(error: AdError) {
                            super.onAdFailedToShowFullScreenContent(error)
                            Gateway.reportEvent("REQUEST_AD_ERR", "Loading ${error.message}")
                            jump()
                        }

                        override fun onAdImpression() {
                            super.onAdImpression()
                            Gateway.reportShowAd(adUnit)
                            FlxApplication.instance().preferences.edit {
                                // Stores the timestamp taken when the request was made, not the
                                // time of the impression. This value feeds the 60-unit throttle
                                // above.
                                putInt("lastAppOpenAd", now)
                            }
                            Singular.event("SHOW_AD")
                            AppEventsLogger.newLogger(this@Loading).logEvent("AdImpression")
                            isSupportAdmobAd(true)
                        }

                        override fun onAdClicked() {
                            super.onAdClicked()
                            Gateway.reportAdClick(adUnit)
                            triggerTapAd("fullScreenAd")
                            Log.d("AdClick", "AdClick")
                        }
                    }
                    // Publishing the ad and zeroing `wait` makes the countdown end at its next
                    // check and show this ad.
                    openAd = ad
                    wait = 0
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops a pending countdown, so no jump or ad show can run after the
        // screen is gone.
        countdown.cancel()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun initData() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Fetched on the IO dispatcher. If it fails, the exception is swallowed and
                // "DeviceUniqueId" keeps whatever value it had before.
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@Loading)
                FlxApplication.instance().preferences.edit {
                    putString("DeviceUniqueId", adInfo.id.toString())
                }
            } catch (_: Exception) {
            }
            // Runs in its own coroutine so the install referrer sync does not hold up the Gateway
            // calls below.
            CoroutineScope(Dispatchers.IO).launch {
                InstallReferrer().sync(this@Loading)
            }
            Log.d("DeviceUniqueId", Gateway.getDeviceUniqueId())
            // These calls run in sequence after the ID is written: server time sync, then
            // registration, then the launch event.
            Gateway.syncServerTime()
            Gateway.register()
            Gateway.reportEvent("APP_LAUNCH")
        }
    }

    /**
     * Storage permissions passed to checkSystemPermission before the countdown starts.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
