/*
 * Cancellation kinds for trip history entries, including None and Unrecognized.
 */
package app.trip2

enum class CancellationType {
    None,
    CustomerCancelled,
    CustomerNotShown,
    VehicleServiceAbortion,
    Unrecognized
}
