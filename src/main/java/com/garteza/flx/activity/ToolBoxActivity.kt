/*
 * Hub screen of tool cards that each open another activity, plus a switch card for the
 * notification toolbar. The switch state is kept in the app preferences under "enableToolbar",
 * with true as the default. It is shown in the switch icon when the screen starts and after each
 * tap. Toggling it also stops or starts the FlxNotify service on Android N and newer. Back
 * navigation returns to MainActivity and closes this screen.
 */
package com.garteza.flx.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.databinding.ActivityToolboxBinding
import com.garteza.flx.flxService.FlxNotify
import com.garteza.flx.utility.checkSystemPermission
import com.garteza.flx.utility.isServiceAlive
import com.garteza.flx.utility.loadBannerAdAdmob
import com.garteza.flx.utility.loadNativeBannerAdMeta
import com.garteza.flx.utility.openUrl

class ToolBoxActivity : BaseActivity() {

    private val binding by lazy { ActivityToolboxBinding.inflate(layoutInflater) }

    /**
     * Storage permissions checked before the photo locker opens.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Lazy, so the preferences are taken from the application only when first read.
     */
    private val share by lazy {
        FlxApplication.instance().preferences
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun initView() {

        // The AdMob banner is loaded only from the callback handed to the Meta loader.
        loadNativeBannerAdMeta(binding.adBannerMeta, "YOUR_META_NATIVE_BANNER_ID") {
            loadBannerAdAdmob(binding.adBannerAdmob)
        }
        // A missing key counts as enabled, matching the default the toggle uses.
        if (share.getBoolean("enableToolbar", true)) {
            binding.ivToolbarSwitch.setImageResource(R.drawable.icon_switch_on)
        } else {
            binding.ivToolbarSwitch.setImageResource(R.drawable.icon_switch_off)
        }

        // Below Android N both cards are hidden, so their click listeners cannot be reached there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            binding.notifyToolbarCard.visibility = View.GONE
            binding.photoLockCard.visibility = View.GONE
        }
    }

    /**
     * Back opens MainActivity and then finishes this screen; every key, back included, is reported
     * as not handled.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigation(MainActivity::class.java)
            finish()
        }
        return false
    }

    override fun initListener() {
        binding.privacyPolicyCard.setOnClickListener {
            openUrl(this, "https://legal.example/privacy/index.html")
        }
        binding.moreAppsCard.setOnClickListener {
            navigation(MoreAppActivity::class.java)
        }
        binding.flashLightCard.setOnClickListener {
            navigation(FlashLightActivity::class.java)
        }
        binding.appManagerCard.setOnClickListener {
            navigation(UninstallAppActivity::class.java)
        }
        binding.backIcon.setOnClickListener {
            navigation(MainActivity::class.java)
            finish()
        }
        binding.cpuCoolerCard.setOnClickListener {
            navigation(CoolDownActivity::class.java)
        }
        binding.photoLockCard.setOnClickListener {
            // The first lambda shows a toast and the trailing one opens the PIN screen; which one
            // runs depends on checkSystemPermission's result for the storage permissions.
            checkSystemPermission(this,
                {
                    showToast("Photo Locker Need To Access Your Phone")
                }, *permissions) {
                navigation(PhotoLockPinActivity::class.java)
            }
        }
        binding.notifyToolbarCard.setOnClickListener {
            // The stored value decides the direction: enabled becomes disabled and the reverse,
            // with the icon, the preference and the service changed together.
            if (share.getBoolean("enableToolbar", true)) {
                binding.ivToolbarSwitch.setImageResource(R.drawable.icon_switch_off)
                val editor = share.edit()
                editor.putBoolean("enableToolbar", false)
                editor.apply()
                // The service is stopped only when it is running on N or newer, the only versions
                // where this card is visible.
                if (isServiceAlive(this, FlxNotify::class.java.name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    stopService(Intent(this, FlxNotify::class.java))
                }
            } else {
                binding.ivToolbarSwitch.setImageResource(R.drawable.icon_switch_on)
                val editor = share.edit()
                editor.putBoolean("enableToolbar", true)
                editor.apply()
                if (!isServiceAlive(this, FlxNotify::class.java.name) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val intent = Intent(this, FlxNotify::class.java)
                    // Android O and newer use startForegroundService here; if starting fails, the
                    // error is only logged and the preference stays enabled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        try {
                            startForegroundService(intent)
                        } catch (e : Exception) {
                            Log.d("AppException", e.toString())
                        }
                    } else {
                        try {
                            startService(intent)
                        } catch (e : Exception) {
                            Log.d("AppException", e.toString())
                        }
                    }
                }
            }
        }
    }

    override fun initData() {

    }
}
