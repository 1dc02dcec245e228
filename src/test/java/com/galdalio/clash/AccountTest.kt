/*
 * Robolectric tests of the share screen and of account deletion against a local test API. Each
 * test sets the API's answer per path and then checks the bodies it received. Every test starts
 * from reset app state with the remembered user demo and password demo123, which the screens send.
 * Because the requests run on background threads, the tests wait on visible effects: a shown
 * button, a toast or a finishing screen.
 */
package com.galdalio.clash

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.cncat.vpn.common.constants.Intents
import com.cncat.vpn.service.ProfileManager
import com.cncat.vpn.service.model.Profile
import com.galdalio.clash.act.LoginActivity
import com.galdalio.clash.act.NewMainActivity
import com.galdalio.clash.act.ShareActivity
import com.galdalio.clash.act.UserLogoutActivity
import com.galdalio.clash.fragment.NewAccFragment
import com.galdalio.clash.view.PasswordTransformationMethodBigDot
import com.galdalio.clash.view.dialog.RxDialogShapeLoading
import com.galdalio.clash.vm.MainAtyVM
import com.tencent.mmkv.MMKV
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

/** Sharing and deleting the remembered account, against the API. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val api = TestApi()
    private val mmkv get() = MMKV.defaultMMKV()

    @Before
    fun setUp() {
        resetAppState()
        api.start()
        // These are the credentials that the share and logoutDel requests send, checked below as
        // JSON bodies.
        mmkv.encode("remember_username", "demo")
        mmkv.encode("remember_password", "demo123")
    }

    @After
    fun tearDown() = api.stop()

    /**
     * setup drives the activity through create, start and resume, so its request starts at once.
     */
    private fun share(): ShareActivity = Robolectric.buildActivity(ShareActivity::class.java).setup().get()

    @Test
    fun shareShowsTheLinkAndSendsIt() {
        api.answers["/api/share"] = """{"code":1000,"data":{"shareInfo":"一起加速","shareUrl":"您的专属链接为:https://x.invalid/i?u=demo"}}"""
        val screen = share()
        // The loading dialog must be up with its message before the answer arrives.
        val loading = ShadowDialog.getLatestDialog() as RxDialogShapeLoading
        assertEquals(screen.getString(R.string.GettingSharedInformation), loading.findViewById<TextView>(R.id.tv_dialog_msg).text)
        waitFor("the share info") { screen.findViewById<View>(R.id.tv_share_btn).isShown }
        assertFalse(loading.isShowing)
        assertEquals(listOf("""{"userName":"demo"}"""), api.asked("/api/share"))
        assertEquals("一起加速", screen.findViewById<TextView>(R.id.tv_share_conetent).text)
        // The shown link gets a line break after the first colon, while the shared text keeps
        // shareUrl as sent, placed after R.string.ShareTxt.
        assertEquals("您的专属链接为:\nhttps://x.invalid/i?u=demo", screen.findViewById<TextView>(R.id.tv_share_url).text.toString())

        screen.findViewById<View>(R.id.tv_share_btn).performClick()
        // The share button opens a chooser that wraps the send intent.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(screen.getString(R.string.ShareTxt) + "您的专属链接为:https://x.invalid/i?u=demo", send.getStringExtra(Intent.EXTRA_TEXT))
        screen.findViewById<View>(R.id.aiBack).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aRefusalOrNoAnswerShowsTheFailure() {
        // A code other than 1000 is a refusal: a warning toast carries the server's message, and
        // the share button stays hidden.
        api.answers["/api/share"] = """{"code":1001,"message":"用户不存在"}"""
        var screen = share()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("⚠ " + screen.getString(R.string.FailedSharedInformation) + "用户不存在", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.findViewById<View>(R.id.tv_share_btn).isShown)

        // With no answer set the request fails and gives the generic failure toast; resetting the
        // toasts makes the wait see only the new one.
        api.answers.remove("/api/share")
        ShadowToast.reset()
        screen = share()
        waitFor("the failure") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("⚠ " + screen.getString(R.string.FailedSharedInformationStr), ShadowToast.getTextOfLatestToast())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun deleteAccountWithTheRightPassword() {
        api.answers["/api/logoutDel"] = """{"code":200}"""
        // The home sets profileBinder in its onCreate, but this screen is opened without the home.
        NewMainActivity.profileBinder = ProfileManager // as the home, opened first, sets it
        // A profile that should be deleted by the end of the test.
        runBlocking { ProfileManager.create(Profile.Type.Url, "Galdalio") }
        mmkv.encode("node_select_name_key", "日本 01")
        // A running engine and a placeholder heartbeat job, so the stop broadcast and the
        // heartbeat reset can be checked.
        NewAccFragment.clashRunning = true
        MainAtyVM.heartBeat = Job()
        val screen = Robolectric.buildActivity(UserLogoutActivity::class.java).setup().get()
        val password = screen.findViewById<EditText>(R.id.etPassword)
        val show = screen.findViewById<CheckBox>(R.id.cb_password_hide)
        password.setText("wrong")
        // Checked shows the text; unchecked masks it with big dots.
        show.isChecked = true
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)
        show.isChecked = false
        assertEquals("●●●●●", password.transformationMethod.getTransformation(password.text, password).toString())
        assertTrue(password.transformationMethod is PasswordTransformationMethodBigDot)

        // A password other than the remembered one is refused on the device with an error toast;
        // the pause leaves time for any stray request before the check that none was sent.
        screen.findViewById<View>(R.id.tvDeleteLink).performClick()
        assertEquals("✗ " + screen.getString(R.string.IncorrectPassword), ShadowToast.getTextOfLatestToast())
        Thread.sleep(200)
        assertTrue(api.requests.isEmpty())

        password.setText("demo123")
        screen.findViewById<View>(R.id.tvDeleteLink).performClick()
        // On success the screen clears the node selection, stops the engine, drops the heartbeat
        // and opens login in a new, cleared task; profile deletion finishes later, hence the wait.
        waitFor("the deletion") { screen.isFinishing }
        assertEquals(listOf("""{"userName":"demo","password":"demo123"}"""), api.asked("/api/logoutDel"))
        assertNull(mmkv.decodeString("node_select_name_key"))
        assertEquals(Intents.ACTION_CLASH_REQUEST_STOP, shadowOf(screen.application).broadcastIntents.last().action)
        assertNull(MainAtyVM.heartBeat)
        val login = shadowOf(screen).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags)
        waitFor("the profiles deleted") { runBlocking { ProfileManager.queryAll() }.isEmpty() }
    }

    @Test
    fun aRefusedDeletionKeepsTheSession() {
        api.answers["/api/logoutDel"] = """{"code":403,"message":"用户名或密码错误"}"""
        // A token to check that a refusal leaves the session data alone.
        mmkv.encode("token", "t")
        val screen = Robolectric.buildActivity(UserLogoutActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.etPassword).setText("demo123")
        screen.findViewById<View>(R.id.tvDeleteLink).performClick()
        waitFor("the refusal") { api.asked("/api/logoutDel").isNotEmpty() }
        // The pause and the idle main looper let the posted Failure be handled before the checks.
        Thread.sleep(200)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        assertEquals("t", mmkv.decodeString("token"))
        screen.findViewById<View>(R.id.aiBack).performClick()
        assertTrue(screen.isFinishing)
    }
}
