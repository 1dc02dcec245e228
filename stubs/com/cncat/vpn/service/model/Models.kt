// Stand-in for the VPN engine the app is built on (a device, not rebuilt here): see README.
package com.cncat.vpn.service.model

import java.util.UUID

class Profile(val uuid: UUID, var name: String, val type: Type, var source: String = "", var interval: Long = 0L) {
    enum class Type { File, Url, External }
}

enum class AccessControlMode { AcceptAll, AcceptSelected, DenySelected }
