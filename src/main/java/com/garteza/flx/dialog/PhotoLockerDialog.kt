/*
 * Shows a dialog at 85% of screen width that outside taps cannot dismiss; its close icon dismisses
 * it and then runs an optional callback. The layout is inflated lazily, the first time binding is
 * read.
 */
package com.garteza.flx.dialog

import android.content.Context
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.garteza.flx.databinding.PhotoLockerDialogBinding

class PhotoLockerDialog (context: Context) : BaseDialog<PhotoLockerDialog>(context) {
    val binding : PhotoLockerDialogBinding by lazy {
        PhotoLockerDialogBinding.inflate(layoutInflater)
    }

    private var onCloseListener: (() -> Unit)? = null

    override fun onCreateView(): View {
        return binding.root
    }

    override fun setUiBeforShow() {
        widthScale(0.85f)
        setCanceledOnTouchOutside(false)
        binding.ivClose.setOnClickListener {
            dismiss()
            // Runs after dismiss(); with no listener set, tapping close only dismisses.
            onCloseListener?.invoke()
        }
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onCloseListener = listener
    }
}
