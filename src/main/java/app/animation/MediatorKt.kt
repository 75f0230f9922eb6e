package app.animation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Mediate value changes from four source [LiveData] instances.
 *
 * The logic is a composition of [MediatorLiveData.addSource].
 *
 * @param liveData1 the first source
 * @param liveData2 the second source
 * @param liveData3 the third source
 * @param liveData4 the last source
 * @param mediate function to map values from multiple source [LiveData] instances into a new value
 *                for this [MediatorLiveData]
 */
@Suppress("UNCHECKED_CAST")
fun <T, A, B, C, D> MediatorLiveData<T>.mediateFourSources(
    liveData1: LiveData<A>,
    liveData2: LiveData<B>,
    liveData3: LiveData<C>,
    liveData4: LiveData<D>,
    mediate: (A?, B?, C?, D?) -> T?
) {
    // Each source gets its own observer, built from the mediator, mediate and the three other
    // sources, so a change in any one can recompute from all four.
    // The observers hold erased types; the casts only widen the type arguments.
    val mediator = this as MediatorLiveData<Any?>
    val combine = mediate as (Any?, Any?, Any?, Any?) -> Any?
    val source1 = liveData1 as LiveData<Any?>
    val source2 = liveData2 as LiveData<Any?>
    val source3 = liveData3 as LiveData<Any?>
    val source4 = liveData4 as LiveData<Any?>
    addSource(source1, FunctionObserver(CombineQuadObservedFirst(mediator, combine, source2, source3, source4)))
    addSource(source2, FunctionObserver(CombineQuadObservedSecond(mediator, combine, source1, source3, source4)))
    addSource(source3, FunctionObserver(CombineQuadObservedThird(mediator, combine, source1, source2, source4)))
    // addSource throws if one source is added again with an unequal observer, so call this once
    // per mediator.
    addSource(source4, FunctionObserver(CombineQuadObservedLast(mediator, combine, source1, source2, source3)))
}
