// Stand-in for the VPN engine the app is built on (a device, not rebuilt here): see README.
package com.cncat.vpn.core

object Clash {
    enum class OverrideSlot { Persist, Session }
}
