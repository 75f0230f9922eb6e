/*
 * Wraps a list of Prebooking values in one immutable holder; the list may be empty.
 */
package io.jallalio.neptune.shared.trip.flow.prebooking.client.model

data class PrebookingInfo(val prebookings: List<Prebooking>)
