/*
 * Runs one of two tasks chosen by kind: 0 wraps the source progress value in a StateWrapper, and
 * any other kind clears the stored phone-number state flag and returns Unit.
 */
package app.flow

import app.emaildomains.AuthenticationStoreImpl
import navigation3.AuthenticationStateKeys
import ol0.a_2
import java.util.concurrent.Callable

class StateCallable(private val source: Any, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        0 -> StateWrapper(source as ProgressValue)
        else -> {
            val store = source as AuthenticationStoreImpl
            // Holding the store's lock keeps this write from interleaving with other users of that
            // lock.
            synchronized(store.lock) {
                store.appPreferences.set(AuthenticationStateKeys.PHONE_NUMBER_STATE_KEY, false)
                a_2.a.a("Cleared phoneNumberState")
            }
            Unit
        }
    }
}
