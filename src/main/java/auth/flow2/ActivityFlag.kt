package auth.flow2

import io.reactivex.rxjava3.subjects.BehaviorSubject

interface ActivityFlag {
    /**
     * In DefaultActivityFlag this publishes true on activityState, which starts out false.
     */
    fun markActive()
    val activityState: BehaviorSubject<Boolean>
}
