/*
 * Robolectric tests that drive the settings screen by clicking its rows and dialogs, then check
 * what it stores in MMKV and the profile stub, which screens it starts and which toasts it shows.
 * Before each test, setUp clears process-wide static state, starts a mock API host that Conf.host
 * then points at, and stores a paid period ending a day ahead. Each test calls open, then reads
 * results through Robolectric shadows. Where HTTP or coroutine work runs on other threads, waitFor
 * pumps the main looper until the expected result shows.
 */
package com.galdalio.clash

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cncat.vpn.common.constants.Intents
import com.cncat.vpn.service.ProfileManager
import com.cncat.vpn.service.model.Profile
import com.galdalio.clash.act.AgreementAndPrivacyActivity
import com.galdalio.clash.act.BandPhoneActivity
import com.galdalio.clash.act.ChangePwdActivity
import com.galdalio.clash.act.LoginActivity
import com.galdalio.clash.act.NewMainActivity
import com.galdalio.clash.act.SettingActivity
import com.galdalio.clash.act.SplashActivity
import com.galdalio.clash.act.UserLogoutActivity
import com.galdalio.clash.conf.Conf
import com.galdalio.clash.fragment.NewAccFragment
import com.galdalio.clash.net.http.HttpReqType
import com.galdalio.clash.net.http.HttpStatus
import com.galdalio.clash.net.http.entity.ParamData
import com.galdalio.clash.net.http.entity.UploadParamData
import com.galdalio.clash.view.dialog.DialogBandChoose
import com.galdalio.clash.view.dialog.DialogDoMainChoose
import com.galdalio.clash.view.dialog.RxDialogShapeLoading
import com.galdalio.clash.vm.MainAtyVM
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Job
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Only the ping path has an answer here; TestApi.dispatch gives every other path a 404, the
     * subscription URL used by the repair tests included.
     */
    private val api = TestApi("/api/ping" to """{"code":200}""")
    private lateinit var settings: SettingActivity
    /**
     * This is a getter, so each use fetches the default instance anew. That requires
     * MMKV.initialize to have run, since the stub's defaultMMKV fails on a null default.
     */
    private val mmkv get() = MMKV.defaultMMKV()

    @Before
    fun setUp() {
        // This runs first because statics in objects and companions outlive a single test in the
        // same JVM; it also deletes every stub profile.
        resetAppState()
        api.start()
        // 86_400_000 ms is 24 hours, so the period ends a day from now. The repair test removes
        // this key to get the expired-account toast.
        mmkv.encode("vpn_valid_period", System.currentTimeMillis() + 86_400_000L)
        NewMainActivity.profileBinder = ProfileManager // as the home, opened first, sets it
    }

    /**
     * JUnit makes a new instance of this class for each test, so each test has its own TestApi,
     * and this shuts that server down.
     */
    @After
    fun tearDown() = api.stop()

    private fun open() {
        // Each call builds a new activity, takes it to resumed and visible, and repoints settings
        // at it, so later helpers act on the newest screen.
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    }

    private fun click(id: Int) = settings.findViewById<View>(id).performClick()

    /**
     * This stays null until some toast has been shown, which is why the upload test reads it with
     * a safe call.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * This takes the next recorded started intent off the shadow, so each call consumes one;
     * peekNextStartedActivity looks without taking.
     */
    private fun nextOpened(): Intent = shadowOf(settings).nextStartedActivity

    private fun assertRestartsAtSplash() {
        val restart = nextOpened()
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // The flags must equal exactly new task plus clear task, so any extra flag on the intent
        // fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        assertTrue(settings.isFinishing)
    }

    private fun languageRows(): RecyclerView {
        click(R.id.clLanguageSwitching)
        val rows = (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.RvLanguage)!!
        // The list has no view holders until it is measured (0 is an unspecified spec) and laid
        // out, here to 480 by 600 pixels.
        rows.measure(0, 0)
        rows.layout(0, 0, 480, 600)
        return rows
    }

    @Test
    fun switchingTheLanguageRestartsTheAppInIt() {
        open()
        var rows = languageRows()
        assertEquals(3, rows.adapter!!.itemCount)
        // With three rows the last one sits at position 2, and its divider is expected to be
        // invisible.
        assertEquals(View.INVISIBLE, rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.viewLIne).visibility)
        // Picking position 2 is expected to close the sheet and start no activity.
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(settings).peekNextStartedActivity())
        rows = languageRows()
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<View>(R.id.IVClose)!!.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // Position 0 stores Chinese-CN and restarts at the splash; a home screen built afterwards
        // shows its label in simplified Chinese.
        languageRows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("Chinese-CN", mmkv.decodeString("languageInfo"))
        assertRestartsAtSplash()
        val home = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        assertEquals("点击连接", home.findViewById<TextView>(R.id.tvLinkTxt).text)

        open()
        // Position 1 stores Chinese-HK, and a settings screen built afterwards resolves its
        // strings in traditional Chinese.
        languageRows().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("Chinese-HK", mmkv.decodeString("languageInfo"))
        assertEquals("當前節點", Robolectric.buildActivity(SettingActivity::class.java).setup().get().getString(R.string.NowNodes))
    }

    @Test
    fun theSourceSwitchProbesTheHostsAndStoresTheChosenOne() {
        // With clashRunning set, the switch is expected to be refused by a toast before any host
        // is pinged.
        NewAccFragment.clashRunning = true
        open()
        click(R.id.clSwitching)
        assertTrue(toast().contains(settings.getString(R.string.SwitchingSource)))
        assertTrue(api.asked("/api/ping").isEmpty())

        NewAccFragment.clashRunning = false
        click(R.id.clSwitching)
        assertTrue(toast().contains(settings.getString(R.string.Switching)))
        // The hosts dialog is expected only after the probe's answer is handled, so waitFor pumps
        // the looper until the dialog shows.
        waitFor("the hosts") { ShadowDialog.getLatestDialog() is DialogDoMainChoose }
        val dialog = ShadowDialog.getLatestDialog() as DialogDoMainChoose
        val list = dialog.findViewById<ListView>(R.id.domian_list)
        val hosts = Conf.hosts()
        assertEquals(hosts.size, list.adapter.count)
        // Picking position 1 should store hosts[1] as the host, move the check mark to that row
        // and confirm the save by a toast.
        shadowOf(list).performItemClick(1)
        assertEquals(hosts[1], Conf.host)
        assertTrue(list.adapter.getView(1, null, list).findViewById<View>(R.id.domain_item_checked).isSelected)
        assertFalse(list.adapter.getView(0, null, list).findViewById<View>(R.id.domain_item_checked).isSelected)
        assertTrue(toast().contains(settings.getString(R.string.StorageSuccessful)))

        // A restart prompt follows the pick, and cancelling it is expected to close both the
        // prompt and the hosts dialog.
        val restart = ShadowDialog.getLatestDialog() as AlertDialog
        restart.findViewById<View>(R.id.tv_cancel).performClick()
        assertFalse(restart.isShowing)
        assertFalse(dialog.isShowing)

        // The hosts dialog is dismissed by now, but its list still takes a performed click.
        // Picking position 0 therefore brings a new prompt, and confirming that prompt restarts
        // the app.
        shadowOf(list).performItemClick(0)
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.tv_sure).performClick()
        assertRestartsAtSplash()
    }

    @Test
    fun noHostAnsweringOrLeavingFirstShowsNoHosts() {
        // Nothing listens on port 1, so the connection is refused and the stored host must stay as
        // it was.
        Conf.host = "http://localhost:1/"
        open()
        click(R.id.clSwitching)
        // This gives the failed probe real time to finish, then idles the looper to run whatever
        // it posted.
        Thread.sleep(1500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog() is DialogDoMainChoose)
        assertEquals("http://localhost:1/", Conf.host)

        Conf.host = api.url("/")
        // This separate screen is destroyed right after the click, so the ping answer arrives once
        // the screen is gone. The settings field still refers to the first screen.
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.clSwitching).performClick()
        screen.pause().stop().destroy()
        waitFor("the probe") { api.asked("/api/ping").isNotEmpty() }
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog() is DialogDoMainChoose)
    }

    @Test
    fun initializationRepairRebuildsTheSubscriptionProfile() {
        // This leftover profile must be replaced by the repair, because afterwards exactly one
        // profile may remain.
        runBlocking { ProfileManager.create(Profile.Type.File, "old") }
        mmkv.encode("node_select_name_key", "日本 01")
        open()
        click(R.id.clInitializationRepair)
        assertTrue(toast().contains(settings.getString(R.string.tooFast)))
        NewAccFragment.clashRunning = true
        click(R.id.clInitializationRepair)
        assertEquals("ⓘ 请关闭加速后在进行初始化操作", toast())
        NewAccFragment.clashRunning = false

        val subUrl = api.url("/sub/clash.yaml")
        NewMainActivity.subUrl = subUrl
        // The stub's commit never fetches the source, so the 404 that the mock host gives for this
        // path does not affect the repair.
        click(R.id.clInitializationRepair)
        val loading = ShadowDialog.getLatestDialog() as RxDialogShapeLoading
        assertEquals(settings.getString(R.string.UnderRepair), loading.findViewById<TextView>(R.id.tv_dialog_msg).text)
        // The stored node choice is expected to be cleared as soon as the repair starts.
        assertNull(mmkv.decodeString("node_select_name_key"))
        waitFor("the repair") { toast().contains(settings.getString(R.string.RepairCompletedInit)) }
        assertFalse(loading.isShowing)
        // The repair should leave one profile named after the app and sourced from subUrl, made
        // active, with its uuid kept in newUuid as a string.
        val profile = runBlocking { ProfileManager.queryAll() }.single()
        assertEquals(settings.getString(R.string.app_name), profile.name)
        assertEquals(subUrl, profile.source)
        assertEquals(profile.uuid, runBlocking { ProfileManager.queryActive() }!!.uuid)
        assertEquals(profile.uuid.toString(), NewMainActivity.newUuid)

        // Without a profile binder, the loading dialog is still expected to show and then close.
        NewMainActivity.profileBinder = null
        click(R.id.clInitializationRepair)
        assertTrue(loading.isShowing)
        waitFor("the loading's end") { !loading.isShowing }

        mmkv.removeValueForKey("vpn_valid_period")
        click(R.id.clInitializationRepair)
        assertTrue(toast().contains(settings.getString(R.string.AccountExpired)))
    }

    @Test
    fun aRepairOverTenSecondsReportsTheTimeout() {
        NewMainActivity.subUrl = api.url("/sub/clash.yaml")
        open()
        click(R.id.clInitializationRepair)
        // A value below 10 means the countdown has started. idleFor then moves the paused main
        // looper's clock ten seconds ahead and runs whatever comes due, so the test needs no real
        // waiting.
        waitFor("the countdown") { settings.getNodeTimeOutNum < 10 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        assertTrue(toast().contains(settings.getString(R.string.FixTimeout)))
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        listOf("token", "node_select_name_key", "PROFILE_SUB_URL", "MMKV_KEY_Switch_Finsh_Set").forEach { mmkv.encode(it, "x") }
        runBlocking { ProfileManager.create(Profile.Type.Url, "Galdalio") }
        NewAccFragment.clashRunning = true
        MainAtyVM.heartBeat = Job()
        open()
        click(R.id.clExit)
        listOf("token", "node_select_name_key", "PROFILE_SUB_URL", "MMKV_KEY_Switch_Finsh_Set").forEach { assertNull(mmkv.decodeString(it)) }
        // With clashRunning set, logout is expected to make a stop request its last broadcast.
        assertEquals(Intents.ACTION_CLASH_REQUEST_STOP, shadowOf(settings.application).broadcastIntents.last().action)
        assertNull(MainAtyVM.heartBeat)
        val login = nextOpened()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        // The profiles may be deleted after the click returns, so the test polls until the stub
        // holds none.
        waitFor("the profiles deleted") { runBlocking { ProfileManager.queryAll() }.isEmpty() }
    }

    @Test
    fun theRowsOpenTheirScreens() {
        // A remembered name shaped as an email, or made only of digits, hides the binding row.
        for (name in listOf("me@example.com", "13800138000")) {
            mmkv.encode("remember_username", name)
            open()
            assertEquals(View.GONE, settings.findViewById<View>(R.id.clBinding).visibility)
        }
        // Any other name shows the row, and the phone choice in its dialog opens the binding
        // screen with isPhone set.
        mmkv.encode("remember_username", "bob")
        open()
        click(R.id.clBinding)
        (ShadowDialog.getLatestDialog() as DialogBandChoose).findViewById<View>(R.id.ll_band_phone).performClick()
        nextOpened().let {
            assertEquals(BandPhoneActivity::class.java.name, it.component!!.className)
            assertTrue(it.getBooleanExtra("isPhone", false))
        }
        click(R.id.clChangePsw)
        assertEquals(ChangePwdActivity::class.java.name, nextOpened().component!!.className)
        click(R.id.clPrivacyPolicy)
        assertEquals("privacy_agreement", nextOpened().getStringExtra("agreement"))
        click(R.id.clServiceTerms)
        nextOpened().let {
            assertEquals(AgreementAndPrivacyActivity::class.java.name, it.component!!.className)
            assertEquals("user_agreement", it.getStringExtra("agreement"))
        }
        click(R.id.clDeleteUser)
        assertEquals(UserLogoutActivity::class.java.name, nextOpened().component!!.className)
        assertEquals(settings.getString(R.string.edition) + "1.0.4.9.release.1004", settings.findViewById<TextView>(R.id.tvVersion).text)
        click(R.id.aiBack)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun crashLogUploadReportsTheSdksFailure() {
        open()
        // This crash file sits in the app's external CrashLog folder and must still exist after
        // the failed upload.
        val log = File(settings.getExternalFilesDir("CrashLog"), "crash.txt").apply { writeText("boom") }
        // The provider returns the instance kept in this activity's ViewModelStore, so setting
        // statusData here reaches any observer of that instance.
        val vm = ViewModelProvider(settings).get(MainAtyVM::class.java)
        settings.showLoading("…", settings)
        // Code 1001 with no data is expected to close the loading dialog that was shown just
        // before.
        vm.statusData.value = HttpStatus.Success(UploadParamData(1001, null), HttpReqType.UploadParameters)
        assertFalse((ShadowDialog.getLatestDialog()).isShowing)

        val credentials = ParamData(ParamData.Credentials("id", "secret", "token"))
        // Code 1000 with credentials starts the upload, which is expected to fail and report that
        // by a toast.
        vm.statusData.value = HttpStatus.Success(UploadParamData(1000, credentials), HttpReqType.UploadParameters)
        waitFor("the upload's end") { toast()?.contains(settings.getString(R.string.LogUploadedFiler)) == true }
        assertTrue(log.exists())
    }
}
