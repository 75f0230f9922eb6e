package app.animation

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.lifecycle.compose.collectAsStateWhenStarted
import app.util.event.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A convenient extension to consume [Event]s emitted by the [StateFlow] in compose.
 * This has to be composable to be able to use state management.
 */
@Composable
@SuppressLint("ComposableNaming")
fun <T : Any> StateFlow<Event<T>?>.observeValueInCompose(block: (value: T) -> Unit) {
    // block runs only through consume, so recompositions that read the same Event do not repeat
    // it.
    collectAsStateWhenStarted().value?.consume { block(it) }
}

/**
 * Collects [Event]s from this [Flow], [Event.consume]s each of them automatically and calls [block] on the value.
 * This method keeps calling [block] while the [LifecycleOwner]'s lifecycle is at `STARTED` state and suspends
 * when it is `STOPPED`.
 */
fun <T : Any> Flow<Event<T>?>.collectWithLifecycle(owner: LifecycleOwner, block: (value: T) -> Unit) {
    // Null events are skipped.
    collectFlowWithLifecycle(owner) { event: Event<T>? ->
        event?.consume { block(it) }
    }
}

/**
 * Collects values from this [Flow] and calls [block] on each collected value.
 * This method keeps calling [block] while the [LifecycleOwner]'s lifecycle is at `STARTED` state and suspends
 * when it is `STOPPED`.
 *
 * The coroutine to collect [Flow] is launched in the [LifecycleOwner]'s lifecycle scope.
 */
fun <T> Flow<T>.collectFlowWithLifecycle(owner: LifecycleOwner, block: (value: T) -> Unit): Job {
    // Collection pauses below STARTED and resumes when started again; the returned Job can cancel
    // it early, otherwise it ends with the lifecycle scope.
    return flowWithLifecycle(owner.lifecycle).onEach {
        block(it)
    }.launchIn(owner.lifecycleScope)
}
