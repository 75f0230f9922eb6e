/*
 * Contract for tracking network reachability: it exposes the current state and a retry signal as
 * Rx subjects, and it starts or reruns connectivity checks.
 */
package app.iot.connection

import app.iot4.ConnectionState
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

public interface ConnectionLifecycle {
    
     fun retry(): Unit
    
     fun getConnectionState(): BehaviorSubject<ConnectionState>
    
     fun getRetrySignal(): PublishSubject<Unit>
    
     fun startMonitoring(): Unit
    
     fun checkConnectionState(): Unit
}
