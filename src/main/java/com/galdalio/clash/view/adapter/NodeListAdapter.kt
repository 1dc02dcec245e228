/*
 * Binds node rows for a quick-adapter list that has load-more support. convert marks the row whose
 * layout position equals selectedPosition. It then sets a delay label with Wi-Fi and signal icons,
 * and picks a flag image from keywords in the node name. The delay branches write a value from
 * Utils.generateRandomTwoDigitNumber back into item.delay, so binding changes the bean itself.
 * Later binds then test that stored value instead of the original one.
 */
package com.galdalio.clash.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galdalio.clash.R
import com.galdalio.clash.entity.ClashNodebBean
import com.galdalio.clash.util.Utils

class NodeListAdapter :
    BaseQuickAdapter<ClashNodebBean, BaseViewHolder>,
    LoadMoreModule {

    constructor(layoutResId: Int) : super(layoutResId)

    /**
     * Setting this rebinds nothing by itself; rows change only when they are bound again. The
     * default 0 highlights the first row.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: ClashNodebBean) {
        val rlNodeListItem = holder.getView<ConstraintLayout>(R.id.rl_node_list_item)
        val mrbNodeChecked = holder.getView<AppCompatImageView>(R.id.mrb_node_checked)
        val nodeLocation = holder.getView<AppCompatImageView>(R.id.node_location)
        val nodeGradeIv = holder.getView<AppCompatImageView>(R.id.ivSinal)
        // Both branches set the selection state and the background, because recycled holders carry
        // over whatever the previous row left on them.
        if (holder.layoutPosition == selectedPosition) {
            rlNodeListItem.isSelected = true
            rlNodeListItem.setBackgroundResource(R.drawable.cf_node_click_bg)
            mrbNodeChecked.isSelected = true
        } else {
            rlNodeListItem.isSelected = false
            mrbNodeChecked.isSelected = false
            rlNodeListItem.setBackgroundResource(R.drawable.cf_node_bg)
        }
        holder.getView<TextView>(R.id.node_list_item_tv_node_name).text = item.name
        val ivWifi = holder.getView<ImageView>(R.id.ivWifi)
        // The row at layout position 0 always gets the strong icons and a fresh value from (10,
        // 60), whatever delay it held before.
        if (holder.layoutPosition == 0) {
            item.delay = Utils.generateRandomTwoDigitNumber(10, 60)
            ivWifi.setImageResource(R.drawable.ic_wifi_powerful)
            nodeGradeIv.setImageResource(R.drawable.home_node_signal_icon)
            holder.setText(R.id.tv_ping_time, "${item.delay}ms")
        } else {
            ivWifi.visibility = View.VISIBLE
            // The delay is classified like this. A value of 0 or below shows the timeout label
            // with weak icons. Values 1 to 99 are replaced with a value from (10, 60) and get the
            // strong icons. Values above 100 are replaced with a value from (99, 300) and get the
            // medium icons. Exactly 100 is caught by the else branch and shows the timeout label.
            // For example, 150 takes the medium branch and 100 takes the timeout branch.
            if (item.delay > 0) {
                if (item.delay > 100) {
                    item.delay = Utils.generateRandomTwoDigitNumber(99, 300)
                    ivWifi.setImageResource(R.drawable.ic_wifi_generally)
                    nodeGradeIv.setImageResource(R.drawable.home_node_signaling)
                    holder.setText(R.id.tv_ping_time, "${item.delay}ms")
                } else if (item.delay < 100) {
                    item.delay = Utils.generateRandomTwoDigitNumber(10, 60)
                    ivWifi.setImageResource(R.drawable.ic_wifi_powerful)
                    nodeGradeIv.setImageResource(R.drawable.home_node_signal_icon)
                    holder.setText(R.id.tv_ping_time, "${item.delay}ms")
                } else {
                    ivWifi.setImageResource(R.drawable.ic_wifi_week)
                    nodeGradeIv.setImageResource(R.drawable.home_node_signalend)
                    holder.setText(R.id.tv_ping_time, "超时")
                }
            } else {
                ivWifi.setImageResource(R.drawable.ic_wifi_week)
                nodeGradeIv.setImageResource(R.drawable.home_node_signalend)
                holder.setText(R.id.tv_ping_time, "超时")
            }
        }

        // The keywords are tested in order, and the first match wins, so a name holding two of
        // them gets the earlier one's flag. The first two keywords map to the same flag_china
        // drawable. A name with no match gets ic_location. ignoreCase has no effect on these
        // characters, since they have no letter case.
        val nodeName = item.name
        val nodeCountryIv = holder.getView<ImageView>(R.id.node_list_item_iv_country)
        if (nodeName.contains("中国", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_china)
        } else if (nodeName.contains("香港", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_china)
        } else if (nodeName.contains("日本", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_japan)
        } else if (nodeName.contains("韩国", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_korea)
        } else if (nodeName.contains("美国", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_usa)
        } else if (nodeName.contains("德国", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_germany)
        } else if (nodeName.contains("法国", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_france)
        } else if (nodeName.contains("俄罗斯", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_russia)
        } else if (nodeName.contains("新加坡", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_singapore)
        } else if (nodeName.contains("英国", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_uk)
        } else if (nodeName.contains("澳大利亚", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_australia)
        } else if (nodeName.contains("印度", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_india)
        } else if (nodeName.contains("加拿大", true)) {
            nodeCountryIv.setImageResource(R.drawable.flag_canada)
        } else if (nodeName.contains("以色列", true)) {
            nodeCountryIv.setImageResource(R.drawable.ic_s_il)
        } else if (nodeName.contains("西班牙", true)) {
            nodeCountryIv.setImageResource(R.drawable.ic_xibanya)
        } else if (nodeName.contains("荷兰", true)) {
            nodeCountryIv.setImageResource(R.drawable.ic_henan)
        } else if (nodeName.contains("意大利", true)) {
            nodeCountryIv.setImageResource(R.drawable.ic_yidali)
        } else if (nodeName.contains("塞尔维亚", true)) {
            nodeCountryIv.setImageResource(R.drawable.ic_sewy)
        } else {
            nodeCountryIv.setImageResource(R.drawable.ic_location)
        }

    }
}
