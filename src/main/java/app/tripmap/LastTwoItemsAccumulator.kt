package app.tripmap

import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.reactivex.rxjava3.functions.BiFunction

internal object LastTwoItemsAccumulator :
    BiFunction<MutableList<Pair<ZenteVanState?, StopTrackingState?>>, Pair<ZenteVanState?, StopTrackingState?>, MutableList<Pair<ZenteVanState?, StopTrackingState?>>> {
    /**
     * The new item is added to the passed list itself, then a new list of only the last two is
     * returned. For example, [a, b] plus c gives [b, c].
     */
    override fun apply(
        list: MutableList<Pair<ZenteVanState?, StopTrackingState?>>,
        newItem: Pair<ZenteVanState?, StopTrackingState?>
    ): MutableList<Pair<ZenteVanState?, StopTrackingState?>> = list.apply { add(newItem) }.takeLast(2).toMutableList()
}
