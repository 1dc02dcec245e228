/*
 * Hosts the acceleration screen and publishes shared state in its companion: the profile and Clash
 * service binders, and the subscription URL read from MMKV. Other screens, such as
 * ChangeNodeActivity, read that state later. The heartbeat helpers forward to MainAtyVM, whose job
 * lives in its companion and so outlasts this screen's view model.
 */
package com.galdalio.clash.act

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.cncat.vpn.service.ClashManager
import com.cncat.vpn.service.ProfileManager
import com.cncat.vpn.service.remote.IClashManager
import com.cncat.vpn.service.remote.IProfileManager
import com.galdalio.clash.R
import com.galdalio.clash.base.BaseActivity
import com.galdalio.clash.conf.Conf
import com.galdalio.clash.fragment.NewAccFragment
import com.galdalio.clash.vm.MainAtyVM
import com.tencent.mmkv.MMKV

/** The home: hosts [NewAccFragment], and opens the share and settings screens. */
class NewMainActivity : BaseActivity() {
    /**
     * Process-wide state; the binders and subUrl stay null until this activity's onCreate has run.
     */
    companion object {
        var profileBinder: IProfileManager? = null
        var clashBinder: IClashManager? = null
        var subUrl: String? = null
        var newUuid: String? = null
        var subbed = false
    }

    private lateinit var mainAtyVM: MainAtyVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_main_activity)
        profileBinder = ProfileManager
        clashBinder = ClashManager
        subUrl = MMKV.defaultMMKV().decodeString("PROFILE_SUB_URL")
        mainAtyVM = ViewModelProvider(this).get(MainAtyVM::class.java)
        findViewById<View>(R.id.clShare).setOnClickListener { startActivity(Intent(this, ShareActivity::class.java)) }
        findViewById<View>(R.id.clSetting).setOnClickListener { startActivity(Intent(this, SettingActivity::class.java)) }
        // After recreation the fragment manager restores the fragment by itself, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, NewAccFragment()).commit()
        }
    }

    fun goCheckLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    fun goBackupRechargeWeb() {
        // The host and the path are joined with no separator added, as HttpApi.post also does.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Conf.host + "recharge")))
    }

    fun startUploadTimer() = mainAtyVM.startHeartBeat()

    fun stopUploadTimer() = mainAtyVM.stopHeartBeat()
}
