/*
 * A base for popups: the content view is inflated from a layout, wrapped in a focusable
 * PopupWindow and bound by the subclass's initView and initEvent. showBasedOnAnchor shows it as a
 * drop-down below an anchor view.
 */
package com.galdalio.clash.view.popwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow

/** A popup of [layoutId]: [initView] and [initEvent] bind its content view. */
abstract class CommonPopupWindow(context: Context, layoutId: Int, width: Int, height: Int) {
    val contentView: View = View.inflate(context, layoutId, null)
    /**
     * Focusable, so the popup takes key input and closes on back or on an outside tap.
     */
    val popupWindow = PopupWindow(contentView, width, height, true).apply { setBackgroundDrawable(ColorDrawable()) }

    /**
     * Runs before any subclass property is initialised, so initView and initEvent must not rely on
     * the subclass's own fields.
     */
    init {
        initView()
        initEvent()
    }

    abstract fun initView()

    abstract fun initEvent()

    /** Where the popup stands beside its anchor; its one use (129) puts it below, left edges aligned. */
    class LayoutGravity(val layoutGravity: Int)

    fun showBasedOnAnchor(anchor: View, layoutGravity: LayoutGravity?, xOffset: Int, yOffset: Int) {
        // Shows below the anchor, shifted by the offsets.
        popupWindow.showAsDropDown(anchor, xOffset, yOffset)
    }
}
