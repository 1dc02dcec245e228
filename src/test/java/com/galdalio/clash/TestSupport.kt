/*
 * Shared helpers for the Robolectric tests. waitFor polls a condition while pumping the main
 * looper, and resetAppState returns static app fields and the profile stub to the state of a fresh
 * process. TestApi is a MockWebServer dispatcher that answers the paths it was given and records
 * each request; its start points Conf.host at the server, so calls built on that host reach it.
 */
package com.galdalio.clash

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cncat.vpn.service.ProfileManager
import com.galdalio.clash.act.NewMainActivity
import com.galdalio.clash.fragment.NewAccFragment
import com.galdalio.clash.vm.MainAtyVM
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, while work on other threads goes on. */
fun waitFor(what: String, done: () -> Boolean) {
    // 300 rounds of idling plus a 20 ms sleep give at least 6 seconds before the test fails.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/** The texts that [view] shows a person. */
fun shownTexts(view: View): List<String> = when {
    // isShown is false when the view or any ancestor is not visible, so a hidden subtree
    // contributes no texts.
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Puts the app's process-wide state back as a new process has it. */
fun resetAppState() {
    NewAccFragment.clashRunning = false
    NewAccFragment.isGlo = false
    NewMainActivity.profileBinder = null
    NewMainActivity.clashBinder = null
    NewMainActivity.subUrl = null
    NewMainActivity.newUuid = null
    NewMainActivity.subbed = false
    MainAtyVM.heartBeat?.cancel()
    MainAtyVM.heartBeat = null
    runBlocking { ProfileManager.queryAll().forEach { ProfileManager.delete(it.uuid) } }
}

/** The API host of the tests: answers each path as set in [answers], and records what it was asked. */
class TestApi(vararg answers: Pair<String, String>) : Dispatcher() {
    val answers = mutableMapOf(*answers)
    /**
     * dispatch runs on the server's threads while tests read this list, hence a copy-on-write
     * list.
     */
    val requests = CopyOnWriteArrayList<Pair<String, String>>()
    private val server = MockWebServer()

    fun start() = apply {
        server.dispatcher = this
        server.start()
        com.galdalio.clash.conf.Conf.host = url("/")
    }

    fun url(path: String) = server.url(path).toString()

    fun asked(path: String) = requests.filter { it.first == path }.map { it.second }

    fun stop() = server.shutdown()

    override fun dispatch(request: RecordedRequest): MockResponse {
        requests += request.path!! to request.body.readUtf8()
        // A path missing from answers gets a 404 with an empty body.
        return answers[request.path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
    }
}

const val SUBSCRIPTION = """proxies:
  - name: 日本 01
    type: ss
  - { type: ss, name: 美国 02 }
"""
