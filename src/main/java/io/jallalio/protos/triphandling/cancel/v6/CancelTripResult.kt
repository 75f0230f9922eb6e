/*
 * Defines the cancel-trip result message, a proto3 message with no declared fields whose only
 * state is the unknownFields it inherits. Its adapter reads every incoming tag as an unknown
 * field, so any bytes received are kept and written back unchanged on encode. Both encoders write
 * only those bytes, and equality and hashing depend on them alone.
 */
package io.jallalio.protos.triphandling.cancel.v6

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3

import kotlin.jvm.JvmField

import okio.ByteString

class CancelTripResult(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CancelTripResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelTripResult) return false
    val otherFields = unknownFields
    if (otherFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike messages that have fields, this hash is not cached and is taken straight from the
   * unknown bytes.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is never filled, so the result is always "CancelTripResult{}", even when unknown
    // bytes are present.
    return result.joinToString(prefix = "CancelTripResult{", separator = ", ", postfix = "}")
  }

  public fun copy(unknownFields: ByteString = this.unknownFields): CancelTripResult = CancelTripResult(unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<CancelTripResult> = object : ProtoAdapter<CancelTripResult>(
      FieldEncoding.LENGTH_DELIMITED,
      CancelTripResult::class,
      "type.googleapis.com/tripexecution.triphandling.cancel.v6.CancelTripResult",
      PROTO_3,
      null,
      "tripexecution/triphandling/cancel/v6/cancel.proto"
    ) {
      public override fun encodedSize(value: CancelTripResult): Int {
        var result = 0
        // The size is just the length of the retained bytes. An instance built with defaults
        // encodes to zero bytes.
        result += value.unknownFields.size
        return result
      }

      public override fun encode(writer: ProtoWriter, `value`: CancelTripResult) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CancelTripResult) {
        // With only one block of bytes, there is no field order to reverse, so this matches the
        // forward encoder.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CancelTripResult {
        val unknownFields = reader.beginMessage()
        // Every tag goes through readUnknownField. A payload with, say, tag 5 set is preserved,
        // not rejected.
        LOOP@ while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break@LOOP
            else -> reader.readUnknownField(tag)
          }
        }
        return CancelTripResult(
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redaction clears the only state there is, so the result always equals a default instance.
      public override fun redact(`value`: CancelTripResult): CancelTripResult = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
