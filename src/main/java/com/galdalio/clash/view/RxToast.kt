/*
 * Short toasts shown through the application context, each prefixed with a mark for its kind, so
 * any code can show one without an activity.
 */
package com.galdalio.clash.view

import android.widget.Toast
import com.galdalio.clash.util.CommonUtils

/** Short toasts of four kinds; the kind is told by its mark. */
object RxToast {
    fun info(msg: String) = show("ⓘ $msg")
    fun success(msg: String) = show("✓ $msg")
    fun warning(msg: String) = show("⚠ $msg")
    fun error(msg: String) = show("✗ $msg")

    private fun show(text: String) = Toast.makeText(CommonUtils.getApp(), text, Toast.LENGTH_SHORT).show()
}
