/*
 * A value type that carries only a trip id, and equality compares that id.
 */
package app.tipping2

data class DismissTipping(val tripId: String)
