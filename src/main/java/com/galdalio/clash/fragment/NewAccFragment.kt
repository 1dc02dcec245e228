package com.galdalio.clash.fragment

import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import com.cncat.vpn.common.log.Log
import com.cncat.vpn.core.Clash
import com.cncat.vpn.core.model.TunnelState
import com.tencent.mmkv.MMKV
import com.galdalio.clash.R
import com.galdalio.clash.act.NewMainActivity
import com.galdalio.clash.util.ActivityResultLifecycle
import com.galdalio.clash.util.Utils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

class RestoreNodeSelection(
    private val waitForNodes: Boolean,
    private val fragment: NewAccFragment,
) {
    suspend fun run() {
        // In this mode the saved selection is not restored; nodes are only reloaded, and only
        // while Clash is running.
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
        // With no proxy groups, nothing is changed, not even the tunnel mode.
        if (names.isEmpty()) {
            return
        }

        val selectedName = MMKV.defaultMMKV().decodeString("node_select_name_key", "")
        Log.i("selected_name ==>$selectedName")
        if (TextUtils.isEmpty(selectedName)) {
            return
        }

        // Forces Rule mode in the session override and writes it back before the selector is
        // patched.
        val overrideSlot = Clash.OverrideSlot.Session
        val override = binder.queryOverride(overrideSlot)
        override.mode = TunnelState.Mode.Rule
        binder.patchOverride(overrideSlot, override)

        delay(500L)
        // Skip the "GLOBAL" group when another group follows it
        var groupName = names[0]
        if (names.size >= 2 && "GLOBAL" == groupName) {
            groupName = names[1]
        }
        // The isEmpty check above already returned on null or empty, so the non-null assertion
        // here cannot throw.
        binder.patchSelector(groupName, selectedName!!)
    }
}

class ActivityResultResumer(private val continuation: Continuation<Any?>) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        // Each continuation can resume only once, so this callback must not deliver a second
        // result.
        continuation.resume(result)
    }
}

class ActivityResultAwaiter(
    private val fragment: NewAccFragment,
    private val key: String,
    private val contract: ActivityResultContract<Any?, Any?>,
    private val input: Any?,
) {
    suspend fun await(lifecycle: ActivityResultLifecycle, launchAction: () -> Unit): Any? =
        suspendCoroutine { continuation ->
            val registry = fragment.activity?.activityResultRegistry
            val launcher = registry?.register(
                key,
                lifecycle,
                contract,
                ActivityResultResumer(continuation),
            )
            // Runs after the launcher is registered and before it is launched.
            launchAction()
            launcher?.launch(input)
        }
}

/**
 * Resets the link text and shows the spinning loading icon while a connection starts.
 */
class ShowLoadingState(private val state: NewAccFragment) {
    fun run() {
        state.loadingIcon.startAnimation(Utils.rotateAnimation())
        state.llLoading.visibility = View.VISIBLE
        state.tvLinkTxt.text = ""
        state.accelerateIv.setImageResource(R.mipmap.xg_home_starting)
    }
}

class ShowConnectedState(private val state: NewAccFragment) {
    fun run() {
        state.loadingIcon.clearAnimation()
        state.accelerateIv.setImageResource(R.mipmap.xg_home_start)
        state.tvLinkTxt.text = state.resources.getString(R.string.clickLineSuc)
        state.llLoading.visibility = View.GONE
    }
}
