/*
 * Lists recommended apps fetched from the server and opens the chosen one in the store or a
 * browser. initData loads the list on an IO coroutine and hands it to the adapter on the UI
 * thread. The list is also kept in apps so a click position maps back to its item. Each click is
 * reported to the server before the app opens.
 */
package com.garteza.flx.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garteza.flx.apiNetwork.Gateway
import com.garteza.flx.apiNetwork.MoreAppsJson
import com.garteza.flx.databinding.ActivityMoreAppsBinding
import com.garteza.flx.list.MoreAppAdapter
import com.garteza.flx.utility.openUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MoreAppActivity : BaseActivity() {

    private val binding by lazy { ActivityMoreAppsBinding.inflate(layoutInflater) }
    private val adapter by lazy { MoreAppAdapter() }
    /**
     * Set only when the fetch returns a non-empty list; while null, a click resolves to no item.
     */
    private var apps: List<MoreAppsJson.AppItem>? = null
    override fun getContentView() = binding.root

    override fun initData() {

        CoroutineScope(Dispatchers.IO).launch {

            Gateway.reportEvent("VIEW_APP_RECOMMEND")

            val tmpApps = Gateway.getMoreApps()
            runOnUiThread {
                // Hidden for every outcome. A null result leaves both the list and the empty tips
                // hidden, while an empty list shows the tips.
                binding.progressView.visibility = View.GONE
            }
            tmpApps?.let {
                if (tmpApps.isEmpty().not()) {
                    apps = tmpApps
                    runOnUiThread {
                        adapter.setNewData(tmpApps)
                    }
                } else {
                    runOnUiThread {
                        binding.emptyTips.visibility = View.VISIBLE
                    }
                }
            }

        }

    }

    override fun initView() {

        binding.appList.layoutManager = LinearLayoutManager(this)
        binding.appList.adapter = adapter

    }

    override fun initListener() {

        adapter.setOnItemClickListener { _, _, position ->
            val appItem = apps?.get(position)
            CoroutineScope(Dispatchers.IO).launch {
                Gateway.reportEvent(
                    "CLICK_APP_RECOMMEND",
                    appItem?.recommendId.toString()
                )
                Gateway.reportClickRecommendApp(
                    appItem?.recommendId.toString()
                )
            }
            val packageName = appItem?.packageName
            // Items without a package name fall back to their url, and nothing opens when that is
            // also null.
            if (packageName == null || packageName.isEmpty()) {
                appItem?.url?.let {
                    openUrl(this, it, false)
                }
            } else {
                try {
                    navigation(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // If no app handles the market scheme, the same store page opens as a web link
                    // instead.
                    openUrl(
                        this,
                        "http://play.google.com/store/apps/details?id=$packageName",
                        false
                    )
                }
            }
        }

    }


}
