/*
 * Plays a two-stage first-run scan, a CPU animation and then a folder animation, each lasting 4.5
 * seconds, and then leaves for FirstScanResultActivity. Both stages run in one main-thread
 * coroutine started from initView. Each delay pauses between the visibility swaps without blocking
 * the UI thread. initData and initListener do nothing here.
 */
package com.garteza.flx.activity

import android.view.KeyEvent
import android.view.View
import com.facebook.ads.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd as AdmobInterstitialAd
import com.garteza.flx.databinding.ActivityFirstScanBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FirstScanActivity : BaseActivity() {
    private val binding by lazy { ActivityFirstScanBinding.inflate(layoutInflater) }
    private var adFbInstance: InterstitialAd? = null
    private var admobAdInstance: AdmobInterstitialAd? = null

    override fun initData() {
    }

    // The back key is swallowed on this screen
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getContentView(): View = binding.root

    override fun initView() {
        playAnim()
    }

    private fun playAnim() {
        CoroutineScope(Dispatchers.Main).launch {
            binding.layoutScan.visibility = View.VISIBLE
            binding.animationCpu.playAnimation()
            delay(4500)
            // The CPU animation is stopped before its layout is hidden and the folder stage is
            // shown.
            binding.animationCpu.cancelAnimation()

            binding.layoutScan.visibility = View.GONE
            binding.layoutScanFolder.visibility = View.VISIBLE

            binding.animationFolder.playAnimation()
            delay(4500)
            // Uses the same exit rule as the cool-down screen: a valid Meta ad is shown, otherwise
            // an AdMob ad, and if neither is held, the result screen opens and this screen
            // finishes.
            if (adFbInstance != null) {
                if (adFbInstance!!.isAdInvalidated) {
                    navigation(FirstScanResultActivity::class.java)
                    finish()
                } else {
                    adFbInstance?.show()
                }
            } else if (admobAdInstance != null) {
                admobAdInstance?.show(this@FirstScanActivity)
            } else {
                navigation(FirstScanResultActivity::class.java)
                finish()
            }
        }
    }

    override fun initListener() {

    }
}
