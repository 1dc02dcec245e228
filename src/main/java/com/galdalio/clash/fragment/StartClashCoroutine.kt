/*
 * Starts the Clash service for NewAccFragment as a suspend extension. A timer tick first shows the
 * loading state and waits 2 s. If no profile is active, the profile named by Conf.getClashConfName
 * is activated, or else each profile in turn. The service start follows, and the connected state
 * is shown on the main thread at the end whether or not the start succeeded.
 */
package com.galdalio.clash.fragment

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.cncat.vpn.common.log.Log
import com.galdalio.clash.R
import com.galdalio.clash.act.NewMainActivity
import com.galdalio.clash.conf.Conf
import com.galdalio.clash.util.startClashService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 启动 Clash 的协程函数
 */
internal suspend fun NewAccFragment.startClash(onTimerTick: Boolean) {
    if (onTimerTick) {
        withContext(Dispatchers.Main) {
            ShowLoadingState(this@startClash).run()
        }
        delay(2000)
    }
    val profileBinder = NewMainActivity.profileBinder ?: return
    val activeProfile = profileBinder.queryActive()
    if (activeProfile == null) {
        Log.d("startClash: 未选择")
        val allProfiles = profileBinder.queryAll()
        val clashFileBean = allProfiles.find { it.name == Conf.getClashConfName(context) }
        if (clashFileBean != null) {
            Log.d("new setactive name ${clashFileBean.name}")
            profileBinder.setActive(clashFileBean)
            NewMainActivity.newUuid = clashFileBean.uuid.toString()
            NewMainActivity.subbed = true
        } else {
            // 未找到同名配置时，重新查询并依次激活全部配置
            for (uuid in profileBinder.queryAll()) {
                // newUuid and subbed end up holding the last profile in the list.
                profileBinder.setActive(uuid)
                NewMainActivity.newUuid = uuid.uuid.toString()
                NewMainActivity.subbed = true
            }
        }
        // A 500 ms pause follows activation before the service is started.
        delay(500)
    }
    // A non-null intent is launched for a result, and the service is started again only on
    // RESULT_OK; a null intent goes straight to appStartupStatus.
    val intent: Intent? = context?.startClashService()
    var started = true
    try {
        // The upload timer starts before the result is known, so every failure path below must
        // stop it.
        startUploadTimer()
        if (intent == null) {
            accelerateViewModel.appStartupStatus()
        } else {
            val result = launchForResult(ActivityResultContracts.StartActivityForResult(), intent)
            if (result.resultCode == Activity.RESULT_OK) {
                withContext(Dispatchers.Main) { updateLoadingState(NewAccFragment.CLASH_STARTING, true) }
                context?.startClashService()
                accelerateViewModel.appStartupStatus()
            } else {
                started = false
                stopUploadTimer()
            }
        }
    } catch (e: java.lang.Exception) {
        // The upload timer started above is stopped when the permission is declined or an
        // exception is thrown.
        started = false
        stopUploadTimer()
        e.printStackTrace()
    }
    withContext(Dispatchers.Main) {
        ShowConnectedState(this@startClash).run()
        // Without a started service, the start text is shown in place of the connected one.
        if (!started) linkText.text = resources.getString(R.string.clickLine)
    }
}
