/*
 * Describes a trip's purpose: a list of Reason enum values plus an optional free-text message,
 * held as an immutable proto3 message with its adapter. Reason maps the numbers 0 to 8 to
 * constants, and fromValue returns null for any other number. When decoding, ADAPTER collects
 * tag-1 reasons and reads tag 2 as the message. A reason number with no constant is kept as an
 * unknown varint field instead of causing a failure. Both encoders write reasons, then the
 * message, then unknown fields, and the reverse writer emits them in the opposite order to reach
 * that same layout.
 */
package io.jallalio.protos.customer.telvozo.http.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField


import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

class TripReason(
  reasons: List<Reason> = emptyList(),
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    tag = 2
  )
  val message: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TripReason, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    adapter = "io.jallalio.protos.customer.telvozo.http.v2.TripReason${'$'}Reason#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
    tag = 1
  )
  /**
   * The list exposed here is the immutableCopyOf result, labelled "reasons", not the argument
   * passed in.
   */
  val reasons: List<Reason> = immutableCopyOf("reasons", reasons)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TripReason) return false
    if (unknownFields != other.unknownFields) return false
    if (reasons != other.reasons) return false
    // A null message and an empty string are different values, so instances holding them are not
    // equal.
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reasons.hashCode()
      // A null message adds 0, so an absent message still gives a stable hash.
      result = result * 37 + (message?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (reasons.isNotEmpty()) result += """reasons=$reasons"""
    // The message appears only when non-null, and it goes through sanitize before being put into
    // the text.
    if (message != null) result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "TripReason{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this always throws; copy is the way to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    reasons: List<Reason> = this.reasons,
    message: String? = this.message,
    unknownFields: ByteString = this.unknownFields
  ): TripReason = TripReason(reasons, message, unknownFields)

  enum class Reason(
    override val value: Int
  ) : WireEnum {
    // REASON_INVALID, with value 0, is the constant passed below as the enum adapter's identity
    // value.
    REASON_INVALID(0),
    REASON_OTHER(1),
    REASON_LEISURE(2),
    REASON_COMMUTING(3),
    REASON_ERRANDS(4),
    REASON_FAMILY_TIME(5),
    REASON_BUSINESS_TRIP(6),
    REASON_TOURISM(7),
    REASON_GOING_TO_STATION_AIRPORT(8);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Reason> = object : EnumAdapter<Reason>(Reason::class,
          Syntax.PROTO_3, REASON_INVALID) {
        // The adapter delegates number lookup to the companion fromValue, so both share one
        // mapping.
        override fun fromValue(value: Int): Reason? = Reason.fromValue(value)
      }

      /**
       * Numbers outside 0 to 8 give null; for example fromValue(9) returns null rather than
       * throwing.
       */
      @JvmStatic
      fun fromValue(value: Int): Reason? = when (value) {
        0 -> REASON_INVALID
        1 -> REASON_OTHER
        2 -> REASON_LEISURE
        3 -> REASON_COMMUTING
        4 -> REASON_ERRANDS
        5 -> REASON_FAMILY_TIME
        6 -> REASON_BUSINESS_TRIP
        7 -> REASON_TOURISM
        8 -> REASON_GOING_TO_STATION_AIRPORT
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TripReason> = object : ProtoAdapter<TripReason>(
      FieldEncoding.LENGTH_DELIMITED, TripReason::class,
      "type.googleapis.com/customer.telvozo.http.v2.TripReason",
      Syntax.PROTO_3,
      null,
      "customer/telvozo/http/v2/http.proto"
    ) {
      override fun encodedSize(value: TripReason): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each reason as its own tagged entry, and a null message adds nothing on
        // the next line.
        size += Reason.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reasons)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TripReason) {
        Reason.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reasons)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written last-to-first, so the finished bytes read reasons, message, then
      // unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: TripReason) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        Reason.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reasons)
      }

      override fun decode(reader: ProtoReader): TripReason {
        val reasons = mutableListOf<Reason>()
        var message: String? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // tryDecode adds a known constant to reasons. For a number with no constant, the
            // exception carries the raw value, which is stored under tag 1 as an unknown varint;
            // for example, a 9 on the wire survives decoding and is written back out on
            // re-encoding.
            1 -> try {
              Reason.ADAPTER.tryDecode(reader, reasons)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, each read overwrites the last, so the final
            // occurrence wins.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TripReason(
          reasons = reasons,
          message = message,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redaction keeps reasons and message unchanged and clears only the unknown fields.
      override fun redact(value: TripReason): TripReason = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
