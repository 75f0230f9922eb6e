/*
 * Defines an error record and the protobuf adapters that convert it to and from proto3 wire format
 * using the Wire library. A PaymentMethodError carries a numeric Code, a text message and an
 * optional PaymentMethodErrorPayload. That payload may wrap a ClientInteractionRequiredPayload
 * holding an AnyMessage. Each message class keeps the bytes of unrecognized tags in unknownFields.
 * Its companion ADAPTER sizes, encodes, decodes and redacts it, handing nested fields to the
 * nested classes' adapters. Instances are immutable; changes go through copy, because builders are
 * unavailable in Kotlin.
 */
package io.jallalio.protos.payment.paymentmethods.http.v1

import com.squareup.wire.AnyMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Immutable proto3 message. code and message use OMIT_IDENTITY, so NONE and the empty string are
 * treated as unset and never written, while payload is written only when non-null. Decode fills
 * absent fields with those same defaults, so after a round trip an explicit NONE or "" cannot be
 * told apart from a missing field.
 */
public class PaymentMethodError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethodError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val code: Code = Code.NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val message: String = "",
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethodError${'$'}PaymentMethodErrorPayload#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val payload: PaymentMethodErrorPayload? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PaymentMethodError, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers entirely; Kotlin code creates or alters instances through the
   * constructor and copy instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so any caller that reaches it, for example Java code through the Message base
   * type, fails at runtime instead of getting a builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two errors with identical known fields but different
   * preserved unknown bytes are unequal; nested payloads compare through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentMethodError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    if (payload != other.payload) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode slot, with 0 meaning not yet computed, so a
    // message whose computed hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      // Starts from the unknown bytes' hash, then multiplies by 37 before adding each field's
      // hash. With hashes 1, 2 and 3 and a null payload this gives ((1*37+2)*37+3)*37+0 = 53502.
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + (payload?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // code always appears, printed by its constant name, even when it is NONE.
    result += """code=$code"""
    // The message text passes through Wire's sanitize helper before it is embedded in the output.
    result += """message=${sanitize(message)}"""
    // payload is left out entirely when null rather than printed as null.
    if (payload != null) result += """payload=$payload"""
    return result.joinToString(prefix = "PaymentMethodError{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance; any argument left out keeps the current value, including the preserved
   * unknownFields.
   */
  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    payload: PaymentMethodErrorPayload? = this.payload,
    unknownFields: ByteString = this.unknownFields,
  ): PaymentMethodError = PaymentMethodError(code, message, payload, unknownFields)

  /**
   * Its single field belongs to the payload oneof, so it has no OMIT_IDENTITY label: presence is
   * tracked by null versus non-null rather than by a default value.
   */
  public class PaymentMethodErrorPayload(
    @field:WireField(
      tag = 1,
      adapter =
          "io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethodError${'$'}ClientInteractionRequiredPayload#ADAPTER",
      oneofName = "payload",
      schemaIndex = 0
    )
    public val clientInteractionRequiredPayload: ClientInteractionRequiredPayload? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PaymentMethodErrorPayload, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Equal only when both the unknown bytes and the nested payload match; a null inner payload
    // equals only another null.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PaymentMethodErrorPayload) return false
      if (unknownFields != other.unknownFields) return false
      if (clientInteractionRequiredPayload != other.clientInteractionRequiredPayload) return false
      return true
    }

    override fun hashCode(): Int {
      // Uses the same lazy cache as the outer class; a null inner payload contributes 0.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (clientInteractionRequiredPayload?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Yields PaymentMethodErrorPayload{} when the oneof field is unset.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (clientInteractionRequiredPayload != null) result +=
          """clientInteractionRequiredPayload=$clientInteractionRequiredPayload"""
      return result.joinToString(prefix = "PaymentMethodErrorPayload{", separator = ", ", postfix =
          "}")
    }

    public fun copy(
      clientInteractionRequiredPayload: ClientInteractionRequiredPayload? =
          this.clientInteractionRequiredPayload,
      unknownFields: ByteString = this.unknownFields,
    ): PaymentMethodErrorPayload = PaymentMethodErrorPayload(clientInteractionRequiredPayload,
        unknownFields)

    public companion object {
      // This adapter serializes this class and is also called by the outer adapter for tag 3.
      @JvmField
      public val ADAPTER: ProtoAdapter<PaymentMethodErrorPayload> = object :
          ProtoAdapter<PaymentMethodErrorPayload>(
        FieldEncoding.LENGTH_DELIMITED, 
        PaymentMethodErrorPayload::class, 
        "type.googleapis.com/payment.paymentmethods.http.v1.PaymentMethodError.PaymentMethodErrorPayload", 
        PROTO_3, 
        null, 
        "payment/paymentmethods/http/v1/http.proto"
      ) {
        // Size is the preserved unknown bytes plus the tagged inner message; encodedSizeWithTag
        // contributes 0 for a null value, so an unset oneof adds nothing.
        override fun encodedSize(value: PaymentMethodErrorPayload): Int {
          var size = value.unknownFields.size
          size += ClientInteractionRequiredPayload.ADAPTER.encodedSizeWithTag(1,
              value.clientInteractionRequiredPayload)
          return size
        }

        // Forward writer: the known field goes first and the unknown bytes last.
        override fun encode(writer: ProtoWriter, value: PaymentMethodErrorPayload) {
          ClientInteractionRequiredPayload.ADAPTER.encodeWithTag(writer, 1,
              value.clientInteractionRequiredPayload)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds output from the end backwards, so these steps run in the
        // opposite order to the forward encode, yielding the same byte sequence.
        override fun encode(writer: ReverseProtoWriter, value: PaymentMethodErrorPayload) {
          writer.writeBytes(value.unknownFields)
          ClientInteractionRequiredPayload.ADAPTER.encodeWithTag(writer, 1,
              value.clientInteractionRequiredPayload)
        }

        override fun decode(reader: ProtoReader): PaymentMethodErrorPayload {
          // The token from beginMessage must be passed to endMessageAndGetUnknownFields after the
          // loop; that call closes this nested message and returns any fields the loop skipped.
          val token = reader.beginMessage()
          var clientInteractionRequiredPayload: ClientInteractionRequiredPayload? = null
          // nextTag returns -1 at the end of this message; if tag 1 appears more than once, the
          // last occurrence wins.
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> clientInteractionRequiredPayload =
                  ClientInteractionRequiredPayload.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PaymentMethodErrorPayload(
            clientInteractionRequiredPayload = clientInteractionRequiredPayload,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Redaction clears the unknown bytes and recurses into the inner payload; a null inner
        // payload stays null.
        override fun redact(value: PaymentMethodErrorPayload): PaymentMethodErrorPayload = value.copy(
          clientInteractionRequiredPayload = value.clientInteractionRequiredPayload?.let(ClientInteractionRequiredPayload.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds an AnyMessage, which pairs a type URL with packed bytes, so the concrete interaction
   * details stay opaque until some caller unpacks them.
   */
  public class ClientInteractionRequiredPayload(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.AnyMessage#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val interactionInformation: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ClientInteractionRequiredPayload, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equal only when the unknown bytes and the embedded AnyMessage both match.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ClientInteractionRequiredPayload) return false
      if (unknownFields != other.unknownFields) return false
      if (interactionInformation != other.interactionInformation) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null interactionInformation contributes 0 to the cached hash.
        result = result * 37 + (interactionInformation?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (interactionInformation != null) result +=
          """interactionInformation=$interactionInformation"""
      return result.joinToString(prefix = "ClientInteractionRequiredPayload{", separator = ", ",
          postfix = "}")
    }

    public fun copy(
      interactionInformation: AnyMessage? = this.interactionInformation,
      unknownFields: ByteString = this.unknownFields,
    ): ClientInteractionRequiredPayload = ClientInteractionRequiredPayload(interactionInformation,
        unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ClientInteractionRequiredPayload> = object :
          ProtoAdapter<ClientInteractionRequiredPayload>(
        FieldEncoding.LENGTH_DELIMITED, 
        ClientInteractionRequiredPayload::class, 
        "type.googleapis.com/payment.paymentmethods.http.v1.PaymentMethodError.ClientInteractionRequiredPayload", 
        PROTO_3, 
        null, 
        "payment/paymentmethods/http/v1/http.proto"
      ) {
        override fun encodedSize(value: ClientInteractionRequiredPayload): Int {
          var size = value.unknownFields.size
          // A null interactionInformation adds nothing, so an empty payload costs only its unknown
          // bytes.
          size += AnyMessage.ADAPTER.encodedSizeWithTag(1, value.interactionInformation)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ClientInteractionRequiredPayload) {
          AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.interactionInformation)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encode, so both writers produce identical bytes.
        override fun encode(writer: ReverseProtoWriter, value: ClientInteractionRequiredPayload) {
          writer.writeBytes(value.unknownFields)
          AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.interactionInformation)
        }

        override fun decode(reader: ProtoReader): ClientInteractionRequiredPayload {
          val token = reader.beginMessage()
          var interactionInformation: AnyMessage? = null
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              // Decodes the AnyMessage without unpacking it; the inner type is not resolved here.
              1 -> interactionInformation = AnyMessage.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ClientInteractionRequiredPayload(
            interactionInformation = interactionInformation,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // The embedded message is passed to AnyMessage.ADAPTER.redact and the unknown bytes are
        // cleared.
        override fun redact(value: ClientInteractionRequiredPayload): ClientInteractionRequiredPayload = value.copy(
          interactionInformation = value.interactionInformation?.let(AnyMessage.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Each constant carries its proto3 wire number in value; NONE at 0 is the proto3 default and is
   * what an absent field decodes to.
   */
  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    NONE(0),
    GATEWAY_GENERAL_ERROR(1),
    INVALID_TOKEN(2),
    PAYMENT_METHOD_REFUSED(3),
    CLIENT_INTERACTION_REQUIRED(4),
    DUPLICATE_PENDING_PAY_PAL(5),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class, 
        PROTO_3,
        NONE
      ) {
        // The adapter looks up numbers through fromValue; when that returns null, Wire raises
        // EnumConstantNotFoundException, which the outer decode catches.
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      /**
       * Maps a wire number to its constant. For example, 4 gives CLIENT_INTERACTION_REQUIRED,
       * while any number outside 0 to 5, such as 9, gives null.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> NONE
        1 -> GATEWAY_GENERAL_ERROR
        2 -> INVALID_TOKEN
        3 -> PAYMENT_METHOD_REFUSED
        4 -> CLIENT_INTERACTION_REQUIRED
        5 -> DUPLICATE_PENDING_PAY_PAL
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PaymentMethodError> = object : ProtoAdapter<PaymentMethodError>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentMethodError::class, 
      "type.googleapis.com/payment.paymentmethods.http.v1.PaymentMethodError", 
      PROTO_3, 
      null, 
      "payment/paymentmethods/http/v1/http.proto"
    ) {
      override fun encodedSize(value: PaymentMethodError): Int {
        var size = value.unknownFields.size
        // code and message are counted only when they differ from their identity values, mirroring
        // encode, so the size matches the bytes written. With code 3, an empty message and no
        // payload, only the tag-1 field counts.
        if (value.code != PaymentMethodError.Code.NONE) size +=
            PaymentMethodError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        size += PaymentMethodError.PaymentMethodErrorPayload.ADAPTER.encodedSizeWithTag(3,
            value.payload)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PaymentMethodError) {
        // NONE and the empty string are skipped here, exactly as encodedSize skips them.
        if (value.code != PaymentMethodError.Code.NONE) PaymentMethodError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        PaymentMethodError.PaymentMethodErrorPayload.ADAPTER.encodeWithTag(writer, 3,
            value.payload)
        // Unknown bytes are written after the known fields, so fields this schema doesn't
        // recognize are re-emitted unchanged.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: PaymentMethodError) {
        // Reverse writer: the steps run from field 3 down to field 1 with the unknown bytes first,
        // producing the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        PaymentMethodError.PaymentMethodErrorPayload.ADAPTER.encodeWithTag(writer, 3,
            value.payload)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != PaymentMethodError.Code.NONE) PaymentMethodError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): PaymentMethodError {
        val token = reader.beginMessage()
        // These locals start at the proto3 defaults, so fields missing from the input decode as
        // NONE, "" and null.
        var code: PaymentMethodError.Code = PaymentMethodError.Code.NONE
        var message: String = ""
        var payload: PaymentMethodError.PaymentMethodErrorPayload? = null
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A number with no matching constant is stored as an unknown varint field instead of
            // failing the decode, so it survives re-encoding. code keeps its prior value: NONE, or
            // the constant from an earlier tag 1.
            1 -> try {
              code = PaymentMethodError.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            // Decodes the nested wrapper, which in turn decodes its own inner message.
            3 -> payload = PaymentMethodError.PaymentMethodErrorPayload.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields collects every skipped or rejected field, including
        // unmatched enum numbers, into the new instance.
        return PaymentMethodError(
          code = code,
          message = message,
          payload = payload,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only payload and the unknown bytes change; code and message are copied as they are,
      // because neither field is marked for redaction.
      override fun redact(value: PaymentMethodError): PaymentMethodError = value.copy(
        payload = value.payload?.let(PaymentMethodError.PaymentMethodErrorPayload.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
