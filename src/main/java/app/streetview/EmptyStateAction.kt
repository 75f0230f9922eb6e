/*
 * Provides a StreetViewState callback that does nothing, for callers that require an action.
 */
package app.streetview

val EmptyStateAction:(StreetViewState)->Unit = {

}
