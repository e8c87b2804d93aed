/*
 * Exercises the app manager screen, which lists installed packages and uninstalls the checked
 * ones. Before each test three packages are installed into Robolectric's package manager. Rows are
 * ticked through their checkboxes, and confirm starts one ACTION_DELETE intent per checked app. A
 * PACKAGE_REMOVED broadcast drops the matching row. When the last pending removal arrives, the
 * screen starts JumpActivity with a success tip. A second confirm while removals are pending is
 * refused, and after a full lifecycle no removal receiver stays registered.
 */
package com.garteza.flx.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garteza.flx.FlxApplication
import com.garteza.flx.R
import com.garteza.flx.screen
import com.garteza.flx.list.UninstallAppItem
import com.garteza.flx.runFor
import com.garteza.flx.databinding.ActivityAppUninstallBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UninstallAppTest {
    private val app get() = FlxApplication.instance()
    /**
     * Three packages, so one can stay unchecked and still be in the list at the end.
     */
    private val apps = listOf("com.example.notes", "com.example.game", "com.example.radio")

    @Before
    fun installApps() {
        // Runs before each test, so every activity built in a test lists these packages.
        apps.forEach { name ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name; this.name = name }
            })
        }
    }

    /**
     * Reads the package names back from the adapter, in its order, rather than from the visible
     * rows.
     */
    private fun RecyclerView.packages() = (0 until adapter!!.itemCount).map { (adapter as UninstallAppItem).getItem(it)!!.packageName }

    /** Scrolls the list to that app's row and ticks its box. */
    private fun RecyclerView.check(pkg: String) {
        val position = packages().indexOf(pkg)
        scrollToPosition(position)
        // Lets the scroll and layout run so a view holder exists for that position. Without this
        // step, findViewHolderForAdapterPosition may return null.
        runFor(1)
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        // Confirms that the row bound at that position shows the intended app before its box is
        // ticked.
        assertEquals(pkg, row.findViewById<TextView>(R.id.appPackage).text.toString())
        row.findViewById<CheckBox>(R.id.checkbox).performClick()
    }

    private fun removed(pkg: String) {
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$pkg")))
        // The receiver runs on the main looper, so the looper must be idled before the list is
        // checked.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun checkedAppsAreUninstalledAndEachRemovalDropsItsRow() {
        val manager = Robolectric.buildActivity(UninstallAppActivity::class.java).setup().get()
        val b = ActivityAppUninstallBinding.bind(manager.screen)
        assertEquals(apps.toSet(), b.appList.packages().toSet())

        b.appList.check("com.example.notes")
        b.appList.check("com.example.radio")
        b.confirm.performClick()
        // Two checked apps give exactly two delete requests. Their order is not asserted, only the
        // set of package uris.
        val asked = List(2) { shadowOf(manager).nextStartedActivity }
        asked.forEach { assertEquals(Intent.ACTION_DELETE, it.action) }
        assertEquals(setOf("package:com.example.notes", "package:com.example.radio"), asked.map { it.dataString }.toSet())

        removed("com.example.radio")
        assertEquals(setOf("com.example.notes", "com.example.game"), b.appList.packages().toSet())
        // One removal is still pending, so nothing has been started yet.
        assertNull(shadowOf(manager).nextStartedActivity)

        removed("com.example.notes")
        // Only the unchecked app is left.
        assertEquals(listOf("com.example.game"), b.appList.packages())
        val done = shadowOf(manager).nextStartedActivity
        assertEquals(JumpActivity::class.java.name, done.component!!.className)
        assertEquals("Delete App Success", done.getStringExtra("tips"))
        assertEquals(JumpActivity.JUMP_TO_APP_UNINSTALL, done.getIntExtra("jumpTo", 0))
    }

    @Test
    fun confirmWhileARemovalIsPendingIsRefusedAndStaysUsable() {
        val controller = Robolectric.buildActivity(UninstallAppActivity::class.java).setup()
        val b = ActivityAppUninstallBinding.bind(controller.get().screen)
        b.appList.check("com.example.game")
        b.confirm.performClick()
        // This second tap arrives while the first removal is still pending.
        b.confirm.performClick()
        assertEquals("delete task is running ...", ShadowToast.getTextOfLatestToast())
        assertTrue(b.confirm.isEnabled)

        // Back from the system's uninstall screen, and then leaving: no receiver is left behind
        controller.pause().stop().restart().resume().pause().stop().destroy()
        // After destroy, no registered receiver may still listen for PACKAGE_REMOVED.
        assertTrue(shadowOf(app).registeredReceivers.none { it.intentFilter.hasAction(Intent.ACTION_PACKAGE_REMOVED) })
    }

}
