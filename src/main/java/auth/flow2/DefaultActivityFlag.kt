/*
 * Holds an on/off activity flag, starting at false, in both a BehaviorSubject and a StateFlow.
 * markActive and reset write both: the subject under a lock, the StateFlow outside it. Only the
 * subject is exposed through activityState.
 */
package auth.flow2

import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultActivityFlag : ActivityFlag {
    private val subject = BehaviorSubject.createDefault(false)
    private val stateFlow = MutableStateFlow(false)

    override fun markActive() {
        synchronized(this) {
            subject.onNext(true)
        }
        stateFlow.value = true
    }

    override fun reset() {
        synchronized(this) {
            subject.onNext(false)
        }
        stateFlow.value = false
    }

    override val activityState: BehaviorSubject<Boolean>
        get() = subject
}
