/*
 * Wraps a single ActiveZenteVan value, exposed as getActiveTripInfo.
 */
package app.trip3

class TripInfoHolder(
    val getActiveTripInfo: ActiveZenteVan,
)
