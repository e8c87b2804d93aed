/*
 * Runs the battery screen. The working layout shows for a fixed 4.5 seconds, then gives way to the
 * success animation, and the end of that animation reveals the text and the OK button. Meanwhile
 * initData reports the visit and loads a Meta interstitial, trying AdMob only if that load fails.
 * OK shows whichever ad is held, and the result screen opens with the battery type when the ad
 * closes, or at once if there is no usable ad.
 */
package com.garteza.flx.activity

import android.animation.Animator
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import com.facebook.ads.InterstitialAd
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.interstitial.InterstitialAd as AdmobInterstitialAd
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.databinding.ActivityBatteryOptimizeBinding
import com.garteza.flx.utility.loadInsertAdAdmob
import com.garteza.flx.utility.loadInsertAdMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Battery saver: the battery step, then the success animation; OK leads to the result page.
 */
class BatteryActivity : BaseActivity() {
    private val binding by lazy { ActivityBatteryOptimizeBinding.inflate(layoutInflater) }
    private var adFbInstance: InterstitialAd? = null
    private var admobAdInstance: AdmobInterstitialAd? = null
    /**
     * Built in initView, which runs before initData and initListener, so the jump!! reads in the
     * ad callbacks and the click handler find it set.
     */
    private var jump: Intent? = null

    override fun getContentView(): View = binding.root

    // The back key is swallowed on this screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initView() {
        jump = Intent(this, ToolResultActivity::class.java).putExtra("type", ToolResultActivity.TYPE_BATTERY_OPTIMIZE)
        // delay suspends without blocking the main thread, and finishAnimation then runs on the
        // main dispatcher, where views may be changed.
        CoroutineScope(Dispatchers.Main).launch {
            binding.layoutMain.visibility = View.VISIBLE
            delay(4500)
            finishAnimation()
        }
    }

    override fun initData() {
        AppEventsLogger.newLogger(this).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT)
        CoroutineScope(Dispatchers.IO).launch {
            Gateway.reportEvent("ENTER_BATTERY_ACTIVITY")
        }
        // Every Meta failure, including the null-error case when the tap limit blocks the request,
        // hands over to the AdMob loader. That loader gets no failure callback, so if it also
        // fails both fields stay null and OK jumps straight on.
        loadInsertAdMeta({ adInstance, _ ->
            adFbInstance = adInstance
        }, {
            // Runs when the shown Meta ad is dismissed, so leaving the screen waits until the user
            // closes the ad.
            navigation(jump!!)
            finish()
        }, {
            loadInsertAdAdmob({
                admobAdInstance = it
            }, {
                navigation(jump!!)
                finish()
            })
        })
    }

    override fun initListener() {
        binding.btnOk.setOnClickListener {
            // An ad the SDK reports as invalidated is not shown, and the screen moves on at once.
            if (adFbInstance != null) {
                if (adFbInstance!!.isAdInvalidated) {
                    navigation(jump!!)
                    finish()
                } else {
                    adFbInstance?.show()
                }
            } else if (admobAdInstance != null) {
                // Leaving the screen then waits for the AdMob dismissal or show-failure callback,
                // both of which call the showResult lambda given in initData.
                admobAdInstance?.show(this)
            } else {
                navigation(jump!!)
                finish()
            }
        }
    }

    /**
     * A property initialiser runs when the object is constructed, before onCreate, so this lambda
     * is already set when the coroutine in initView calls it.
     */
    private val finishAnimation: () -> Unit = {
        binding.layoutMain.visibility = View.GONE
        binding.layoutSuccessJump.visibility = View.VISIBLE
        binding.animSuccess.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // The text and OK appear only once the success animation has ended.
            override fun onAnimationEnd(animation: Animator) {
                binding.tvSuccess.visibility = View.VISIBLE
                binding.btnOk.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        binding.animSuccess.playAnimation()
    }
}
