/*
 * Shows a result screen after one of the phone tools finishes, picking the title and tip text from
 * the integer "type" extra and hiding the shortcut for the tool just run, so the other shortcuts
 * lead to the remaining tools. initData requests ads, reports an event off the main thread and
 * fills the text. initView hides the rating prompt once a rating has been stored, and initListener
 * wires the navigation and a five-star rating row. Each move to another activity is followed by
 * finish(). The "hasRate" preference is read in initView and written only by the four- and
 * five-star handlers.
 */
package com.garteza.flx.activity

import android.view.KeyEvent
import android.view.View
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.databinding.ActivityToolResultBinding
import com.garteza.flx.utility.loadBannerAdAdmob
import com.garteza.flx.utility.loadNativeBannerAdMeta
import com.garteza.flx.utility.loadTemplateNativeAdAdmob
import com.garteza.flx.utility.openUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToolResultActivity : BaseActivity() {

    /**
     * These values are the accepted "type" extras; any other value, including the default 0,
     * matches no branch in initData, so the layout's own title and tip text stay.
     */
    companion object {
        const val TYPE_BOOST_RAM = 1
        const val TYPE_JUNK_CLEAN = 2
        const val TYPE_BATTERY_OPTIMIZE = 3
        const val TYPE_COOL_DOWN = 4
        const val TYPE_AUTO_OPTIMIZE = 5
    }

    /**
     * Read lazily on first use in initData; a missing extra gives 0.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 0) }
    /**
     * Inflated once on first access; getContentView hands its root to the base class, and every
     * handler works on that same tree.
     */
    private val binding: ActivityToolResultBinding by lazy { ActivityToolResultBinding.inflate(layoutInflater) }

    override fun getContentView(): View {
        return binding.root
    }

    override fun initData() {
        // The trailing lambda loads an AdMob banner into a separate view; when it runs is decided
        // by loadNativeBannerAdMeta.
        loadNativeBannerAdMeta(
            binding.adBannerMeta, "798297981202271_806734520358617"
        ) {
            loadBannerAdAdmob(binding.adBannerAdmob)
        }
        loadTemplateNativeAdAdmob(binding.adViewMedium, {

        })

        // The report runs on the IO dispatcher so the network call stays off the main thread; the
        // scope is not tied to this activity, so finishing the screen does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            Gateway.reportEvent("ENTER_RESULT_PAGE")
        }

        // Hiding the shortcut of the tool just used leaves only the others. For example, type 2
        // hides layoutJunk, while boost, battery and cool-down stay clickable.
        when (type) {
            TYPE_BOOST_RAM -> {
                binding.titleText.text = getString(R.string.tool_result_title_boost_ram)
                binding.resultTips.text = getString(R.string.tool_result_boost_ram_empty)
                binding.layoutBoostRam.visibility = View.GONE
            }

            TYPE_JUNK_CLEAN -> {
                binding.titleText.text = getString(R.string.tool_result_title_junk_clean)
                binding.resultTips.text = getString(R.string.tool_result_junk_clean_empty)
                binding.layoutJunk.visibility = View.GONE
            }

            TYPE_BATTERY_OPTIMIZE -> {
                binding.titleText.text = getString(R.string.tool_result_title_battery_optimize)
                binding.resultTips.text = getString(R.string.tool_result_battery_optimize)
                binding.layoutBattery.visibility = View.GONE
            }

            TYPE_COOL_DOWN -> {
                binding.titleText.text = getString(R.string.tool_result_title_cool_down)
                binding.resultTips.text = getString(R.string.tool_result_cool_down)
                binding.layoutCoolDown.visibility = View.GONE
            }

            // No shortcut is hidden for this type, so all four tool layouts stay visible.
            TYPE_AUTO_OPTIMIZE -> {
                binding.titleText.text = getString(R.string.tool_result_title_smart_boost)
                binding.resultTips.text = getString(R.string.tool_result_smart_boost)
            }
        }
    }

    override fun initView() {
        // Once the four- or five-star handler has stored true, the rating prompt is hidden on
        // every later visit.
        if (FlxApplication.instance().preferences.getBoolean("hasRate", false)) {
            binding.layoutInviteRate.visibility = View.GONE
        }
    }

    /**
     * The back key always leads to MainActivity rather than to the previous screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigation(MainActivity::class.java)
            finish()
        }
        return false
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            navigation(MainActivity::class.java)
            finish()
        }

        binding.layoutBoostRam.setOnClickListener {
            navigation(BoostActivity::class.java)
            finish()
        }

        binding.layoutBattery.setOnClickListener {
            navigation(BatteryActivity::class.java)
            finish()
        }

        binding.layoutJunk.setOnClickListener {
            navigation(CleanJunkFileActivity::class.java)
            finish()
        }

        binding.layoutCoolDown.setOnClickListener {
            navigation(CoolDownActivity::class.java)
            finish()
        }

        // Each star handler first empties all five stars through clear, then fills stars 1..n, so
        // exactly n stars are full. A one- to three-star tap only hides the prompt for this visit,
        // because it stores nothing and the prompt shows again next time.
        binding.score1.setOnClickListener {
            clear()
            binding.score1.setImageResource(R.drawable.icon_star_full)
            binding.layoutInviteRate.visibility = View.GONE
        }

        binding.score2.setOnClickListener {
            clear()
            binding.score1.setImageResource(R.drawable.icon_star_full)
            binding.score2.setImageResource(R.drawable.icon_star_full)
            binding.layoutInviteRate.visibility = View.GONE
        }

        binding.score3.setOnClickListener {
            clear()
            binding.score1.setImageResource(R.drawable.icon_star_full)
            binding.score2.setImageResource(R.drawable.icon_star_full)
            binding.score3.setImageResource(R.drawable.icon_star_full)
            binding.layoutInviteRate.visibility = View.GONE
        }

        binding.score4.setOnClickListener {
            clear()
            binding.score1.setImageResource(R.drawable.icon_star_full)
            binding.score2.setImageResource(R.drawable.icon_star_full)
            binding.score3.setImageResource(R.drawable.icon_star_full)
            binding.score4.setImageResource(R.drawable.icon_star_full)
            binding.layoutInviteRate.visibility = View.GONE

            // apply writes in the background, and the stored true is what initView checks on later
            // visits.
            FlxApplication.instance().preferences.edit().also {
                it.putBoolean("hasRate", true)
                it.apply()
            }
            // Opens the store page for this app's own packageName.
            openUrl(this, "https://play.google.com/store/apps/details?id=$packageName")
        }

        binding.score5.setOnClickListener {
            clear()
            binding.score1.setImageResource(R.drawable.icon_star_full)
            binding.score2.setImageResource(R.drawable.icon_star_full)
            binding.score3.setImageResource(R.drawable.icon_star_full)
            binding.score4.setImageResource(R.drawable.icon_star_full)
            binding.score5.setImageResource(R.drawable.icon_star_full)
            binding.layoutInviteRate.visibility = View.GONE

            FlxApplication.instance().preferences.edit().also {
                it.putBoolean("hasRate", true)
                it.apply()
            }
            openUrl(this, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    /**
     * Resets the row before a star handler fills its stars, so a lower rating after a higher one
     * does not leave extra stars full.
     */
    private fun clear() {
        binding.score1.setImageResource(R.drawable.icon_star_empty)
        binding.score2.setImageResource(R.drawable.icon_star_empty)
        binding.score3.setImageResource(R.drawable.icon_star_empty)
        binding.score4.setImageResource(R.drawable.icon_star_empty)
        binding.score5.setImageResource(R.drawable.icon_star_empty)
    }
}
