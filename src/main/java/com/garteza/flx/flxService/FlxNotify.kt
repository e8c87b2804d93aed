/*
 * Keeps a tool-bar notification with five shortcut buttons up while the service runs, and posts an
 * hourly cleanup or boost tip. onStartCommand builds the RemoteViews layout and links each button
 * to an activity through a PendingIntent. On Android 8.0+ it makes the service foreground with
 * that notification, while on 7.x it only posts it. onCreate starts a loop on tipScope that calls
 * tipCheck every hour, and tipCheck reads and writes the lastServiceTipTime preference to space
 * tips apart. onDestroy cancels the scope, which ends the loop.
 */
package com.garteza.flx.flxService

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.activity.BatteryActivity
import com.garteza.flx.activity.BoostActivity
import com.garteza.flx.activity.CleanJunkFileActivity
import com.garteza.flx.activity.CoolDownActivity
import com.garteza.flx.activity.FlashLightActivity
import com.garteza.flx.activity.RamOptimizeActivity
import com.garteza.flx.apiNetwork.Gateway

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FlxNotify : Service() {

    /**
     * Resolved on first use, which is inside tipCheck on the IO dispatcher, so the preferences are
     * first read off the main thread.
     */
    private val share by lazy {
        FlxApplication.instance().preferences
    }

    /** The hourly tip check's scope, cancelled when the service is destroyed. */
    private val tipScope = CoroutineScope(Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        // Runs for the life of the service, with the first check one hour (60*60*1000 = 3,600,000
        // ms) after creation and hourly after that.
        tipScope.launch {
            while (true) {
                // delay is cancellable, so tipScope.cancel in onDestroy ends the loop while it
                // waits here.
                delay(60 * 60 * 1000)
                // tipCheck builds a NotificationChannel, an API 26 class, so below Android 8.0 the
                // loop keeps waking but does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tipCheck()
                }
            }
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        TODO("Not yet implemented")
    }

    /**
     * Rebuilds and reposts the whole notification on every start request; with the fixed id 1, a
     * repeat start replaces the earlier notification instead of adding one.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("FLX_TOOL_BAR", "onStartCommand()")
        //通知管理类
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        //自定义布局、
        val view = RemoteViews(packageName, R.layout.layout_notifiy)

        // Each button gets its own PendingIntent; all use request code 0, but their intents name
        // different activities, so the system keeps them apart instead of treating them as one.
        val ramOptIntent = Intent(this, BoostActivity::class.java)
        // From Android 12 (S) every PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // used there; older versions take FLAG_ONE_SHOT, which lets the PendingIntent be sent only
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            view.setOnClickPendingIntent(
                R.id.layout_boost_ram,
                PendingIntent.getActivity(
                    this,
                    0,
                    ramOptIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        } else {
            view.setOnClickPendingIntent(
                R.id.layout_boost_ram,
                PendingIntent.getActivity(this, 0, ramOptIntent, PendingIntent.FLAG_ONE_SHOT)
            )
        }

        val coolDownIntent = Intent(this, CoolDownActivity::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            view.setOnClickPendingIntent(
                R.id.layout_cpu_cool,
                PendingIntent.getActivity(
                    this,
                    0,
                    coolDownIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        } else {
            view.setOnClickPendingIntent(
                R.id.layout_cpu_cool,
                PendingIntent.getActivity(
                    this,
                    0,
                    coolDownIntent,
                    PendingIntent.FLAG_ONE_SHOT
                )
            )
        }

        val junkClean = Intent(this, CleanJunkFileActivity::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            view.setOnClickPendingIntent(
                R.id.layout_clean,
                PendingIntent.getActivity(this, 0, junkClean, PendingIntent.FLAG_IMMUTABLE)
            )
        } else {
            view.setOnClickPendingIntent(
                R.id.layout_clean,
                PendingIntent.getActivity(this, 0, junkClean, PendingIntent.FLAG_ONE_SHOT)
            )
        }

        val batteryIntent = Intent(this, BatteryActivity::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            view.setOnClickPendingIntent(
                R.id.layout_battery,
                PendingIntent.getActivity(
                    this,
                    0,
                    batteryIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        } else {
            view.setOnClickPendingIntent(
                R.id.layout_battery,
                PendingIntent.getActivity(
                    this,
                    0,
                    batteryIntent,
                    PendingIntent.FLAG_ONE_SHOT
                )
            )
        }

        val flashIntent = Intent(this, FlashLightActivity::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            view.setOnClickPendingIntent(
                R.id.layout_flash_light,
                PendingIntent.getActivity(
                    this,
                    0,
                    flashIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
        } else {
            view.setOnClickPendingIntent(
                R.id.layout_flash_light,
                PendingIntent.getActivity(
                    this,
                    0,
                    flashIntent,
                    PendingIntent.FLAG_ONE_SHOT
                )
            )
        }

        //Android 8.0必须设置通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_MIN keeps the persistent tool bar quiet; creating a channel again with
            // the same id reuses the existing channel instead of adding a second one.
            val notificationChannel = NotificationChannel(
                "FLX_TOOL_BAR",
                "FLX_TOOL_BAR",
                NotificationManager.IMPORTANCE_MIN
            )
            notificationChannel.setShowBadge(true)
            notificationChannel.setDescription("FLX_TOOL_BAR")
            //创建通知渠道
            notificationManager.createNotificationChannel(notificationChannel)
            val builder =
                Notification.Builder(this, "FLX_TOOL_BAR")
                    .setCustomContentView(view)
                    .setSmallIcon(R.mipmap.ic_launcher).setOnlyAlertOnce(true)


            // On Android 8.0+ the service runs in the foreground under id 1; tipCheck posts under
            // id 5, so a tip never replaces the tool bar.
            startForeground(1, builder.build())

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setCustomContentView needs API 24, hence the Android 7.0 guard; below 7.0 neither
            // branch runs and no tool bar is shown.
            val builder =
                Notification.Builder(this).
                setCustomContentView(view).
                setSmallIcon(R.mipmap.ic_launcher)
                    .setOnlyAlertOnce(true)

            // On 7.x the notification is only posted under the same id 1, and the service is not
            // made foreground.
            notificationManager.notify(1, builder.build())
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Posts at most one tip after the time gate: a junk-clean tip if app cache is found, otherwise
     * a RAM-boost tip, otherwise nothing.
     */
    private fun tipCheck() {
        // A missing key reads as 0, so on the first check the gap is curr itself.
        val lastNotifyTime: Int = share.getInt("lastServiceTipTime", 0)

        val curr = Gateway.timestamp()

        // The gap is measured in Gateway.timestamp units. With a last time of 100000, curr 150000
        // gives 50000 and returns, while curr 190000 gives 90000 and goes on.
        if (curr - lastNotifyTime < 80000) {
            return
        }

        val notificationChannel = NotificationChannel(
            "FLX_TIP",
            "FLX_TIP",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.setDescription("FLX_TIP")
        val notificationManager: NotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
        var tipText = ""

        var tipIntent: Intent? = null

        // Each figure counts only when its activity allows creating data; otherwise it is taken as
        // 0, which skips that tip.
        val cacheSize = if(CleanJunkFileActivity.allowCreateData()) CleanJunkFileActivity.appCache() else 0
        val ramTotal = if(RamOptimizeActivity.allowCreateData()) RamOptimizeActivity.remainRam() else 0

        // The cache tip wins when both figures are positive. If both are 0, tipIntent stays null,
        // nothing is posted and the time is not saved, so the next hourly check tries again.
        if (cacheSize > 0) {
            tipIntent = Intent(this, CleanJunkFileActivity::class.java)
            tipText = baseContext.getString(R.string.notify_junk_tip, cacheSize)
        } else if(ramTotal > 0){
            tipIntent = Intent(this, BoostActivity::class.java)
            tipText = baseContext.getString(R.string.notify_ram_tip, ramTotal)
        }

        if (tipIntent != null) {
            // The time is stored before posting, so the 80000 gap starts from this tip.
            val editor = share.edit()
            editor.putInt("lastServiceTipTime", curr)
            editor.apply()

            // NEW_TASK is needed because the activity is launched from outside an activity
            // context; SINGLE_TOP reuses the activity if it is already on top of its task.
            tipIntent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        or Intent.FLAG_ACTIVITY_NEW_TASK
            )

            // FLAG_IMMUTABLE exists only from Android 6.0 (M); before that, FLAG_UPDATE_CURRENT
            // refreshes the extras of a matching PendingIntent.
            val contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    this,
                    0,
                    tipIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    0,
                    tipIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            val notifyBuilder = NotificationCompat.Builder(this, "FLX_TIP")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(contentIntent)
                .setContentTitle(baseContext.getString(R.string.app_name))
                .setContentText(tipText)
                .setStyle(NotificationCompat.BigTextStyle())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            // With the fixed id 5, each new tip replaces the previous one instead of stacking.
            notificationManager.notify(5, notifyBuilder.build())

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops the hourly loop along with the service.
        tipScope.cancel()
        Log.d("FlxNotify", "Desc")
    }
}
