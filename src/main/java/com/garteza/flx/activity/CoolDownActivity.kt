/*
 * Runs a cooling sequence: a scan animation plays first, then a fan spins for 4.5 seconds, then a
 * success animation plays and reveals the OK button. initData logs a viewed-content event, reports
 * an entry event on the IO dispatcher, and requests a Meta interstitial. The third callback given
 * to loadInsertAdMeta starts an AdMob request instead. Whichever ad loads is kept in its field,
 * and the OK button either shows it or opens ToolResultActivity with the cool-down type. Every
 * exit path uses the jump intent that initView builds.
 */
package com.garteza.flx.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.animation.LinearInterpolator
import com.facebook.ads.InterstitialAd
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.interstitial.InterstitialAd as AdmobInterstitialAd
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.databinding.ActivityCoolDownBinding
import com.garteza.flx.utility.loadInsertAdAdmob
import com.garteza.flx.utility.loadInsertAdMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoolDownActivity : BaseActivity() {
    override fun getContentView(): View = binding.root
    private val binding by lazy { ActivityCoolDownBinding.inflate(layoutInflater) }
    /**
     * Turns the fan view through one full rotation; showFan later makes it repeat forever and sets
     * its speed.
     */
    private val fanAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.cpuCoolFan, "rotation", 0f, 360f)
    }
    private var adFbInstance: InterstitialAd? = null
    private var admobAdInstance: AdmobInterstitialAd? = null
    private var jump: Intent? = null

    // The back key is swallowed on this screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun initData() {
        AppEventsLogger.newLogger(this).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT)

        CoroutineScope(Dispatchers.IO).launch {
            Gateway.reportEvent("ENTER_COOL_DOWN_ACTIVITY")
        }

        // Each loader gets a lambda that opens the result screen and closes this one, and that
        // lambda reads jump, which initView assigns.
        loadInsertAdMeta({ adInstance, _ ->
            adFbInstance = adInstance
        }, {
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

    override fun initView() {
        // Built once here and reused by the ad callbacks, the invalidated-ad branch and the no-ad
        // branch, so they all land on the same result type.
        jump = Intent(this@CoolDownActivity, ToolResultActivity::class.java).apply {
            putExtra("type", ToolResultActivity.TYPE_COOL_DOWN)
        }
        // Only the end of the scan animation is handled, and it hands control to the fan stage.
        binding.animation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                showFan()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        binding.animation.playAnimation()
    }

    override fun initListener() {
        binding.btnOk.setOnClickListener {
            // A held Meta ad takes priority over AdMob. An invalidated Meta ad is skipped and the
            // result screen opens directly. Once an ad is shown, leaving the screen is left to the
            // loader callbacks.
            if (adFbInstance != null) {
                if (adFbInstance!!.isAdInvalidated) {
                    navigation(jump!!)
                    finish()
                } else {
                    adFbInstance?.show()
                }
            } else if (admobAdInstance != null) {
                admobAdInstance?.show(this)
            } else {
                navigation(jump!!)
                finish()
            }
        }
    }


    private fun showFan() {
        binding.layoutScan.visibility = View.GONE
        binding.layoutFan.visibility = View.VISIBLE
        fanAnimator.repeatCount = ObjectAnimator.INFINITE
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(fanAnimator)
        // Combined with the INFINITE repeat count, a 100 ms duration turns the fan 360 degrees ten
        // times per second, and the linear interpolator keeps the speed even.
        animatorSet.duration = 100L
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
        // After 4500 ms the set is cancelled, which stops the repeating fan, and the success stage
        // starts.
        CoroutineScope(Dispatchers.Main).launch {
            delay(4500)
            animatorSet.cancel()
            finishAnimation()
        }
    }

    /**
     * Swaps the fan layout for the success layout. The success text and OK button appear only when
     * the success animation ends, so the button exit is unavailable until then.
     */
    private val finishAnimation: () -> Unit = {
        binding.layoutFan.visibility = View.GONE
        binding.layoutSuccessJump.visibility = View.VISIBLE
        binding.animSuccess.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.tvSuccess.visibility = View.VISIBLE
                binding.btnOk.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        binding.animSuccess.playAnimation()
    }
}
