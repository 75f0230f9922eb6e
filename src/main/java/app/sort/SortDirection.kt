/*
 * Sealed pair of singleton values naming ascending or descending order.
 */
package app.sort

sealed class SortDirection {
    data object Ascending : SortDirection()
    data object Descending : SortDirection()
}
