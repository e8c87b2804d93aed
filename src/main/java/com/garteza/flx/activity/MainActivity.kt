/*
 * Home screen that reports entry events, loads banner ads, shows current RAM use and opens the
 * cleaning, boost, RAM, battery and toolbox screens from its cards. During setup it picks one of a
 * rate dialog, a recommend dialog or an update check, based on the stored launch count and
 * one-time flags in the app preferences. The RAM text is re-read on every resume, including each
 * return from another screen.
 */
package com.garteza.flx.activity

import android.app.ActivityManager
import android.content.Context
import android.view.KeyEvent
import androidx.core.content.edit
import com.singular.sdk.Singular
import com.garteza.flx.FlxApplication
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.databinding.ActivityMainNewBinding
import com.garteza.flx.dialog.RateUsDialog
import com.garteza.flx.dialog.UpdateDialog
import com.garteza.flx.utility.byteformator
import com.garteza.flx.utility.loadBannerAdAdmob
import com.garteza.flx.utility.loadNativeBannerAdMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {


    private val binding: ActivityMainNewBinding by lazy { ActivityMainNewBinding.inflate(layoutInflater) }
    /**
     * Read once per activity instance. This class never writes the counter, and a missing value
     * counts as 0, which leads to the update-check branch.
     */
    private val launchTimes: Int by lazy {
        FlxApplication.instance().preferences.getInt("launchTimes", 0)
    }


    override fun getContentView() = binding.root

    override fun initData() {
        CoroutineScope(Dispatchers.IO).launch {
            Gateway.reportEvent("ENTER_MAIN_ACTIVITY")
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back sends the whole task to the background instead of the default back
                // handling, so the back key does not finish this activity.
                moveTaskToBack(true)
                false
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun initView() {
        Singular.event("ENTER_MAIN_ACTIVITY")
        // The AdMob banner is requested only from the callback passed to the Meta loader.
        loadNativeBannerAdMeta(binding.adBannerMeta) {
            loadBannerAdAdmob(binding.adBannerAdmob)
        }

        val curTime = Gateway.timestamp()

        // Checks for an update at most once every two hours
        val checkUpdate = {
            val lastUpdateTime =
                FlxApplication.instance().preferences.getInt("lastUpdateTime", 0)
            if (curTime - lastUpdateTime > 7200) {
                // The timestamp is saved before the request, so a failed or empty response still
                // waits out the full interval. With no saved value (0), any timestamp above 7200
                // triggers a check.
                FlxApplication.instance().preferences.edit {
                    putInt("lastUpdateTime", curTime)
                }
                CoroutineScope(Dispatchers.IO).launch {
                    Gateway.getUpdateInfo()?.let { updateInfo ->
                        updateInfo.latestVersionCode?.let {
                            // Shown only for a strictly newer version code; a null response or
                            // null code shows nothing. runOnUiThread is needed because this runs
                            // in the IO coroutine.
                            if (it > FlxApplication.instance().appVersion()) {
                                runOnUiThread {
                                    val updateDialog = UpdateDialog(this@MainActivity)
                                    updateDialog.setDetail(updateInfo)
                                    updateDialog.show()
                                }
                            }
                        }
                    }
                }
            }
        }

        // One branch runs per creation. For example, launchTimes 3 shows the recommend dialog if
        // it was never shown, and launchTimes 5 shows the rate dialog if not yet rated. Once both
        // flags are set, later launches only check for updates. Each flag is saved before its
        // dialog shows, so each dialog appears at most once.
        if (launchTimes > 2) {
            val rated = FlxApplication.instance().preferences.getBoolean("hasRate", false)
            if (launchTimes > 4 && rated.not()) {
                FlxApplication.instance().preferences.edit {
                    putBoolean("hasRate", true)
                }
                RateUsDialog(this).show()
            } else if (FlxApplication.instance().preferences.getBoolean(
                    "hasRecommend", false
                ).not()
            ) {
                FlxApplication.instance().preferences.edit {
                    putBoolean("hasRecommend", true)
                }
                RecommendDialog(this).show()
            } else {
                checkUpdate()
            }
        } else {
            checkUpdate()
        }

    }

    override fun onResume() {
        super.onResume()
        fillRamInfo()
    }

    override fun initListener() {
        binding.cardJunkClean.setOnClickListener {
            navigation(CleanJunkFileActivity::class.java)
        }
        binding.layoutBoost.setOnClickListener {
            navigation(BoostActivity::class.java)
        }
        binding.cardMemoryBoost.setOnClickListener {
            navigation(RamOptimizeActivity::class.java)
        }
        binding.cardBatterySave.setOnClickListener {
            navigation(BatteryActivity::class.java)
        }

        binding.cardToolBox.setOnClickListener {
            navigation(ToolBoxActivity::class.java)
        }


    }

    private fun fillRamInfo() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val mi = ActivityManager.MemoryInfo()
        am.getMemoryInfo(mi)
        // Used memory is total minus available. For example, 8 GB total with 3 GB available
        // displays 5 GB used out of 8 GB.
        val used = mi.totalMem - mi.availMem
        val usedString = byteformator(used)

        val totalUsedString = byteformator(mi.totalMem)
        binding.tvRam.text = "RAM:$usedString/$totalUsedString"


    }


}
