// Stand-in for the VPN engine the app is built on (a device, not rebuilt here): see README.
package com.cncat.vpn.service.remote

import com.cncat.vpn.core.Clash
import com.cncat.vpn.core.model.ConfigurationOverride
import com.cncat.vpn.core.model.FetchStatus
import com.cncat.vpn.service.model.Profile
import java.util.UUID

fun interface IFetchObserver {
    fun updateStatus(status: FetchStatus)
}

interface IProfileManager {
    suspend fun create(type: Profile.Type, name: String): UUID
    suspend fun queryAll(): List<Profile>
    suspend fun queryActive(): Profile?
    suspend fun queryByUUID(uuid: UUID): Profile?
    suspend fun setActive(profile: Profile)
    suspend fun patch(uuid: UUID, name: String, source: String, interval: Long)
    suspend fun commit(uuid: UUID, callback: IFetchObserver?)
    suspend fun delete(uuid: UUID)
}

interface IClashManager {
    fun queryOverride(slot: Clash.OverrideSlot): ConfigurationOverride
    fun patchOverride(slot: Clash.OverrideSlot, configuration: ConfigurationOverride)
    fun queryProxyGroupNames(excludeNotSelectable: Boolean): List<String>
    fun patchSelector(group: String, name: String): Boolean
}
