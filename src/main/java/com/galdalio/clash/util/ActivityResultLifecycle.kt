/*
 * A throwaway lifecycle owner for observing a single result.
 */
package com.galdalio.clash.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** A lifecycle for one activity result: [use] runs [block], which may start it, then destroys it. */
class ActivityResultLifecycle : LifecycleOwner {
    /**
     * Starts at CREATED, so observers attached before start is called receive nothing yet.
     */
    private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.CREATED }

    override val lifecycle: Lifecycle get() = registry

    suspend fun <T> use(block: suspend (lifecycle: ActivityResultLifecycle, start: () -> Unit) -> T): T =
        try {
            // LifecycleRegistry checks that state changes happen on the main thread, so use must
            // run there.
            block(this) { registry.currentState = Lifecycle.State.STARTED }
        } finally {
            // Runs even when block throws or is cancelled, so observers bound to this lifecycle
            // are always removed.
            registry.currentState = Lifecycle.State.DESTROYED
        }
}
