/*
 * PrebookingInfo holds a list of Prebooking messages and turns it into protobuf bytes and back
 * through the companion ADAPTER. The constructor copies the given list into an immutable one.
 * Decoding keeps any tags it does not know as unknownFields, and encoding writes those bytes back
 * out, so a message passed through this code loses none of them. equals and hashCode look at both
 * the list and unknownFields. redact hands each element to Prebooking.ADAPTER and drops
 * unknownFields.
 */
package io.jallalio.protos.trip.prebooking.pusher.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

public class PrebookingInfo(
  prebookings: List<Prebooking> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrebookingInfo, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.prebooking.pusher.v1.Prebooking#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The copy means later changes to the caller's list cannot alter this message.
   */
  public val prebookings: List<Prebooking> = immutableCopyOf("prebookings", prebookings)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrebookingInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (prebookings != other.prebookings) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value lives in the inherited hashCode field, and 0 means it has not been computed
    // yet. A message whose hash really is 0 is therefore recomputed on every call. That is safe
    // only because every field is immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + prebookings.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as PrebookingInfo{}.
    if (prebookings.isNotEmpty())
      result += """prebookings=$prebookings"""
    return result.joinToString(prefix = "PrebookingInfo{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    prebookings: List<Prebooking> = this.prebookings,
    unknownFields: ByteString = this.unknownFields,
  ): PrebookingInfo = PrebookingInfo(prebookings, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrebookingInfo> = object : ProtoAdapter<PrebookingInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      PrebookingInfo::class,
      "type.googleapis.com/trip.prebooking.pusher.v1.PrebookingInfo",
      PROTO_3,
      null,
      "trip/prebooking/pusher/v1/prebooking_info.proto"
    ) {
      public override fun encodedSize(`value`: PrebookingInfo): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element as its own tag-1 length-delimited record, so an empty list
        // adds 0 bytes.
        size += Prebooking.ADAPTER.asRepeated().encodedSizeWithTag(1, value.prebookings)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PrebookingInfo): Unit {
        Prebooking.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.prebookings)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills the buffer from the end, so the steps run in the opposite order
      // to the forward encode. The unknown fields are written first so that they still come last
      // in the output.
      public override fun encode(writer: ReverseProtoWriter, `value`: PrebookingInfo): Unit {
        writer.writeBytes(value.unknownFields)
        Prebooking.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.prebookings)
      }

      public override fun decode(reader: ProtoReader): PrebookingInfo {
        val prebookings = mutableListOf<Prebooking>()
        // forEachTag reads until the end of this message and returns the bytes collected by
        // readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record adds one element, so order and duplicates from the wire are kept.
            1 -> prebookings.add(Prebooking.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PrebookingInfo(
          prebookings = prebookings,
          unknownFields = unknownFields,
        )
      }

      // Each element's sensitive fields are redacted by its own adapter, and unknown bytes are
      // dropped because their content cannot be checked.
      public override fun redact(`value`: PrebookingInfo): PrebookingInfo = value.copy(
        prebookings = value.prebookings.redactElements(Prebooking.ADAPTER),
        unknownFields = ByteString.EMPTY,
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
