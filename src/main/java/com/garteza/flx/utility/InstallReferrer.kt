/*
 * Reports the Play install referrer to the backend once per install. sync opens an
 * InstallReferrerClient connection, and on OK the setup callback reads the referrer URL with its
 * click and install-begin times, closes the client, and passes them to
 * Gateway.reportInstallReferrer. It then records a preference flag that makes later calls return
 * early.
 */
package com.garteza.flx.utility

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.garteza.flx.FlxApplication
import com.garteza.flx.apiNetwork.Gateway

class InstallReferrer {
    fun sync(context: Context) {
        val sharedPref = FlxApplication.instance().preferences
        // The referrer is reported only once per install
        if (sharedPref.getBoolean("hasUpdateInstallReferrer", false)) return
        try {
            val referrerClient = InstallReferrerClient.newBuilder(context).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    when (responseCode) {
                        InstallReferrerClient.InstallReferrerResponse.OK -> {
                            // A failed read still closes the client; a later sync tries again.
                            val response = try {
                                referrerClient.installReferrer
                            } catch (e: RemoteException) {
                                referrerClient.endConnection()
                                return
                            }
                            val referrerUrl = response.installReferrer
                            val referrerClickTime = response.referrerClickTimestampSeconds
                            val appInstallTime = response.installBeginTimestampSeconds
                            referrerClient.endConnection()
                            Gateway.reportInstallReferrer(
                                referrerUrl,
                                referrerClickTime.toInt(),
                                appInstallTime.toInt()
                            )
                            // apply updates the in-memory preferences at once and the disk later,
                            // so another sync in this process already returns early.
                            val editor = FlxApplication.instance().preferences.edit()
                            editor.putBoolean("hasUpdateInstallReferrer", true)
                            editor.apply()
                        }

                        // An unavailable service and any other code only close the connection, and
                        // the flag stays unset, so the next sync tries again.
                        InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                            referrerClient.endConnection()
                        }

                        else -> {
                            referrerClient.endConnection()
                        }
                    }
                }

                // A disconnect is ignored, and no reconnect is attempted.
                override fun onInstallReferrerServiceDisconnected() {

                }
            })
        } catch (e: Exception) {

        }
    }
}
