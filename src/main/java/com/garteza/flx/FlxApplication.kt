/*
 * Provides the process-wide application instance and the one preferences store, and tracks whether
 * any of the app's activities is started. onCreate stores the instance and registers lifecycle
 * callbacks that keep a running count of started activities, and isInBackground is derived from
 * that count. instance() must not be called before onCreate has run, because the lateinit field is
 * unset until then and reading it throws.
 */
package com.garteza.flx

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

class FlxApplication : Application() {

    companion object {
        /**
         * Written once in onCreate and never cleared afterwards.
         */
        private lateinit var app: FlxApplication

        fun instance(): FlxApplication = app
    }

    /**
     * The one SharedPreferences that the whole app reads and writes.
     */
    val preferences: SharedPreferences by lazy { getSharedPreferences("flx", Context.MODE_PRIVATE) }

    /**
     * True while no activity of the app is started.
     */
    var isInBackground = true
        private set

    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // The next screen starts before the previous one stops, so moving between screens
                // keeps the count at 1 or more and the app never reads as in the background during
                // the switch.
                startedActivities++
                isInBackground = false
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
                isInBackground = startedActivities <= 0
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * The installed version code, compared with the server's latest version.
     */
    fun appVersion(): Int = BuildConfig.VERSION_CODE
}
