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
fun <T, A, B, C, D> MediatorLiveData<T>.mediateFourSources(
    liveData1: LiveData<A>,
    liveData2: LiveData<B>,
    liveData3: LiveData<C>,
    liveData4: LiveData<D>,
    mediate: (A?, B?, C?, D?) -> T?
) {
    // Each source gets its own observer, built from the mediator, mediate and the three other
    // sources, so a change in any one can recompute from all four.
    addSource(liveData1, FunctionObserver(CombineQuadObservedFirst(this, mediate, liveData2, liveData3, liveData4)))
    addSource(liveData2, FunctionObserver(CombineQuadObservedSecond(this, mediate, liveData1, liveData3, liveData4)))
    addSource(liveData3, FunctionObserver(CombineQuadObservedThird(this, mediate, liveData1, liveData2, liveData4)))
    // addSource throws if one source is added again with an unequal observer, so call this once
    // per mediator.
    addSource(liveData4, FunctionObserver(CombineQuadObservedLast(this, mediate, liveData1, liveData2, liveData3)))
}
