/*
 * Holds one booked address as an immutable Wire proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. encodedSize, both encode methods and decode must
 * agree on the same tags, 1 to 6, and on the same skip-default rule. A field added to the
 * constructor therefore needs a matching line in each of them and in equals, hashCode and
 * toString. Fields equal to their proto3 default are not written and come back as that default.
 * Bytes for tags the adapter does not know are kept in unknownFields and written out again.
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
 * One address of the customer's booking history (its caller: `zenrovio.mapper.BookedAddressesMapper`;
 * the tag numbers are this project's own, see README).
 */
class BookedAddress(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  val id: String = "",
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  val isFavorite: Boolean = false,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
  val primaryText: String = "",
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 3)
  val secondaryText: String? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
  val latitude: Double = 0.0,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
  val longitude: Double = 0.0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BookedAddress, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin, but it still throws if reached, for example from Java; a changed address
   * is made by calling the constructor again with the new values.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  /**
   * unknownFields takes part, so two addresses with equal values but different preserved unknown
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean = other is BookedAddress && unknownFields == other.unknownFields &&
      id == other.id && isFavorite == other.isFavorite && primaryText == other.primaryText &&
      secondaryText == other.secondaryText && latitude == other.latitude && longitude == other.longitude

  /**
   * Recomputed on every call from a list of the same seven values that equals compares, so equal
   * instances always hash alike.
   */
  override fun hashCode(): Int =
      listOf(unknownFields, id, isFavorite, primaryText, secondaryText, latitude, longitude).hashCode()

  /**
   * Leaves out unknownFields, so two instances that differ only there print the same yet are not
   * equal.
   */
  override fun toString(): String =
      "BookedAddress{id=$id, isFavorite=$isFavorite, primaryText=$primaryText, secondaryText=$secondaryText, latitude=$latitude, longitude=$longitude}"

  companion object {
    /**
     * JvmField exposes ADAPTER as a static field, which is how the repeated field in
     * BookedAddressesHistoryResponse reaches it under the name BookedAddress#ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BookedAddress> = object : ProtoAdapter<BookedAddress>(
      FieldEncoding.LENGTH_DELIMITED, BookedAddress::class,
      "type.googleapis.com/trip.zenrovio.http.v1.BookedAddress", Syntax.PROTO_3, null,
      "trip/zenrovio/http/v1/http.proto"
    ) {
      // Must return exactly the byte count that encode writes, because a parent message uses it
      // for this message's length prefix; each guard here mirrors one in both encode methods.
      override fun encodedSize(value: BookedAddress): Int {
        var size = value.unknownFields.size
        // Example: id "abc" adds 5 bytes, which are one tag byte, one length byte and three UTF-8
        // bytes; an empty id adds nothing.
        if (value.id != "") size += STRING.encodedSizeWithTag(1, value.id)
        if (value.isFavorite) size += BOOL.encodedSizeWithTag(2, value.isFavorite)
        if (value.primaryText != "") size += STRING.encodedSizeWithTag(3, value.primaryText)
        // Checks for null rather than empty, so a secondaryText of "" is still written as a
        // wrapper and decodes as "" rather than null.
        if (value.secondaryText != null) size += STRING_VALUE.encodedSizeWithTag(4, value.secondaryText)
        // A double takes 9 bytes, one tag byte plus 8 fixed bytes; -0.0 compares equal to 0.0
        // here, so it is skipped too and decodes as 0.0.
        if (value.latitude != 0.0) size += DOUBLE.encodedSizeWithTag(5, value.latitude)
        if (value.longitude != 0.0) size += DOUBLE.encodedSizeWithTag(6, value.longitude)
        return size
      }

      // Writes fields in ascending tag order, each only when it differs from its default.
      override fun encode(writer: ProtoWriter, value: BookedAddress) {
        if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
        if (value.isFavorite) BOOL.encodeWithTag(writer, 2, value.isFavorite)
        if (value.primaryText != "") STRING.encodeWithTag(writer, 3, value.primaryText)
        if (value.secondaryText != null) STRING_VALUE.encodeWithTag(writer, 4, value.secondaryText)
        if (value.latitude != 0.0) DOUBLE.encodeWithTag(writer, 5, value.latitude)
        if (value.longitude != 0.0) DOUBLE.encodeWithTag(writer, 6, value.longitude)
        // Unknown bytes go after the known fields, so a message decoded with extra tags is written
        // back with them at the end.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the forward
      // encode and yield the same bytes, with tag 1 first and unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, value: BookedAddress) {
        writer.writeBytes(value.unknownFields)
        if (value.longitude != 0.0) DOUBLE.encodeWithTag(writer, 6, value.longitude)
        if (value.latitude != 0.0) DOUBLE.encodeWithTag(writer, 5, value.latitude)
        if (value.secondaryText != null) STRING_VALUE.encodeWithTag(writer, 4, value.secondaryText)
        if (value.primaryText != "") STRING.encodeWithTag(writer, 3, value.primaryText)
        if (value.isFavorite) BOOL.encodeWithTag(writer, 2, value.isFavorite)
        if (value.id != "") STRING.encodeWithTag(writer, 1, value.id)
      }

      // Every field starts at its default, so a tag missing from the input leaves that default in
      // place.
      override fun decode(reader: ProtoReader): BookedAddress {
        var id = ""
        var isFavorite = false
        var primaryText = ""
        var secondaryText: String? = null
        var latitude = 0.0
        var longitude = 0.0
        // forEachTag runs the block once per field read and returns the bytes kept by
        // readUnknownField for tags outside 1 to 6; when a known tag appears twice, the later
        // value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = STRING.decode(reader)
            2 -> isFavorite = BOOL.decode(reader)
            3 -> primaryText = STRING.decode(reader)
            4 -> secondaryText = STRING_VALUE.decode(reader)
            5 -> latitude = DOUBLE.decode(reader)
            6 -> longitude = DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BookedAddress(id, isFavorite, primaryText, secondaryText, latitude, longitude, unknownFields)
      }

      // No field is marked for redaction, so all six values are kept, and only unknown fields are
      // dropped because the constructor's empty default is used for them.
      override fun redact(value: BookedAddress): BookedAddress =
          BookedAddress(value.id, value.isFavorite, value.primaryText, value.secondaryText, value.latitude, value.longitude)
    }
  }
}
