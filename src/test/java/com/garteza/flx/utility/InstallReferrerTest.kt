/*
 * Checks that the install referrer is read from the Play Store's referrer service and reported
 * once to the Backend stub. installPlayStore registers a package, a service and the service's bind
 * intent filter. It then binds a local Binder that either answers with fixed referrer values or
 * throws. The hasUpdateInstallReferrer preference marks a finished report. Without Play nothing is
 * sent and the flag stays false, and with Play the values reach the stub. A later sync sends
 * nothing more, and a failing read unbinds the connection without setting the flag.
 */
package com.garteza.flx.utility

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import android.os.RemoteException
import com.garteza.flx.Backend
import com.garteza.flx.FlxApplication
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.garteza.flx.waitUntil

@RunWith(RobolectricTestRunner::class)
class InstallReferrerTest {
    @get:Rule
    val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * True once a referrer has been reported; the later syncs in this test send nothing after it
     * is set.
     */
    private fun reported() = FlxApplication.instance().preferences.getBoolean("hasUpdateInstallReferrer", false)

    /** A Play Store that answers the install referrer service with these details, or fails to. */
    private fun installPlayStore(fails: Boolean = false) {
        val component = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = component.packageName; longVersionCode = 80837300 })
        packages.addServiceIfNotPresent(component)
        packages.addIntentFilterForService(component, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // Acts as both the binder and the interface, so any interface lookup the client makes
        // returns this same object.
        val service = object : Binder(), IGetInstallReferrerService {
            // Returns the referrer bundle under the keys the install referrer library reads, or
            // throws RemoteException to stand for a failed read.
            override fun c(request: Bundle) = if (fails) throw RemoteException() else Bundle().apply {
                putString("install_referrer", "utm_source=test")
                putLong("referrer_click_timestamp_seconds", 1000)
                putLong("install_begin_timestamp_seconds", 2000)
            }
            override fun asBinder() = this
            override fun queryLocalInterface(descriptor: String): IInterface = this
        }
        // Makes bindService for this component connect to the local binder.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service)
    }

    @Test
    fun referrerIsReportedOnceAndOnlyWhenPlayAnswers() {
        // No Play Store under Robolectric: nothing is reported and a later sync may try again
        InstallReferrer().sync(app)
        // The condition is always false, so this waits the full 500 ms for background work before
        // the test checks that nothing arrived.
        waitUntil(500) { false }
        backend.flushReports()
        assertTrue(backend.stub.installReferrers.isEmpty())
        assertFalse(reported())

        installPlayStore()
        InstallReferrer().sync(app)
        assertTrue(waitUntil { backend.stub.installReferrers.isNotEmpty() })
        assertTrue(reported())
        val referrer = backend.stub.installReferrers.single()
        // The url and both timestamps reach the stub unchanged.
        assertEquals(listOf("utm_source=test", 1000L, 2000L), listOf(referrer.referrerUrl, referrer.clickTime, referrer.installTime))

        InstallReferrer().sync(app)
        waitUntil(500) { false }
        backend.flushReports()
        // The saved flag keeps the third sync from reporting again.
        assertEquals(1, backend.stub.installReferrers.size)
    }

    @Test
    fun aFailedReadClosesTheConnectionAndReportsNothing() {
        installPlayStore(fails = true)
        InstallReferrer().sync(app)
        // The connection is unbound even though the read threw.
        assertTrue(waitUntil { shadowOf(app).unboundServiceConnections.isNotEmpty() })
        assertFalse(reported())
    }
}
