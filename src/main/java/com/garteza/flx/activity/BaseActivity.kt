/*
 * Base for the app's screens. onCreate installs the subclass's view and then runs its three setup
 * hooks, and every subclass shares the navigation helpers and the short toast.
 */
package com.garteza.flx.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Every screen gives its content view and fills it in initView, initData and initListener, in that
 * order.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getContentView(): View

    abstract fun initView()

    abstract fun initData()

    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is set before initView, so lookups there find attached views, and initData and
        // initListener can rely on what initView prepared.
        setContentView(getContentView())
        initView()
        initData()
        initListener()
    }

    fun navigation(target: Class<*>) {
        startActivity(Intent(this, target))
    }

    /**
     * Throws ActivityNotFoundException when nothing handles the intent.
     */
    fun navigation(intent: Intent) {
        startActivity(intent)
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
