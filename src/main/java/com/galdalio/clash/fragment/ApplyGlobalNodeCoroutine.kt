/*
 * Puts the Clash session override into Global mode and, once the proxy groups report GLOBAL first,
 * selects the given node in that group. It returns without doing anything when NewMainActivity has
 * no clashBinder.
 */
package com.galdalio.clash.fragment

import com.cncat.vpn.common.log.Log
import com.cncat.vpn.core.Clash
import com.cncat.vpn.core.model.TunnelState
import com.galdalio.clash.act.NewMainActivity
import kotlinx.coroutines.delay

/**
 * 应用全局节点的协程函数
 *
 * 切换为全局模式，最多检查 4 次代理组是否就绪，然后选择指定节点。
 */
internal suspend fun applyGlobalNode(savedNodeName: String) {
    val clashManager = NewMainActivity.clashBinder ?: return
    val rawOverride = clashManager.queryOverride(Clash.OverrideSlot.Session)
    rawOverride.mode = TunnelState.Mode.Global
    clashManager.patchOverride(Clash.OverrideSlot.Session, rawOverride)
    delay(3000)
    for (i in 0..3) {
        val proxyName = clashManager.queryProxyGroupNames(false)
        // Ready means the first group name is GLOBAL, and an empty list counts as not ready.
        if (proxyName.isNotEmpty() && proxyName[0] == "GLOBAL") {
            Log.d("repeat end")
            break
        } else {
            Log.d("repeat agent")
        }
        delay(1000)
    }
    // This runs even when all four checks fail, after at most 3 s plus 4 s of waiting.
    clashManager.patchSelector("GLOBAL", savedNodeName)
}
