/*
 * Carries a single trip identifier as a proto3 message and converts it to and from the binary
 * format through the companion ADAPTER. Construction, copy and decode all yield immutable
 * instances. Bytes the adapter does not recognise ride along in unknownFields, so re-encoding a
 * decoded message keeps them.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.Deprecated
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

public class PrebookingCancelTrip(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tripId",
  )
  public val trip_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrebookingCancelTrip, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError, and the annotation hides it from Kotlin callers, who derive
   * changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrebookingCancelTrip) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed, so a message whose
   * hash really comes out 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """trip_id=${sanitize(trip_id)}"""
    return result.joinToString(prefix = "PrebookingCancelTrip{", separator = ", ", postfix = "}")
  }

  public fun copy(trip_id: String = this.trip_id, unknownFields: ByteString = this.unknownFields):
      PrebookingCancelTrip = PrebookingCancelTrip(trip_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PrebookingCancelTrip> = object :
        ProtoAdapter<PrebookingCancelTrip>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrebookingCancelTrip::class, 
      "type.googleapis.com/trip.zalronor.http.v7.PrebookingCancelTrip", 
      PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      public override fun encodedSize(`value`: PrebookingCancelTrip): Int {
        var size = value.unknownFields.size
        // An empty trip_id adds nothing, matching its omission in encode. For trip_id "abc" the
        // field costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PrebookingCancelTrip) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run opposite to the forward
      // encode and produce the same bytes: field 1 first, then unknown fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: PrebookingCancelTrip) {
        writer.writeBytes(value.unknownFields)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      public override fun decode(reader: ProtoReader): PrebookingCancelTrip {
        var trip_id: String = ""
        // Each occurrence of tag 1 overwrites trip_id, so a repeated field keeps its last value;
        // an absent field leaves the empty default, and every other tag is gathered into the
        // returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrebookingCancelTrip(
          trip_id = trip_id,
          unknownFields = unknownFields
        )
      }

      // Keeps trip_id unchanged and clears only the unknown bytes.
      public override fun redact(`value`: PrebookingCancelTrip): PrebookingCancelTrip = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
