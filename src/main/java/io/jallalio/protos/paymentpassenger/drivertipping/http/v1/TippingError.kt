/*
 * Defines a proto3 error message for driver tipping: a numeric code, a text message and an
 * optional nested payload that can carry a packed AnyMessage with client-interaction details. Each
 * message class is immutable and has a companion ADAPTER that computes size, encodes, decodes and
 * redacts it, and each parent adapter calls its children's adapters for nested fields. Decoding
 * keeps unrecognized tags in unknownFields, and encoding writes them back, so bytes from a newer
 * schema survive a decode and re-encode. Changed values come from copy, because newBuilder always
 * throws.
 */
package io.jallalio.protos.paymentpassenger.drivertipping.http.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.AnyMessage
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

import okio.ByteString

/**
 * Constructor defaults are the proto3 identity values (NONE, empty string, null). The adapter
 * omits any field still at its identity, and decoding an absent field yields that same default. So
 * an error with only a NONE code and an empty message encodes to nothing but its unknownFields
 * bytes.
 */
public class TippingError(
  @field:WireField(
    adapter = "io.jallalio.protos.paymentpassenger.drivertipping.http.v1.TippingError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1
  )
  public val code: Code = Code.NONE,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2
  )
  public val message: String = "",
  @field:WireField(
    adapter = "io.jallalio.protos.paymentpassenger.drivertipping.http.v1.TippingError${'$'}TippingErrorPayload#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    tag = 3
  )
  public val payload: TippingErrorPayload? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TippingError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and throws on any call. Use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality. Two errors with the same code, message and payload are
   * unequal if one was decoded with extra unrecognized tags.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TippingError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    if (payload != other.payload) return false
    return true
  }

  public override fun hashCode(): Int {
    // The value cached in the Message base class is 0 until first computed, so the fields are
    // hashed once and reused. A combination that really sums to 0 is recomputed on every call but
    // still gives the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so the order of fields changes
      // the hash. A null payload contributes 0.
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + (payload?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    // code is always printed, even at NONE. The message goes through sanitize before being joined,
    // and payload appears only when present.
    result += """message=${sanitize(message)}"""
    if (payload != null) result += """payload=$payload"""
    return result.joinToString(prefix = "TippingError{", separator = ", ", postfix = "}")
  }

  /**
   * Fields not passed keep this instance's values, including unknownFields. redact relies on this
   * to clear only the fields it names.
   */
  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    payload: TippingErrorPayload? = this.payload,
    unknownFields: ByteString = this.unknownFields
  ): TippingError = TippingError(code, message, payload, unknownFields)

  /**
   * Each constant's value is its wire number, and fromValue maps numbers back to constants.
   */
  public enum class Code(
    public override val `value`: Int
  ) : WireEnum {
    // 0 is the proto3 default: encoders skip NONE, and decode starts from it.
    NONE(0),
    TIPPING_GENERAL_ERROR(1),
    PAYMENT_GENERAL_ERROR(2),
    PAYMENT_CLIENT_INTERACTION_REQUIRED(3),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class, Syntax.PROTO_3, NONE
      ) {
        // Delegates to the companion lookup. A null result for a number outside 0..3 is what makes
        // decode raise the EnumConstantNotFoundException it catches.
        public override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> NONE
        1 -> TIPPING_GENERAL_ERROR
        2 -> PAYMENT_GENERAL_ERROR
        3 -> PAYMENT_CLIENT_INTERACTION_REQUIRED
        else -> null
      }
    }
  }

  /**
   * Holds one optional AnyMessage under tag 1. The AnyMessage stays packed here and is never
   * unpacked in this class.
   */
  public class PaymentClientInteractionRequiredPayload(
    @field:WireField(
      adapter =
          "com.squareup.wire.AnyMessage#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      tag = 1
    )
    public val interactionInformation: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PaymentClientInteractionRequiredPayload, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields before the wrapped AnyMessage, so leftover unrecognized bytes alone
     * make two payloads differ.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PaymentClientInteractionRequiredPayload) return false
      if (unknownFields != other.unknownFields) return false
      if (interactionInformation != other.interactionInformation) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (interactionInformation?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (interactionInformation != null) result += """interactionInformation=$interactionInformation"""
      return result.joinToString(prefix =
          "PaymentClientInteractionRequiredPayload{", separator = ", ", postfix = "}")
    }

    public fun copy(
      interactionInformation: AnyMessage? = this.interactionInformation,
      unknownFields: ByteString = this.unknownFields
    ): PaymentClientInteractionRequiredPayload =
        PaymentClientInteractionRequiredPayload(interactionInformation, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PaymentClientInteractionRequiredPayload> = object :
          ProtoAdapter<PaymentClientInteractionRequiredPayload>(
        FieldEncoding.LENGTH_DELIMITED,
        PaymentClientInteractionRequiredPayload::class,
        "type.googleapis.com/paymentpassenger.drivertipping.http.v1.TippingError.PaymentClientInteractionRequiredPayload",
        Syntax.PROTO_3,
        null,
        "paymentpassenger/drivertipping/http/v1/http.proto"
      ) {
        public override fun encodedSize(`value`: PaymentClientInteractionRequiredPayload): Int {
          // Size is the unknown-field byte count plus, when present, the tag, length prefix and
          // body of the AnyMessage. It must agree with what encode writes.
          var size = value.unknownFields.size
          if (value.interactionInformation != null) size += AnyMessage.ADAPTER.encodedSizeWithTag(1,
              value.interactionInformation)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: PaymentClientInteractionRequiredPayload) {
          if (value.interactionInformation != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1,
              value.interactionInformation)
          // Known fields go first and unrecognized bytes last, giving a tag-1-then-unknowns byte
          // order.
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: PaymentClientInteractionRequiredPayload) {
          // The reverse writer fills from the end, so writing unknownFields first still puts them
          // after tag 1 in the output.
          writer.writeBytes(value.unknownFields)
          if (value.interactionInformation != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1,
              value.interactionInformation)
        }

        public override fun decode(reader: ProtoReader): PaymentClientInteractionRequiredPayload {
          var interactionInformation: AnyMessage? = null
          // The token from beginMessage must be passed to endMessageAndGetUnknownFields, which
          // returns every tag that readUnknownField buffered. nextTag gives -1 at the end of this
          // message's bytes. If tag 1 repeats, the last value read wins.
          val unknownFields = reader.beginMessage().let { token ->
              while(true) {
                val tag = reader.nextTag()
                if (tag == -1) break
                when (tag) {
                  1 -> interactionInformation = AnyMessage.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              reader.endMessageAndGetUnknownFields(token)
            }
          return PaymentClientInteractionRequiredPayload(
            interactionInformation = interactionInformation,
            unknownFields = unknownFields
          )
        }

        // Redaction passes the AnyMessage through its own adapter's redact and drops all unknown
        // fields, so no unrecognized bytes survive into a redacted copy.
        public override fun redact(`value`: PaymentClientInteractionRequiredPayload): PaymentClientInteractionRequiredPayload = value.copy(
          interactionInformation = value.interactionInformation?.let(AnyMessage.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The single field belongs to the oneof named Payload. It has no OMIT_IDENTITY label, so
   * presence is judged only by null, and an empty nested payload is still written.
   */
  public class TippingErrorPayload(
    @field:WireField(
      adapter = "io.jallalio.protos.paymentpassenger.drivertipping.http.v1.TippingError${'$'}PaymentClientInteractionRequiredPayload#ADAPTER",
      oneofName = "Payload",
      schemaIndex = 0,
      tag = 1
    )
    public val paymentClientInteractionRequiredPayload: PaymentClientInteractionRequiredPayload? =
        null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TippingErrorPayload, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TippingErrorPayload) return false
      if (unknownFields != other.unknownFields) return false
      // Equality of the nested payload falls to that class's own equals, which includes its
      // unknownFields.
      if (paymentClientInteractionRequiredPayload != other.paymentClientInteractionRequiredPayload) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null member adds 0 after the multiply, so an absent member and an empty unknownFields
        // hash to 0 and are recomputed each call.
        result = result * 37 + (paymentClientInteractionRequiredPayload?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (paymentClientInteractionRequiredPayload != null)
          result += """paymentClientInteractionRequiredPayload=$paymentClientInteractionRequiredPayload"""
      return result.joinToString(prefix = "TippingErrorPayload{", separator = ", ", postfix = "}")
    }

    public fun copy(
      paymentClientInteractionRequiredPayload: PaymentClientInteractionRequiredPayload? =
          this.paymentClientInteractionRequiredPayload,
      unknownFields: ByteString = this.unknownFields
    ): TippingErrorPayload = TippingErrorPayload(paymentClientInteractionRequiredPayload, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TippingErrorPayload> = object : ProtoAdapter<TippingErrorPayload>(
        FieldEncoding.LENGTH_DELIMITED,
        TippingErrorPayload::class,
        "type.googleapis.com/paymentpassenger.drivertipping.http.v1.TippingError.TippingErrorPayload",
        Syntax.PROTO_3,
        null,
        "paymentpassenger/drivertipping/http/v1/http.proto"
      ) {
        public override fun encodedSize(`value`: TippingErrorPayload): Int {
          var size = value.unknownFields.size
          // No null check is needed here. The adapter's WithTag methods add nothing for a null
          // value, so an absent member contributes zero bytes.
          size += PaymentClientInteractionRequiredPayload.ADAPTER.encodedSizeWithTag(1,
              value.paymentClientInteractionRequiredPayload)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: TippingErrorPayload) {
          // Like encodedSize, this call is a no-op for a null member, which keeps the written
          // bytes matching the computed size.
          PaymentClientInteractionRequiredPayload.ADAPTER.encodeWithTag(writer, 1,
              value.paymentClientInteractionRequiredPayload)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: TippingErrorPayload) {
          // unknownFields go first because the reverse writer places them last in the final bytes.
          writer.writeBytes(value.unknownFields)
          PaymentClientInteractionRequiredPayload.ADAPTER.encodeWithTag(writer, 1,
              value.paymentClientInteractionRequiredPayload)
        }

        public override fun decode(reader: ProtoReader): TippingErrorPayload {
          var paymentClientInteractionRequiredPayload: PaymentClientInteractionRequiredPayload? = null
          // Same loop contract as the other decoders: read until -1, and collect unrecognized tags
          // through the token. The last tag-1 occurrence replaces any earlier one rather than
          // merging with it.
          val unknownFields = reader.beginMessage().let { token ->
              while(true) {
                val tag = reader.nextTag()
                if (tag == -1) break
                when (tag) {
                  1 -> paymentClientInteractionRequiredPayload =
                      PaymentClientInteractionRequiredPayload.ADAPTER.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              reader.endMessageAndGetUnknownFields(token)
            }
          return TippingErrorPayload(
            paymentClientInteractionRequiredPayload = paymentClientInteractionRequiredPayload,
            unknownFields = unknownFields
          )
        }

        // Recurses into the nested payload's redact, which in turn redacts the AnyMessage. Unknown
        // fields are cleared at this level too.
        public override fun redact(`value`: TippingErrorPayload): TippingErrorPayload = value.copy(
          paymentClientInteractionRequiredPayload = value.paymentClientInteractionRequiredPayload?.let(PaymentClientInteractionRequiredPayload.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The top-level adapter combines the Code, string and nested payload adapters under tags 1, 2
   * and 3.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TippingError> = object : ProtoAdapter<TippingError>(
      FieldEncoding.LENGTH_DELIMITED,
      TippingError::class,
      "type.googleapis.com/paymentpassenger.drivertipping.http.v1.TippingError",
      Syntax.PROTO_3,
      null,
      "paymentpassenger/drivertipping/http/v1/http.proto"
    ) {
      public override fun encodedSize(`value`: TippingError): Int {
        var size = value.unknownFields.size
        // Identity values add nothing. For example, code TIPPING_GENERAL_ERROR with an empty
        // message, no payload and no unknown bytes gives 1 key byte plus 1 varint byte, a size of
        // 2.
        if (value.code != Code.NONE) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        if (value.payload != null) size += TippingErrorPayload.ADAPTER.encodedSizeWithTag(3, value.payload)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TippingError) {
        // The skip conditions must stay identical to those in encodedSize. Otherwise a parent's
        // length prefix would disagree with the bytes actually written.
        if (value.code != Code.NONE) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.payload != null) TippingErrorPayload.ADAPTER.encodeWithTag(writer, 3, value.payload)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer takes fields in descending tag order.
      public override fun encode(writer: ReverseProtoWriter, `value`: TippingError) {
        // Written first so that, after the back-to-front fill, unknown bytes follow tag 1 just as
        // in the forward encoder.
        writer.writeBytes(value.unknownFields)
        if (value.payload != null) TippingErrorPayload.ADAPTER.encodeWithTag(writer, 3, value.payload)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != Code.NONE) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): TippingError {
        // Locals start at the identity values, so a field missing from the bytes decodes to the
        // same default the constructor uses.
        var code: Code = Code.NONE
        var message: String = ""
        var payload: TippingErrorPayload? = null
        val unknownFields = reader.beginMessage().let { token ->
            while(true) {
              val tag = reader.nextTag()
              if (tag == -1) break
              when (tag) {
                // A number with no Code constant, such as 9, raises EnumConstantNotFoundException.
                // code then keeps its prior value (NONE if tag 1 had not yet resolved), and the
                // raw number is kept instead of lost.
                1 -> try {
                  code = Code.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // Re-adds the unrecognized number as a varint under tag 1, so re-encoding writes
                  // it back through unknownFields.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                2 -> message = ProtoAdapter.STRING.decode(reader)
                // A second tag 3 replaces the first decoded payload rather than merging the two.
                3 -> payload = TippingErrorPayload.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            reader.endMessageAndGetUnknownFields(token)
          }
        return TippingError(
          code = code,
          message = message,
          payload = payload,
          unknownFields = unknownFields
        )
      }

      // code and message are kept as they are. Only the payload is redacted recursively, and
      // unknownFields is emptied.
      public override fun redact(`value`: TippingError): TippingError = value.copy(
        payload = value.payload?.let(TippingErrorPayload.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
