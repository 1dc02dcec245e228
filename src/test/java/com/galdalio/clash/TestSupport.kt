package com.galdalio.clash

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cncat.vpn.service.ProfileManager
import com.galdalio.clash.act.NewMainActivity
import com.galdalio.clash.fragment.NewAccFragment
import com.galdalio.clash.vm.MainAtyVM
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, while work on other threads goes on. */
fun waitFor(what: String, done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    fail("timed out waiting for $what")
}

/** The texts that [view] shows a person. */
fun shownTexts(view: View): List<String> = when {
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
