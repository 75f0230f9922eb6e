package auth.flow2

import io.reactivex.rxjava3.subjects.BehaviorSubject

interface ActivityFlag {
    /**
     * In DefaultActivityFlag this publishes true on activityState, which starts out false.
     */
    fun markActive()

    /** Publishes false again: the step is left, its help is hidden until the next failure. */
    fun reset()
    val activityState: BehaviorSubject<Boolean>
}
