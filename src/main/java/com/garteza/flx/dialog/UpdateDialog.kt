/*
 * Shows an update prompt whose text and link come from a VersionDetail passed to setDetail.
 * setDetail must run before setUiBeforShow, because the version text is copied into the layout
 * only there, while confirm reads detail when tapped. Confirm opens latestVersionUrl when it is
 * non-empty, or otherwise the store listing with a web fallback.
 */
package com.garteza.flx.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.flyco.dialog.widget.base.BaseDialog
import com.garteza.flx.apiNetwork.UpdateJson.VersionDetail
import com.garteza.flx.databinding.UpdateDialogBinding

class UpdateDialog (context: Context) : BaseDialog<UpdateDialog>(context) {
    private var detail: VersionDetail? = null

    val binding : UpdateDialogBinding by lazy {
        UpdateDialogBinding.inflate(layoutInflater)
    }

    override fun onCreateView(): View {
        return binding.root
    }

    override fun setUiBeforShow() {
        widthScale(0.95f)
        setCanceledOnTouchOutside(false)

        // With no detail set, mainVersionContent keeps the text from the layout.
        detail?.let {
            binding.mainVersionContent.text = it.versionText
        }

        binding.close.setOnClickListener {
                dismiss()
        }
        binding.confirm.setOnClickListener {
            dismiss()
            // A missing detail and a null URL both become "", which selects the store branch.
            val url = detail?.latestVersionUrl ?: ""
            if (url.isNotEmpty()) {
                try {
                    context.startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    ))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            } else {
                try {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.packageName)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "http://play.google.com/store/apps/details?id=" + context.packageName
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Replaces any earlier detail; later confirm taps use the newest value.
     */
    fun setDetail(d: VersionDetail) {
        detail = d
    }
}
