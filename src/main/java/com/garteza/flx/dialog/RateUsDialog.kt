/*
 * Shows a rating prompt at 95% width that outside taps cannot dismiss. Deny only dismisses.
 * Confirm dismisses and then opens this app's store listing, looked up by package name.
 */
package com.garteza.flx.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.garteza.flx.databinding.RateDialogBinding

class RateUsDialog (context: Context) : BaseDialog<RateUsDialog>(context) {
    val binding : RateDialogBinding by lazy {
        RateDialogBinding.inflate(layoutInflater)
    }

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
            // The market: URI needs an installed app that handles it. Any exception from the first
            // startActivity switches to the web listing instead.
            try {
                context.startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.packageName)
                ))
            } catch (e: Exception) {
                // This fallback call is outside the try, so an exception here is not caught in
                // this method.
                context.startActivity(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                ))
            }
        }
    }

}
