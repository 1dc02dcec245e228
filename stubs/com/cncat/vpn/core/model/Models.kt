// Stand-in for the VPN engine the app is built on (a device, not rebuilt here): see README.
package com.cncat.vpn.core.model

class TunnelState(val mode: Mode) {
    enum class Mode { Direct, Global, Rule }
}

class ConfigurationOverride(var mode: TunnelState.Mode? = null)

class FetchStatus(val args: List<String>, val progress: Int)
