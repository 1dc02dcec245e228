/*
 * Holds the one Application instance for code that has no context, and initialises MMKV at start,
 * which every MMKV.defaultMMKV call relies on. restartApp asks whether to restart and, on yes,
 * relaunches the app from the splash.
 */
package com.galdalio.clash.app

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.view.View
import com.galdalio.clash.R
import com.galdalio.clash.act.SplashActivity
import com.tencent.mmkv.MMKV

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set first, so getApp works for anything onCreate starts; calling getApp before this line
        // throws UninitializedPropertyAccessException.
        app = this
        MMKV.initialize(this)
    }

    interface OnRestartButtonListener {
        fun cancelButton()
        fun enterButton()
    }

    companion object {
        private lateinit var app: MainApplication

        fun getApp(): MainApplication = app

        /** Asks whether to restart; on yes the app starts again at the splash in a cleared task. */
        fun restartApp(activity: Activity, listener: OnRestartButtonListener) {
            val view = View.inflate(activity, R.layout.dialog_app_restart_choose, null)
            // Not cancelable, so neither back nor an outside tap closes it; only the two buttons
            // do.
            val dialog = AlertDialog.Builder(activity).setView(view).setCancelable(false).create()
            view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                dialog.dismiss()
                listener.cancelButton()
            }
            view.findViewById<View>(R.id.tv_sure).setOnClickListener {
                dialog.dismiss()
                listener.enterButton()
                val intent = Intent(activity, SplashActivity::class.java)
                // NEW_TASK together with CLEAR_TASK drops every activity of the task before the
                // splash starts.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                activity.startActivity(intent)
                activity.finish()
            }
            dialog.show()
        }
    }
}
