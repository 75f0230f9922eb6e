package app.navigation.intent

import androidx.lifecycle.LifecycleOwner
import app.backhandler.BackHandler

/**
 * Receives new intents and binds to an owner's lifecycle together with a back handler.
 */
interface IntentListener {
    fun handleNewIntent(event: NavigationEvent.OnNewIntent): Boolean
    fun observeLifecycle(owner: LifecycleOwner, backHandler: BackHandler)
}
