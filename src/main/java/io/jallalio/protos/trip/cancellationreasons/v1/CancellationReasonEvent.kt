/*
 * Wraps an event choice, held in the oneof "event", as a proto3 message with a companion ADAPTER
 * for the wire format. Its one payload, a CancellationFeedbackProvided, is nullable, and null
 * means no event was set. Sizing, encoding, decoding and redaction all hand the payload to
 * CancellationFeedbackProvided.ADAPTER, so the rules for the payload's own fields live there. Tags
 * other than 1 are kept in unknownFields and written after the payload.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * A oneof member has no OMIT_IDENTITY label, so a present payload is written even when all of its
 * fields are defaults. An empty payload and null therefore encode differently.
 */
class CancellationReasonEvent(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.cancellationreasons.v1.CancellationFeedbackProvided#ADAPTER",
    jsonName = "cancellationReasonProvided",
    oneofName = "event",
    schemaIndex = 0,
  )
  public val cancellation_reason_provided: CancellationFeedbackProvided? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancellationReasonEvent, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    cancellation_reason_provided: CancellationFeedbackProvided? = this.cancellation_reason_provided,
    unknownFields: ByteString = this.unknownFields,
  ): CancellationReasonEvent = CancellationReasonEvent(cancellation_reason_provided, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancellationReasonEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (cancellation_reason_provided != other.cancellation_reason_provided) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null payload adds 0 to the mix. The result is cached in the base class, with 0 meaning
      // not yet computed.
      result = result * 37 + (cancellation_reason_provided?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The payload is listed only when set, so an event without one prints as
    // CancellationReasonEvent{}.
    if (cancellation_reason_provided != null) result +=
        """cancellation_reason_provided=$cancellation_reason_provided"""
    return result.joinToString(prefix = "CancellationReasonEvent{", separator = ", ", postfix =
        "}")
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
    public val ADAPTER: ProtoAdapter<CancellationReasonEvent> = object : ProtoAdapter<CancellationReasonEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancellationReasonEvent::class, 
      "type.googleapis.com/trip.cancellationreasons.v1.CancellationReasonEvent", 
      PROTO_3, 
      null, 
      "trip/cancellationreasons/v1/domain.proto"
    ) {
      override fun encodedSize(`value`: CancellationReasonEvent): Int {
        var size = value.unknownFields.size
        // The tag-based adapter call adds nothing for a null payload, so no null check is needed
        // here. An empty payload still costs 2 bytes: a key byte and a zero length byte.
        size += CancellationFeedbackProvided.ADAPTER.encodedSizeWithTag(1,
            value.cancellation_reason_provided)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CancellationReasonEvent) {
        CancellationFeedbackProvided.ADAPTER.encodeWithTag(writer, 1,
            value.cancellation_reason_provided)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown fields go into the reverse writer first, so they end up after the payload in the
      // finished bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: CancellationReasonEvent) {
        writer.writeBytes(value.unknownFields)
        CancellationFeedbackProvided.ADAPTER.encodeWithTag(writer, 1,
            value.cancellation_reason_provided)
      }

      override fun decode(reader: ProtoReader): CancellationReasonEvent {
        var cancellation_reason_provided: CancellationFeedbackProvided? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 replaces the previous payload instead of merging into it.
            1 -> cancellation_reason_provided = CancellationFeedbackProvided.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CancellationReasonEvent(
          cancellation_reason_provided = cancellation_reason_provided,
          unknownFields = unknownFields
        )
      }

      // The payload is redacted through its own adapter and null stays null. This message's
      // unknown fields are dropped; what is removed inside the payload is decided by
      // CancellationFeedbackProvided.ADAPTER.redact.
      override fun redact(`value`: CancellationReasonEvent): CancellationReasonEvent =
          value.copy(
        cancellation_reason_provided = value.cancellation_reason_provided?.let(CancellationFeedbackProvided.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
