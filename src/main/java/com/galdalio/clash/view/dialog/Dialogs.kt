/*
 * Dialogs on DialogTheme: a loading spinner, a yes/no question, a phone-or-e-mail choice and the
 * API host picker. Only DialogBandChoose dismisses itself; the others leave closing to their
 * listeners or callers.
 */
package com.galdalio.clash.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.galdalio.clash.R
import com.galdalio.clash.conf.Conf
import com.galdalio.clash.util.Utils

/** A spinning loading dialog with a message. */
class RxDialogShapeLoading(context: Context) : Dialog(context, R.style.DialogTheme) {
    init {
        setContentView(R.layout.dialog_shape_loading_view)
        // An outside tap leaves it up, while back still cancels it.
        setCanceledOnTouchOutside(false)
    }

    fun setMessage(msg: String) {
        findViewById<TextView>(R.id.tv_dialog_msg).text = msg
    }

    override fun show() {
        super.show()
        // The spin starts after super.show, once the content is on screen, and restarts at every
        // show.
        findViewById<View>(R.id.shapeLoadingView).startAnimation(Utils.rotateAnimation())
    }
}

/** Asks to confirm [setContent]'s question. */
class RxDialogSureCancel(context: Context?) : Dialog(context!!, R.style.DialogTheme) {
    /**
     * A null context throws NullPointerException at construction.
     */
    init {
        setContentView(R.layout.dialog_sure_false)
    }

    fun setContent(content: String) {
        findViewById<TextView>(R.id.tv_content).text = content
    }

    /**
     * Replaces the button's click handler; the dialog is not dismissed unless the listener does
     * it.
     */
    fun setSureListener(listener: View.OnClickListener) = findViewById<View>(R.id.tv_sure).setOnClickListener(listener)

    fun setCancelListener(listener: View.OnClickListener) = findViewById<View>(R.id.tv_cancel).setOnClickListener(listener)
}

/** Asks whether to bind a phone number or an e-mail address. */
class DialogBandChoose(context: Context) : Dialog(context, R.style.DialogTheme) {
    interface OnBandClickListener {
        fun onBandClick(isPhone: Boolean)
    }

    private var listener: OnBandClickListener? = null

    init {
        setContentView(R.layout.dialog_band_choose)
        findViewById<View>(R.id.ll_band_phone).setOnClickListener { choose(true) }
        findViewById<View>(R.id.ll_band_email).setOnClickListener { choose(false) }
    }

    fun setOnBandClickListener(listener: OnBandClickListener) {
        this.listener = listener
    }

    private fun choose(isPhone: Boolean) {
        // Dismissed before the callback, so the callback may open another screen or dialog.
        dismiss()
        listener?.onBandClick(isPhone)
    }
}

/** Lists the API hosts, the chosen one checked; a row makes its host the chosen one. */
class DialogDoMainChoose(context: Context) : Dialog(context, R.style.DialogTheme) {
    interface OnTryButtonListener {
        fun tryButton()
        fun cancel()
    }

    interface OnListItemListener {
        fun listItemClick()
    }

    private var tryListener: OnTryButtonListener? = null
    private var itemListener: OnListItemListener? = null
    /**
     * Read once at construction; both the rows and the saved choice index this array.
     */
    private val hosts = Conf.hosts()

    init {
        setContentView(R.layout.dialog_domain_choose)
        // Both buttons only call tryListener, so with none set they do nothing.
        findViewById<View>(R.id.but_try).setOnClickListener { tryListener?.tryButton() }
        findViewById<View>(R.id.but_cancel).setOnClickListener { tryListener?.cancel() }
        findViewById<ListView>(R.id.domian_list).apply {
            adapter = HostAdapter()
            // A row saves its host as Conf.host at once, before itemListener hears of it.
            setOnItemClickListener { _, _, position, _ ->
                Conf.host = hosts[position]
                itemListener?.listItemClick()
            }
        }
    }

    fun setOnTryButtonListener(listener: OnTryButtonListener) {
        tryListener = listener
    }

    fun setOnListItemListener(listener: OnListItemListener) {
        itemListener = listener
    }

    private inner class HostAdapter : BaseAdapter() {
        override fun getCount() = hosts.size
        override fun getItem(position: Int) = hosts[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The ListView reuses rows, so each bind sets both the text and the checked mark.
            val view = convertView ?: View.inflate(context, R.layout.domain_list_item_layout, null)
            view.findViewById<TextView>(R.id.domain_list_item_tv_address_name).text = hosts[position]
            // The mark is decided by comparing with Conf.host at bind time.
            view.findViewById<View>(R.id.domain_item_checked).isSelected = hosts[position] == Conf.host
            return view
        }
    }
}
