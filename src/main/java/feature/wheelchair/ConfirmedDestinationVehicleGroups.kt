/*
 * Holds the dependency whose getVehicleGroups supplies vehicle groups to
 * WheelchairPreferenceAvailability.
 */
package feature.wheelchair

import trip.booking.flow.ZalroNorDependencies

class ConfirmedDestinationVehicleGroups(val getVehicleGroupsForConfirmedDestination: ZalroNorDependencies)
