/*
 * Pairs two Int resource ids, one for a title and one for a description.
 */
package app.booking

data class TripErrorMessage(val titleResId: Int, val descriptionResId: Int)
