package com.garteza.flx.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import androidx.core.content.edit
import com.facebook.ads.InterstitialAd
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.databinding.ActivityBoostBinding
import com.garteza.flx.utility.getApplicationList
import com.garteza.flx.utility.loadInsertAdAdmob
import com.garteza.flx.utility.loadInsertAdMeta
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Boost操作页面
 */
class BoostActivity : BaseActivity() {

    companion object {

        fun allowCreateData(): Boolean {
            return Gateway.timestamp() - FlxApplication.instance().preferences.getInt("lastSmartBoost", 0) > 3600
        }

        fun execSmartBoost() {
            val timestamp = Gateway.timestamp()
            val preferences = FlxApplication.instance().preferences
            preferences.edit { putInt("lastSmartBoost", timestamp) }
        }

        fun remainAppRam(): Int {
            return (703..1503).random()
        }

        fun runtimeLogFile(): Int {
            return (203..501).random()
        }

        fun systemCache(): Int {
            return (203..501).random()
        }

        fun adCache(): Int {
            return (59..199).random()
        }

        fun pictureCache(): Int {
            return (203..501).random()
        }

        fun appCache(): Int {
            return (203..999).random()
        }
    }

    private var admobAdInstance: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    private var adFbInstance: InterstitialAd? = null

    private lateinit var lineAnimator: AnimatorSet
    private var jump: Intent? = null

    private val binding by lazy {
        ActivityBoostBinding.inflate(layoutInflater)
    }

    private val finishAnimation: () -> Unit = {
        binding.layoutKill.visibility = View.GONE
        binding.layoutSuccessJump.visibility = View.VISIBLE

        binding.animSuccess.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                binding.tvSuccess.visibility = View.VISIBLE
                binding.btnOk.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        binding.animSuccess.playAnimation()
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun initData() {
        AppEventsLogger.newLogger(this).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT)
        CoroutineScope(Dispatchers.IO).launch {
            Gateway.reportEvent("ENTER_BOOST_ACTIVITY")
        }

        jump = Intent(this, ToolResultActivity::class.java).apply {
            putExtra("type", ToolResultActivity.TYPE_AUTO_OPTIMIZE)
        }

        loadInsertAdMeta({ ad, _ ->
            adFbInstance = ad
        }, {
            navigation(jump!!)
            finish()
        }, {
            loadInsertAdAdmob({ ad ->
                admobAdInstance = ad
            }, {
                navigation(jump!!)
                finish()
            })
        })
    }

    override fun initView() {
        // 设置扫描动画
        binding.root.post {
            val lineTopWidth = binding.lineTop.width.toFloat()
            val dotAnimator = ObjectAnimator.ofFloat(binding.lineTopDot, "translationX",
                    -lineTopWidth / 2, lineTopWidth / 2, -lineTopWidth / 2).apply {
                repeatCount = 999
            }
            lineAnimator = AnimatorSet().apply {
                playTogether(dotAnimator)
                duration = 3000L
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            lineAnimator.start()
        }

        // 预扫描的内容
        binding.animRecycle.setSpeed(1.5F)

        var percentScan = 1
        val ramCount: Int = remainAppRam()
        val fileCount = runtimeLogFile()
        val systemCount = systemCache()
        val advertCount = adCache()
        val pictureCount = pictureCache()
        val appCount = appCache()

        val countFind: (total: Int, percent: Int) -> String = { total, percent ->
            "${(total * percent) / 100}MB"
        }

        // 是否生成假数据
        val allowCreateData: Boolean = allowCreateData()

        if (allowCreateData) {
            execSmartBoost()
        }

        binding.animRecycle.playAnimation()

        CoroutineScope(Dispatchers.Main).launch {
            while (percentScan <= 100) {
                if (allowCreateData) {
                    binding.tvAppRam.text = countFind(ramCount, percentScan)
                    binding.tvLogFile.text = countFind(fileCount, percentScan)
                    binding.tvSystemCache.text = countFind(systemCount, percentScan)
                    binding.tvAdCache.text = countFind(advertCount, percentScan)
                    binding.tvPictureCache.text = countFind(pictureCount, percentScan)
                    binding.tvAppCache.text = countFind(appCount, percentScan)
                } else {
                    binding.tvAppRam.text = "0MB"
                    binding.tvLogFile.text = "0MB"
                    binding.tvSystemCache.text = "0MB"
                    binding.tvAdCache.text = "0MB"
                    binding.tvPictureCache.text = "0MB"
                    binding.tvAppCache.text = "0MB"
                }

                binding.tvScanPercentage.text = "$percentScan %"

                if (percentScan == 100) {
                    lineAnimator.cancel()

                    binding.lineTopDot.visibility = View.GONE
                    binding.lineTop.setBackgroundResource(R.drawable.shape_bar_dot)

                    showToast("Scan Finish")

                    delay(1000L)
                    binding.animRecycle.cancelAnimation()
                    binding.layoutScan.visibility = View.GONE
                    binding.layoutKill.visibility = View.VISIBLE
                    binding.animation.playAnimation()

                    delay(2500L)
                    binding.boostTips.text = "Clean Junk Files"

                    delay(2500L)
                    binding.animation.cancelAnimation()
                    finishAnimation()
                }

                delay(100L)
                percentScan += 1
            }
        }

        // 杀死后台程序、删除应用属于自己的垃圾缓存
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        CoroutineScope(Dispatchers.IO).launch {
            val appList = getApplicationList(this@BoostActivity)
            for (app in appList) {
                if (app.packageName != packageName) {
                    try {
                        manager.killBackgroundProcesses(app.packageName)
                    } catch (_: Exception) {
                    }
                }
                try {
                    val context = createPackageContext(app.packageName, 0)
                    val cacheDir: File? = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        // 获得SDCard上的缓存地址
                        context.externalCacheDir
                    } else {
                        // 获得手机ROM上的缓存地址
                        context.cacheDir
                    }

                    cacheDir?.let {
                        if (!cacheDir.isDirectory) {
                            cacheDir.delete()
                        } else {
                            val files = cacheDir.listFiles() ?: arrayOf()
                            for (file in files) {
                                file.deleteRecursively()
                            }
                        }
                    }
                } catch (_: Exception) {
                }

                if (appList.size > 8) {
                    runOnUiThread {
                        try {
                            binding.boostTips.text = getString(R.string.boost_ram_scan) + app.loadLabel(packageManager)
                        } catch (_: Exception) {
                            binding.boostTips.text = getString(R.string.boost_ram_scan) + app.packageName
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        binding.btnOk.setOnClickListener {
            adFbInstance?.let {
                if (!it.isAdInvalidated) {
                    adFbInstance?.show()
                } else {
                    navigation(jump!!)
                    finish()
                }
            } ?: admobAdInstance?.let {
                admobAdInstance?.show(this)
            } ?: let {
                navigation(jump!!)
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
