/*
 * Plays an animation, and when it ends shows the tips text from the intent along with an OK
 * button. OK reads the jumpTo code and opens the uninstall, main or photo locker screen, then
 * closes this one.
 */
package com.garteza.flx.activity

import android.animation.Animator
import android.view.KeyEvent
import android.view.View
import com.garteza.flx.databinding.ActivityJumpBinding

class JumpActivity : BaseActivity() {

    /**
     * The default of 0 matches no constant, so without this extra OK does nothing.
     */
    private val jumpTo by lazy { intent.getIntExtra("jumpTo", 0) }
    private val tips by lazy { intent.getStringExtra("tips") }

    private val binding by lazy { ActivityJumpBinding.inflate(layoutInflater) }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		return when (keyCode) {
			// Back skips the superclass handler, so the OK button is the way forward.
			KeyEvent.KEYCODE_BACK -> false
			else ->  super.onKeyDown(keyCode, event)
		}
    }

    companion object {
        const val JUMP_TO_APP_UNINSTALL = 1
        const val JUMP_TO_MAIN = 2
        const val JUMP_TO_PHOTO_LOCKER = 3
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun initData() {
        binding.animation.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // These appear only at the end. The cancel handler is empty, so a cancelled
                // animation leaves them as they were.
                binding.tips.visibility = View.VISIBLE
                binding.btnOk.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }
        })
        binding.animation.playAnimation()

    }

    override fun initView() {
        // This is null when the intent has no "tips" extra.
        binding.tips.text = tips
    }

    override fun initListener() {

        binding.btnOk.setOnClickListener {
            when (jumpTo) {
                JUMP_TO_APP_UNINSTALL -> {
                    navigation(UninstallAppActivity::class.java)
                    finish()
                }
                JUMP_TO_MAIN -> {
                    navigation(MainActivity::class.java)
                    finish()
                }
                JUMP_TO_PHOTO_LOCKER -> {
                    navigation(PhotoLockerActivity::class.java)
                    finish()
                }
            }
        }
    }
}
