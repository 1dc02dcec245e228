/*
 * Probes the API hosts on an IO coroutine and makes the first one that answers the chosen host;
 * onResult runs on that IO thread.
 */
package com.galdalio.clash.act

import com.galdalio.clash.conf.Conf
import com.galdalio.clash.vm.MainAtyVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Finds an API host that answers, the chosen one first. */
class SplashHelper(private val mainAtyVM: MainAtyVM) {
    fun getHostWithFallback(onResult: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val chosen = Conf.host
            // Probes go one by one and stop at the first success; with hosts A, B, C and B chosen,
            // the order is B, A, C.
            val host = (listOf(chosen) + Conf.hosts().filter { it != chosen }).firstOrNull { mainAtyVM.probe(it) }
            if (host != null) Conf.host = host
            onResult(host != null)
        }
    }
}
