/*
 * Contract for driving the IoT connection: connect and disconnect, reconnect when the connection
 * is lost, and observe connection states as an Observable, as a StateFlow, or as a replaying feed
 * of timestamped results.
 */
package app.iot.connection

import app.session3.ConnectionStateResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject
import kotlinx.coroutines.flow.StateFlow
import result.ConnectionState

public interface ConnectionManager {
    
     fun disconnect(): Unit
    
     fun getConnectStates(): Observable<ConnectionState>
    
     fun getConnectStateFlow(): StateFlow<ConnectionState>
    
     fun reconnectIfLost(): Unit
    
     fun connect(endpoint: String, identityId: String): Unit
    
     fun getCredentialsFeed(): ReplaySubject<ConnectionStateResult>
}
