/*
 * Shows a dialog at 95% width that tapping outside does not close; deny only dismisses it, while
 * confirm dismisses it and starts MoreAppActivity with the dialog's context.
 */
package com.garteza.flx.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.garteza.flx.databinding.RecommendAppDialogBinding

class RecommendDialog(context: Context): BaseDialog<RecommendDialog>(context) {
    val binding by lazy { RecommendAppDialogBinding.inflate(layoutInflater) }
    override fun onCreateView(): View {
        return binding.root
    }

    override fun setUiBeforShow() {
        widthScale(0.95f)
        setCanceledOnTouchOutside(false)
        binding.deny.setOnClickListener {
            dismiss()
        }

        binding.confirm.setOnClickListener {
            dismiss()
            val intent = Intent(context, MoreAppActivity::class.java)
            context.startActivity(intent)
        }
    }
}
