/*
 * Turns each connection state from the client's status stream into a timestamped result and
 * publishes it to the manager's replay subject and to its state flow.
 */
package app.iot.connection

import app.session3.ConnectionStateResult
import io.reactivex.rxjava3.functions.Consumer
import result.ConnectionState

internal class ConnectStateConsumer (val owner: ConnectionManagerImpl) : Consumer<ConnectionState> {

    /**
     * getDate is called once for each copy, so the two results can carry slightly different times.
     */
    override fun accept(state: ConnectionState) {
        with(owner) {
            credentialsSubject.onNext(ConnectionStateResult(dateProvider.getDate(), state))
            credentialsState.value = ConnectionStateResult(dateProvider.getDate(), state)
        }
    }
}
