/*
 * Issues the acceleration screen's API requests through BaseViewModel.request, and each one
 * reports on statusData under its own request type. The companion fetches a Clash subscription
 * synchronously and parses the proxy names out of its YAML. getNodeOther builds on that fetch to
 * store the node list and a first selection in MMKV.
 */
package com.galdalio.clash.fragment

import com.galdalio.clash.entity.ClashNodebBean
import com.galdalio.clash.net.http.HttpApi
import com.galdalio.clash.net.http.HttpReqType
import com.galdalio.clash.net.http.entity.AppStartupStatus
import com.galdalio.clash.net.http.entity.AppVersionCheckRsp
import com.galdalio.clash.net.http.entity.ShowNode
import com.galdalio.clash.listener.AsyncCallBackListener
import com.galdalio.clash.vm.BaseViewModel
import com.tencent.mmkv.MMKV
import java.io.IOException
import okhttp3.Request
import okhttp3.Response
import org.yaml.snakeyaml.Yaml

class AccelerateViewModel : BaseViewModel() {
    fun getSelectNodeInfo() = request(HttpReqType.SelectNode, "api/showNode", emptyMap(), ShowNode::class.java)

    fun appStartupStatus() = request(HttpReqType.AppStartupStatus, "api/appStartupStatus", emptyMap(), AppStartupStatus::class.java)

    fun appStopStatus(id: Int) = request(HttpReqType.AppStopStatus, "api/appStopStatus", mapOf("id" to id), AppVersionCheckRsp::class.java)

    /** Fetches the nodes of the subscription, stores the first as the selected one and the list, then runs [onDone]. */
    fun getNodeOther(subUrl: String, onDone: () -> Unit) {
        fetchNodes(subUrl, object : AsyncCallBackListener {
            override fun suc(obj: Any?) {
                val nodes = obj as List<ClashNodebBean>
                // An empty subscription stores nothing and never runs onDone.
                if (nodes.isNotEmpty()) {
                    // The first node becomes the selection and replaces any earlier one.
                    MMKV.defaultMMKV().encode("node_select_name_key", nodes[0].name)
                    MMKV.defaultMMKV().encode("NODE_All_ITEM_NAME_KEY", HttpApi.gson.toJson(nodes))
                    onDone()
                }
            }

            override fun err(msg: String, exception: Exception?) {}

            override fun faild(response: Response) {}
        })
    }

    /**
     * Usable without a view model, as ChangeNodeActivity does. parseNodes gives an empty list when
     * the YAML root is not a map or has no proxies list, and it skips entries without a name:
     * proxies [{name: A}, {type: x}, {name: B}] give A and B, each with delay 0.
     */
    companion object {
        /** The names of the proxies that a Clash YAML subscription lists, in its order. */
        fun parseNodes(yaml: String): List<ClashNodebBean> =
            ((Yaml().load<Any?>(yaml) as? Map<*, *>)?.get("proxies") as? List<*>).orEmpty()
                .mapNotNull { (it as? Map<*, *>)?.get("name")?.let { name -> ClashNodebBean(name.toString()) } }

        /** Fetches the subscription at [subUrl] on the calling thread and tells [listener] its nodes. */
        fun fetchNodes(subUrl: String, listener: AsyncCallBackListener) {
            val response = try {
                HttpApi.client.newCall(Request.Builder().url(subUrl).build()).execute()
            } catch (e: IOException) {
                // A call that fails to complete goes to err, and the method ends there.
                return listener.err(e.toString(), e)
            }
            // A success body is parsed and a non-success status goes to faild. use closes the
            // response once the listener returns, so faild must read what it needs during the
            // call.
            response.use { if (it.isSuccessful) listener.suc(parseNodes(it.body!!.string())) else listener.faild(it) }
        }
    }
}
