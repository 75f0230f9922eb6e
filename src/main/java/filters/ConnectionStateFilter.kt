package filters

import io.reactivex.rxjava3.functions.Predicate
import result.ConnectionState

/**
 * Passes the connection states that the current credentials cannot recover from (the broker
 * refused them, while reconnecting or after the connection was lost): the pusher config is then
 * fetched again. Other losses are left to the client's own reconnect and the network watch.
 */
object ConnectionStateFilter : Predicate<ConnectionState> {
    override fun test(state: ConnectionState): Boolean =
        state is ConnectionState.Unavailable.NotAuthorized || state is ConnectionState.Disconnected.NotAuthorized
}
