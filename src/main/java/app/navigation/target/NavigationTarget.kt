/*
 * A closed set of three singleton navigation destinations, so when checks can be exhaustive.
 */
package app.navigation.target

sealed class NavigationTarget {
    data object MehrTheater : NavigationTarget()
    data object Airport : NavigationTarget()
    data object VerifyEmailAddress : NavigationTarget()
}
