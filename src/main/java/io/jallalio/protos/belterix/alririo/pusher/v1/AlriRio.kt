/*
 * Holds an immutable proto3 message pairing a trip_id string with an ordered list of AlriRioItem
 * entries, plus any bytes read for tags this code does not know. The companion ADAPTER sizes,
 * encodes, decodes and redacts instances and hands every element of items to AlriRioItem.ADAPTER.
 * Decoding gathers fields into locals tag by tag and builds one instance at the end. Encoding
 * writes known fields first and the kept unknown bytes after them. equals and hashCode cover
 * unknownFields, trip_id and items.
 */
package io.jallalio.protos.belterix.alririo.pusher.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * trip_id defaults to "", the same value the adapter skips on encode, so an empty trip_id and an
 * absent one look the same after a round trip.
 */
class AlriRio(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tripId",
    schemaIndex = 0
  )
  val trip_id: String = "",
  items: List<AlriRioItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AlriRio, Nothing>(
    ADAPTER,
    unknownFields
) {
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.belterix.alririo.pusher.v1.AlriRioItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  val items: List<AlriRioItem> = immutableCopyOf("items", items)

  fun copy(
    trip_id: String = this.trip_id,
    items: List<AlriRioItem> = this.items,
    unknownFields: ByteString = this.unknownFields
  ): AlriRio = AlriRio(trip_id, items, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AlriRio) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    if (items != other.items) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed; a message whose combined hash really is 0
    // recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + items.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """trip_id=${sanitize(trip_id)}"""
    // trip_id is always printed, even when empty, while items appears only when the list has
    // elements.
    if (items.isNotEmpty()) result += """items=$items"""
    return result.joinToString(prefix = "AlriRio{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AlriRio> = object : ProtoAdapter<AlriRio>(
      FieldEncoding.LENGTH_DELIMITED, 
      AlriRio::class, 
      "type.googleapis.com/belterix.alririo.pusher.v1.AlriRio", 
      PROTO_3, 
      null, 
      "belterix/alririo/pusher/v1/trip_guidance.proto"
    ) {
      override fun encodedSize(value: AlriRio): Int {
        var size = value.unknownFields.size
        // An empty trip_id adds no bytes; for example "ab" adds 1 tag byte, 1 length byte and 2
        // data bytes, 4 in all.
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        // Each element gets its own tag-2 record, so an empty list adds 0 bytes.
        size += AlriRioItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.items)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AlriRio) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        AlriRioItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits fields from last to first.
      override fun encode(writer: ReverseProtoWriter, value: AlriRio) {
        // The unknown bytes go in first here so that they land last in the output, matching the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        AlriRioItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.items)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      override fun decode(reader: ProtoReader): AlriRio {
        var trip_id: String = ""
        val items = mutableListOf<AlriRioItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value read wins.
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 record appends one element, so wire order becomes list order.
            2 -> items.add(AlriRioItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AlriRio(
          trip_id = trip_id,
          items = items,
          unknownFields = unknownFields
        )
      }

      // trip_id is kept as is; only the items are redacted one by one and the unknown bytes
      // dropped.
      override fun redact(value: AlriRio): AlriRio = value.copy(
        items = value.items.redactElements(AlriRioItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
