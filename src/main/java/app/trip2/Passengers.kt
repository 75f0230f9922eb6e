/*
 * Passenger counts, where total is computed once at construction as adults plus infants.
 */
package app.trip2

data class Passengers(
    val adults: Int,
    val infants: Int
) {
    val total = adults + infants
}
