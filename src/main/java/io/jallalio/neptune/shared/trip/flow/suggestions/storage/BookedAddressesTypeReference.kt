/*
 * Jackson type token that keeps the List<BookedAddress> element type when deserializing a list of
 * booked addresses.
 */
package io.jallalio.neptune.shared.trip.flow.suggestions.storage

import com.fasterxml.jackson.core.type.TypeReference

import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.BookedAddress

internal class BookedAddressesTypeReference : TypeReference<List<BookedAddress>>()
