/*
 * Holds a TripMapStateProvider privately and exposes no members.
 */
package app.tripmap

internal class VehicleButtonStateHolder(
    private val getVehicleButtonState: TripMapStateProvider,
)
