/*
 * Calls the home fragment's start and node-restore entry points, its result awaiter, and the
 * home's adapters and gradient view directly, as other code would, rather than through taps.
 * Before each test, app state is reset and a TestApi is started for the flags, start report and
 * heartbeat. setUp also clears ClashManager's selections, resets the Session override to an empty
 * ConfigurationOverride, removes the permission prompt and builds a fresh home with its single
 * NewAccFragment. Engine effects are read back only through the Session override's mode and the
 * selections map, so both must start empty for the asserts to mean anything.
 */
package com.galdalio.clash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cncat.vpn.core.Clash
import com.cncat.vpn.core.model.ConfigurationOverride
import com.cncat.vpn.core.model.TunnelState
import com.cncat.vpn.service.ClashManager
import com.cncat.vpn.service.ProfileManager
import com.cncat.vpn.service.TunService
import com.cncat.vpn.service.model.Profile
import com.galdalio.clash.act.NewMainActivity
import com.galdalio.clash.entity.ClashNodebBean
import com.galdalio.clash.entity.LanguageInfoEntity
import com.galdalio.clash.fragment.ActivityResultAwaiter
import com.galdalio.clash.fragment.NewAccFragment
import com.galdalio.clash.fragment.NodesCallback
import com.galdalio.clash.fragment.RestoreNodeSelection
import com.galdalio.clash.fragment.applyGlobalNode
import com.galdalio.clash.fragment.startClash
import com.galdalio.clash.util.ActivityResultLifecycle
import com.galdalio.clash.view.GradientTextView
import com.galdalio.clash.view.adapter.LanguageAdapter
import com.galdalio.clash.view.adapter.NodeListAdapter
import com.galdalio.clash.vm.MainAtyVM
import com.tencent.mmkv.MMKV
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

/** The calls and views of the home that its own screens don't reach, called as a caller would. */
@RunWith(RobolectricTestRunner::class)
class PublicCallsTest {
    /**
     * The start report answers with id 3. No subscription is served unless a test adds one to
     * answers.
     */
    private val api = TestApi(
        "/api/showNode" to """{"code":200,"data":{"countryFlag":true,"screenshotFlag":true}}""",
        "/api/appStartupStatus" to """{"code":200,"data":{"id":3}}""",
        "/api/heartbeat" to """{"code":200}""",
    )
    private lateinit var home: NewMainActivity
    private lateinit var fragment: NewAccFragment
    private val mmkv get() = MMKV.defaultMMKV()
    /**
     * After setUp's empty override this mode is null, which is how restoreNodeSelection shows it
     * left the mode untouched.
     */
    private val session get() = ClashManager.queryOverride(Clash.OverrideSlot.Session).mode

    @Before
    fun setUp() {
        resetAppState()
        api.start()
        ClashManager.selections.clear()
        ClashManager.patchOverride(Clash.OverrideSlot.Session, ConfigurationOverride())
        ShadowVpnService.setPrepareResult(null)
        home = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        fragment = home.supportFragmentManager.fragments.single() as NewAccFragment
    }

    @After
    fun tearDown() = api.stop()

    /**
     * Returns the UUID that create gives, after making that profile active.
     */
    private fun activeProfile(name: String = "Galdalio") =
        runBlocking { ProfileManager.create(Profile.Type.Url, name).also { ProfileManager.setActive(ProfileManager.queryByUUID(it)!!) } }

    private fun assertStartedAndReported() {
        // The connected text is awaited first, and the checks after it read state without waiting.
        // The start report is sent separately, so it has its own wait.
        waitFor("the connected state") { fragment.linkText.text == home.getString(R.string.clickLineSuc) }
        assertEquals(TunService::class.java.name, shadowOf(home).nextStartedService.component!!.className)
        assertEquals(View.GONE, fragment.loadingLayout.visibility)
        assertTrue(MainAtyVM.heartBeat!!.isActive)
        waitFor("the start report") { api.asked("/api/appStartupStatus").isNotEmpty() }
    }

    @Test
    fun startClashActivatesTheAppsProfileThenStartsAndReports() {
        val other = runBlocking { ProfileManager.create(Profile.Type.Url, "other") }
        val own = runBlocking { ProfileManager.create(Profile.Type.Url, home.getString(R.string.app_name)) }
        // With a profile named like the app present, that profile is activated instead of the
        // other one. Its UUID is stored in NewMainActivity.newUuid and subbed is set.
        fragment.launch { fragment.startClash(true) }
        waitFor("the loading state") { fragment.loadingLayout.visibility == View.VISIBLE }
        // While loading, the link text is empty.
        assertEquals("", fragment.linkText.text.toString())
        assertStartedAndReported()
        assertEquals(own, runBlocking { ProfileManager.queryActive() }!!.uuid)
        assertEquals(own.toString(), NewMainActivity.newUuid)
        assertTrue(NewMainActivity.subbed)
        assertTrue(other != own)
    }

    @Test
    fun startClashWithoutTheAppsProfileActivatesEachAndAsksPermission() {
        // No profile has the app's name. The last created profile ends up active before the
        // permission screen.
        runBlocking { ProfileManager.create(Profile.Type.Url, "first") }
        val last = runBlocking { ProfileManager.create(Profile.Type.Url, "last") }
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.SETUP_VPN"))
        fragment.launch { fragment.startClash(true) }
        waitFor("the permission screen") { shadowOf(home).peekNextStartedActivityForResult() != null }
        assertEquals(last, runBlocking { ProfileManager.queryActive() }!!.uuid)
        // Cancelling the permission screen returns to the start text with no service, no heartbeat
        // and the loading layer hidden.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        waitFor("the start state again") { fragment.linkText.text == home.getString(R.string.clickLine) }
        assertEquals(View.GONE, fragment.loadingLayout.visibility)
        assertNull(shadowOf(home).peekNextStartedService())
        assertNull(MainAtyVM.heartBeat)

        // The same call with false still asks for permission, and granting it completes the start.
        fragment.launch { fragment.startClash(false) }
        waitFor("the permission screen") { shadowOf(home).peekNextStartedActivityForResult() != null }
        ShadowVpnService.setPrepareResult(null)
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertStartedAndReported()
    }

    @Test
    fun restoreNodeSelectionSelectsTheStoredNodeInRuleMode() {
        // Running, but with no active profile: the session mode stays null.
        NewAccFragment.clashRunning = true
        runBlocking { RestoreNodeSelection(false, fragment).run() }
        assertNull(session)

        val profile = activeProfile()
        mmkv.encode("node_select_name_key", "日本 01")
        // With a stored name and an active profile, a Global session is switched to Rule, and the
        // node is selected in the group named after the profile.
        ClashManager.patchOverride(Clash.OverrideSlot.Session, ConfigurationOverride(TunnelState.Mode.Global))
        runBlocking { RestoreNodeSelection(false, fragment).run() }
        assertEquals(TunnelState.Mode.Rule, session)
        assertEquals(mapOf(runBlocking { ProfileManager.queryByUUID(profile) }!!.name to "日本 01"), ClashManager.selections)

        // With no stored name nothing is selected, and the Global mode stays.
        mmkv.removeValueForKey("node_select_name_key")
        ClashManager.selections.clear()
        ClashManager.patchOverride(Clash.OverrideSlot.Session, ConfigurationOverride(TunnelState.Mode.Global))
        runBlocking { RestoreNodeSelection(false, fragment).run() }
        assertEquals(TunnelState.Mode.Global, session)
        assertTrue(ClashManager.selections.isEmpty())

        // When not running, neither argument selects anything, even with a stored name.
        NewAccFragment.clashRunning = false
        mmkv.encode("node_select_name_key", "日本 01")
        runBlocking { RestoreNodeSelection(false, fragment).run() }
        runBlocking { RestoreNodeSelection(true, fragment).run() }
        assertTrue(ClashManager.selections.isEmpty())
    }

    @Test
    fun restoreNodeSelectionWaitingForNodesReloadsThemWhileRunning() {
        activeProfile()
        api.answers["/sub/clash.yaml"] = SUBSCRIPTION
        NewMainActivity.subUrl = api.url("/sub/clash.yaml")
        NewAccFragment.clashRunning = true
        // With true while running, the nodes are reloaded from NewMainActivity.subUrl, and the
        // first one is stored and selected in GLOBAL.
        runBlocking { RestoreNodeSelection(true, fragment).run() }
        assertEquals("日本 01", mmkv.decodeString("node_select_name_key"))
        assertEquals(mapOf("GLOBAL" to "日本 01"), ClashManager.selections)
    }

    @Test
    fun applyGlobalNodeSelectsTheNodeInGlobal() {
        activeProfile()
        // Switches the session to Global and selects the given name in the GLOBAL group.
        runBlocking { applyGlobalNode("美国 02") }
        assertEquals(TunnelState.Mode.Global, session)
        assertEquals(mapOf("GLOBAL" to "美国 02"), ClashManager.selections)
    }

    @Test
    fun nodesCallbackKeepsTheListOnErrorsAndAppliesTheFirstNode() {
        activeProfile()
        val nodes = mutableListOf(ClashNodebBean("日本 01"), ClashNodebBean("美国 02"))
        val callback = NodesCallback(fragment, fragment)
        // An empty success still replaces proList with an empty list.
        callback.suc(mutableListOf<ClashNodebBean>())
        assertEquals(emptyList<ClashNodebBean>(), fragment.proList)
        // Errors keep the current list whether or not they carry an exception. A non-empty success
        // stores the very list instance and applies its first node in GLOBAL.
        callback.err("offline", IOException("offline"))
        callback.suc(nodes)
        assertSame(nodes, fragment.proList)
        callback.err("offline", null)
        assertSame(nodes, fragment.proList)
        waitFor("the node applied") { ClashManager.selections["GLOBAL"] == "日本 01" }
    }

    @Test
    fun activityResultAwaiterGivesTheLaunchedResult() {
        // The input travels in the input extra, and the parsed result is the picked extra, or null
        // without an intent.
        val contract = object : ActivityResultContract<Any?, Any?>() {
            override fun createIntent(context: Context, input: Any?) = Intent("pick").putExtra("input", input as String)
            override fun parseResult(resultCode: Int, intent: Intent?): Any? = intent?.getStringExtra("picked")
        }
        var result: Any? = null
        var steps = ""
        fragment.lifecycleScope.launch {
            // The action passed to await runs once, and its start() call makes the launch. After
            // receiveResult, await returns the parsed result from inside use.
            result = ActivityResultLifecycle().use { lifecycle, start ->
                ActivityResultAwaiter(fragment, "key", contract, "in").await(lifecycle) { steps += "action;"; start() }
            }
        }
        waitFor("the launch") { shadowOf(home).peekNextStartedActivityForResult() != null }
        val launched = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals("action;", steps)
        assertEquals("in", launched.getStringExtra("input"))
        shadowOf(home).receiveResult(launched, Activity.RESULT_OK, Intent().putExtra("picked", "out"))
        waitFor("the result") { result == "out" }
    }

    /**
     * Builds the view from a Robolectric attribute set, so the XML attribute parsing runs without
     * a layout file.
     */
    private fun gradient(vararg attributes: Pair<Int, String>): GradientTextView {
        val builder = Robolectric.buildAttributeSet()
        attributes.forEach { builder.addAttribute(it.first, it.second) }
        return GradientTextView(home, builder.build())
    }

    @Test
    fun gradientTextViewTakesItsColorsFromXml() {
        val black = 0xff000000.toInt()
        val white = 0xffffffff.toInt()
        // Without attributes, and with only a start color, the colors stay black then white; only
        // a start and end pair replaces both.
        assertArrayEquals(intArrayOf(black, white), gradient().colors)
        assertArrayEquals(intArrayOf(black, white), gradient(R.attr.startColor to "#ff112233").colors)
        assertArrayEquals(intArrayOf(0xff112233.toInt(), 0xff445566.toInt()),
            gradient(R.attr.startColor to "#ff112233", R.attr.endColor to "#ff445566").colors)
        // colorArray wins over the start and end pair, giving its three entries, and orientation 1
        // is read as well.
        val rainbow = gradient(R.attr.colorArray to "@array/rainbow_colors", R.attr.startColor to "#ff112233", R.attr.endColor to "#ff445566", R.attr.orientation to "1")
        assertArrayEquals(intArrayOf(0xffff0000.toInt(), 0xff00ff00.toInt(), 0xff0000ff.toInt()), rainbow.colors)
        assertEquals(1, rainbow.orientation)
    }

    /**
     * Attached to the home's container and laid out at exactly 480 by 2000, so every row used
     * below has a view holder. row() fails through !! on any row that was not laid out.
     */
    private fun <T : RecyclerView.Adapter<*>> rows(adapter: T): RecyclerView = RecyclerView(home).apply {
        layoutManager = LinearLayoutManager(home)
        this.adapter = adapter
        home.findViewById<FrameLayout>(R.id.container).addView(this, FrameLayout.LayoutParams(480, 2000))
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 2000)
    }

    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Same resource means same constantState, even for distinct Drawable objects.
     */
    private fun ImageView.shows(drawable: Int) = this.drawable.constantState == home.getDrawable(drawable)!!.constantState

    @Test
    fun languageRowsMarkTheChosenAndHideTheLastDivider() {
        val adapter = LanguageAdapter()
        // The last row's divider is INVISIBLE rather than GONE, and the row flagged true shows
        // node_choose_bg.
        adapter.notifyAdapter(listOf(LanguageInfoEntity(1, "中文简体", "", false), LanguageInfoEntity(3, "English", "", true)), home)
        var tapped = -1
        adapter.setListener { _, position -> tapped = position }
        val list = rows(adapter)
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.viewLIne).visibility)
        assertEquals(View.INVISIBLE, list.row(1).findViewById<View>(R.id.viewLIne).visibility)
        assertTrue(list.row(1).findViewById<ImageView>(R.id.AIImg).shows(R.drawable.node_choose_bg))
        assertTrue(list.row(0).findViewById<ImageView>(R.id.AIImg).shows(R.drawable.node_nochoose_bg))
        list.row(1).performClick()
        assertEquals(1, tapped)
    }

    @Test
    fun nodeRowsShowDelayAndFlag() {
        val adapter = NodeListAdapter(R.layout.node_list_item_layout)
        // Binding rewrites the beans' own delays: row 0's 500 ends within 10..60 and row 1's 250
        // within 99..300. Rows 3 to 5 show the 超时 text and the weak icon for 100, 0 and -5.
        val nodes = listOf(
            ClashNodebBean("香港 日本", 500), ClashNodebBean("美国", 250), ClashNodebBean("塞尔维亚", 30),
            ClashNodebBean("火星", 100), ClashNodebBean("荷兰", 0), ClashNodebBean("西班牙", -5),
        )
        adapter.setList(nodes)
        // Only the row at selectedPosition is marked selected.
        adapter.selectedPosition = 2
        val list = rows(adapter)
        fun ping(i: Int) = list.row(i).findViewById<TextView>(R.id.tv_ping_time).text.toString()
        fun flag(i: Int) = list.row(i).findViewById<ImageView>(R.id.node_list_item_iv_country)

        assertTrue(nodes[0].delay in 10..60)
        assertEquals("${nodes[0].delay}ms", ping(0))
        assertTrue(list.row(0).findViewById<ImageView>(R.id.ivWifi).shows(R.drawable.ic_wifi_powerful))
        assertTrue(flag(0).shows(R.drawable.flag_china))
        assertTrue(nodes[1].delay in 99..300)
        assertTrue(list.row(1).findViewById<ImageView>(R.id.ivWifi).shows(R.drawable.ic_wifi_generally))
        assertTrue(flag(1).shows(R.drawable.flag_usa))
        assertTrue(nodes[2].delay in 10..60)
        assertTrue(flag(2).shows(R.drawable.ic_sewy))
        assertTrue(list.row(2).isSelected)
        assertFalse(list.row(1).isSelected)
        // Row 3 falls back to ic_location, while rows 4 and 5 get their own icons.
        for (i in 3..5) {
            assertEquals("超时", ping(i))
            assertTrue(list.row(i).findViewById<ImageView>(R.id.ivWifi).shows(R.drawable.ic_wifi_week))
        }
        assertTrue(flag(3).shows(R.drawable.ic_location))
        assertTrue(flag(4).shows(R.drawable.ic_henan))
        assertTrue(flag(5).shows(R.drawable.ic_xibanya))
    }
}
