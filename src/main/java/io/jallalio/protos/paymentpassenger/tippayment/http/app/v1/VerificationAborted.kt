/*
 * Defines an immutable proto3 message that holds a trip identifier, an inquiry identifier and two
 * enum values describing a verification, together with the Wire adapter that turns it into
 * protobuf bytes and back. The companion ADAPTER is passed to the Message superclass and handles
 * all four tagged fields, calling each nested enum's own adapter for tags 2 and 3. A field equal
 * to its default, the empty string or the enum constant numbered 0, is skipped on encode and comes
 * back as that default on decode, so an absent field and a default field cannot be told apart.
 * Unknown tags and unrecognized enum numbers are kept in unknownFields and written out again on
 * encode.
 */
package io.jallalio.protos.paymentpassenger.tippayment.http.app.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

/**
 * unknownFields holds the raw bytes of every field the decoder did not recognize; it goes into
 * equals, hashCode and encoding but not into toString.
 */
class VerificationAborted(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tripId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val trip_id: String = "",
  @Deprecated(
    message = "verification_mode is deprecated",
    level = DeprecationLevel.WARNING
  )
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.paymentpassenger.tippayment.http.app.v1.VerificationAborted${'$'}VerificationMode#ADAPTER",
    jsonName = "verificationMode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val verification_mode: VerificationAborted.VerificationMode =
      VerificationAborted.VerificationMode.VERIFICATION_MODE_INVALID,
  @Deprecated(
    message = "verification_action is deprecated",
    level = DeprecationLevel.WARNING
  )
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.paymentpassenger.tippayment.http.app.v1.VerificationAborted${'$'}VerificationAction#ADAPTER",
    jsonName = "verificationAction",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val verification_action: VerificationAborted.VerificationAction =
      VerificationAborted.VerificationAction.VERIFICATION_ACTION_INVALID,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "inquiryId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val inquiry_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VerificationAborted, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers; to change fields, use copy instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // Every call throws, so Kotlin code must never reach a builder through this method.
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields is compared first, so two messages decoded from bytes that differ only in
  // unrecognized fields are not equal even when all four named fields match.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerificationAborted) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    if (verification_mode != other.verification_mode) return false
    if (verification_action != other.verification_action) return false
    if (inquiry_id != other.inquiry_id) return false
    return true
  }

  // The result is cached in the superclass's hashCode field, and 0 means not yet computed. Each
  // step multiplies the running value by 37 before adding the next field's hash, so the order of
  // fields matters.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + verification_mode.hashCode()
      result = result * 37 + verification_action.hashCode()
      result = result * 37 + inquiry_id.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields go through sanitize, while enums print by constant name, giving for example
  // VerificationAborted{trip_id=..., verification_mode=VERIFICATION_MODE_INVALID, ...}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """trip_id=${sanitize(trip_id)}"""
    result += """verification_mode=$verification_mode"""
    result += """verification_action=$verification_action"""
    result += """inquiry_id=${sanitize(inquiry_id)}"""
    return result.joinToString(prefix = "VerificationAborted{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps its current value, including unknownFields; redact relies on this
  // to replace only that one argument.
  public fun copy(
    trip_id: String = this.trip_id,
    verification_mode: VerificationAborted.VerificationMode = this.verification_mode,
    verification_action: VerificationAborted.VerificationAction = this.verification_action,
    inquiry_id: String = this.inquiry_id,
    unknownFields: ByteString = this.unknownFields
  ): VerificationAborted = VerificationAborted(trip_id, verification_mode, verification_action,
      inquiry_id, unknownFields)

  // value is the number written on the wire, and 0 is the default that encode skips.
  enum class VerificationMode(
    override val value: Int
  ) : WireEnum {
    VERIFICATION_MODE_INVALID(0),
    VERIFICATION_MODE_THREE_D_SECURE(1);

    companion object {
      /**
       * VERIFICATION_MODE_INVALID is passed as the proto3 default constant. Decoding a number that
       * fromValue maps to null raises EnumConstantNotFoundException, which the message decoder
       * catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<VerificationAborted.VerificationMode> = object :
          com.squareup.wire.EnumAdapter<VerificationAborted.VerificationMode>(
          VerificationAborted.VerificationMode::class,
          Syntax.PROTO_3,
          VERIFICATION_MODE_INVALID
      ) {
        override fun fromValue(value: Int): VerificationAborted.VerificationMode? =
            VerificationAborted.VerificationMode.fromValue(value)
      }

      /**
       * Only 0 and 1 are mapped; any other number, such as 5, yields null.
       */
      @JvmStatic
      fun fromValue(value: Int): VerificationAborted.VerificationMode? = when (value) {
        0 -> VERIFICATION_MODE_INVALID
        1 -> VERIFICATION_MODE_THREE_D_SECURE
        else -> null
      }
    }
  }

  // As with VerificationMode, 0 is the default constant and is never written by the message
  // encoder.
  enum class VerificationAction(
    override val value: Int
  ) : WireEnum {
    VERIFICATION_ACTION_INVALID(0),
    VERIFICATION_ACTION_IDENTIFY(1),
    VERIFICATION_ACTION_CHALLENGE(2),
    VERIFICATION_ACTION_REDIRECT(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VerificationAborted.VerificationAction> = object :
          com.squareup.wire.EnumAdapter<VerificationAborted.VerificationAction>(
          VerificationAborted.VerificationAction::class,
          Syntax.PROTO_3,
          VERIFICATION_ACTION_INVALID
      ) {
        override fun fromValue(value: Int): VerificationAborted.VerificationAction? =
            VerificationAborted.VerificationAction.fromValue(value)
      }

      /**
       * For example, 2 maps to VERIFICATION_ACTION_CHALLENGE, while 4 or a negative number yields
       * null.
       */
      @JvmStatic
      fun fromValue(value: Int): VerificationAborted.VerificationAction? = when (value) {
        0 -> VERIFICATION_ACTION_INVALID
        1 -> VERIFICATION_ACTION_IDENTIFY
        2 -> VERIFICATION_ACTION_CHALLENGE
        3 -> VERIFICATION_ACTION_REDIRECT
        else -> null
      }
    }
  }

  companion object {
    /**
     * Uses length-delimited encoding because it is a message type; the type URL and the .proto
     * path identify the schema this adapter serves.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<VerificationAborted> = object : ProtoAdapter<VerificationAborted>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerificationAborted::class, 
      "type.googleapis.com/paymentpassenger.tippayment.http.app.v1.VerificationAborted", 
      Syntax.PROTO_3, 
      null,
      "paymentpassenger/tippayment/http/app/v1/http.proto"
    ) {
      // The total starts from the size of the unknown bytes and adds each non-default field with
      // its tag. For example, trip_id "abc" adds 1 tag byte, 1 length byte and 3 bytes of text,
      // which is 5, and VERIFICATION_MODE_THREE_D_SECURE adds a tag byte and a one-byte varint,
      // which is 2, for 7 in all. The skip conditions here must stay the same as in both encode
      // methods.
      public override fun encodedSize(value: VerificationAborted): Int {
        var size = value.unknownFields.size
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        if (value.verification_mode != VerificationAborted.VerificationMode.VERIFICATION_MODE_INVALID)
            size += VerificationAborted.VerificationMode.ADAPTER.encodedSizeWithTag(2,
            value.verification_mode)
        if (value.verification_action !=
            VerificationAborted.VerificationAction.VERIFICATION_ACTION_INVALID)
            size += VerificationAborted.VerificationAction.ADAPTER.encodedSizeWithTag(3,
            value.verification_action)
        if (value.inquiry_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.inquiry_id)
        return size
      }

      // Fields go out in ascending tag order, and the unknown bytes are written last.
      public override fun encode(writer: ProtoWriter, value: VerificationAborted): Unit {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        if (value.verification_mode != VerificationAborted.VerificationMode.VERIFICATION_MODE_INVALID)
            VerificationAborted.VerificationMode.ADAPTER.encodeWithTag(writer, 2,
            value.verification_mode)
        if (value.verification_action !=
            VerificationAborted.VerificationAction.VERIFICATION_ACTION_INVALID)
            VerificationAborted.VerificationAction.ADAPTER.encodeWithTag(writer, 3,
            value.verification_action)
        if (value.inquiry_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.inquiry_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes the fields in descending tag order.
      public override fun encode(writer: ReverseProtoWriter, value: VerificationAborted): Unit {
        // The unknown bytes are written first here so that they end up last in the output, giving
        // the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.inquiry_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.inquiry_id)
        if (value.verification_action !=
            VerificationAborted.VerificationAction.VERIFICATION_ACTION_INVALID)
            VerificationAborted.VerificationAction.ADAPTER.encodeWithTag(writer, 3,
            value.verification_action)
        if (value.verification_mode != VerificationAborted.VerificationMode.VERIFICATION_MODE_INVALID)
            VerificationAborted.VerificationMode.ADAPTER.encodeWithTag(writer, 2,
            value.verification_mode)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      // Each field starts at its default and the loop runs until nextTag returns -1. If a tag
      // appears more than once, the last value read wins, and any tag other than 1 to 4 is kept as
      // an unknown field.
      public override fun decode(reader: ProtoReader): VerificationAborted {
        var trip_id: String = ""
        var verification_mode: VerificationAborted.VerificationMode =
            VerificationAborted.VerificationMode.VERIFICATION_MODE_INVALID
        var verification_action: VerificationAborted.VerificationAction =
            VerificationAborted.VerificationAction.VERIFICATION_ACTION_INVALID
        var inquiry_id: String = ""
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            // If an enum number is not recognized, for example mode 7, the field stays
            // VERIFICATION_MODE_INVALID and 7 is stored as an unknown varint under tag 2, so
            // encoding the message again still writes it.
            2 -> try {
              verification_mode = VerificationAborted.VerificationMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Tag 3 follows the same rule: an unrecognized action number is kept as an unknown
            // varint, and verification_action keeps its default.
            3 -> try {
              verification_action = VerificationAborted.VerificationAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> inquiry_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Must be called with the token from beginMessage once the loop has ended; it returns the
        // unknown fields collected along the way.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return VerificationAborted(
          trip_id = trip_id,
          verification_mode = verification_mode,
          verification_action = verification_action,
          inquiry_id = inquiry_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is removed; none of the four fields is marked for redaction, so all of
      // them are returned as they are.
      public override fun redact(value: VerificationAborted): VerificationAborted =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Gives the serialized form of the class a fixed version number of 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
