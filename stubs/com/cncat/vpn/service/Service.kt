// Stand-in for the VPN engine the app is built on (a device, not rebuilt here): see README.
// Profiles, overrides and selections live in memory; the VPN service only reports that it
// started, and stops when asked.
package com.cncat.vpn.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import com.cncat.vpn.common.constants.Intents
import com.cncat.vpn.core.Clash
import com.cncat.vpn.core.model.ConfigurationOverride
import com.cncat.vpn.core.model.FetchStatus
import com.cncat.vpn.core.model.TunnelState
import com.cncat.vpn.service.model.AccessControlMode
import com.cncat.vpn.service.model.Profile
import com.cncat.vpn.service.remote.IClashManager
import com.cncat.vpn.service.remote.IFetchObserver
import com.cncat.vpn.service.remote.IProfileManager
import java.util.UUID

object ProfileManager : IProfileManager {
    private val profiles = LinkedHashMap<UUID, Profile>()
    private var active: UUID? = null

    override suspend fun create(type: Profile.Type, name: String): UUID =
        UUID.randomUUID().also { profiles[it] = Profile(it, name, type) }

    override suspend fun queryAll(): List<Profile> = profiles.values.toList()
    override suspend fun queryActive(): Profile? = activeProfile()
    fun activeProfile(): Profile? = active?.let { profiles[it] }
    override suspend fun queryByUUID(uuid: UUID): Profile? = profiles[uuid]

    override suspend fun setActive(profile: Profile) {
        active = profile.uuid
    }

    override suspend fun patch(uuid: UUID, name: String, source: String, interval: Long) {
        profiles[uuid]?.apply {
            this.name = name
            this.source = source
            this.interval = interval
        }
    }

    /**
     * The source is never read: the observer gets one status at progress 100 and any URL or file
     * passes, whereas the engine's commit fetches and checks the profile.
     */
    override suspend fun commit(uuid: UUID, callback: IFetchObserver?) {
        val profile = profiles[uuid] ?: return
        callback?.updateStatus(FetchStatus(listOf(profile.name, profile.source), 100))
    }

    override suspend fun delete(uuid: UUID) {
        profiles.remove(uuid)
        if (active == uuid) active = null
    }
}

object ClashManager : IClashManager {
    private val overrides = HashMap<Clash.OverrideSlot, ConfigurationOverride>()
    val selections = HashMap<String, String>()

    override fun queryOverride(slot: Clash.OverrideSlot) =
        ConfigurationOverride(overrides[slot]?.mode)

    override fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride) {
        overrides[slot] = ConfigurationOverride(configuration.mode)
    }

    /**
     * excludeNotSelectable is ignored, and the names come from the active profile's name (plus
     * "GLOBAL" in Global mode) rather than from the groups of a loaded configuration, as they do
     * in the engine.
     */
    override fun queryProxyGroupNames(excludeNotSelectable: Boolean): List<String> {
        val profile = ProfileManager.activeProfile() ?: return emptyList()
        val mode = overrides[Clash.OverrideSlot.Session]?.mode ?: overrides[Clash.OverrideSlot.Persist]?.mode
        return if (mode == TunnelState.Mode.Global) listOf("GLOBAL", profile.name) else listOf(profile.name)
    }

    override fun patchSelector(group: String, name: String): Boolean {
        if (group !in queryProxyGroupNames(false)) return false
        selections[group] = name
        return true
    }
}

class TunService : VpnService() {
    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            stopSelf()
        }
    }

    override fun onCreate() {
        super.onCreate()
        registerReceiver(stopReceiver, IntentFilter(Intents.ACTION_CLASH_REQUEST_STOP), RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        sendBroadcast(Intent(Intents.ACTION_CLASH_STARTED).setPackage(packageName))
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        unregisterReceiver(stopReceiver)
        sendBroadcast(Intent(Intents.ACTION_CLASH_STOPPED).setPackage(packageName))
        super.onDestroy()
    }
}

class ServiceStore(context: Context) {
    private val prefs = context.getSharedPreferences("service", Context.MODE_PRIVATE)

    val accessControlMode: AccessControlMode
        get() = AccessControlMode.valueOf(prefs.getString("access_control_mode", AccessControlMode.AcceptAll.name)!!)

    fun setAccessControlMode(mode: AccessControlMode) {
        prefs.edit().putString("access_control_mode", mode.name).apply()
    }
}
