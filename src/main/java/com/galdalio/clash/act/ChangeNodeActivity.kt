/*
 * Shows the subscription's nodes in a list and returns the tapped one to the caller. The list
 * comes from the JSON copy kept in MMKV under NODE_All_ITEM_NAME_KEY when there is one. Otherwise
 * it is fetched from NewMainActivity.subUrl on an IO coroutine of the activity's MainScope, then
 * stored under that key and shown on the UI thread. A tap stores the choice in MMKV and ends the
 * screen with RESULT_OK, with the node's name and delay as extras.
 */
package com.galdalio.clash.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galdalio.clash.R
import com.galdalio.clash.base.BaseActivity
import com.galdalio.clash.entity.ClashNodebBean
import com.galdalio.clash.fragment.AccelerateViewModel
import com.galdalio.clash.fragment.NewAccFragment
import com.galdalio.clash.listener.AsyncCallBackListener
import com.galdalio.clash.net.http.HttpApi
import com.galdalio.clash.view.adapter.NodeListAdapter
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Response

/** Lists the subscription's nodes; a tap returns the chosen one. */
class ChangeNodeActivity : BaseActivity() {
    enum class ProxyMode { PAC, GLOBAL }

    private val adapter = NodeListAdapter(R.layout.node_list_item_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_node)
        findViewById<View>(R.id.aiBack).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_node_list).apply {
            layoutManager = LinearLayoutManager(this@ChangeNodeActivity)
            adapter = this@ChangeNodeActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position -> choose(adapter.getItem(position)) }
        // A stored list is used even when the subscription could give a newer one; the network is
        // asked only when nothing is stored and a subscription URL is known.
        val stored = MMKV.defaultMMKV().decodeString("NODE_All_ITEM_NAME_KEY")
        val subUrl = NewMainActivity.subUrl
        if (!stored.isNullOrEmpty()) {
            show(HttpApi.gson.fromJson(stored, object : TypeToken<List<ClashNodebBean>>() {}.type))
        } else if (subUrl != null) {
            // fetchNodes blocks the calling thread, so it runs on Dispatchers.IO; the coroutine
            // belongs to this activity's MainScope.
            launch(Dispatchers.IO) { AccelerateViewModel.fetchNodes(subUrl, object : AsyncCallBackListener {
                override fun suc(obj: Any?) {
                    val nodes = obj as List<ClashNodebBean>
                    MMKV.defaultMMKV().encode("NODE_All_ITEM_NAME_KEY", HttpApi.gson.toJson(nodes))
                    // The adapter may only be touched on the UI thread, hence runOnUiThread.
                    runOnUiThread { show(nodes) }
                }

                override fun err(msg: String, exception: Exception?) {}

                override fun faild(response: Response) {}
            }) }
        }
    }

    private fun show(nodes: List<ClashNodebBean>) {
        val selected = MMKV.defaultMMKV().decodeString("node_select_name_key")
        // indexOfFirst gives -1 when the stored name is missing or not in the list, so no row is
        // marked; with names A, B, C and B stored, row 1 is marked.
        adapter.selectedPosition = nodes.indexOfFirst { it.name == selected }
        adapter.setList(nodes)
    }

    private fun choose(node: ClashNodebBean) {
        MMKV.defaultMMKV().encode("node_select_name_key", node.name)
        MMKV.defaultMMKV().encode("node_select_Delay", node.delay)
        // vpn_is_runing hands the caller's own extra back unchanged, and falls back to
        // NewAccFragment.clashRunning when the caller sent none.
        setResult(RESULT_OK, Intent()
            .putExtra("select_node_name", node.name)
            .putExtra("nodeDelay", node.delay)
            .putExtra("vpn_is_runing", intent.getBooleanExtra("vpn_is_runing", NewAccFragment.clashRunning)))
        finish()
    }
}
