/*
 * Runs a timed scan-then-boost screen. initData ends other apps' background processes and loads a
 * Meta interstitial, falling back to AdMob. initView drives the scan and countdown animation, then
 * reveals an OK button that shows the loaded ad or opens ToolResultActivity. A boost value is
 * produced only when allowCreateData passes; execRamBoost then stores a new "lastRamBoost"
 * timestamp in the application preferences.
 */
package com.garteza.flx.activity

import android.animation.Animator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.core.content.edit
import com.facebook.ads.InterstitialAd
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.databinding.ActivityBoostRamBinding
import com.garteza.flx.utility.getApplicationList
import com.garteza.flx.utility.loadInsertAdAdmob
import com.garteza.flx.utility.loadInsertAdMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RamOptimizeActivity : BaseActivity() {

    companion object {
        fun allowCreateData() : Boolean {
            // True when Gateway.timestamp() is more than 3600 past the stored "lastRamBoost"; a
            // missing key reads as 0, so the first run passes.
            return Gateway.timestamp() - FlxApplication.instance().preferences.getInt("lastRamBoost", 0) > 3600
        }

        fun execRamBoost() {
            FlxApplication.instance().preferences.apply {
                edit {
                    // Restarts the window checked by allowCreateData, so playBoostAnim gets 0
                    // until it passes again.
                    putInt("lastRamBoost", Gateway.timestamp())
                }
            }
        }

        fun remainRam(): Int {
            // Returns a uniform random integer in the inclusive range 703 to 1503; nothing is read
            // from the device.
            return (703..1503).random()
        }
    }

    val binding by lazy { ActivityBoostRamBinding.inflate(layoutInflater) }

    var jump : Intent? = null

    private var adFbInstance: InterstitialAd? = null
    var admobAdInstance: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when(keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back returns false without calling super, so the default back handling does not
                // run; other keys go to super.
                return false
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun initData() {
        AppEventsLogger.newLogger(this).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT)
        CoroutineScope(Dispatchers.IO).launch {
            Gateway.reportEvent("ENTER_BOOST_RAM_ACTIVITY")
        }
        // Must be set before the ad callbacks or the OK button run, since they dereference it with
        // !!.
        jump = Intent(this, ToolResultActivity::class.java).putExtra("type", ToolResultActivity.TYPE_BOOST_RAM)

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        CoroutineScope(Dispatchers.IO).launch {
            val applicationList = getApplicationList(this@RamOptimizeActivity)
            for(app in applicationList) {
                // Skips this app's own package so its own process is not ended.
                if(app.packageName != packageName) {
                    try {
                        // Per-package failures are swallowed so the loop goes on to the next app.
                        activityManager.killBackgroundProcesses(app.packageName)
                    } catch (e: Exception) { }
                }
            }
        }

        // The callbacks store the loaded Meta ad, open the result screen when it closes, and on
        // failure load an AdMob interstitial with matching handlers.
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
        }, "798297981202271_845418116490257")
    }

    override fun initView() {
        // Runs on the main dispatcher because every step touches views; two 3-second pauses come
        // before playBoostAnim.
        CoroutineScope(Dispatchers.Main).launch {
            binding.layoutScan.visibility = View.VISIBLE
            binding.animation.playAnimation()
            delay(3000)
            binding.scanBg.setImageResource(R.drawable.scan_ram_front)
            binding.scanTip.text = "Scan RAM ..."
            delay(3000)
            binding.layoutScan.visibility = View.GONE
            playBoostAnim()
        }
    }

    override fun initListener() {
        binding.btnOk.setOnClickListener {
            // The Meta ad wins: an invalidated one skips straight to navigation, AdMob is tried
            // only when no Meta ad was stored, and with neither it navigates at once.
            if (adFbInstance != null) {
                if (adFbInstance!!.isAdInvalidated) {
                    navigation(jump!!)
                    finish()
                } else {
                    adFbInstance!!.show()
                }
            } else {
                if(admobAdInstance != null) {
                    admobAdInstance?.show(this@RamOptimizeActivity)
                } else {
                    navigation(jump!!)
                    finish()
                }
            }
        }
    }

    private suspend fun playBoostAnim() {
        binding.layoutBoost.visibility = View.VISIBLE
        binding.boostAnimation.playAnimation()
        // Outside the window the value is 0, which leads to the fixed "Optimize ..." text for 2.5
        // seconds instead of a countdown.
        val remainRam = if(allowCreateData()) {
            val remainValue = remainRam()
            execRamBoost()
            remainValue
        } else {
            0
        }

        if(remainRam <= 0) {
            binding.boostTips.text = "Optimize ..."
            delay(2500)
            finishAnimation()
            return
        }
        // Integer division: 900 gives a step of 30, so 30 ticks of 100 ms; the minimum of 703
        // gives a step of 23, so the loop always ends.
        val interval = remainRam / 30
        var result = remainRam
        binding.boostTips.text = "${result}MB"
        while (result > 0) {
            result -= interval
            if (result > 0) {
                binding.boostTips.text = "${result} MB"
            } else {
                // The last step can go below zero, so the text shows 0 instead.
                binding.boostTips.text = "0 MB"
            }
            delay(100)
        }
        finishAnimation()
    }

    /**
     * Called from playBoostAnim; the success text and OK button appear only when the success
     * animation ends.
     */
    private val finishAnimation = {
        binding.layoutBoost.visibility = View.GONE
        binding.layoutSuccessJump.visibility = View.VISIBLE

        binding.animSuccess.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) { }

            override fun onAnimationEnd(animation: Animator) {
                binding.tvSuccess.visibility = View.VISIBLE
                binding.btnOk.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) { }

            override fun onAnimationRepeat(animation: Animator) { }

        })
        binding.animSuccess.playAnimation()
    }
}
