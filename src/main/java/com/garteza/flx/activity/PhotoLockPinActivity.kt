/*
 * Runs a six-digit PIN pad that guards the photo locker. Digit buttons append to an in-memory
 * list, and every change redraws six holder views so the number of visible holders matches the
 * list length. When the sixth digit arrives, input() checks the application preferences for
 * "photo_locker_password". If none is stored, it runs a setup flow: enter the PIN, then repeat it
 * to confirm. If one is stored, it compares the entry with it. A match opens PhotoLockerActivity
 * and finishes this screen; a mismatch shows a message and clears the entry.
 */
package com.garteza.flx.activity

import android.view.KeyEvent
import android.view.View
import androidx.core.content.edit
import com.garteza.flx.FlxApplication
import com.garteza.flx.databinding.ActivityPhotoLockPinBinding

class PhotoLockPinActivity : BaseActivity() {
    private val binding by lazy { ActivityPhotoLockPinBinding.inflate(layoutInflater) }
    /**
     * Digits entered so far, in order. clear() replaces it with a fresh list instead of emptying
     * it in place.
     */
    private var data = mutableListOf<Int>()
    /**
     * The first PIN typed during setup, as a concatenated digit string. Empty means the setup flow
     * has not taken its first entry yet.
     */
    private var confirm = ""
    private val share by lazy { FlxApplication.instance().preferences }
    override fun getContentView(): View {
        return binding.root
    }

    override fun initListener() {
        binding.num1.setOnClickListener { input(1) }
        binding.num2.setOnClickListener { input(2) }
        binding.num3.setOnClickListener { input(3) }
        binding.num4.setOnClickListener { input(4) }
        binding.num5.setOnClickListener { input(5) }
        binding.num6.setOnClickListener { input(6) }
        binding.num7.setOnClickListener { input(7) }
        binding.num8.setOnClickListener { input(8) }
        binding.num9.setOnClickListener { input(9) }
        binding.num0.setOnClickListener { input(0) }
        binding.delete.setOnClickListener { delete() }
    }

    /**
     * Back opens MainActivity and finishes this screen. Returning false leaves the key event
     * unconsumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigation(MainActivity::class.java)
            finish()
        }
        return false
    }

    private fun input(num: Int) {
        if (data.size > 6) {
            return
        }
        data.add(num)
        changeHolderState(data.size)
        if (data.size == 6) {
            var inputPassword = ""
            val password = share.getString("photo_locker_password", null)
            if (password == null) {
                // No password stored yet: the first entry is kept in confirm, the second must match it
                if (confirm.isNotEmpty()) {
                    data.forEach { inputPassword += (it) }
                    if (inputPassword == confirm) {
                        share.edit { putString("photo_locker_password", confirm) }
                        navigation(PhotoLockerActivity::class.java)
                        finish()
                    } else {
                        binding.inputTip.text = "Confirm Password Fail,Please Input New Password"
                        // Resetting confirm sends the next six digits back to the first setup
                        // step.
                        confirm = ""
                        clear()
                    }
                } else {
                    // confirm was empty to reach this branch, so afterwards it holds exactly this
                    // entry's six digits.
                    data.forEach { confirm += (it) }
                    binding.inputTip.text = "Input Again To Confirm Password"
                    clear()
                }
            } else {
                // Digits are concatenated in entry order, so taps 1,2,0,4,5,6 give "120456", which
                // is compared as a string with the stored value.
                data.forEach { inputPassword += (it) }
                if (inputPassword == password) {
                    navigation(PhotoLockerActivity::class.java)
                    finish()
                } else {
                    binding.inputTip.text = "Validate Password Fail,Please Input Password"
                    clear()
                }
            }
        }
    }

    private fun delete() {
        val count = data.size
        if (count >= 1) {
            data.removeAt(count - 1)
        }
        // With an empty list, count is 0, so -1 is passed and every holder stays hidden.
        changeHolderState(count - 1)
    }

    private fun clear() {
        data = mutableListOf()
        changeHolderState(0)
    }

    /**
     * Hides all six holders, then shows holders 1 through inputCount. For example, 3 shows holders
     * 1 to 3, and any value of 0 or less shows none.
     */
    private fun changeHolderState(inputCount: Int) {
        binding.inputHolder1.visibility = View.GONE
        binding.inputHolder2.visibility = View.GONE
        binding.inputHolder3.visibility = View.GONE
        binding.inputHolder4.visibility = View.GONE
        binding.inputHolder5.visibility = View.GONE
        binding.inputHolder6.visibility = View.GONE
        if (inputCount >= 1) {
            binding.inputHolder1.visibility = View.VISIBLE
        }
        if (inputCount >= 2) {
            binding.inputHolder2.visibility = View.VISIBLE
        }
        if (inputCount >= 3) {
            binding.inputHolder3.visibility = View.VISIBLE
        }
        if (inputCount >= 4) {
            binding.inputHolder4.visibility = View.VISIBLE
        }
        if (inputCount >= 5) {
            binding.inputHolder5.visibility = View.VISIBLE
        }
        if (inputCount >= 6) {
            binding.inputHolder6.visibility = View.VISIBLE
        }
    }

    override fun initData() {

    }

    override fun initView() {

    }

}
