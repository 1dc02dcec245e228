/*
 * Runs the settings screen and wires its rows to account binding, password change, language
 * choice, line-source switching, repair, the policy pages, account deletion and sign-out. Repair
 * deletes every stored profile on an IO coroutine and then rebuilds one URL profile from
 * NewMainActivity.subUrl while a ten-second countdown runs. Finishing the rebuild cancels the
 * countdown; if the countdown runs out first, the timeout toast is shown. Sign-out and a language
 * change both rewrite MMKV keys and then start a new task, which drops this screen. A reply to an
 * upload-parameters request carries temporary credentials used to put the first crash-log file
 * into OSS.
 */
package com.galdalio.clash.act

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.cncat.vpn.common.log.Log
import com.cncat.vpn.core.model.FetchStatus
import com.cncat.vpn.service.model.Profile
import com.cncat.vpn.service.remote.IFetchObserver
import com.cncat.vpn.service.remote.IProfileManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.galdalio.clash.R
import com.galdalio.clash.app.MainApplication
import com.galdalio.clash.base.BaseActivity
import com.galdalio.clash.conf.Conf
import com.galdalio.clash.entity.LanguageInfoEntity
import com.galdalio.clash.fragment.NewAccFragment
import com.galdalio.clash.net.http.HttpReqType
import com.galdalio.clash.net.http.HttpStatus
import com.galdalio.clash.net.http.entity.ParamData
import com.galdalio.clash.net.http.entity.UploadParamData
import com.galdalio.clash.util.CommonUtils
import com.galdalio.clash.util.DataUtils
import com.galdalio.clash.util.PayUtils
import com.galdalio.clash.util.stopClashService
import com.galdalio.clash.view.RxToast
import com.galdalio.clash.view.adapter.LanguageAdapter
import com.galdalio.clash.view.dialog.DialogBandChoose
import com.galdalio.clash.view.dialog.DialogDoMainChoose
import com.galdalio.clash.vm.MainAtyVM
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingActivity : BaseActivity(){
    /**
     * Assigned in onCreate after initViews, before any click can run. Sign-out uses it to stop the
     * heartbeat, and showDomainList hands it to SplashHelper.
     */
    private lateinit var mainAtyVM: MainAtyVM
    private lateinit var backButton: AppCompatImageView
    private lateinit var bindingLayout: ConstraintLayout// 绑定
    private lateinit var changePasswordLayout: ConstraintLayout// 修改密码
    private lateinit var languageLayout: ConstraintLayout// 语言切换
    private lateinit var repairLayout: ConstraintLayout// 初始化修复


    private lateinit var privacyPolicyLayout : ConstraintLayout // 隐私协议
    private lateinit var serviceTermsLayout : ConstraintLayout // 服务条款

    private lateinit var versionText: TextView

    private lateinit var exitLayout: ConstraintLayout // 退出登录
    private lateinit var switchingLayout: ConstraintLayout
    private lateinit var deleteUserLayout: ConstraintLayout

    /**
     * Handle of the repair countdown. onRepairFinished cancels it so that a completed repair is
     * not followed by the timeout toast.
     */
    private var loadJob: Job? = null
    /**
     * Seconds left in the repair countdown. It is reset to 10 at each start, drops by one per
     * second and is only logged.
     */
    var getNodeTimeOutNum:Int = 10

    /**
     * A missing key decodes as 0, so a stored validity that is absent or not positive counts as
     * expired. Otherwise the value is compared with System.currentTimeMillis, so it is read as
     * epoch milliseconds and expires once the clock passes it.
     */
    private fun isVpnExpired():Boolean{
        val validPeriod = MMKV.defaultMMKV().decodeLong("vpn_valid_period")
        if (validPeriod <= 0){
            return true
        }
        val nowTime = System.currentTimeMillis()
        Log.d("validPeriod==>"+validPeriod+", nowTime==>"+nowTime)
        if (validPeriod < nowTime){
            return true
        }
        return false
    }

    /**
     * Runs the binder calls off the main thread on Dispatchers.IO. If the shared binder is not
     * set, it returns and deletes nothing.
     */
    private fun deleteAllProfiles(){
        launch(Dispatchers.IO) {
            val p = NewMainActivity.profileBinder
            if (p == null){
                Log.d("profileBinder is null")
                return@launch
            }
            val all = p.queryAll()
            for (pro in all){
                Log.d("cleanProfile go delete name==>"+pro.name+", uuid==>"+pro.uuid)
                p.delete(pro.uuid)
            }
        }
    }

    /**
     * Removes the login tokens and the node and subscription keys. It stops the proxy service only
     * when the shared running flag is set, stops the heartbeat and queues profile deletion. It
     * then opens the login screen and finishes this one.
     */
    private fun logout(){
        MMKV.defaultMMKV().removeValueForKey("ph_token")
        MMKV.defaultMMKV().removeValueForKey("token")
        MMKV.defaultMMKV().removeValueForKey("current_node")
        MMKV.defaultMMKV().removeValueForKey("node_select_name_key")
        MMKV.defaultMMKV().removeValueForKey("userCommand")
        MMKV.defaultMMKV().removeValueForKey("NODE_All_ITEM_NAME_KEY")
        MMKV.defaultMMKV().removeValueForKey("PROFILE_SUB_URL")
        MMKV.defaultMMKV().removeValueForKey("MMKV_KEY_Switch_Finsh_Set")
        Log.d("cleanUserInfo clashRunning==>" + NewAccFragment.clashRunning)
        if (NewAccFragment.clashRunning) {
            stopClashService()
        }
        mainAtyVM.stopHeartBeat()
        deleteAllProfiles()

        val i = Intent(CommonUtils.getApp(), LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK discards every activity of the old task, so Back after
        // sign-out cannot return to a signed-in screen.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
        finish()
    }

    /**
     * Both this and showRepairCompleted hide the loading dialog opened by onRepairClick before
     * showing their toast.
     */
    private fun showFixTimeout(){
        hideLoading()
        RxToast.error(resources.getString(R.string.FixTimeout))
    }

    private fun showRepairCompleted(){
        hideLoading()
        RxToast.info(resources.getString(R.string.RepairCompletedInit))
    }

    private fun initViews() {
        backButton = findViewById(R.id.aiBack)
        bindingLayout = findViewById(R.id.clBinding)
        changePasswordLayout = findViewById(R.id.clChangePsw)
        languageLayout = findViewById(R.id.clLanguageSwitching)
        switchingLayout = findViewById(R.id.clSwitching)
        repairLayout = findViewById(R.id.clInitializationRepair)


        serviceTermsLayout = findViewById(R.id.clServiceTerms)
        privacyPolicyLayout = findViewById(R.id.clPrivacyPolicy)


        versionText = findViewById(R.id.tvVersion)
        exitLayout = findViewById(R.id.clExit)
        deleteUserLayout = findViewById(R.id.clDeleteUser)

        // The version label is a fixed string appended to the localized prefix.
        versionText.text = resources.getString(R.string.edition)+"1.0.4.9.release.1004"


        // Binding is offered only when the remembered username passes neither the email check nor
        // the phone check, so an account already named by an email or a phone number does not see
        // the row.
        val remembered_username = MMKV.defaultMMKV().decodeString("remember_username")
        val email = PayUtils.isEmail(remembered_username)
        val phone = PayUtils.isPhoneNumber(remembered_username)
        if (email || phone){
            bindingLayout.visibility = View.GONE
        } else {
            bindingLayout.visibility = View.VISIBLE
        }
        deleteUserLayout.setOnClickListener {openUserLogout(it)}
        bindingLayout.setOnClickListener {onBindingClick(it)}
        changePasswordLayout.setOnClickListener {openChangePassword(it) }
        languageLayout.setOnClickListener { onLanguageClick(it) }
        switchingLayout.setOnClickListener { onSwitchSourceClick(it) }
        repairLayout.setOnClickListener { onRepairClick(it) }
        privacyPolicyLayout.setOnClickListener { openPrivacyPolicy(it) }
        serviceTermsLayout.setOnClickListener { openServiceTerms(it) }
        backButton.setOnClickListener { onBackClick(it) }


        exitLayout.setOnClickListener { onExitClick(it) }
    }

    private fun openUserLogout(view: View) {
        startActivity(Intent(this,UserLogoutActivity::class.java))
    }

    /**绑定*/
    private fun onBindingClick(view: View) {
        showBandChooseDialog()
    }

    /**修改密码*/
    private fun openChangePassword(view: View) {
        startActivity(Intent(this,ChangePwdActivity::class.java))
    }

    /**语言切换*/
    private fun onLanguageClick(view: View) {
        // Builds three rows (simplified Chinese, traditional Chinese for Hong Kong, English) with
        // stable ids 1 to 3, and the boolean marks exactly one as current. With no saved choice,
        // the device locale decides: language "en" marks English, "zh" with country "HK" marks
        // traditional, and anything else marks simplified.
        val languageInfo = MMKV.defaultMMKV().decodeString("languageInfo", "")
        val data = ArrayList<LanguageInfoEntity>()
        if (languageInfo.isNullOrEmpty()){
            val config = resources.configuration
            val language = config.locale.getLanguage()
            val country = config.locale.getCountry()
            if (language == "en") {
                data.add(LanguageInfoEntity(1, "中文简体", "Chinese CN", false))
                data.add(LanguageInfoEntity(2, "中文繁体", "Traditional Chinese(Hong Kong)", false))
                data.add(LanguageInfoEntity(3, "English", "Current language", true))
            } else if (language == "zh" && country == "HK") {
                data.add(LanguageInfoEntity(1, "中文简体", "中文簡體", false))
                data.add(LanguageInfoEntity(2, "中文繁体", "當前語言", true))
                data.add(LanguageInfoEntity(3, "English", "英语", false))
            } else {
                data.add(LanguageInfoEntity(1, "中文简体", "当前语言", true))
                data.add(LanguageInfoEntity(2, "中文繁体", "中文繁体", false))
                data.add(LanguageInfoEntity(3, "English", "英文", false))
            }
        } else {
            // A saved value must match one of the three keys that updateActivity stores. Any other
            // string adds no rows, so the dialog opens with an empty list.
            when (languageInfo) {
                "Chinese-CN" -> {
                    //简体
                    data.add(LanguageInfoEntity(1, "中文简体", "当前语言", true))
                    data.add(LanguageInfoEntity(2, "中文繁体", "中文繁体", false))
                    data.add(LanguageInfoEntity(3, "English", "英文", false))
        }
                "English" -> {
                    //英语
                    data.add(LanguageInfoEntity(1, "中文简体", "Chinese-CN", false))
                    data.add(LanguageInfoEntity(2, "中文繁体", "Traditional Chinese(Hong Kong)", false))
                    data.add(LanguageInfoEntity(3, "English", "Current language", true))
                }
                "Chinese-HK" -> {
                    //繁体
                    data.add(LanguageInfoEntity(1, "中文简体", "中文簡體", false))
                    data.add(LanguageInfoEntity(2, "中文繁体", "當前語言", true))
                    data.add(LanguageInfoEntity(3, "English", "英语", false))
                }
            }
        }
        showBottomDialog(data)
    }

    /**切换源*/
    private fun onSwitchSourceClick(view: View) {
        // Switching the line source is refused with a toast while the proxy is running. Otherwise
        // the domain list is fetched and shown.
        android.util.Log.i("SourceSwitching", "clashRunning::" + NewAccFragment.clashRunning)
        if (NewAccFragment.clashRunning){
            RxToast.info(getString(R.string.SwitchingSource))
        }else{
            RxToast.info(getString(R.string.Switching))
            showDomainList()
        }
    }

    /**初始化修复*/
    private fun onRepairClick(view: View) {
        // The checks run in order: an expired account stops first, then a running proxy, then an
        // empty subscription URL. Only when all three pass does the repair begin.
        if (isVpnExpired()){
            RxToast.info(resources.getString(R.string.AccountExpired))
            return
        }
        if (NewAccFragment.clashRunning) {
            RxToast.info("请关闭加速后在进行初始化操作")
        } else if (TextUtils.isEmpty(NewMainActivity.subUrl)) {
            RxToast.success(resources.getString(R.string.tooFast))
        } else {
            // Clears the stored node selection before rebuilding, so no stale node name is kept
            // for a profile that is about to be replaced.
            clearNodeCache()
            showLoading(resources.getString(R.string.UnderRepair),this)

            // Deletes every profile, waits one second, then starts the countdown and rebuilds the
            // subscription. If the binder is missing, the loading dialog is hidden at once on the
            // UI thread.
            launch(Dispatchers.IO) {
                val p = NewMainActivity.profileBinder
                if (p == null){
                    runOnUiThread { hideLoading() }
                    return@launch
                }
                val profiles = p.queryAll()
                for (pf in profiles){
                    Log.d("setting profile delete ==>"+pf.name)
                    p.delete(pf.uuid)
                }
                delay(1000)
                // subUrl is read again after the delay because it is a shared field that belongs
                // to another screen.
                if (NewMainActivity.subUrl != null && NewMainActivity.subUrl!!.isNotEmpty()) {
                    startNodeTimeoutCountdown()
                    setupSubscription(NewMainActivity.subUrl!!, p)
                }
            }
        }
    }

    private fun openPrivacyPolicy(view: View) {
        // The privacy page and the terms page open the same activity and differ only in the
        // "agreement" extra.
        startActivity(Intent(this,AgreementAndPrivacyActivity::class.java).apply {
            putExtra("agreement","privacy_agreement")
        })
    }

    private fun openServiceTerms(view: View) {
        startActivity(Intent(this,AgreementAndPrivacyActivity::class.java).apply {
            putExtra("agreement","user_agreement")
        })
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onExitClick(view: View) {
        logout()
    }

    /**
     * Serializes the status arguments with Gson only to build the log line. The fetch progress is
     * not shown to the user.
     */
    private fun logUpdateStatus(status: FetchStatus) {
        val args: Any? = status.args
        val progress = status.progress
        android.util.Log.d(Conf.TAG, "new updateStatus: " + Gson().toJson(args) + ", pro==>" + progress)
    }

    /**
     * The dialog reports whether the phone option was chosen, and that choice is passed on as the
     * "isPhone" extra.
     */
    private fun showBandChooseDialog() {
        val dialog = DialogBandChoose(this)
        dialog.setOnBandClickListener(object : DialogBandChoose.OnBandClickListener {
            override fun onBandClick(isPhone: Boolean) {
                startActivity(Intent(CommonUtils.getApp(),BandPhoneActivity::class.java).apply {
                    putExtra("isPhone", isPhone)
                })
            }
        })
        dialog.show()
    }

    private fun dismissDialog(dialog: BottomSheetDialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Ten steps of one second each, so about ten seconds after the start onNodeTimeout fires
     * unless onRepairFinished has cancelled loadJob. Each call replaces the stored job handle.
     */
    private fun startNodeTimeoutCountdown(){
        getNodeTimeOutNum = 10
        loadJob = launch {
            for (i in 0 until 10){
                getNodeTimeOutNum -= 1
                Log.d("GetNodeTimeOutNum==>"+getNodeTimeOutNum)
                delay(1000)
            }
            onNodeTimeout()
        }
    }

    /**
     * Builds an OSS client from the temporary STS credentials in the reply and uploads only
     * filePath[0] as object key dirStr. The caller checks that the list is not empty. The put is
     * asynchronous, so the SDK callbacks reach the loading dialog and toasts through
     * runOnUiThread.
     */
    private fun uploadForAliOss(data: ParamData, filePath: List<String>, dirStr: String) {
        val accessKeyId = data.credentials?.accessKeyId
        val accessKeySecret = data.credentials?.accessKeySecret
        val securityToken = data.credentials?.securityToken
        val endpoint = "oss-cn-hongkong.aliyuncs.com"
        val bucketName = "sample-bucket"
        val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        val oss = OSSClient(applicationContext, endpoint, credentialProvider)
        android.util.Log.i("uploadForAliOss", "filePath::::" + filePath[0])
        val put = PutObjectRequest(bucketName, dirStr, filePath[0])
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize -> logUploadProgress(request, currentSize, totalSize) }
        oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                // The local log is deleted only on HTTP 200. The success toast below is still
                // shown for any other status, and the file is kept in that case.
                if (result.statusCode == 200) {
                    DataUtils.deleteFile(filePath[0])
                }
                runOnUiThread { onUploadSucceededUi() }
                android.util.Log.d("PutObjectRequest", request.toString())
                android.util.Log.d("PutObjectResult", result.toString())
                android.util.Log.d("PutObject", "UploadSuccess")
                android.util.Log.d("ETag", result.eTag)
                android.util.Log.d("RequestId", result.requestId)
            }

            // The SDK passes null for the kind of exception that did not happen.
            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                // On failure the local log file is left in place, and the loading dialog is
                // replaced by an error toast.
                runOnUiThread { onUploadFailedUi() }

                clientException?.printStackTrace()
                android.util.Log.e("ErrorCode", "${serviceException?.errorCode}")
                android.util.Log.e("RequestId", "${serviceException?.requestId}")
                android.util.Log.e("HostId", "${serviceException?.hostId}")
                android.util.Log.e("RawMessage", "${serviceException?.rawMessage}")
            }
        })
    }

    private fun onUploadFailedUi(){
        hideLoading()
        RxToast.error(resources.getString(R.string.LogUploadedFiler))
    }

    private fun onUploadSucceededUi(){
        hideLoading()
        RxToast.info(resources.getString(R.string.LogUploadedSuccessfully))
    }

    /**
     * Logs the byte counts only. No progress is shown on screen.
     */
    private fun logUploadProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        android.util.Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
    }

    /**
     * Removes three of the keys that logout clears but keeps the tokens, so the user stays signed
     * in through a repair.
     */
    private fun clearNodeCache(){
        MMKV.defaultMMKV().removeValueForKey("node_select_name_key")
        MMKV.defaultMMKV().removeValueForKey("NODE_All_ITEM_NAME_KEY")
        MMKV.defaultMMKV().removeValueForKey("PROFILE_SUB_URL")
    }

    /**
     * runOnUiThread lets the countdown coroutine reach the toast and loading dialog no matter
     * which dispatcher it runs on.
     */
    private fun onNodeTimeout(){
        runOnUiThread { showFixTimeout() }
    }

    /**
     * Cancels the countdown before showing the toast. If the countdown has already fired, both the
     * timeout toast and the completion toast appear.
     */
    private fun onRepairFinished(){
        loadJob?.cancel()
        runOnUiThread { showRepairCompleted() }
    }


    /**
     * Deletes every profile whose name differs from the configured clash config name. If an active
     * profile remains, it is set active again and recorded in NewMainActivity without touching the
     * URL. Otherwise a URL profile with that name is created and, after 500 ms, looked up by the
     * returned uuid. It is then made active, patched with the URL and committed with an observer
     * that only logs.
     */
    private suspend fun setupSubscription(url: String, manager: IProfileManager) {
        val allProfiles = manager.queryAll()
        for (pro in allProfiles){
            if (pro.name != Conf.getClashConfName(MainApplication.getApp())){
                Log.d("setSub2 delete ==>"+pro.name)
                manager.delete(pro.uuid)
            }
        }

        val activeProfile = manager.queryActive()
        if (activeProfile != null){
            Log.d("new main actname==>"+activeProfile.name)
            manager.setActive(activeProfile)
            NewMainActivity.newUuid = activeProfile.uuid.toString()
            NewMainActivity.subbed = true
            Log.d("setSub2 setActive end")
            onRepairFinished()
            return
        }


        val uuid = manager.create(Profile.Type.Url, Conf.getClashConfName(MainApplication.getApp()))
        delay(500)
        val profile = manager.queryByUUID(uuid)
        // If the new profile cannot be found, the repair is still reported as finished, so the
        // completion toast shows.
        if (profile == null) {
            onRepairFinished()
            return
        }
        manager.setActive(profile)
        manager.patch(profile.uuid,profile.name,url,1800000L)
        manager.commit(profile.uuid, IFetchObserver { status ->
            logUpdateStatus(status)
        })
        // Records the new uuid and marks the subscription as done in the shared NewMainActivity
        // fields, the same way as the reuse branch above.
        NewMainActivity.newUuid = profile.uuid.toString()
        NewMainActivity.subbed = true
        onRepairFinished()
    }


    /**
     * Hides the loading dialog so a failed request does not leave it on screen.
     */
    override fun httpFailure(httpStatus: HttpStatus.Failure) {
        hideLoading()
    }

    override fun httpLoading(httpStatus: HttpStatus.Loading) {
        super.httpLoading(httpStatus)
    }

    // 上传成功 处理上传oss
    override fun httpSuccess(httpStatus: HttpStatus.Success) {
        // Only upload-parameter replies are handled here. Code 1000 proceeds to the upload and any
        // other code hides the loading dialog.
        if (httpStatus.reqType == HttpReqType.UploadParameters) {
            val rsp = httpStatus.rsp as UploadParamData
            if (rsp.code == 1000) {
                // 文件夹   您的用户名_年月日时分秒
                val savePath = getExternalFilesDir("CrashLog")?.path // 文件夹路径
                if (savePath != null) {
                    val allFilePath = DataUtils.getAllFilePath(savePath)
                    if (rsp.data != null && allFilePath.isNotEmpty()) {
                        // 开启上传
                        val username = MMKV.defaultMMKV().decodeString("remember_username", "")!!
                        // The "kk" pattern gives hours 1 to 24, so a time of 00:05:09 formats as
                        // 240509 in the last six digits. The key becomes app/errlog/ followed by
                        // the username, an underscore, 14 digits and .txt.
                        val sdf = SimpleDateFormat("yyyyMMddkkmmss", Locale.getDefault())
                        val date = sdf.format(Date()) // 年月日时分秒
                        val dirStr = "app/errlog/" + username + "_" + date + ".txt"
                        uploadForAliOss(rsp.data, allFilePath, dirStr)
                    }
                }
            } else {
                hideLoading()
            }
        }
    }

    /**语言切换*/
    private fun showBottomDialog(data:List<LanguageInfoEntity>) {
        // 返回一个Dialog对象,并且设置了style
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        //获取view的视图
        val view: View =
            View.inflate(this, R.layout.language_switching_layout, null)
        // 将视图添加到Dialog中
        dialog.setContentView(view)
        dialog.show()
        view.findViewById<View>(R.id.IVClose).setOnClickListener { v: View ->
            dismissDialog(
                dialog,
                v
            )
        }
        val languageList = dialog.findViewById<RecyclerView>(R.id.RvLanguage)!!
        languageList.layoutManager = LinearLayoutManager(this)
        val languageAdapter = LanguageAdapter()
        languageAdapter.notifyAdapter(data,this)
        languageList.adapter = languageAdapter
        val config = resources.configuration
        languageAdapter.setListener(LanguageSwitchListener(config, this, dialog))

    }

    /**切换线路源*/
    private fun showDomainList(){
        try {
            val splashHelper = SplashHelper(mainAtyVM)
            // The result is handled on the screen's own scope because the dialog is UI work, so
            // it is dropped once the screen is destroyed. The dialog instance is reused across
            // calls. Its listeners are set again each time, and it is not reopened while it is
            // already showing.
            splashHelper.getHostWithFallback { isOk ->
                launch {
                    if (isOk) {
                        if (dialogDoMainChoose == null) {
                            dialogDoMainChoose = DialogDoMainChoose(this@SettingActivity)
                        }
                        if (dialogDoMainChoose != null && !dialogDoMainChoose!!.isShowing()) {
                            dialogDoMainChoose?.setOnTryButtonListener(object :
                                DialogDoMainChoose.OnTryButtonListener {
                                override fun cancel() {
                                    dialogDoMainChoose?.dismiss()
                                }

                                override fun tryButton() {
                                    RxToast.info(getString(R.string.ModificationFailed))
                                    dialogDoMainChoose?.dismiss()
                                }
                            })
                            dialogDoMainChoose?.setOnListItemListener(object :
                                DialogDoMainChoose.OnListItemListener {
                                override fun listItemClick() {
                                    RxToast.info(getString(R.string.StorageSuccessful))
                                    // Picking a domain shows a toast and asks MainApplication to
                                    // restart. Cancelling that prompt only dismisses the domain
                                    // dialog.
                                    MainApplication.restartApp(
                                        this@SettingActivity,
                                        object :
                                            MainApplication.OnRestartButtonListener {
                                            override fun cancelButton() {
                                                dialogDoMainChoose?.dismiss()
                                            }

                                            override fun enterButton() {
                                            }
                                        })
                                }
                            })
                            dialogDoMainChoose?.show()
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Shared by showDomainList and onDestroy. It is set back to null only when onDestroy dismisses
     * it while it is showing.
     */
    var dialogDoMainChoose: DialogDoMainChoose? = null


    @RequiresApi(Build.VERSION_CODES.R)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because every findViewById there depends on it.
        setContentView(R.layout.activity_setting)
        initViews()
        // The view model is scoped to this activity and then passed to the base class's observe.
        mainAtyVM = ViewModelProvider(this).get(MainAtyVM::class.java)
        observe(this,mainAtyVM)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialogDoMainChoose == null) return
        // Dismissing a dialog that is still showing before the activity goes away avoids leaking
        // its window.
        if (dialogDoMainChoose!!.isShowing()) {
            dialogDoMainChoose!!.dismiss()
            dialogDoMainChoose = null
        }
    }


    //修改当前的语言种类
    fun updateActivity(language: String, locale: Locale) {
        MMKV.defaultMMKV().encode("languageInfo", language)
        val dm = resources.displayMetrics
        val config = resources.configuration
        config.locale = locale
        resources.updateConfiguration(config, dm)
        val i = Intent(this, SplashActivity::class.java)
        //如果要更新整栈，需要开启一个新的栈，且要清空当前栈
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
        finish()
    }
}
