package app.navigation.intent

import androidx.lifecycle.LifecycleOwner

/**
 * Receives new intents and binds to an owner's lifecycle together with the action that handles its events.
 */
interface IntentListener {
    fun handleNewIntent(event: NavigationEvent.OnNewIntent): Boolean
    fun observeLifecycle(owner: LifecycleOwner, dispatchAction: (NavigationEvent) -> Boolean)
}
