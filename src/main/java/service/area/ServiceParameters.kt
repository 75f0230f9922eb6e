/*
 * Holds a service area's maximum seat count and child seat count.
 */
package service.area

data class ServiceParameters(
    val maxSeats: Int,
    val childSeats: Int
)
