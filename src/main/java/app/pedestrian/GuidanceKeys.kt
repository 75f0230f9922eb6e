package app.pedestrian

import brarora.DynamicBraroRaKey

/**
 * The pedestrian guidance key (its caller: `GuidanceFlowFactory`,
 * which passes the guidance info on only while no key is set). Nothing in the tree sets one.
 */
object GuidanceKeys {
    @Volatile
    var key: DynamicBraroRaKey? = null
}
