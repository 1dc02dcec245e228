/*
 * Drives NewMainActivity and its NewAccFragment through taps under Robolectric, against a TestApi
 * that answers fixed JSON per path and serves SUBSCRIPTION as the profile's subscription. Each
 * test starts from reset app state, a one-day validity period, an active URL profile, cleared node
 * selections and no VPN permission prompt. It then opens the home and waits for the server's flags
 * before touching views. Starting the tunnel takes two steps: the service intent the home asked
 * for is captured, and TunService is built from it by hand. The running broadcast then flips
 * NewAccFragment.clashRunning, the shared flag most waits depend on.
 */
package com.galdalio.clash

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.cncat.vpn.service.ClashManager
import com.cncat.vpn.service.ProfileManager
import com.cncat.vpn.service.ServiceStore
import com.cncat.vpn.service.TunService
import com.cncat.vpn.service.model.AccessControlMode
import com.cncat.vpn.service.model.Profile
import com.galdalio.clash.act.ActivityActivity
import com.galdalio.clash.act.ChangeNodeActivity
import com.galdalio.clash.act.ConnectionModeActivity
import com.galdalio.clash.act.LoginActivity
import com.galdalio.clash.act.NewMainActivity
import com.galdalio.clash.fragment.NewAccFragment
import com.galdalio.clash.net.http.HttpReqType
import com.galdalio.clash.net.http.HttpStatus
import com.galdalio.clash.view.adapter.NodeListAdapter
import com.galdalio.clash.view.dialog.RxDialogShapeLoading
import com.galdalio.clash.view.dialog.RxDialogSureCancel
import com.galdalio.clash.vm.MainAtyVM
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Answers are keyed by request path, and a test may replace an entry in api.answers before the
     * home asks. api.asked(path) lists the bodies posted to that path. The start report answers
     * with id 7, which theStartReportsIdIsSentWhenStopping expects back in the stop report.
     */
    private val api = TestApi(
        "/api/showNode" to """{"code":200,"data":{"countryFlag":true,"screenshotFlag":true}}""",
        "/api/heartbeat" to """{"code":200}""",
        "/api/appStartupStatus" to """{"code":200,"data":{"id":7}}""",
        "/api/appStopStatus" to """{"code":200}""",
        "/sub/clash.yaml" to SUBSCRIPTION,
    )
    private lateinit var home: NewMainActivity
    private lateinit var fragment: NewAccFragment
    /**
     * This is a getter rather than a stored value, so no MMKV instance is fetched while the test
     * object is constructed, before setUp has run resetAppState.
     */
    private val mmkv get() = MMKV.defaultMMKV()

    @Before
    fun setUp() {
        resetAppState()
        api.start()
        // 86_400_000 ms is one day ahead, so the account counts as valid.
        // anExpiredAccountIsOfferedTheRecharge removes this key to make it expire.
        mmkv.encode("vpn_valid_period", System.currentTimeMillis() + 86_400_000L)
        mmkv.encode("PROFILE_SUB_URL", api.url("/sub/clash.yaml"))
        // create returns the new profile's UUID, which is looked up and made active. The !! fails
        // setUp if the lookup finds nothing.
        runBlocking { ProfileManager.setActive(ProfileManager.queryByUUID(ProfileManager.create(Profile.Type.Url, "Galdalio"))!!) }
        // selections is static and outlives a test, so it is cleared to keep one test's node
        // choice from satisfying another test's waits.
        ClashManager.selections.clear()
        // A null prepare result means permission counts as granted, so no permission screen is
        // launched unless a test sets an intent.
        ShadowVpnService.setPrepareResult(null)
    }

    @After
    fun tearDown() = api.stop()

    private fun openHome() {
        home = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        // single() fails unless the home hosts exactly one fragment.
        fragment = home.supportFragmentManager.fragments.single() as NewAccFragment
        waitFor("the server's flags") { home.findViewById<View>(R.id.clNodes).isShown }
    }

    private fun click(id: Int) = home.findViewById<View>(id).performClick()

    private fun text(id: Int) = home.findViewById<TextView>(id).text.toString()

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Two loads of the same drawable resource share a constantState while being different Drawable
     * objects, so constantState is what identifies the resource.
     */
    private fun shows(id: Int, drawable: Int) =
        home.findViewById<ImageView>(id).drawable.constantState == home.getDrawable(drawable)!!.constantState

    private fun startEngine(): ServiceController<TunService> {
        val started = shadowOf(home).nextStartedService
        assertEquals(TunService::class.java.name, started.component!!.className)
        // The home only asks for the service, and Robolectric does not run it. The service is
        // built from the captured intent and given one start command with flags 0 and startId 1.
        return Robolectric.buildService(TunService::class.java, started).create().startCommand(0, 1)
    }

    /**
     * No permission screen appears here because setUp cleared the prepare result. The controller
     * is returned so a test can destroy the service.
     */
    private fun startRunning(): ServiceController<TunService> {
        openHome()
        click(R.id.iv_accelerate)
        waitFor("the engine's start") { shadowOf(home).peekNextStartedService() != null }
        val engine = startEngine()
        waitFor("the started broadcast") { NewAccFragment.clashRunning }
        return engine
    }

    /**
     * Holds only after the view model's latest status is a success for the AppStartupStatus
     * request, so the start report's answer has been processed.
     */
    private fun awaitStartReportsAnswer() = waitFor("the start report's answer") {
        (fragment.accelerateViewModel.statusData.value as? HttpStatus.Success)?.reqType == HttpReqType.AppStartupStatus
    }

    @Test
    fun startAccelerationAsksPermissionThenConnectsAndSelectsTheFirstNode() {
        openHome()
        // A prepare intent forces the permission path: the tap first shows the connecting dialog,
        // then launches this intent for a result.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.SETUP_VPN"))
        click(R.id.iv_accelerate)
        waitFor("the connecting dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as RxDialogShapeLoading
        assertEquals(home.getString(R.string.ConnectingInProgress), dialog.findViewById<TextView>(R.id.tv_dialog_msg).text)
        waitFor("the permission screen") { shadowOf(home).peekNextStartedActivityForResult() != null }
        val permission = shadowOf(home).nextStartedActivityForResult
        assertEquals("android.net.vpn.SETUP_VPN", permission.intent.action)

        // Cleared before answering OK, so any further prepare check finds permission granted.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(home).receiveResult(permission.intent, Activity.RESULT_OK, null)
        waitFor("the engine's start") { shadowOf(home).peekNextStartedService() != null }
        startEngine()
        waitFor("the started broadcast") { NewAccFragment.clashRunning }
        // Once the running broadcast arrives, the connecting dialog is closed, a success toast
        // shows, the intelligent mode label stays, and the heartbeat job runs.
        assertFalse(dialog.isShowing)
        assertTrue(toast().contains(home.getString(R.string.AccelerateSuccess)))
        assertEquals(home.getString(R.string.IntelligentMode), text(R.id.tvModel))
        assertTrue(MainAtyVM.heartBeat!!.isActive)
        waitFor("the heartbeat") { api.asked("/api/heartbeat").isNotEmpty() }
        // No node name is stored, so the first node of the subscription, 日本 01, is selected in the
        // GLOBAL group and stored under node_select_name_key.
        waitFor("the first node selected") { ClashManager.selections["GLOBAL"] == "日本 01" }
        assertEquals("日本 01", mmkv.decodeString("node_select_name_key"))
    }

    @Test
    fun theStartReportsIdIsSentWhenStopping() {
        startRunning()
        // The start report is sent by hand and its answer awaited, so id 7 is known before the
        // stop.
        fragment.accelerateViewModel.appStartupStatus()
        awaitStartReportsAnswer()
        click(R.id.iv_accelerate)
        (ShadowDialog.getLatestDialog() as RxDialogSureCancel).findViewById<View>(R.id.tv_sure).performClick()
        // Confirming the stop dialog sends the stop report, whose body must carry the id from the
        // start report's answer.
        waitFor("the stop report") { api.asked("/api/appStopStatus").isNotEmpty() }
        assertEquals(listOf("""{"id":7}"""), api.asked("/api/appStopStatus"))
    }

    @Test
    fun stopAccelerationAfterConfirmation() {
        // This answer carries no id, so stopping must send no stop report, which the last line of
        // this test checks.
        api.answers["/api/appStartupStatus"] = """{"code":200,"data":{}}"""
        val engine = startRunning()
        fragment.accelerateViewModel.appStartupStatus()
        awaitStartReportsAnswer()

        click(R.id.iv_accelerate)
        val confirm = ShadowDialog.getLatestDialog() as RxDialogSureCancel
        assertEquals(home.getString(R.string.StopAccelerating), confirm.findViewById<TextView>(R.id.tv_content).text)
        // Cancel only closes the dialog, and the engine keeps running.
        confirm.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(confirm.isShowing)
        assertTrue(NewAccFragment.clashRunning)

        click(R.id.iv_accelerate)
        (ShadowDialog.getLatestDialog() as RxDialogSureCancel).findViewById<View>(R.id.tv_sure).performClick()
        // Idling the main looper runs the queued stop work, so the cleared heartbeat and the
        // service's self-stop can be checked at once.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(MainAtyVM.heartBeat)
        assertTrue(shadowOf(engine.get()).isStoppedBySelf)
        val disconnecting = ShadowDialog.getLatestDialog() as RxDialogShapeLoading
        assertEquals(home.getString(R.string.Disconnecting), disconnecting.findViewById<TextView>(R.id.tv_dialog_msg).text)
        // Destroying the service sends the stopped broadcast. That broadcast clears clashRunning,
        // closes the disconnecting dialog and restores the start text and icon.
        engine.destroy()
        waitFor("the stopped broadcast") { !NewAccFragment.clashRunning }
        assertFalse(disconnecting.isShowing)
        assertEquals(home.getString(R.string.clickLine), text(R.id.tvLinkTxt))
        assertTrue(shows(R.id.iv_accelerate, R.mipmap.xg_home_start))
        // The pause gives a late stop report time to arrive before the test asserts that none was
        // sent.
        Thread.sleep(300)
        assertTrue(api.asked("/api/appStopStatus").isEmpty())
    }

    @Test
    fun anExpiredAccountIsOfferedTheRecharge() {
        // Without a validity period the account is expired. The node row then only toasts, and the
        // start button shows the recharge dialog instead of starting the service.
        mmkv.removeValueForKey("vpn_valid_period")
        openHome()
        assertEquals(home.getString(R.string.AccountExpired), text(R.id.tvEndtime))
        click(R.id.clNodes)
        assertTrue(toast().contains(home.getString(R.string.AccountExpired)))

        click(R.id.iv_accelerate)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.findViewById<View>(R.id.tv_pay_finish).performClick()
        assertFalse(dialog.isShowing)
        val web = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        // The recharge page opens as a VIEW intent on api.url("/recharge"), so its address follows
        // the server the app talks to.
        assertEquals(api.url("/recharge"), web.dataString)
        assertTrue(shadowOf(home).peekNextStartedService() == null)
    }

    @Test
    fun theExpiryDateFollowsTheLanguage() {
        // A fixed instant lets the test compute both expected formats itself.
        val end = 1_900_000_000_000L
        mmkv.encode("vpn_valid_period", end)
        mmkv.encode("languageInfo", "English")
        openHome()
        assertEquals(SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH).format(end), text(R.id.tvEndtime))
        // Changing languageInfo has no effect until setExpireDate runs again. The Chinese pattern
        // uses the default locale.
        mmkv.encode("languageInfo", "Chinese-CN")
        fragment.setExpireDate()
        assertEquals(SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(end), text(R.id.tvEndtime))
    }

    @Test
    fun chooseANodeShowsItStartsAndSelectsIt() {
        // The stored name shows before any list loads. The picker later marks that node's row,
        // position 1 of the two nodes.
        mmkv.encode("node_select_name_key", "美国 02")
        openHome()
        assertEquals("美国 02", text(R.id.tvCountStr))
        click(R.id.clNodes)
        val request = shadowOf(home).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ChangeNodeActivity::class.java, request.intent).setup().visible().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_node_list)
        val adapter = list.adapter as NodeListAdapter
        waitFor("the nodes") { adapter.data.size == 2 }
        assertEquals(1, adapter.selectedPosition)
        // The RecyclerView needs a measure and layout pass before it has view holders to click.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        assertEquals("日本 01", mmkv.decodeString("node_select_name_key"))

        // The picker's result intent is handed back to the home, which shows the new name and flag
        // and then starts the engine on that node.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        waitFor("the node's name") { text(R.id.tvCountStr) == "日本 01" }
        assertTrue(shows(R.id.avNodeIcon, R.drawable.flag_japan))
        waitFor("the engine's start") { shadowOf(home).peekNextStartedService() != null }
        startEngine()
        waitFor("the node selected") { ClashManager.selections["GLOBAL"] == "日本 01" }
    }

    @Test
    fun proxyModeAndAppAccessAreChosenOnTheirScreen() {
        openHome()
        click(R.id.clModel)
        val request = shadowOf(home).nextStartedActivityForResult
        val modes = Robolectric.buildActivity(ConnectionModeActivity::class.java, request.intent).setup().get()
        // Choosing global mode stores global_model, sets NewAccFragment.isGlo and sets RESULT_OK
        // before the home receives the result.
        modes.findViewById<View>(R.id.clGlobalMode).performClick()
        assertTrue(mmkv.decodeBool("global_model"))
        assertTrue(NewAccFragment.isGlo)
        assertEquals(Activity.RESULT_OK, shadowOf(modes).resultCode)
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(modes).resultIntent)
        assertEquals(home.getString(R.string.GlobalMode), text(R.id.tvModel))

        // A second screen built without a request intent reads the stored global mode back and
        // marks it selected.
        val access = Robolectric.buildActivity(ConnectionModeActivity::class.java).setup().get()
        assertTrue(access.findViewById<View>(R.id.aiGlobalMode).isSelected)
        access.findViewById<View>(R.id.clApplicationMode).performClick()
        // Choosing LLChoose sets AcceptSelected in the service store and stores ChooseApp under
        // ApplicationMode. Reopening the popup highlights that row in white and the other row in
        // black.
        access.applicationModePopup!!.contentView.findViewById<View>(R.id.LLChoose).performClick()
        assertEquals(AccessControlMode.AcceptSelected, ServiceStore(access).accessControlMode)
        assertEquals("ChooseApp", mmkv.decodeString("ApplicationMode"))
        assertEquals(access.getString(R.string.allow_selected_apps), access.findViewById<TextView>(R.id.tbApplicationMode).text)
        access.findViewById<View>(R.id.clApplicationMode).performClick()
        val rows = access.applicationModePopup!!.contentView
        assertEquals(access.getColor(R.color.white), rows.findViewById<TextView>(R.id.TVChoose).currentTextColor)
        assertEquals(access.getColor(R.color.black), rows.findViewById<TextView>(R.id.TVAllApp).currentTextColor)

        // While running, tapping the row keeps the same popup instance and only shows the toast,
        // so the access mode is not changed.
        NewAccFragment.clashRunning = true
        val popup = access.applicationModePopup
        access.findViewById<View>(R.id.clApplicationMode).performClick()
        assertTrue(popup === access.applicationModePopup)
        assertEquals("ⓘ 请关闭加速后再选择.", toast())
    }

    @Test
    fun theServersScreenshotFlagSetsTheWindowsSecurity() {
        openHome()
        waitFor("the flag stored") { mmkv.decodeBool("screenshotFlag") }
        // With screenshotFlag true from the server, FLAG_SECURE stays off.
        assertEquals(0, home.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        // Changed before the second activity is built, so its showNode request gets both flags
        // false: FLAG_SECURE is set and the nodes row stays hidden.
        api.answers["/api/showNode"] = """{"code":200,"data":{"countryFlag":false,"screenshotFlag":false}}"""
        val second = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        waitFor("the flag stored") { !mmkv.decodeBool("screenshotFlag", true) }
        assertTrue(second.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertFalse(second.findViewById<View>(R.id.clNodes).isShown)
    }

    @Test
    fun theRowsOpenRechargeActivitiesAndLogin() {
        openHome()
        click(R.id.clRechargeMembership)
        assertEquals(api.url("/recharge"), shadowOf(home).nextStartedActivity.dataString)
        click(R.id.clActivity)
        assertEquals(ActivityActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // Tapping the expiry text opens login.
        click(R.id.tvEndtime)
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
