/*
 * Defines a proto3 message that carries an optional tokenized payment method choice, and a nested
 * message holding a token string, two optional wrapped strings and an optional packed Any message.
 * Each class pairs immutable fields with a companion ProtoAdapter that sizes, encodes (forward or
 * reverse), decodes and redacts values. The outer adapter hands its single field to the nested
 * adapter, so both layers share one wire format. Tags a decoder does not recognize are kept as
 * unknownFields bytes and written back on encode, and equality, hashing and copy take those bytes
 * into account.
 */
package io.jallalio.protos.payment.paymentmethods.selection.v1

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Field tag 1 belongs to the oneof Selection; since it is the only member shown, null here means
 * no selection case is set and nothing is written for it.
 */
public class PaymentMethodSelection(
  @field:WireField(
    adapter = "io.jallalio.protos.payment.paymentmethods.selection.v1.PaymentMethodSelection${'$'}TokenizedPaymentMethodSelection#ADAPTER",
    oneofName = "Selection",
    schemaIndex = 0,
    tag = 1
  )
  public val tokenizedPaymentMethodSelection: TokenizedPaymentMethodSelection? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PaymentMethodSelection, Nothing>(ADAPTER, unknownFields) {
  /**
   * Holds the selected method as a token plus optional extras; proto3 rules mean an empty token is
   * treated as unset, while the two wrapped strings keep null (absent) distinct from "" (present
   * but empty).
   */
  public class TokenizedPaymentMethodSelection(
    @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
      tag = 1
    )
    public val token: String = "",
    /**
     * device_information is deprecated.
     */
    @Deprecated(
      message = "deviceInformation is deprecated"
    )
    @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 1,
      tag = 2
    )
    public val deviceInformation: String? = null,
    @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 2,
      tag = 3
    )
    public val externalToken: String? = null,
    /**
     * payment method specific verification capabilities
     */
    @field:WireField(
      adapter = "com.squareup.wire.AnyMessage#ADAPTER",
      label = OMIT_IDENTITY,
      schemaIndex = 3,
      tag = 4
    )
    public val verificationCapabilities: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TokenizedPaymentMethodSelection, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and throws if reached; Kotlin code changes a value through copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes are compared first, so two messages with equal known fields but different
     * unrecognized data are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TokenizedPaymentMethodSelection) return false
      if (unknownFields != other.unknownFields) return false
      if (token != other.token) return false
      if (deviceInformation != other.deviceInformation) return false
      if (externalToken != other.externalToken) return false
      if (verificationCapabilities != other.verificationCapabilities) return false
      return true
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
     * null field contributes 0, so e.g. all-null extras with token "" and no unknown bytes gives 0
     * and is recomputed on each call.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + token.hashCode()
        result = result * 37 + deviceInformation.hashCode()
        result = result * 37 + externalToken.hashCode()
        result = result * 37 + verificationCapabilities.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Only token passes through sanitize; the other fields are interpolated as is and skipped when
     * null, so a token-only value prints as TokenizedPaymentMethodSelection{token=...}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """token=${sanitize(token)}"""
      if (deviceInformation != null) result += """deviceInformation=$deviceInformation"""
      if (externalToken != null) result += """externalToken=$externalToken"""
      if (verificationCapabilities != null) result +=
          """verificationCapabilities=$verificationCapabilities"""
      return result.joinToString(prefix = "TokenizedPaymentMethodSelection{", separator = ", ",
          postfix = "}")
    }

    /**
     * Omitted arguments keep this instance's values, including unknownFields, so a copy re-encodes
     * the same unrecognized bytes.
     */
    public fun copy(
      token: String = this.token,
      deviceInformation: String? = this.deviceInformation,
      externalToken: String? = this.externalToken,
      verificationCapabilities: AnyMessage? = this.verificationCapabilities,
      unknownFields: ByteString = this.unknownFields
    ): TokenizedPaymentMethodSelection = TokenizedPaymentMethodSelection(token, deviceInformation,
        externalToken, verificationCapabilities, unknownFields)

    public companion object {
      // Built with length-delimited encoding, the type URL that AnyMessage packing refers to,
      // proto3 syntax, no identity value and the source .proto path.
      @JvmField
      public val ADAPTER: ProtoAdapter<TokenizedPaymentMethodSelection> = object :
          ProtoAdapter<TokenizedPaymentMethodSelection>(
        FieldEncoding.LENGTH_DELIMITED, 
        TokenizedPaymentMethodSelection::class, 
        "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.selection.v1.PaymentMethodSelection.TokenizedPaymentMethodSelection",
        PROTO_3, 
        null, 
        "payment/paymentmethods/selection/v1/selection.proto"
      ) {
        // Must match what encode writes byte for byte; e.g. token "abc" alone adds 1 key byte, 1
        // length byte and 3 data bytes, 5 in total, plus unknownFields.size.
        override fun encodedSize(`value`: TokenizedPaymentMethodSelection): Int {
          var size = value.unknownFields.size
          if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          if (value.deviceInformation != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.deviceInformation)
          if (value.externalToken != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.externalToken)
          if (value.verificationCapabilities != null) size +=
              AnyMessage.ADAPTER.encodedSizeWithTag(4, value.verificationCapabilities)
          return size
        }

        // Writes fields in ascending tag order and appends the preserved unknown bytes last; an
        // empty token is skipped, mirroring encodedSize.
        override fun encode(writer: ProtoWriter, `value`: TokenizedPaymentMethodSelection) {
          if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
          if (value.deviceInformation != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.deviceInformation)
          if (value.externalToken != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
              value.externalToken)
          if (value.verificationCapabilities != null) AnyMessage.ADAPTER.encodeWithTag(writer, 4,
              value.verificationCapabilities)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so unknown bytes and fields go in
        // reverse order to yield the same byte layout as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: TokenizedPaymentMethodSelection) {
          writer.writeBytes(value.unknownFields)
          if (value.verificationCapabilities != null) AnyMessage.ADAPTER.encodeWithTag(writer, 4,
              value.verificationCapabilities)
          if (value.externalToken != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
              value.externalToken)
          if (value.deviceInformation != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
              value.deviceInformation)
          if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        }

        // Starts from proto3 defaults, so any field missing from the input keeps "" or null.
        override fun decode(reader: ProtoReader): TokenizedPaymentMethodSelection {
          var token: String = ""
          var deviceInformation: String? = null
          var externalToken: String? = null
          var verificationCapabilities: AnyMessage? = null
          // forEachTag reads until the message ends and returns the bytes collected by
          // readUnknownField for unmatched tags.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag simply overwrites the earlier value, so the last occurrence wins.
              1 -> token = ProtoAdapter.STRING.decode(reader)
              2 -> deviceInformation = ProtoAdapter.STRING_VALUE.decode(reader)
              3 -> externalToken = ProtoAdapter.STRING_VALUE.decode(reader)
              4 -> verificationCapabilities = AnyMessage.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TokenizedPaymentMethodSelection(
            token = token,
            deviceInformation = deviceInformation,
            externalToken = externalToken,
            verificationCapabilities = verificationCapabilities,
            unknownFields = unknownFields
          )
        }

        // Nested values are passed through their adapters' redact, unknown bytes are dropped, and
        // fields not named here keep their values through copy.
        override fun redact(`value`: TokenizedPaymentMethodSelection): TokenizedPaymentMethodSelection = value.copy(
          deviceInformation = value.deviceInformation?.let { ProtoAdapter.STRING_VALUE.redact(it) },
          externalToken = value.externalToken?.let { ProtoAdapter.STRING_VALUE.redact(it) },
          verificationCapabilities = value.verificationCapabilities?.let { AnyMessage.ADAPTER.redact(it) },
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed version number for Java serialization of this message.
      private const val serialVersionUID: Long = 0L
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Same hidden, always-throwing builder entry point as the nested class; copy is the Kotlin path.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality also requires identical unknown bytes, then delegates to the nested message's equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentMethodSelection) return false
    if (unknownFields != other.unknownFields) return false
    if (tokenizedPaymentMethodSelection != other.tokenizedPaymentMethodSelection) return false
    return true
  }

  /**
   * Cached like the nested class; a null selection adds 0, so an empty message with no unknown
   * bytes hashes to 0 and is recomputed each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tokenizedPaymentMethodSelection.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An unset selection yields PaymentMethodSelection{} since null fields are skipped.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (tokenizedPaymentMethodSelection != null) result +=
        """tokenizedPaymentMethodSelection=$tokenizedPaymentMethodSelection"""
    return result.joinToString(prefix = "PaymentMethodSelection{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new instance; passing null for the selection clears the oneof case.
   */
  public fun copy(
    tokenizedPaymentMethodSelection: TokenizedPaymentMethodSelection? =
        this.tokenizedPaymentMethodSelection,
    unknownFields: ByteString = this.unknownFields
  ): PaymentMethodSelection = PaymentMethodSelection(tokenizedPaymentMethodSelection,
      unknownFields)

  public companion object {
    // Same construction as the nested adapter but with the outer type URL, sharing the source file
    // path.
    @JvmField
    public val ADAPTER: ProtoAdapter<PaymentMethodSelection> = object :
        ProtoAdapter<PaymentMethodSelection>(
      FieldEncoding.LENGTH_DELIMITED, 
      PaymentMethodSelection::class, 
      "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.selection.v1.PaymentMethodSelection",
      PROTO_3, 
      null, 
      "payment/paymentmethods/selection/v1/selection.proto"
    ) {
      // The nested adapter contributes 0 for a null selection; a set one adds its key, length
      // prefix and its own encodedSize, which includes its unknown bytes.
      override fun encodedSize(`value`: PaymentMethodSelection): Int {
        var size = value.unknownFields.size
        size += TokenizedPaymentMethodSelection.ADAPTER.encodedSizeWithTag(1,
            value.tokenizedPaymentMethodSelection)
        return size
      }

      // A null selection writes nothing, so an empty message encodes to just its unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: PaymentMethodSelection) {
        TokenizedPaymentMethodSelection.ADAPTER.encodeWithTag(writer, 1,
            value.tokenizedPaymentMethodSelection)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes first, because the reverse writer ends up placing them after the tag 1 field
      // as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: PaymentMethodSelection) {
        writer.writeBytes(value.unknownFields)
        TokenizedPaymentMethodSelection.ADAPTER.encodeWithTag(writer, 1,
            value.tokenizedPaymentMethodSelection)
      }

      // The selection stays null unless tag 1 appears in the input.
      override fun decode(reader: ProtoReader): PaymentMethodSelection {
        var tokenizedPaymentMethodSelection: TokenizedPaymentMethodSelection? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the first decoded selection rather than merging into it.
            1 -> tokenizedPaymentMethodSelection =
                TokenizedPaymentMethodSelection.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PaymentMethodSelection(
          tokenizedPaymentMethodSelection = tokenizedPaymentMethodSelection,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested selection when present and discards unknown bytes at this level.
      override fun redact(`value`: PaymentMethodSelection): PaymentMethodSelection = value.copy(
        tokenizedPaymentMethodSelection = value.tokenizedPaymentMethodSelection?.let { TokenizedPaymentMethodSelection.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of the outer message.
    private const val serialVersionUID: Long = 0L
  }
}
