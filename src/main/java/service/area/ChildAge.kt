/*
 * Holds a child age range as integer min and max values.
 */
package service.area

data class ChildAge(
    val min: Int,
    val max: Int
)
