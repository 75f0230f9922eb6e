/*
 * Wraps an ordered list of BookedAddress messages in one Wire proto3 message and reuses
 * BookedAddress.ADAPTER for each element. On the wire the list is repeated field 1: each element
 * is written as its own length-delimited entry under tag 1, and decode appends the entries in the
 * order read. Bytes of unknown tags are kept and written after the list.
 */
package io.jallalio.protos.trip.zenrovio.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The customer's booked addresses, most relevant first (answer of `/suggested-addresses` and
 * `/toggle-favorite`; tag numbers are this project's own, see README).
 */
class BookedAddressesHistoryResponse(
  bookedAddresses: List<BookedAddress> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BookedAddressesHistoryResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Holds a copy made by toList, so later changes to the list passed in do not alter the message.
   */
  @field:WireField(tag = 1, adapter = "io.jallalio.protos.trip.zenrovio.http.v1.BookedAddress#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
  val bookedAddresses: List<BookedAddress> = bookedAddresses.toList()

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  override fun equals(other: Any?): Boolean = other is BookedAddressesHistoryResponse &&
      unknownFields == other.unknownFields && bookedAddresses == other.bookedAddresses

  /**
   * Combines the two values with the factor 37, and it is recomputed on each call.
   */
  override fun hashCode(): Int = unknownFields.hashCode() * 37 + bookedAddresses.hashCode()

  override fun toString(): String = "BookedAddressesHistoryResponse{bookedAddresses=$bookedAddresses}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BookedAddressesHistoryResponse> = object : ProtoAdapter<BookedAddressesHistoryResponse>(
      FieldEncoding.LENGTH_DELIMITED, BookedAddressesHistoryResponse::class,
      "type.googleapis.com/trip.zenrovio.http.v1.BookedAddressesHistoryResponse", Syntax.PROTO_3, null,
      "trip/zenrovio/http/v1/http.proto"
    ) {
      // An empty list adds 0 bytes, so an empty response encodes as nothing but its unknown
      // fields.
      override fun encodedSize(value: BookedAddressesHistoryResponse): Int =
          value.unknownFields.size + BookedAddress.ADAPTER.asRepeated().encodedSizeWithTag(1, value.bookedAddresses)

      override fun encode(writer: ProtoWriter, value: BookedAddressesHistoryResponse) {
        // Elements are written in list order, and the reverse encode below produces the same
        // bytes.
        BookedAddress.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bookedAddresses)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: BookedAddressesHistoryResponse) {
        writer.writeBytes(value.unknownFields)
        BookedAddress.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.bookedAddresses)
      }

      override fun decode(reader: ProtoReader): BookedAddressesHistoryResponse {
        val bookedAddresses = mutableListOf<BookedAddress>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 entry decodes one whole address and appends it, so order and duplicates
            // are kept.
            1 -> bookedAddresses.add(BookedAddress.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BookedAddressesHistoryResponse(bookedAddresses, unknownFields)
      }

      // Redacts each address with its own adapter and drops unknown fields at both levels.
      override fun redact(value: BookedAddressesHistoryResponse): BookedAddressesHistoryResponse =
          BookedAddressesHistoryResponse(value.bookedAddresses.map { BookedAddress.ADAPTER.redact(it) })
    }
  }
}
