/*
 * Holds one flag, in_execution, as a proto3 message with a companion ADAPTER that sizes, writes,
 * reads and redacts it. The flag defaults to false, and false is never written. So a message with
 * the flag off encodes as its unknown fields alone, which may be zero bytes. Tags other than 1 met
 * while decoding go into unknownFields and are written back after the flag.
 */
package io.jallalio.protos.trip.cancellationreasons.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import kotlin.jvm.JvmField
import okio.ByteString

class CancellationReasons(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "inExecution",
    schemaIndex = 0,
    label = OMIT_IDENTITY,
  )
  public val in_execution: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancellationReasons, Nothing>(ADAPTER, unknownFields) {
  public fun copy(in_execution: Boolean = this.in_execution, unknownFields: ByteString =
      this.unknownFields): CancellationReasons = CancellationReasons(in_execution, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancellationReasons) return false
    // Equality includes unknownFields, so two messages with the same flag but different preserved
    // bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (in_execution != other.in_execution) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // 0 marks the cached hash as not yet computed, so the hash is worked out on first use and then
    // reused.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + in_execution.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The flag is printed whether or not it is set, so a default instance prints as
    // CancellationReasons{in_execution=false}.
    result += """in_execution=$in_execution"""
    return result.joinToString(prefix = "CancellationReasons{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<CancellationReasons> = object :
        ProtoAdapter<CancellationReasons>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancellationReasons::class, 
      "type.googleapis.com/trip.cancellationreasons.v1.CancellationReasons", 
      PROTO_3, 
      null, 
      "trip/cancellationreasons/v1/categories.proto"
    ) {
      override fun encodedSize(`value`: CancellationReasons): Int {
        var size = value.unknownFields.size
        // Worked size: true costs one key byte and one value byte, 2 in all. false costs 0, which
        // matches the skip in both encode methods.
        if (value.in_execution) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.in_execution)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CancellationReasons) {
        if (value.in_execution) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.in_execution)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CancellationReasons) {
        // Unknown fields are written first because the reverse writer builds output back to front,
        // so they land after the flag.
        writer.writeBytes(value.unknownFields)
        if (value.in_execution) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.in_execution)
      }

      override fun decode(reader: ProtoReader): CancellationReasons {
        var in_execution: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read wins.
            1 -> in_execution = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CancellationReasons(
          in_execution = in_execution,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the flag and drops only the unknown fields.
      override fun redact(`value`: CancellationReasons): CancellationReasons = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
