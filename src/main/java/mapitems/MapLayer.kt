/*
 * Gives each map layer a z-index; Customer, TripEnd and Vehicle share 2.
 */
package mapitems

internal enum class MapLayer(val zIndex: Float) {
    Labels(4f),
    Stops(3f),
    Customer(2f),
    TripEnd(2f),
    Vehicle(2f),
    Areas(1f)
}
