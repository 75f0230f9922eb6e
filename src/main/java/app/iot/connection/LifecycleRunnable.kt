/*
 * Action that dispatches on op: 0 casts the receiver to ConnectionLifecycleImpl and marks it
 * Connected, and any other value casts it to AuthLifecycleManagerImpl and calls resetSessionState.
 */
package app.iot.connection

import app.iot4.ConnectionState
import io.jallalio.neptune.lifecycle.AuthLifecycleManagerImpl
import io.reactivex.rxjava3.functions.Action

internal class LifecycleRunnable(private val recv: Any, private val op: Int) : Action {

    override fun run() {
        when (op) {
            0 -> {
                // A receiver of the wrong type for the given op fails this cast with a
                // ClassCastException.
                recv as ConnectionLifecycleImpl
                recv.updateState(ConnectionState.Connected, null)
            }
            else -> {
                recv as AuthLifecycleManagerImpl
                recv.resetSessionState()
            }
        }
    }
}
