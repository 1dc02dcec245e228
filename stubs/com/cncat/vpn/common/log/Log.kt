// Stand-in for the VPN engine the app is built on (a device, not rebuilt here): see README.
package com.cncat.vpn.common.log

object Log {
    private const val TAG = "ClashEngine"
    fun d(message: String) = android.util.Log.d(TAG, message)
    fun i(message: String) = android.util.Log.i(TAG, message)
}
