/*
 * Shows a privacy-policy consent dialog whose listeners are all wired in setUiBeforShow. Confirm
 * dismisses it and runs the caller's callback. Close opens a yes/no alert, and "yes" reports a
 * denial event, shows a toast and then ends the whole process. The title is re-rendered underlined
 * and opens the policy page when tapped.
 */
package com.garteza.flx.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Toast
import com.flyco.dialog.widget.base.BaseDialog
import com.garteza.flx.R
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.databinding.PrivacyDialogBinding
import com.garteza.flx.utility.openUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class PrivacyPolicyDialog (context: Context) : BaseDialog<PrivacyPolicyDialog>(context) {
    val binding : PrivacyDialogBinding by lazy {
        PrivacyDialogBinding.inflate(layoutInflater)
    }

    private var onConfirmListener: (() -> Unit)? = null

    override fun onCreateView(): View {
        return binding.root
    }

    override fun setUiBeforShow() {
        widthScale(0.85f)
        // Outside taps are ignored, so the dialog only ends through confirm or the close-then-yes
        // path.
        setCanceledOnTouchOutside(false)
        binding.close.setOnClickListener {
            // "No" dismisses only the alert and leaves the privacy dialog open.
            val builder = AlertDialog.Builder(context, R.style.FlxDialogButton)
                .setTitle(context.getString(R.string.privacy_policy_exit_title))
                .setNegativeButton(context.getString(R.string.no)) { dialog, _ ->
                    dialog.dismiss()
                }
                .setPositiveButton(context.getString(R.string.yes)) { dialog, _ ->
                    dialog.dismiss()
                    Gateway.reportEvent("DENY_PRIVACY_POLICY")
                    val toast = Toast.makeText(context, context.getString(R.string.privacy_policy_tips), Toast.LENGTH_SHORT)
                    toast.show()
                    // Give the toast time to show before the process is terminated
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(1500)
                        // Terminates the app from the background coroutine; the privacy dialog is
                        // never dismissed and the confirm callback never runs on this path.
                        exitProcess(0)
                    }
                }
                .show()
        }
        binding.confirm.setOnClickListener {
            dismiss()
            onConfirmListener?.invoke()
        }
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so
        // older devices take the deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Wraps the current title text in <u> tags, so the text is parsed as HTML and any
            // markup characters in it are interpreted rather than shown.
            binding.title.text = Html.fromHtml("<u>${binding.title.text}</u>",
                Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            binding.title.text = Html.fromHtml("<u>${binding.title.text}</u>")
        }
        binding.title.setOnClickListener {
            openUrl(context, "https://static.dialog-host.example/privacy/index.html", true)
        }
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirmListener = listener
    }
}
