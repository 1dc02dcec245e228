/*
 * Account and host calls: deleting the remembered account, a periodic heartbeat, and the host
 * probe that SplashHelper uses. probe is true only for an answer with code 200; any error counts
 * as false.
 */
package com.galdalio.clash.vm

import com.galdalio.clash.net.http.HttpApi
import com.galdalio.clash.net.http.HttpReqType
import com.galdalio.clash.net.http.entity.AppVersionCheckRsp
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MainAtyVM : BaseViewModel() {
    companion object {
        const val HEART_BEAT_PERIOD = 60_000L

        /** One heartbeat for the whole app, so that any screen can stop it. */
        var heartBeat: Job? = null
    }

    /** Deletes the remembered account on the server. */
    fun getLogoutDel() {
        val mmkv = MMKV.defaultMMKV()
        request(
            HttpReqType.LogOutDel, "api/logoutDel",
            mapOf("userName" to mmkv.decodeString("remember_username"), "password" to mmkv.decodeString("remember_password")),
            AppVersionCheckRsp::class.java
        )
    }

    fun startHeartBeat() {
        // Cancelling the old job first keeps at most one heartbeat running.
        heartBeat?.cancel()
        // Runs in its own scope rather than viewModelScope, so the heartbeat outlives this view
        // model until stopHeartBeat.
        heartBeat = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                // A failed beat is ignored and the loop waits for the next one; the first beat
                // goes out at once, then one every 60 seconds.
                runCatching {
                    HttpApi.post("api/heartbeat", mapOf("userName" to MMKV.defaultMMKV().decodeString("remember_username")), AppVersionCheckRsp::class.java)
                }
                delay(HEART_BEAT_PERIOD)
            }
        }
    }

    fun stopHeartBeat() {
        heartBeat?.cancel()
        heartBeat = null
    }

    /** Whether [host] answers the API's probe. */
    fun probe(host: String): Boolean =
        runCatching { HttpApi.post("api/ping", emptyMap(), AppVersionCheckRsp::class.java, host).code == 200 }.getOrDefault(false)
}
