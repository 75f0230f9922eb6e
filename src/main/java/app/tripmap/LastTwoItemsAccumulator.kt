/*
 * Keeps a sliding window of the two latest van-state and pickup-mode pairs, as an RxJava
 * accumulator.
 */
package app.tripmap

import app.trip.waypoints.PickupMode
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.reactivex.rxjava3.functions.BiFunction

internal object LastTwoItemsAccumulator :
    BiFunction<MutableList<Pair<ZenteVanState?, PickupMode?>>, Pair<ZenteVanState?, PickupMode?>, MutableList<Pair<ZenteVanState?, PickupMode?>>> {
    /**
     * Appends to the incoming list, then returns only the last two items: [a, b] plus c gives [b,
     * c].
     */
    override fun apply(
        list: MutableList<Pair<ZenteVanState?, PickupMode?>>,
        newItem: Pair<ZenteVanState?, PickupMode?>
    ): MutableList<Pair<ZenteVanState?, PickupMode?>> = list.apply { add(newItem) }.takeLast(2).toMutableList()
}
