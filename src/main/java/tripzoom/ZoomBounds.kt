package tripzoom

import app.trip.waypoints.LockState
import app.tripmap.ZoomTargetProvider.ZoomTarget
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * The trip zoom stream's steps after [app.tripmap.ZoomBoundsCalculator] (used by
 * TripMapZoomViewModel): keep the last two lock state and target pairs, pass a new target only, and
 * hand on its target.
 */
object ZoomBoundsAccumulator :
    BiFunction<MutableList<Pair<LockState, ZoomTarget?>>, Pair<LockState, ZoomTarget?>, MutableList<Pair<LockState, ZoomTarget?>>> {
    override fun apply(
        list: MutableList<Pair<LockState, ZoomTarget?>>,
        newItem: Pair<LockState, ZoomTarget?>,
    ): MutableList<Pair<LockState, ZoomTarget?>> = list.apply { add(newItem) }.takeLast(2).toMutableList()
}

/** Passes when the newest pair has a target and differs from the one before it. */
object ZoomBoundsFilter : Predicate<MutableList<Pair<LockState, ZoomTarget?>>> {
    override fun test(list: MutableList<Pair<LockState, ZoomTarget?>>): Boolean =
        list.lastOrNull()?.second != null && list.last() != list.getOrNull(list.lastIndex - 1)
}

/** The newest pair's target. */
object ZoomBoundsMapper : Function<MutableList<Pair<LockState, ZoomTarget?>>, ZoomTarget> {
    override fun apply(list: MutableList<Pair<LockState, ZoomTarget?>>): ZoomTarget = list.last().second!!
}
