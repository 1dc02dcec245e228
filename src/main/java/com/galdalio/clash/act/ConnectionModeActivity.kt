/*
 * Lets the user pick a proxy mode (global or PAC) and a per-app access mode, and keeps both in the
 * default MMKV store. On creation the saved "global_model" flag is applied through setProxyMode,
 * which updates NewAccFragment.isGlo, selects the matching icon and broadcasts the mode within
 * this package. Tapping a proxy-mode row saves the flag, applies it and closes the screen with
 * RESULT_OK. The app-mode popup is refused while NewAccFragment.clashRunning is true. Each popup
 * choice updates serStore, the "ApplicationMode" string and the label.
 */
package com.galdalio.clash.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cncat.vpn.common.constants.Intents
import com.cncat.vpn.service.model.AccessControlMode
import com.tencent.mmkv.MMKV
import com.galdalio.clash.R
import com.galdalio.clash.base.BaseActivity
import com.galdalio.clash.fragment.NewAccFragment
import com.galdalio.clash.view.RxToast
import com.galdalio.clash.view.popwindow.CommonPopupWindow

class ConnectionModeActivity : BaseActivity() {
    lateinit var cardIntelligentModeSelect: ConstraintLayout
    lateinit var clGlobalMode: ConstraintLayout
    lateinit var clApplicationMode: ConstraintLayout
    lateinit var clAccessControlApplication: ConstraintLayout
    lateinit var tbApplicationMode: TextView
    /**
     * A new popup is built on every tap of the application-mode row, and this field points at the
     * latest one.
     */
    var applicationModePopup: CommonPopupWindow? = null
    var popupGravity: CommonPopupWindow.LayoutGravity? = null

    lateinit var intelligentModeIcon: AppCompatImageView
    lateinit var globalModeIcon: AppCompatImageView
    lateinit var backIcon: AppCompatImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.connection_mode_layout)
        initViews()
    }

    private fun initViews() {
        cardIntelligentModeSelect = findViewById(R.id.cardIntelligentModeSelect)
        clGlobalMode = findViewById(R.id.clGlobalMode)
        intelligentModeIcon = findViewById(R.id.aiIntelligentModeSelect)
        globalModeIcon = findViewById(R.id.aiGlobalMode)
        clApplicationMode = findViewById(R.id.clApplicationMode)
        clAccessControlApplication = findViewById(R.id.clAccessControlApplication)
        tbApplicationMode = findViewById(R.id.tbApplicationMode)
        backIcon = findViewById(R.id.aiBack)
        backIcon.setOnClickListener { onBackClick(it) }

        // 初始化上次保存的模式
        val currentMode = if (MMKV.defaultMMKV().decodeBool("global_model", false)) {
            ProxyMode.GLOBAL
        } else {
            ProxyMode.PAC
        }
        // Applying the stored mode here also sends the mode broadcast, so receivers get it each
        // time this screen opens, not only when the user changes it.
        setProxyMode(currentMode)

        clGlobalMode.setOnClickListener { onGlobalModeClick(it) }
        cardIntelligentModeSelect.setOnClickListener { onPacModeClick(it) }
        clApplicationMode.setOnClickListener { onApplicationModeClick(it) }
        clAccessControlApplication.setOnClickListener { onAccessControlClick(it) }

        val applicationMode = MMKV.defaultMMKV().decodeString("ApplicationMode", "")
        // The label changes only for a non-empty saved value that matches one of the three keys; a
        // missing or unknown value keeps the text set in the layout.
        if (applicationMode != null && !applicationMode.isEmpty()) {
            when (applicationMode) {
                "AllApp", "" -> tbApplicationMode.setText(R.string.allow_all_apps)
                "ChooseApp" -> {
                    tbApplicationMode.setText(R.string.allow_selected_apps)
                }

                "noChooseApp" -> {
                    tbApplicationMode.setText(R.string.deny_selected_apps)
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onGlobalModeClick(view: View) {
        // The flag is stored before the UI and broadcast change; onPacModeClick does the same two
        // steps in the reverse order, which gives the same stored result.
        MMKV.defaultMMKV().encode("global_model", true)
        setProxyMode(ProxyMode.GLOBAL)
        // Closing right after the choice returns RESULT_OK to the caller, so the caller can react
        // to the new mode.
        finishWithResult()
    }

    private fun onPacModeClick(view: View) {
        setProxyMode(ProxyMode.PAC)
        MMKV.defaultMMKV().encode("global_model", false)
        finishWithResult()
    }

    /**
     * Keeps three things in step: the shared NewAccFragment.isGlo flag, the selected state of the
     * two icons, and the broadcast. For example, GLOBAL sets isGlo to true, selects globalModeIcon
     * and sends mode=true.
     */
    fun setProxyMode(mode: ProxyMode) {
        when (mode) {
            ProxyMode.PAC -> {
                NewAccFragment.isGlo = false
                intelligentModeIcon.setSelected(true)
                globalModeIcon.setSelected(false)
                sendMode(false)

            }

            ProxyMode.GLOBAL -> {
                NewAccFragment.isGlo = true
                intelligentModeIcon.setSelected(false)
                globalModeIcon.setSelected(true)
                sendMode(true)

            }
        }

    }

    private fun onApplicationModeClick(view: View) {
        // Access control cannot change while the accelerator is running; the toast asks the user
        // to stop acceleration first.
        if (NewAccFragment.clashRunning){
            RxToast.info("请关闭加速后再选择.")
            return
        }
        applicationModePopup = object : CommonPopupWindow(
            this, R.layout.applicationmode_popwindow_item, 500, ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            override fun initView() {
                val LLAll = contentView.findViewById<LinearLayout>(R.id.LLAll)
                val TVAllApp = contentView.findViewById<TextView>(R.id.TVAllApp)
                val LLChoose = contentView.findViewById<LinearLayout>(R.id.LLChoose)
                val TVChoose = contentView.findViewById<TextView>(R.id.TVChoose)
                val LLNoChoose = contentView.findViewById<LinearLayout>(R.id.LLNoChoose)
                val TVNoChoose = contentView.findViewById<TextView>(R.id.TVNoChoose)

                // Highlights the row for the saved mode using the accent background and white
                // text, so the popup opens showing the current choice.
                val savedMode = MMKV.defaultMMKV().decodeString("ApplicationMode")
                if (savedMode != null && !savedMode.isEmpty()) {
                    if (savedMode == "AllApp") {
                        LLAll.setBackgroundResource(R.color.color_clash)
                        TVAllApp.setTextColor(resources.getColor(R.color.white))
                    } else if (savedMode == "ChooseApp") {
                        LLChoose.setBackgroundResource(R.color.color_clash)
                        TVChoose.setTextColor(resources.getColor(R.color.white))
                    } else if (savedMode == "noChooseApp") {
                        LLNoChoose.setBackgroundResource(R.color.color_clash)
                        TVNoChoose.setTextColor(resources.getColor(R.color.white))
                    }
                } else {
                    // With no saved value, "AllApp" is highlighted because allow-all is the
                    // assumed default.
                    LLAll.setBackgroundResource(R.color.color_clash)
                    TVAllApp.setTextColor(resources.getColor(R.color.white))
                }

                // Each row applies the same three steps in order: set the access mode in serStore,
                // store its key ("AllApp", "ChooseApp" or "noChooseApp") for the next launch, and
                // update the label. It then dismisses the popup.
                LLAll.setOnClickListener {
                    serStore.setAccessControlMode(AccessControlMode.AcceptAll)
                    MMKV.defaultMMKV().encode("ApplicationMode", "AllApp")
                    tbApplicationMode.setText(R.string.allow_all_apps)
                    this.popupWindow.dismiss()
                }

                LLChoose.setOnClickListener {
                    serStore.setAccessControlMode(AccessControlMode.AcceptSelected)
                    MMKV.defaultMMKV().encode("ApplicationMode", "ChooseApp")
                    tbApplicationMode.setText(R.string.allow_selected_apps)
                    this.popupWindow.dismiss()
                }

                LLNoChoose.setOnClickListener {
                    serStore.setAccessControlMode(AccessControlMode.DenySelected)
                    MMKV.defaultMMKV().encode("ApplicationMode", "noChooseApp")
                    tbApplicationMode.setText(R.string.deny_selected_apps)
                    this.popupWindow.dismiss()
                }
            }

            override fun initEvent() {}
        }

        popupGravity = CommonPopupWindow.LayoutGravity(129)
        // The popup is anchored to the mode label with no x or y offset.
        applicationModePopup!!.showBasedOnAnchor(tbApplicationMode, popupGravity, 0, 0)
    }

    private fun onAccessControlClick(view: View) {
    }

    /**
     * 关闭页面并返回成功结果
     */
    fun finishWithResult() {
        // The result carries an empty Intent; callers only learn that a mode was chosen and must
        // read the mode from MMKV or isGlo.
        setResult(RESULT_OK, Intent())
        finish()
    }
    private fun sendMode(type: Boolean) {
        // setPackage keeps the broadcast inside this app. The boolean extra "mode" is true for
        // GLOBAL and false for PAC.
        val modeIntent = Intent(Intents.ACTION_Glo_Mode)
        modeIntent.putExtra("mode", type)
        sendBroadcast(modeIntent.setPackage(packageName))
    }

    // 模式枚举
    enum class ProxyMode {
        /**
         * PAC is the mode applied whenever "global_model" is false or not set.
         */
        PAC, GLOBAL
    }
}
