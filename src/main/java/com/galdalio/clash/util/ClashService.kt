/*
 * Starts and stops the Clash tunnel service.
 */
package com.galdalio.clash.util

import android.content.Context
import android.content.Intent
import android.net.VpnService
import com.cncat.vpn.common.constants.Intents
import com.cncat.vpn.service.TunService

/** The VPN permission screen while permission is missing; else starts the engine and gives null. */
fun Context.startClashService(): Intent? {
    // prepare returns the consent screen's intent until the user allows this app's VPN; the caller
    // must show that screen and call again afterwards.
    VpnService.prepare(this)?.let { return it }
    startService(Intent(this, TunService::class.java))
    return null
}

fun Context.stopClashService() {
    // setPackage keeps the stop broadcast inside this app.
    sendBroadcast(Intent(Intents.ACTION_CLASH_REQUEST_STOP).setPackage(packageName))
}
