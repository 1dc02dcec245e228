/*
 * Takes the node list from an asynchronous load, stores it on the fragment and applies its first
 * node as the global node in a coroutine on the given scope. Error and failed-response callbacks
 * do nothing.
 */
package com.galdalio.clash.fragment

import android.text.TextUtils
import com.galdalio.clash.entity.ClashNodebBean
import com.galdalio.clash.listener.AsyncCallBackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response

class NodesCallback(
    private val context: NewAccFragment,
    private val lifecycleScope: CoroutineScope
) : AsyncCallBackListener {
    override fun suc(obj: Any?) {
        // The callback result replaces proList, and only its first node, if any, is applied.
        context.proList = obj as MutableList<ClashNodebBean>
        val nodeName = context.proList?.firstOrNull()?.name
        // An empty list or a null or empty name only replaces proList and applies nothing.
        if (!TextUtils.isEmpty(nodeName)) {
            if (nodeName != null) {
                // The apply step waits several seconds, so it runs on the IO dispatcher.
                lifecycleScope.launch(Dispatchers.IO) {
                    applyGlobalNode(nodeName)
                }
            }
        }
    }

    override fun err(msg: String, exception: Exception?) {
    }

    override fun faild(response: Response) {
    }
}
