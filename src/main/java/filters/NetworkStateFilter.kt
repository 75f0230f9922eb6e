package filters

import app.iot4.ConnectionState
import io.reactivex.rxjava3.functions.Predicate

/**
 * Passes the network states after which a lost pusher connection is tried again: the network is
 * reachable.
 */
object NetworkStateFilter : Predicate<ConnectionState> {
    override fun test(state: ConnectionState): Boolean = state is ConnectionState.Connected
}
