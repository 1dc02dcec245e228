package com.galdalio.clash.view.popwindow

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

/** A popup of [layoutId]: [initView] and [initEvent] bind its content view. */
abstract class CommonPopupWindow(context: Context, layoutId: Int, width: Int, height: Int) {
    val contentView: View = View.inflate(context, layoutId, null)
    val popupWindow = PopupWindow(contentView, width, height, true).apply { setBackgroundDrawable(ColorDrawable()) }

    init {
        initView()
        initEvent()
    }

    abstract fun initView()

    abstract fun initEvent()

    /** Where the popup stands beside its anchor: ALIGN_* and TO_* flags. */
    class LayoutGravity(val layoutGravity: Int) {
        fun offset(anchor: View, popup: View): IntArray {
            popup.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            var x = 0
            var y = 0
            if (layoutGravity and ALIGN_RIGHT != 0) x += anchor.width - popup.measuredWidth
            if (layoutGravity and TO_RIGHT != 0) x += anchor.width
            if (layoutGravity and TO_LEFT != 0) x -= popup.measuredWidth
            if (layoutGravity and TO_TOP != 0) y -= anchor.height + popup.measuredHeight
            if (layoutGravity and ALIGN_ABOVE != 0) y -= popup.measuredHeight
            return intArrayOf(x, y)
        }

        companion object {
            const val ALIGN_LEFT = 0x1
            const val ALIGN_ABOVE = 0x2
            const val ALIGN_RIGHT = 0x4
            const val TO_LEFT = 0x10
            const val TO_TOP = 0x20
            const val TO_RIGHT = 0x40
            const val TO_BOTTOM = 0x80
        }
    }

    fun showBashOfAnchor(anchor: View, layoutGravity: LayoutGravity?, xmerge: Int, ymerge: Int) {
        val offset = layoutGravity?.offset(anchor, popupWindow.contentView) ?: intArrayOf(0, 0)
        popupWindow.showAsDropDown(anchor, offset[0] + xmerge, offset[1] + ymerge, Gravity.NO_GRAVITY)
    }
}
