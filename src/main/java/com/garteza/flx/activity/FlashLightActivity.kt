package com.garteza.flx.activity

import android.content.Context
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.view.KeyEvent
import android.view.View
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.garteza.flx.R
import com.garteza.flx.databinding.ActivityFlashLightBinding

class FlashLightActivity : BaseActivity() {

	private val binding by lazy { ActivityFlashLightBinding.inflate(layoutInflater) }

	override fun getContentView(): View {
		return binding.root
	}

	/**
	 * The state this screen last asked for. It flips before lightSwitch runs and rolls back if the
	 * camera call fails.
	 */
	private var status = false

	/** The legacy camera, held open while its torch is on. */
	@Suppress("DEPRECATION")
	private var legacyCamera: Camera? = null

	override fun initData() {
		AppEventsLogger.newLogger(this).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT)
	}

	override fun initView() {

	}

	override fun initListener() {

		binding.btnSwitch.setOnClickListener {
			status = !status
			lightSwitch(status)
			if (status) {
				binding.tips.text = getString(R.string.tap_turn_off)
				binding.btnSwitch.setImageResource(R.drawable.icon_flash_light_on)
			} else {
				binding.btnSwitch.setImageResource(R.drawable.icon_flash_light_off)
				binding.tips.text = getString(R.string.tap_turn_on)
			}
		}

		binding.backIcon.setOnClickListener {
			finish()
			// This button finishes first, while the back key navigates first.
			navigation(ToolBoxActivity::class.java)
		}
	}

	/**
	 * On API 23 and up, the torch is set on every back-facing camera that reports a flash, and
	 * nothing happens if none matches. A CameraAccessException is printed and undoes the status.
	 */
	@Suppress("DEPRECATION")
	private fun lightSwitch(openOrClose: Boolean) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Android 6.0及以上一般采用camera 2
			try {
				//Get the camera manager
				val mCameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
				//Gets the list of camera IDS on the phone
				val idList = mCameraManager.cameraIdList
				//Traversing the camera list
				for (cameraID in idList) {
					//Get an object that describes the property for a given camera
					val characteristics = mCameraManager.getCameraCharacteristics(cameraID)

					//First, judge whether the current camera has flash
					val isFlashAvailable =
						characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
					//Then determine whether the current camera faces back
					val lensDirection = characteristics.get(CameraCharacteristics.LENS_FACING)

					//Switch the flashlight if the current camera has a flash and faces back
					if (isFlashAvailable == true && lensDirection == CameraCharacteristics.LENS_FACING_BACK) {
						//Open or close flashlight, true open, false off
						mCameraManager.setTorchMode(cameraID, openOrClose)
					}
				}
			} catch (e: CameraAccessException) {
				e.printStackTrace()
				status = !openOrClose
			}
		} else {
			// The legacy camera stays open while the torch is on and is released when it goes off.
			val camera = legacyCamera ?: try {
				Camera.open()
			} catch (e: RuntimeException) {
				// The camera is in use by another app.
				e.printStackTrace()
				status = !openOrClose
				return
			}
			legacyCamera = camera
			val mParameters = camera.parameters
			mParameters.flashMode = if (openOrClose) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
			camera.parameters = mParameters
			if (openOrClose) {
				camera.startPreview()
			} else {
				camera.release()
				legacyCamera = null
			}
		}
	}

	/**
	 * Back leads to the tool box. Every other key returns false without calling super, so those
	 * keys get no default handling here.
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		return when (keyCode) {
			KeyEvent.KEYCODE_BACK -> {
				navigation(ToolBoxActivity::class.java)
				finish()
				false
			}
			else -> false
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Always turns the torch off on destroy, even if it was never turned on, so the light does
		// not outlive the screen.
		lightSwitch(false)
	}
}
