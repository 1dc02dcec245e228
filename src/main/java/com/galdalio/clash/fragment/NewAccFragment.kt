/*
 * Drives the home acceleration screen: it binds the views, restores the stored proxy mode, node
 * and expiry date, and starts or stops the VPN service when the main icon is tapped. Service
 * status comes back through ClashReceiver broadcasts, which set the shared companion flags
 * clashRunning and isGlo. Starting goes through toggleClash and startClashService; if a permission
 * intent is returned, onActivityResult with REQUEST_CONNECT calls toggleClash again. After a
 * start, checkGlobalMode calls getNodes, which switches the session override to Global and selects
 * the stored node in the GLOBAL group through clashBinder. The helper classes at the end read or
 * drive the fragment's public views and node selection, so bindViews must have run before they are
 * used.
 */
package com.galdalio.clash.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.cncat.vpn.common.constants.Intents
import com.cncat.vpn.common.log.Log
import com.cncat.vpn.core.Clash
import com.cncat.vpn.core.model.TunnelState
import com.galdalio.clash.R
import com.galdalio.clash.act.ActivityActivity
import com.galdalio.clash.act.ChangeNodeActivity
import com.galdalio.clash.act.ConnectionModeActivity
import com.galdalio.clash.act.NewMainActivity
import com.galdalio.clash.entity.ClashNodebBean
import com.galdalio.clash.net.http.HttpReqType
import com.galdalio.clash.net.http.HttpStatus
import com.galdalio.clash.net.http.entity.AppStartupStatus
import com.galdalio.clash.net.http.entity.ShowNode
import com.galdalio.clash.util.ActivityResultLifecycle
import com.galdalio.clash.util.CommonUtils
import com.galdalio.clash.util.Utils
import com.galdalio.clash.util.startClashService
import com.galdalio.clash.util.stopClashService
import com.galdalio.clash.view.RxToast
import com.galdalio.clash.view.dialog.RxDialogShapeLoading
import com.galdalio.clash.view.dialog.RxDialogSureCancel
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewAccFragment : BaseFragment(), CoroutineScope {
    companion object {
        /**
         * Request codes checked in onActivityResult. The connection mode screen uses the literal
         * 4, so any new code must not reuse that value.
         */
        const val REQUEST_CONNECT = 1
        const val CHECK_NODE_REQUEST_CODE = 2
        /**
         * Only these three values are matched by updateLoadingState; any other value is ignored
         * there.
         */
        const val CLASH_STARTED = 11
        const val CLASH_STARTING = 22
        const val CLASH_STOP = 33
        /**
         * Lives in the companion, so every instance and RestoreNodeSelection share it. Only
         * ClashReceiver sets it, on the started and stopped broadcasts.
         */
        var clashRunning = false
        /**
         * Set by applyProxyMode and by ClashReceiver on ACTION_Glo_Mode. checkGlobalMode reads it
         * to choose the mode label.
         */
        var isGlo = false
    }

    /**
     * These views are public so ShowLoadingState and ShowConnectedState can change them. They are
     * assigned in bindViews, and reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var accelerateIcon: AppCompatImageView
    lateinit var loadingIcon: AppCompatImageView
    private lateinit var loadingText: TextView
    lateinit var loadingLayout: LinearLayout
    private lateinit var nodesLayout: ConstraintLayout
    private lateinit var modelLayout: ConstraintLayout
    private lateinit var countText: TextView
    private lateinit var modelText: TextView
    private lateinit var modelIcon: AppCompatImageView
    lateinit var linkText: TextView
    private lateinit var endTimeText: TextView
    private lateinit var nodeIcon: AppCompatImageView
    private var accelerating = false
    /**
     * Created in onActivityCreated. Until then every null-safe call on it does nothing.
     */
    private var shapeLoadingDialog: RxDialogShapeLoading? = null
    var proList: List<ClashNodebBean>? = null
    /**
     * A second dialog, separate from shapeLoadingDialog. showLoading creates it lazily and
     * hideLoading closes it.
     */
    private var loadingDialog: RxDialogShapeLoading? = null
    private lateinit var rechargeLayout: ConstraintLayout
    private lateinit var activityLayout: ConstraintLayout

    lateinit var accelerateViewModel: AccelerateViewModel

    /**
     * The class implements CoroutineScope through this scope, so a bare launch here runs on
     * Dispatchers.IO unless a dispatcher is passed. UI work therefore switches to Dispatchers.Main
     * explicitly.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * -1 means no startup id has been received. Only a positive AppStartupStatus response sets it,
     * and the stop report is sent only when it is not -1.
     */
    private var connectId: Int = -1

    /**
     * Registered with the context in registerClashReceiver. Without a handler argument, Android
     * runs onReceive on the main thread, so the view and dialog calls here are allowed.
     */
    inner class ClashReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.i("action==>" + intent?.action)
            when (intent?.action) {
                Intents.ACTION_CLASH_STARTED -> {
                    shapeLoadingDialog?.cancel()
                    // The resources lookup below throws when the fragment is detached, so the
                    // toast is guarded by isAdded while the flag update is not. checkGlobalMode
                    // then refreshes the mode label and starts node selection.
                    clashRunning = true
                    if (isAdded) {
                        RxToast.success(resources.getString(R.string.AccelerateSuccess))
                    }
                    checkGlobalMode()
                }

                Intents.ACTION_CLASH_STOPPED -> {
                    shapeLoadingDialog?.cancel()
                    clashRunning = false
                    stopUploadTimer()
                }

                Intents.ACTION_CLASH_REQUEST_STOP -> {
                    Log.d("ACTION_CLASH_REQUEST_STOP")
                    // The dialog is shown only when it is not already showing, so repeated stop
                    // requests do not re-show it. The message is set only while attached.
                    if (shapeLoadingDialog != null && !shapeLoadingDialog!!.isShowing) {
                        if (isAdded) {
                            shapeLoadingDialog!!.setMessage(resources.getString(R.string.Disconnecting))
                        }
                        shapeLoadingDialog!!.show()
                    }
                }

                Intents.ACTION_Glo_Mode -> {
                    // sendMode in this fragment broadcasts this action to its own package, so mode
                    // changes made by applyProxyMode also arrive here. A missing extra counts as
                    // false.
                    val mode = intent.getBooleanExtra("mode", false)
                    Log.d("ACTION_Glo_Mode mode==>$mode")
                    isGlo = mode
                }
            }
        }
    }


    /**
     * The stored value is treated as an epoch timestamp in milliseconds. A missing key decodes as
     * 0 and counts as expired. A period equal to the current time still counts as valid, e.g.
     * validPeriod 5000 with now 5000 gives false.
     */
    private fun isExpired(): Boolean {
        val mmkv = MMKV.defaultMMKV()
        val validPeriod: Long = mmkv.decodeLong("vpn_valid_period")
        var isExpired = true
        if (validPeriod > 0L) {
            val nowTime = System.currentTimeMillis()
            Log.d("validPeriod==>$validPeriod, nowTime==>$nowTime")
            if (validPeriod >= nowTime) {
                isExpired = false
            }
        }
        return isExpired
    }

    override fun init(
        titleBarRl: RelativeLayout,
        backIv: ImageView,
        moreIv: TextView,
        titleTv: TextView,
        container: FrameLayout
    ) {
        // The title bar stays visible but all its children are hidden. bindViews runs on the
        // inflated view before it is attached to the container.
        titleBarRl.visibility = View.VISIBLE
        backIv.visibility = View.INVISIBLE
        moreIv.visibility = View.INVISIBLE
        titleTv.visibility = View.INVISIBLE
        val view = View.inflate(activity, R.layout.fragment_accelerate, null)
        bindViews(view)
        container.addView(view)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.d("onActivityCreated")
        // The view model must be assigned before observe and getSelectNodeInfo use it. The
        // receiver is registered afterwards, so a started broadcast that leads to getNodes finds
        // accelerateViewModel initialised.
        accelerateViewModel = ViewModelProvider(this).get(AccelerateViewModel::class.java)
        shapeLoadingDialog = RxDialogShapeLoading(requireContext())
        observe(this, accelerateViewModel)
        registerClashReceiver()
        accelerateViewModel.getSelectNodeInfo()
    }

    /**
     * Casts the host to NewMainActivity, so any other host activity throws ClassCastException. A
     * detached fragment (null activity) is skipped.
     */
    private fun goCheckLogin() {
        if (activity != null) {
            (activity as NewMainActivity).goCheckLogin()
        }
    }

    /**
     * Sets the flag, the label and the broadcast together, so the receiver sees the same mode. Any
     * other ProxyMode value leaves all three unchanged.
     */
    private fun applyProxyMode(proxyMode: ChangeNodeActivity.ProxyMode) {
        when (proxyMode) {
            ChangeNodeActivity.ProxyMode.PAC -> {
                isGlo = false
                modelText.text = resources.getString(R.string.IntelligentMode)
                sendMode(false)
            }

            ChangeNodeActivity.ProxyMode.GLOBAL -> {
                isGlo = true
                modelText.text = resources.getString(R.string.GlobalMode)
                sendMode(true)
            }

            else -> {}
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateNodeFlag(nodeName: String, nodeDelay: Int?) {
        launch(Dispatchers.Main) {
            countText.text = nodeName
            when {
                // 中国内地
                nodeName.contains("中国", true) -> nodeIcon.setImageResource(R.drawable.flag_china)
                // 中国香港
                nodeName.contains("香港", true) -> nodeIcon.setImageResource(R.drawable.flag_china)
                // 日本
                nodeName.contains("日本", true) -> nodeIcon.setImageResource(R.drawable.flag_japan)
                // 韩国
                nodeName.contains("韩国", true) -> nodeIcon.setImageResource(R.drawable.flag_korea)
                // 美国
                nodeName.contains("美国", true) -> nodeIcon.setImageResource(R.drawable.flag_usa)
                // 德国
                nodeName.contains("德国", true) -> nodeIcon.setImageResource(R.drawable.flag_germany)
                // 法国
                nodeName.contains("法国", true) -> nodeIcon.setImageResource(R.drawable.flag_france)
                // 俄罗斯
                nodeName.contains("俄罗斯", true) -> nodeIcon.setImageResource(R.drawable.flag_russia)
                // 新加坡
                nodeName.contains("新加坡", true) -> nodeIcon.setImageResource(R.drawable.flag_singapore)
                // 英国
                nodeName.contains("英国", true) -> nodeIcon.setImageResource(R.drawable.flag_uk)
                // 澳大利亚
                nodeName.contains("澳大利亚", true) -> nodeIcon.setImageResource(R.drawable.flag_australia)
                // 印度
                nodeName.contains("印度", true) -> nodeIcon.setImageResource(R.drawable.flag_india)
                // 加拿大
                nodeName.contains("加拿大", true) -> nodeIcon.setImageResource(R.drawable.flag_canada)
                else -> nodeIcon.setImageResource(R.drawable.home_automatic_selection)
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CONNECT -> {
                // RESULT_OK means the VPN permission was granted, so the start is retried with
                // false because the connecting dialog is already showing. Any other result cancels
                // that dialog.
                if (resultCode == Activity.RESULT_OK) {
                    if (clashRunning) {
                        Log.d("clashRunning $clashRunning")
                    } else {
                        toggleClash(false)
                    }
                } else {
                    shapeLoadingDialog?.cancel()
                }
            }

            CHECK_NODE_REQUEST_CODE -> {
                nodeChooseBase(data)
            }

            // Result of the ConnectionModeActivity launched from modelLayout with request code 4.
            // The mode label and node selection are re-applied.
            4 -> {
                checkGlobalMode()
            }
        }
    }

    /**
     * Requests are told apart by reqType, and rsp is cast to the matching entity type.
     */
    override fun httpSuccess(httpStatus: HttpStatus.Success) {
        when (httpStatus.reqType) {
            HttpReqType.AppStartupStatus -> {
                Log.d("AppStartupStatus is Success ${httpStatus.rsp}")
                val appStartupStatus = httpStatus.rsp as AppStartupStatus
                // Keeps the server id of this connection so the stop confirmation in bindViews can
                // report it through appStopStatus.
                if (appStartupStatus.data != null && appStartupStatus.data?.id != null) {
                    connectId = appStartupStatus.data?.id!!
                }
            }

            HttpReqType.AppStopStatus -> {
                Log.d("AppStopStatus is Success ${httpStatus.rsp}")
            }

            HttpReqType.SelectNode -> {
                val selectNodeInfo = httpStatus.rsp as ShowNode
                // Only code 200 is applied. countryFlag true reveals the node and mode rows;
                // otherwise they keep the visibility set by the layout.
                if (selectNodeInfo.code != null && selectNodeInfo.code == 200) {
                    if (selectNodeInfo.data?.countryFlag == true) {
                        nodesLayout.visibility = View.VISIBLE
                        modelLayout.visibility = View.VISIBLE
                    }
                    val screenshotFlag = selectNodeInfo.data?.screenshotFlag
                    // True clears FLAG_SECURE so screenshots are allowed. Otherwise FLAG_SECURE
                    // blocks screenshots and screen recording of the window. In both cases the
                    // flag is persisted under "screenshotFlag".
                    if (screenshotFlag == true) {
                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                        MMKV.defaultMMKV().encode(
                            "screenshotFlag",
                            screenshotFlag!!
                        )
                    } else {
                        requireActivity().window.setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                        MMKV.defaultMMKV().encode(
                            "screenshotFlag",
                            screenshotFlag!!
                        )
                    }
                }
            }

            else -> {
                //do noting
            }
        }
    }

    /**
     * Failures are only logged, and connectId stays unchanged.
     */
    override fun httpFailure(httpStatus: HttpStatus.Failure) {
        when (httpStatus.reqType) {
            HttpReqType.AppStartupStatus -> {
                Log.d("AppStartupStatus is Failure ${httpStatus.msg}")
            }

            HttpReqType.AppStopStatus -> {
                Log.d("AppStopStatus is Failure ${httpStatus.msg}")
            }

            else -> {
                //do noting
            }
        }
    }

    override fun httpLoading(httpStatus: HttpStatus.Loading) {}

    /**
     * Re-syncs the dialog with clashRunning each time the screen returns. Both states are passed
     * false, so neither shows a toast.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            Log.d("clashRunning==>$clashRunning")
            if (clashRunning) {
                updateLoadingState(CLASH_STARTED, false)
            } else {
                updateLoadingState(CLASH_STOP, false)
            }
        }
    }

    /**
     * Runs on the IO scope, then switches to Main for dialog work and startActivityForResult. true
     * shows the connecting dialog first; the retry paths pass false. Exceptions, such as
     * requireContext failing after detach, are only logged.
     */
    fun toggleClash(startClash: Boolean) {
        launch {
            try {
                withContext(Dispatchers.Main) {
                    if (startClash) {
                        updateLoadingState(CLASH_STARTING, false)
                    }
                    // A non-null intent means the VPN permission still has to be granted
                    val vpnRequest = requireContext().startClashService()
                    if (vpnRequest != null) {
                        startActivityForResult(vpnRequest, REQUEST_CONNECT)
                    } else {
                        accelerating = true
                        Log.d("startTimer")
                        // The upload timer starts here only when no permission prompt is needed.
                        // After a prompt, this point is reached on the retry from
                        // onActivityResult.
                        startUploadTimer()
                    }
                }
            } catch (e: Exception) {
                Log.d("toggleClash error==>$e")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateLoadingState(state: Int, isShowToast: Boolean) {
        Logger.i("!!!!!!!!!!:$state")
        when (state) {
            CLASH_STARTED -> {
                shapeLoadingDialog?.cancel()
                if (isShowToast) {
                    if (isAdded) {
                        RxToast.success(resources.getString(R.string.AccelerateSuccess))
                    }
                }
            }

            CLASH_STARTING -> {
                if (shapeLoadingDialog != null && !shapeLoadingDialog!!.isShowing) {
                    if (isAdded) {
                        shapeLoadingDialog!!.setMessage(resources.getString(R.string.ConnectingInProgress))
                    }
                    shapeLoadingDialog!!.show()
                }
            }

            CLASH_STOP -> {
                shapeLoadingDialog?.cancel()
            }
        }
    }

    /**
     * Reads extras returned by ChangeNodeActivity. A null name, as with no result data, leaves
     * everything unchanged. nodeDelay falls back to 500 when the extra is missing.
     */
    fun nodeChooseBase(data: Intent?) {
        val name = data?.extras?.getString("select_node_name")
        val connect = data?.extras?.getBoolean("vpn_is_runing")
        val nodeDelay = data?.extras?.getInt("nodeDelay", 500)
        Log.d("onActivityResult ==>>>  Node:$name")
        name?.let {
            updateNodeFlag(name, nodeDelay)

            // Starts the service if it is stopped, then checkGlobalMode re-selects the node. If
            // the service is running, only the node is re-selected.
            if (clashRunning) {
                Log.d("clashRunning $clashRunning")
            } else {
                toggleClash(false)
            }

            checkGlobalMode()

            if (connect == true && !clashRunning) {
                toggleClash(false)
            }
        }
    }

    /**
     * Delegates to the host activity, which owns the timer. It is skipped while detached and
     * throws ClassCastException for any host other than NewMainActivity.
     */
    fun startUploadTimer() {
        if (activity != null) {
            (activity as NewMainActivity).startUploadTimer()
        }
    }

    fun stopUploadTimer() {
        if (activity != null) {
            (activity as NewMainActivity).stopUploadTimer()
        }
    }

    /**
     * Closes only loadingDialog; shapeLoadingDialog is managed by updateLoadingState and the
     * receiver.
     */
    fun hideLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.cancel()
        }
    }

    fun updateModelText(isGlobal: Boolean) {
        if (isGlobal) {
            if (isAdded) {
                modelText.text = resources.getString(R.string.GlobalMode)
            }
        } else {
            if (isAdded) {
                modelText.text = resources.getString(R.string.IntelligentMode)
            }
        }
    }

    fun sendMode(type: Boolean) {
        val globalIntent = Intent(Intents.ACTION_Glo_Mode)
        globalIntent.putExtra("mode", type)
        // setPackage limits delivery to this app, where ClashReceiver picks it up and updates
        // isGlo.
        requireContext().sendBroadcast(globalIntent.setPackage(requireContext().packageName))
    }


    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    fun setExpireDate() {
        val expireDate = if (isExpired()) {
            resources.getString(R.string.AccountExpired)
        } else {
            val mmkv = MMKV.defaultMMKV()
            val date = mmkv.decodeLong("vpn_valid_period")
            val languageInfo: String? = MMKV.defaultMMKV().decodeString("languageInfo", "")
            val isEnglish = if (languageInfo.isNullOrEmpty()) {
                resources.configuration.locale.language == "en"
            } else {
                languageInfo == "English"
            }
            if (isEnglish) {
                val format =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH)
                    } else {
                        SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH)
                    }
                format.format(date)
            } else {
                val format: SimpleDateFormat =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        SimpleDateFormat("yyyy年MM月dd日 HH:mm")
                    } else {
                        SimpleDateFormat("yyyy年MM月dd日 HH:mm")
                    }
                format.format(date)
            }
        }
        endTimeText.text = expireDate
    }

    /**
     * An empty str falls back to the built-in message. The dialog is created once with the first
     * context passed and reused on later calls, which update only its message.
     */
    fun showLoading(str: String, context: Context) {
        val loadingMsg = if (TextUtils.isEmpty(str)) {
            "进行中..."
        } else {
            str
        }
        if (loadingDialog == null) {
            loadingDialog = RxDialogShapeLoading(context)
        }
        loadingDialog?.setMessage(loadingMsg)
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    fun stopClash() {
        // Does nothing while detached because context is null.
        context?.stopClashService()
    }

    fun checkGlobalMode() {
        // Only isGlo drives the label; storedGlobal is only logged. Node selection runs on IO
        // because getNodes suspends for several seconds.
        val isGlobal = isGlo
        val storedGlobal = MMKV.defaultMMKV().decodeBool("global_model", false)
        Log.i("checkGlo isGlobal==>$isGlobal, storedGlobal==>$storedGlobal")
        updateModelText(isGlobal)
        launch(Dispatchers.IO) {
            getNodes()
        }
    }

    @SuppressLint("SetTextI18n")
    suspend fun getNodes() {
        coroutineScope {
            // Does nothing when clashBinder is null. It forces the session override to Global,
            // waits 3 s, then checks up to four times, 1 s apart, for "GLOBAL" as the first group,
            // and patches the selector even if the group never appears. The worst case is about 7
            // s.
            suspend fun selectNode(selectedName: String) {
                NewMainActivity.clashBinder?.apply {
                    val override = queryOverride(Clash.OverrideSlot.Session)
                    override.mode = TunnelState.Mode.Global
                    patchOverride(Clash.OverrideSlot.Session, override)
                    delay(3000)
                    // Wait until the GLOBAL group shows up before selecting the node in it
                    for (i in 0..3) {
                        val proxyGroup = queryProxyGroupNames(false)
                        if (proxyGroup.isNotEmpty() && proxyGroup[0] == "GLOBAL") {
                            Log.d("repeat end")
                            break
                        }
                        Log.d("repeat agent")
                        delay(1000)
                    }
                    patchSelector("GLOBAL", selectedName)
                }
            }
            val selected_name = MMKV.defaultMMKV().decodeString("node_select_name_key", "")
            Log.d("getNodes selected_name==>$selected_name")
            if (TextUtils.isEmpty(selected_name)) {
                NewMainActivity.subUrl?.let {
                    accelerateViewModel.getNodeOther(it) {
                        launch { getNodes() }
                    }
                }
            } else {
                selectNode(selected_name!!)
            }
        }
    }

    fun openRechargeWeb() {
        if (activity != null) {
            (activity as NewMainActivity).goBackupRechargeWeb()
        }
    }

    /**
     * Each call registers a new receiver instance. On Android 13 and later, an export flag is
     * required, and RECEIVER_NOT_EXPORTED accepts only broadcasts from this app.
     */
    fun registerClashReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intents.ACTION_CLASH_STARTED)
        filter.addAction(Intents.ACTION_CLASH_STOPPED)
        filter.addAction(Intents.ACTION_CLASH_REQUEST_STOP)
        filter.addAction(Intents.ACTION_Glo_Mode)
        filter.addAction(Intents.ACTION_OVERRIDE_CHANGED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                ClashReceiver(),
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            requireContext().registerReceiver(ClashReceiver(), filter)
        }
    }

    /**
     * Finds every view and wires the clicks first, then restores mode, node and expiry from MMKV,
     * which writes to the views just found.
     */
    fun bindViews(view: View) {
        accelerateIcon = view.findViewById(R.id.iv_accelerate)
        loadingIcon = view.findViewById(R.id.loadingIcon)
        loadingText = view.findViewById(R.id.tvLoading)
        loadingLayout = view.findViewById(R.id.llLoading)
        nodesLayout = view.findViewById(R.id.clNodes)
        modelLayout = view.findViewById(R.id.clModel)
        countText = view.findViewById(R.id.tvCountStr)
        modelText = view.findViewById(R.id.tvModel)
        modelIcon = view.findViewById(R.id.avModelIcon)
        linkText = view.findViewById(R.id.tvLinkTxt)
        endTimeText = view.findViewById(R.id.tvEndtime)
        nodeIcon = view.findViewById(R.id.avNodeIcon)
        rechargeLayout = view.findViewById(R.id.clRechargeMembership)
        activityLayout = view.findViewById(R.id.clActivity)

        rechargeLayout.setOnClickListener {
            openRechargeWeb()
        }

        activityLayout.setOnClickListener {
            startActivity(Intent(requireActivity(), ActivityActivity::class.java))
        }

        endTimeText.setOnClickListener {
            goCheckLogin()
        }

        modelLayout.setOnClickListener {
            startActivityForResult(
                Intent(activity, ConnectionModeActivity::class.java),
                4
            )
        }

        nodesLayout.setOnClickListener {
            // Expired accounts cannot open the node list. The current node and the running flag
            // are passed only when newUuid is non-empty.
            if (isExpired()) {
                RxToast.info(resources.getString(R.string.AccountExpired))
            } else {
                val intent = Intent(CommonUtils.getApp(), ChangeNodeActivity::class.java)
                if (!TextUtils.isEmpty(NewMainActivity.newUuid)) {
                    intent.putExtra("current_node", NewMainActivity.newUuid)
                    intent.putExtra("vpn_is_runing", clashRunning)
                }
                startActivityForResult(intent, CHECK_NODE_REQUEST_CODE)
            }
        }

        accelerateIcon.setOnClickListener {
            // When running, a confirm dialog stops the timer and service, resets the icon and
            // text, and reports the stop only if connectId is known. When stopped, expired
            // accounts get a non-cancelable recharge dialog and others start the service.
            if (clashRunning) {
                val cancelDialog = RxDialogSureCancel(activity)
                if (isAdded) {
                    cancelDialog.setContent(requireActivity().resources.getString(R.string.StopAccelerating))
                }
                cancelDialog.setCancelListener { cancelDialog.cancel() }
                cancelDialog.setSureListener {
                    stopUploadTimer()
                    stopClash()
                    accelerating = false
                    accelerateIcon.setImageResource(R.mipmap.xg_home_start)
                    linkText.text = resources.getString(R.string.clickLine)
                    Log.d("NewAccFragment  connectId：：：$connectId")
                    if (connectId != -1) {
                        accelerateViewModel.appStopStatus(connectId)
                    }

                    cancelDialog.cancel()
                }
                cancelDialog.show()
            } else {
                if (isExpired()) {
                    if (isAdded) {
                        val materialDialog =
                            MaterialDialog(requireContext()).cancelable(false).cornerRadius(res = R.dimen.dp_10)
                                .customView(
                                    R.layout.expired_recharge__layout,
                                    scrollable = false,
                                    noVerticalPadding = true,
                                    horizontalPadding = false
                                )
                        val pay_finish =
                            materialDialog.getCustomView().findViewById<TextView>(R.id.tv_pay_finish)
                        pay_finish.setOnClickListener {
                            openRechargeWeb()
                            materialDialog.dismiss()
                        }
                        materialDialog.show()
                    }
                } else {
                    toggleClash(true)
                }
            }
        }

        // Also broadcasts the restored mode through sendMode. A missing "global_model" key decodes
        // as false, giving PAC.
        applyProxyMode(
            if (MMKV.defaultMMKV().decodeBool("global_model"))
                ChangeNodeActivity.ProxyMode.GLOBAL
            else
                ChangeNodeActivity.ProxyMode.PAC
        )
        val selected_name = MMKV.defaultMMKV().decodeString("node_select_name_key") ?: ""
        // A stored name updates the node row with a default delay of 100 when none is stored. An
        // empty name leaves the layout's default icon and text.
        val node_select_Delay = MMKV.defaultMMKV().decodeInt("node_select_Delay", 100)
        if (!TextUtils.isEmpty(selected_name)) {
            updateNodeFlag(selected_name, node_select_Delay)
        }
        setExpireDate()
    }

    /**
     * Runs on Main because the activity result registry must be used there. Each call takes a
     * fresh counter value as its registry key, so concurrent requests do not share a callback. The
     * coroutine stays suspended until the contract delivers a result.
     */
    suspend fun <I, O> launchForResult(contract: ActivityResultContract<I, O>, input: I): O =
        withContext(Dispatchers.Main) {
            val key = requestCounter.getAndIncrement().toString()

            ActivityResultLifecycle().use { lifecycle, start ->
                suspendCoroutine { continuation ->
                    requireActivity().activityResultRegistry.register(key, lifecycle, contract) {
                        continuation.resume(it)
                    }.apply { start() }.launch(input)
                }
            }
        }

    /**
     * Initialised at construction, before any call to launchForResult can read it, even though it
     * is declared after that method.
     */
    private val requestCounter = AtomicInteger(0)
}

/**
 * With waitForNodes true, it runs getNodes only when the service is running. Otherwise it waits 1
 * s, switches the session override to Rule, and selects the stored node in a group. It stops early
 * when the binder is missing, no groups exist or no name is stored.
 */
class RestoreNodeSelection(
    private val waitForNodes: Boolean,
    private val fragment: NewAccFragment,
) {
    suspend fun run() {
        if (waitForNodes) {
            if (NewAccFragment.clashRunning) {
                fragment.getNodes()
            }
            return
        }
        if (!NewAccFragment.clashRunning) {
            return
        }
        delay(1_000L)

        val binder = NewMainActivity.clashBinder ?: return
        val names = binder.queryProxyGroupNames(false)
        Log.i("checkGlo names==>$names")
        if (names.isEmpty()) {
            return
        }

        val selectedName = MMKV.defaultMMKV().decodeString("node_select_name_key", "")
        Log.i("selected_name ==>$selectedName")
        if (TextUtils.isEmpty(selectedName)) {
            return
        }

        val overrideSlot = Clash.OverrideSlot.Session
        val override = binder.queryOverride(overrideSlot)
        override.mode = TunnelState.Mode.Rule
        binder.patchOverride(overrideSlot, override)

        // Waits 500 ms after the override patch before selecting. The group choice works like
        // this: ["GLOBAL", "Proxy"] gives "Proxy", ["GLOBAL"] gives "GLOBAL", and ["Proxy",
        // "GLOBAL"] gives "Proxy".
        delay(500L)
        // Skip the "GLOBAL" group when another group follows it
        var groupName = names[0]
        if (names.size >= 2 && "GLOBAL" == groupName) {
            groupName = names[1]
        }
        binder.patchSelector(groupName, selectedName!!)
    }
}

/**
 * Resumes the waiting coroutine with the raw result. A second result on the same continuation
 * would throw IllegalStateException, so one registration must deliver only once.
 */
class ActivityResultResumer(private val continuation: Continuation<Any?>) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        continuation.resume(result)
    }
}

/**
 * Same register-then-launch flow as launchForResult, with the key, contract and input supplied by
 * the caller.
 */
class ActivityResultAwaiter(
    private val fragment: NewAccFragment,
    private val key: String,
    private val contract: ActivityResultContract<Any?, Any?>,
    private val input: Any?,
) {
    suspend fun await(lifecycle: ActivityResultLifecycle, launchAction: () -> Unit): Any? =
        suspendCoroutine { continuation ->
            val registry = fragment.requireActivity().activityResultRegistry
            val launcher = registry.register(
                key,
                lifecycle,
                contract,
                ActivityResultResumer(continuation),
            )
            // launchAction runs after registration and before launch, so anything it starts is in
            // place when the contract fires.
            launchAction()
            launcher.launch(input)
        }
}

/**
 * Switches the screen to connecting: spinning loader, empty link text and the starting icon. It
 * touches views directly, so it must run on the main thread after bindViews.
 */
class ShowLoadingState(private val fragment: NewAccFragment) {
    fun run() {
        fragment.loadingIcon.startAnimation(Utils.rotateAnimation())
        fragment.loadingLayout.visibility = View.VISIBLE
        fragment.linkText.text = ""
        fragment.accelerateIcon.setImageResource(R.mipmap.xg_home_starting)
    }
}

/**
 * Reverses ShowLoadingState: it stops the spin, hides the loader and shows the connected text with
 * the start icon. It reads resources, so the fragment must be attached.
 */
class ShowConnectedState(private val fragment: NewAccFragment) {
    fun run() {
        fragment.loadingIcon.clearAnimation()
        fragment.accelerateIcon.setImageResource(R.mipmap.xg_home_start)
        fragment.linkText.text = fragment.resources.getString(R.string.clickLineSuc)
        fragment.loadingLayout.visibility = View.GONE
    }
}
