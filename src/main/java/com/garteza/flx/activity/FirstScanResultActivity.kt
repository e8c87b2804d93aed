/*
 * Shows how full the internal data partition is, as free bytes, used bytes and a used percentage,
 * with a tip that carries a random number. Confirm stores the AGREE_FIRST_BOOST flag, reports the
 * event on a background thread and opens CleanJunkFileActivity marked as coming from this screen.
 * Skip opens MainActivity and closes this one.
 */
package com.garteza.flx.activity

import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.os.StatFs
import android.view.KeyEvent
import android.view.View
import androidx.core.content.edit
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.databinding.ActivityBeforeFirstScanBinding
import com.garteza.flx.utility.byteformator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirstScanResultActivity : BaseActivity() {

    private val binding by lazy { ActivityBeforeFirstScanBinding.inflate(layoutInflater) }

    override fun getContentView(): View {
        return binding.root
    }

    override fun initData() {
        binding.root.setBackgroundColor(Color.WHITE)

        val fs = StatFs(Environment.getDataDirectory().path)
        val available = fs.availableBlocksLong * fs.blockSizeLong //可用存储
        val total = fs.blockCountLong * fs.blockSizeLong

        binding.valFree.text = byteformator(available)
        binding.valUsed.text = byteformator(total - available)
        // Truncates toward zero. For example, a 64 GB total with 16 GB available gives 48 / 64 *
        // 100 = 75.
        val usedP = ((total - available) * 1.0 / total * 100).toInt()

        // The ring shows the free share, so 25 in the example above.
        binding.circle.progress = (100 - usedP)
        binding.usedPercent.text = "$usedP%"
        // Fills the tip with a whole number from 521 to 1472, both inclusive.
        binding.tips.text = getString(R.string.first_scan_tip, (521..1472).random())
    }

	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		return when (keyCode) {
			// Back skips the superclass handler and returns false, and every other key goes to it.
			KeyEvent.KEYCODE_BACK -> false
			else ->  super.onKeyDown(keyCode, event)
		}
	}

    override fun initListener() {
        binding.confirm.setOnClickListener {
            FlxApplication.instance().preferences.edit {
                putBoolean("AGREE_FIRST_BOOST", true)
            }
            // The report runs in a new scope that is not tied to this activity, so leaving the
            // screen does not cancel it.
            CoroutineScope(Dispatchers.IO).launch {
                Gateway.reportEvent("AGREE_FIRST_BOOST")
            }
            val intent = Intent(this, CleanJunkFileActivity::class.java)
            intent.putExtra("isFromFirstScan", true)
            navigation(intent)
        }

        binding.skip.setOnClickListener {
            navigation(MainActivity::class.java)
            finish()
        }
    }

    override fun initView() {

    }
}
