/*
 * Lists installed apps, lets the user tick some, and asks the system to uninstall each ticked one.
 * Removal broadcasts then take the matching rows out of the list. deleteCount is shared state: the
 * confirm handler adds one per uninstall request, and the receiver subtracts one per matching
 * removal. When the count reaches zero, the receiver opens JumpActivity with the Intent prepared
 * in initData. The receiver is rebuilt and registered in each onStart and unregistered in
 * onDestroy.
 */
package com.garteza.flx.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garteza.flx.databinding.ActivityAppUninstallBinding
import com.garteza.flx.list.AppItem
import com.garteza.flx.list.UninstallAppItem
import com.garteza.flx.utility.getApplicationList

class UninstallAppActivity : BaseActivity() {

    private lateinit var receiver: BroadcastReceiver
    /**
     * Counts uninstall requests not yet matched by a removal broadcast; while it is above zero,
     * confirm refuses to start new requests.
     */
    private var deleteCount = 0
    /**
     * Built in initData and opened by the receiver once deleteCount reaches zero.
     */
    private var jump: Intent? = null

    override fun getContentView(): View = binding.root

    private val binding: ActivityAppUninstallBinding by lazy {
        ActivityAppUninstallBinding.inflate(
            layoutInflater
        )
    }

    override fun onStart() {
        super.onStart()
        // The receiver of an earlier start is dropped, so only one is registered at a time.
        if (::receiver.isInitialized) {
            unregisterReceiver(receiver)
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == Intent.ACTION_PACKAGE_REMOVED) {
                    // Scans rows in order for the removed package name.
                    for (index in 0 until adapter.itemCount) {
                        val item = adapter.getItem(index) as AppItem
                        // strip the "package:" prefix
                        val deletePackageName = intent.dataString?.substring(8)
                        // Only the first matching row is removed, and the method returns at once,
                        // because removing a row shifts the indices the loop is walking.
                        if (deletePackageName.equals(item.packageName)) {
                            adapter.remove(index)
                            adapter.notifyItemRemoved(index)
                            deleteCount--
                            if (deleteCount == 0) {
                                // Runs only when the last outstanding request is matched.
                                navigation(jump!!)
                            }
                            return
                        }
                    }
                }
            }
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // ACTION_PACKAGE_REMOVED carries a package: URI, so without this data scheme the filter
        // would not match the broadcast.
        intentFilter.addDataScheme("package")
        registerReceiver(receiver, intentFilter)
    }

    private val adapter: UninstallAppItem by lazy { UninstallAppItem() }

    override fun initData() {
        jump = Intent(this, JumpActivity::class.java).putExtra("tips", "Delete App Success")
        jump?.putExtra("jumpTo", JumpActivity.JUMP_TO_APP_UNINSTALL)
        val result = mutableListOf<AppItem>()
        // Every app from getApplicationList becomes an unchecked row, with its icon and label
        // loaded here.
        getApplicationList(this).forEach {
            result.add(
                AppItem(
                    it.packageName,
                    it.loadIcon(packageManager),
                    it.loadLabel(packageManager).toString(),
                    false
                )
            )
        }
        adapter.setNewData(result)
    }

    override fun initView() {
        binding.appList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.appList.adapter = adapter
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            navigation(ToolBoxActivity::class.java)
            finish()
        }

        binding.confirm.setOnClickListener {
            // The button is disabled while requests are issued and re-enabled on every exit path.
            binding.confirm.isEnabled = false
            if (deleteCount > 0) {
                showToast("delete task is running ...")
                binding.confirm.isEnabled = true
                return@setOnClickListener
            }
            for (position in 0 until adapter.itemCount) {
                val item = adapter.getItem(position) as AppItem
                if (item.checked) {
                    // Incremented once per ticked row; each ACTION_DELETE start brings up the
                    // system's own uninstall confirmation.
                    deleteCount++
                    try {
                        val i = Intent(Intent.ACTION_DELETE)
                        i.data = Uri.parse("package:" + item.packageName)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(i)
                    } catch (e: Exception) {
                        Log.d("unInstall", e.toString())
                    }
                }
            }
            binding.confirm.isEnabled = true
        }
    }

    /**
     * The back key returns to ToolBoxActivity, the same as the back button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigation(ToolBoxActivity::class.java)
            finish()
        }
        return false
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }
}
