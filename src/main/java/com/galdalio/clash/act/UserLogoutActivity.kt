/*
 * Account-deletion screen. The user re-enters the password, and it must match the remembered one
 * before MainAtyVM.getLogoutDel is called. Its LogOutDel response reaches the httpSuccess override
 * after onCreate has wired the view model through the base activity's observe. On code 200,
 * clearLocalData wipes stored session and node keys, stops the Clash service if running, and stops
 * the heartbeat. It then starts deleting all profiles in the background and restarts at
 * LoginActivity in a fresh task. The checkbox switches the password field between plain text and
 * large-dot masking.
 */
package com.galdalio.clash.act

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.cncat.vpn.common.log.Log
import com.tencent.mmkv.MMKV
import com.galdalio.clash.R
import com.galdalio.clash.base.BaseActivity
import com.galdalio.clash.fragment.NewAccFragment
import com.galdalio.clash.net.http.HttpReqType
import com.galdalio.clash.net.http.HttpStatus
import com.galdalio.clash.net.http.entity.AppVersionCheckRsp
import com.galdalio.clash.util.CommonUtils
import com.galdalio.clash.util.stopClashService
import com.galdalio.clash.view.PasswordTransformationMethodBigDot
import com.galdalio.clash.view.RxToast
import com.galdalio.clash.vm.MainAtyVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserLogoutActivity : BaseActivity() {
    private lateinit var accountInput: AppCompatEditText
    private lateinit var passwordInput: AppCompatEditText
    private lateinit var backButton: AppCompatImageView
    private lateinit var deleteLinkView: TextView
    private lateinit var passwordHideCheckBox: CheckBox
    /**
     * Assigned in onCreate after initViews; the click handlers only read it when clicked, by which
     * point it is set.
     */
    private lateinit var mainAtyVM: MainAtyVM
    /**
     * Steps run in this order: remove stored keys, stop the service, stop the heartbeat, start
     * profile deletion, then open login. The deletion coroutine is not awaited, so it may still be
     * running when LoginActivity appears.
     */
    private fun clearLocalData() {
        MMKV.defaultMMKV().removeValueForKey("ph_token")
        MMKV.defaultMMKV().removeValueForKey("token")
        MMKV.defaultMMKV().removeValueForKey("current_node")
        MMKV.defaultMMKV().removeValueForKey("node_select_name_key")
        MMKV.defaultMMKV().removeValueForKey("userCommand")
        MMKV.defaultMMKV().removeValueForKey("NODE_All_ITEM_NAME_KEY")
        MMKV.defaultMMKV().removeValueForKey("PROFILE_SUB_URL")
        Log.d("cleanUserInfo clashRunning==>${NewAccFragment.clashRunning}")
        // The service is stopped only when NewAccFragment's shared flag reports it running.
        if (NewAccFragment.clashRunning) {
            stopClashService()
        }
        mainAtyVM.stopHeartBeat()
        cleanProfiles()

        val intent = Intent(CommonUtils.getApp(), LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so pressing back
        // on the login screen cannot return to this or any earlier screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
    private fun initViews() {
        accountInput = findViewById(R.id.etUserAccount)
        passwordInput = findViewById(R.id.etPassword)
        backButton = findViewById(R.id.aiBack)
        deleteLinkView = findViewById(R.id.tvDeleteLink)
        passwordHideCheckBox = findViewById(R.id.cb_password_hide)
        passwordHideCheckBox.setOnCheckedChangeListener(PasswordVisibilityListener())
        deleteLinkView.setOnClickListener {
            onDeleteClick(this)
        }
        backButton.setOnClickListener {
            onBackClick(this)
        }
    }

    private fun onDeleteClick(activity: UserLogoutActivity) {
        // The check is exact string equality. If no password was remembered, savedPassword is null
        // and never equals the typed text, so deletion cannot be requested.
        val passWord = activity.passwordInput.text.toString()
        val savedPassword = MMKV.defaultMMKV().decodeString("remember_password")
        if (passWord == savedPassword) {
            // The result arrives later as a status handled in httpSuccess, not here.
            activity.mainAtyVM.getLogoutDel()
        } else {
            RxToast.error(activity.resources.getString(R.string.IncorrectPassword))
        }
    }

    private fun onBackClick(activity: UserLogoutActivity) {
        activity.finish()
    }

    /**
     * Declared inner so it can reach the activity's passwordInput.
     */
    inner class PasswordVisibilityListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (isChecked) {
                // 如果复选框被选中,则取消转换隐藏密码的方法
                passwordInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                // 如果复选框未选中,则设置为大圆点隐藏密码的方法
                passwordInput.transformationMethod = PasswordTransformationMethodBigDot()
            }
            // Puts the cursor at the end of the text after the masking change; empty or null text
            // gives position 0.
            passwordInput.setSelection(passwordInput.text?.length ?: 0)
        }
    }
    private fun cleanProfiles() {
        Log.d("cleanProfile start")

        // GlobalScope on the IO dispatcher, so the job outlives this activity, which finishes
        // right after launching it. It reads the static NewMainActivity.profileBinder and does
        // nothing if that is null.
        GlobalScope.launch(Dispatchers.IO) {
            val profileBinder = NewMainActivity.profileBinder
            if (profileBinder == null) {
                Log.d("profileBinder is null")
                return@launch
            }
            // Each profile is deleted by uuid one after another; no exception is caught here.
            val profiles = profileBinder.queryAll()
            profiles.forEach {
                Log.d("cleanProfile go delete name==>${it.name}, uuid==>${it.uuid}")
                profileBinder.delete(it.uuid)
            }
        }
    }

    override fun httpSuccess(httpStatus: HttpStatus.Success) {
        // Only LogOutDel responses are handled, parsed as AppVersionCheckRsp. Only code 200
        // triggers cleanup, and any other code is ignored without a message.
        if (httpStatus.reqType == HttpReqType.LogOutDel) {
            val rsp = httpStatus.rsp as AppVersionCheckRsp
            when (rsp.code) {
                200 -> {
                    Log.d("back  data::${httpStatus.rsp}")
                    clearLocalData()
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_logout_layout)
        initViews()
        // ViewModelProvider(this) scopes the view model to this activity, so it is a separate
        // instance from any MainAtyVM held by another activity.
        mainAtyVM = ViewModelProvider(this).get(MainAtyVM::class.java)
        observe(this, mainAtyVM)
    }
}
