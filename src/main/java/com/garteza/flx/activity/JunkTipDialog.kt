package com.garteza.flx.activity

import android.content.Context
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.garteza.flx.databinding.JunkFileTipDialogBinding

/**
 * A dialog at 95% of the screen width that stays open on outside touches. Close only dismisses it,
 * while confirm dismisses it and then runs the callback set through setOnConfirmListener.
 */
class JunkTipDialog(context: Context) : BaseDialog<JunkTipDialog>(context) {

    val binding by lazy { JunkFileTipDialogBinding.inflate(layoutInflater) }

    override fun onCreateView(): View {
        return binding.root
    }

    override fun setUiBeforShow() {
        widthScale(0.95f)
        setCanceledOnTouchOutside(false)

        binding.close.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener {
            dismiss()
            onConfirmListener?.invoke()
        }
    }

    /**
     * While this is null, confirm only dismisses the dialog.
     */
    private var onConfirmListener: (() -> Unit)? = null
    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirmListener = listener
    }
}
