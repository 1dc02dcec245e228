/*
 * Shows language entries in a RecyclerView, with a chosen or unchosen image and a divider on each
 * row. notifyAdapter appends entries and also stores the Context that onCreateViewHolder inflates
 * with. It must therefore run before any holder is created, or the lateinit read throws. Row
 * clicks pass the backing list and the clicked position to the listener. The adapter itself never
 * changes isChoose; it only reflects it when a row is bound.
 */
package com.galdalio.clash.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galdalio.clash.R
import com.galdalio.clash.entity.LanguageInfoEntity

class LanguageAdapter() : RecyclerView.Adapter<LanguageAdapter.LanguageAdapterViewHolder>() {
    private var listener: onItemClickListener? = null
    /**
     * Entries are only ever appended, so calling notifyAdapter twice with the same list shows each
     * entry twice.
     */
    private val items = mutableListOf<LanguageInfoEntity>()
    /**
     * This is assigned only in notifyAdapter.
     */
    private lateinit var context: Context

    override fun getItemCount(): Int {
        return items.size
    }

    fun interface onItemClickListener {
        /**
         * The list passed in is the adapter's own mutable backing list, so changes to it show up
         * once the caller notifies the adapter.
         */
        fun onItemClick(languageInfoList: MutableList<LanguageInfoEntity>, position: Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyAdapter(infoList: List<LanguageInfoEntity>, context: Context) {
        items.addAll(infoList)
        this.context = context
        notifyDataSetChanged()
    }

    fun setListener(listener: onItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: LanguageAdapterViewHolder, position: Int) {
        // The item is looked up by holder.adapterPosition, while the divider test below uses the
        // position parameter.
        val currentItem = items[holder.adapterPosition]
        holder.languageTxt.text = currentItem.language
        // The last row hides its divider with INVISIBLE, which keeps the row's height the same as
        // the others.
        if (position == items.size - 1) {
            holder.viewLine.visibility = View.INVISIBLE
        } else {
            holder.viewLine.visibility = View.VISIBLE
        }
        if (currentItem.isChoose) {
            holder.AIImg.setImageResource(R.drawable.node_choose_bg)
        } else {
            holder.AIImg.setImageResource(R.drawable.node_nochoose_bg)
        }
        // The listener and the position are both read when the click happens. A listener set after
        // binding still fires, and the index reflects moves made since the row was bound.
        holder.clBox.setOnClickListener {
            listener?.onItemClick(items, holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageAdapterViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.language_item_layout, parent, false)
        return LanguageAdapterViewHolder(view)
    }

    inner class LanguageAdapterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val AIImg = itemView.findViewById<AppCompatImageView>(R.id.AIImg)
        val languageTxt = itemView.findViewById<TextView>(R.id.LanguageTxt)
        val viewLine = itemView.findViewById<View>(R.id.viewLIne)
        val clBox = itemView.findViewById<ConstraintLayout>(R.id.clBox)
    }
}
