/*
 * Wraps an ordered list of TripHistoryEntry messages under repeated tag 1, and its companion
 * ADAPTER converts it to and from protobuf bytes. Each entry is written as its own
 * length-delimited tag-1 record through TripHistoryEntry.ADAPTER. Decoding appends the entries in
 * the order they arrive. Unrecognised tags are kept as unknownFields and written back after the
 * entries.
 */
package io.jallalio.protos.triphistory.http.v1

import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField


import okio.ByteString

public class TripHistoryResult(
  entries: List<TripHistoryEntry> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TripHistoryResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    adapter = "io.jallalio.protos.triphistory.http.v1.TripHistoryEntry#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
    tag = 1
  )
  /**
   * The constructor argument is copied into an immutable list, so later changes to a mutable list
   * the caller passed in do not reach this message.
   */
  public val entries: List<TripHistoryEntry> = immutableCopyOf("entries", entries)

  public fun copy(entries: List<TripHistoryEntry> = this.entries, unknownFields: ByteString = this.unknownFields):
      TripHistoryResult = TripHistoryResult(entries, unknownFields)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TripHistoryResult) return false
    if (unknownFields != other.unknownFields) return false
    // List equality depends on order, so the same entries in a different order are not equal.
    if (entries != other.entries) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + entries.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty result prints as TripHistoryResult{}.
    if (entries.isNotEmpty()) result += """entries=$entries"""
    return result.joinToString(prefix = "TripHistoryResult{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TripHistoryResult> = object :
        ProtoAdapter<TripHistoryResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      TripHistoryResult::class, 
      "type.googleapis.com/triphistory.http.v1.TripHistoryResult", 
      PROTO_3, 
      null, 
      "triphistory/http/v1/http.proto"
    ) {
      // The repeated adapter counts a tag and a length prefix for each entry. An empty list adds 0
      // bytes, leaving only the unknownFields size.
      public override fun encodedSize(`value`: TripHistoryResult): Int {
        var size = value.unknownFields.size
        size += TripHistoryEntry.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.entries)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TripHistoryResult) {
        TripHistoryEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TripHistoryResult) {
        // The reverse writer builds from the end, so unknownFields are written first here and
        // still end up after the entries.
        writer.writeBytes(value.unknownFields)
        TripHistoryEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.entries)
      }

      public override fun decode(reader: ProtoReader): TripHistoryResult {
        // This mutable buffer is handed to the constructor, which copies it into the immutable
        // list.
        val entries = mutableListOf<TripHistoryEntry>()
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Each tag-1 record decodes one whole entry and appends it, so entries keep their
            // order on the wire.
            1 -> entries.add(TripHistoryEntry.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TripHistoryResult(
          entries = entries,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Each entry is redacted through its own adapter, and this message's unknown fields are
      // cleared.
      public override fun redact(`value`: TripHistoryResult): TripHistoryResult = value.copy(
        entries = value.entries.redactElements(TripHistoryEntry.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
