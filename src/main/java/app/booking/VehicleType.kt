/*
 * A closed set of four singleton vehicle kinds, which suits exhaustive when checks.
 */
package app.booking

sealed class VehicleType {
    data object Autonomous : VehicleType()
    data object Classic : VehicleType()
    data object Express : VehicleType()
    data object WheelchairAccessible : VehicleType()
}
