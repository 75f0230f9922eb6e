package io.jallalio.neptune.core.android.utils.dispatcher

import app.navigation.intent.IntentListener
import app.navigation.intent.NavigationEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps, for an Activity, the listeners that child components register for the Activity's NavigationEvents.
 *
 * Each listener is registered together with its component's [LifecycleOwner]. As soon as that owner is destroyed, the listener is unregistered.
 */
internal class ActivityEventDispatcherImpl : IntentListener, DefaultLifecycleObserver {

    /**
     * One listener per owner: registering again with the same owner replaces the earlier listener.
     */
    private val handlers = ConcurrentHashMap<LifecycleOwner, (NavigationEvent) -> Boolean>()

    /** Adds the ability for a component to observe Activity events within the LifecycleOwner's scope
     * @param dispatchAction that gets triggered if the [lifecycleOwner] is at least in the event's state when the [NavigationEvent] is sent
     */
    override fun observeLifecycle(lifecycleOwner: LifecycleOwner, dispatchAction: (NavigationEvent) -> Boolean) {
        // Observing the owner is what lets onDestroy drop its listener later.
        lifecycleOwner.lifecycle.addObserver(this)
        handlers[lifecycleOwner] = dispatchAction
    }


    override fun handleNewIntent(navigationEvent: NavigationEvent.OnNewIntent): Boolean =
        if (handlers.isEmpty()) {
            // With no listeners the event counts as unhandled.
            false
        } else {
            // Every matching listener is invoked before the results are combined
            handlers.entries
                .filter {
                    // Owners below the event's state are skipped for this event but stay
                    // registered.
                    it.key.lifecycle.currentState.isAtLeast(navigationEvent.state)
                }
                .map { (_, listener) -> listener(navigationEvent) }
                .any { it }
        }

    override fun onDestroy(owner: LifecycleOwner) {
        // Dropping the entry stops the map from keeping a destroyed owner and its listener alive.
        handlers -= owner
        super.onDestroy(owner)
    }
}
