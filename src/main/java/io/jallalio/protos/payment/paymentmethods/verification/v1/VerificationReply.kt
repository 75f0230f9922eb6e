/*
 * Defines a protobuf verification reply. A oneof named "Reply" holds either a ThreeDSecureReply or
 * a PayPalRedirectReply, next to a channel and a deprecated inquiry_id, and Wire's ProtoAdapter
 * encodes and decodes all of it. Each message class is an immutable value: copy builds new
 * instances, equals and hashCode cover every field plus the unknown-field bytes, and toString
 * lists the fields. Each companion ADAPTER does the wire work: encodedSize must match what encode
 * writes, and the forward and reverse encoders emit the same fields in mirrored order. Decode
 * rebuilds an instance and keeps unread tags as unknown fields. The outer adapter hands nested
 * messages to the inner adapters, and redact walks the same tree, clearing unknown fields at each
 * level.
 */
package io.jallalio.protos.payment.paymentmethods.verification.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Holds at most one of the two reply variants, plus channel and inquiry_id, which the adapter
 * leaves out of the output when they equal NONE and the empty string. unknownFields carries the
 * bytes of tags this class does not read, so they are written back when the message is encoded
 * again.
 */
public class VerificationReply(
  @field:WireField(
      adapter = "io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationReply${'$'}ThreeDSecureReply#ADAPTER",
      oneofName = "Reply",
      schemaIndex = 0,
      tag = 1
  )
  public val threeDSecureReply: ThreeDSecureReply? = null,
  @field:WireField(
      adapter =
          "io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationReply${'$'}PayPalRedirectReply#ADAPTER",
      oneofName = "Reply",
      schemaIndex = 1,
      tag = 3
  )
  public val payPalRedirectReply: PayPalRedirectReply? = null,
  @field:WireField(
      adapter = "io.jallalio.protos.payment.paymentmethods.verification.v1.Channel#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
      tag = 2
  )
  public val channel: Channel = Channel.NONE,
  @Deprecated(message = "inquiry_id is deprecated")
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "inquiryId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
      tag = 4
  )
  public val inquiry_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VerificationReply, Nothing>(ADAPTER, unknownFields) {
  /**
   * Enforces the oneof rule whenever an instance is built. With both variants non-null,
   * countNonNull returns 2, so require throws IllegalArgumentException. copy and decode both pass
   * through this same check.
   */
  init {
    require(countNonNull(threeDSecureReply, payPalRedirectReply) <= 1) {
      "At most one of threeDSecureReply, payPalRedirectReply may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws. Instances are built with the constructor or with
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, so copy(channel = x) changes only channel.
   * Passing a new variant without setting the other one to null trips the init check.
   */
  public fun copy(
    threeDSecureReply: ThreeDSecureReply? = this.threeDSecureReply,
    payPalRedirectReply: PayPalRedirectReply? = this.payPalRedirectReply,
    channel: Channel = this.channel,
    @Suppress("DEPRECATION") inquiry_id: String = this.inquiry_id,
    unknownFields: ByteString = this.unknownFields
  ): VerificationReply = VerificationReply(threeDSecureReply, payPalRedirectReply, channel,
      inquiry_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerificationReply) return false
    // Unknown fields are compared first and then each declared field, so two replies that differ
    // only in the bytes of unread tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (threeDSecureReply != other.threeDSecureReply) return false
    if (payPalRedirectReply != other.payPalRedirectReply) return false
    if (channel != other.channel) return false
    if (inquiry_id != other.inquiry_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Reuses the hash cached in the Message base field, where 0 means not yet computed. A hash
    // that really comes out as 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null variant adds 0. Each step multiplies the running value by 37 before adding the next
      // field, so the order of the fields affects the result.
      result = result * 37 + (threeDSecureReply?.hashCode() ?: 0)
      result = result * 37 + (payPalRedirectReply?.hashCode() ?: 0)
      result = result * 37 + channel.hashCode()
      result = result * 37 + inquiry_id.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the variants that are set, while channel and inquiry_id always appear, even at
   * their defaults.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (threeDSecureReply != null) result += """threeDSecureReply=$threeDSecureReply"""
    if (payPalRedirectReply != null) result += """payPalRedirectReply=$payPalRedirectReply"""
    result += """channel=$channel"""
    // inquiry_id goes through sanitize, whereas the nested messages print through their own
    // toString.
    result += """inquiry_id=${sanitize(inquiry_id)}"""
    return result.joinToString(prefix = "VerificationReply{", separator = ", ", postfix = "}")
  }

  /**
   * Variant that carries paymentData and details as plain proto3 strings. first6Digits and
   * last4Digits are optional wrapper strings, where null means absent and is distinct from an
   * empty string.
   */
  public class ThreeDSecureReply(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    public val paymentData: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    )
    public val details: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 2,
        tag = 5
    )
    public val first6Digits: String? = null,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 3,
        tag = 6
    )
    public val last4Digits: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ThreeDSecureReply, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Same hidden, always-throwing override as in the outer class.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Same per-field defaults as the outer copy, but no cross-field check applies to this class.
     */
    public fun copy(
      paymentData: String = this.paymentData,
      details: String = this.details,
      first6Digits: String? = this.first6Digits,
      last4Digits: String? = this.last4Digits,
      unknownFields: ByteString = this.unknownFields
    ): ThreeDSecureReply = ThreeDSecureReply(paymentData, details, first6Digits, last4Digits,
        unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ThreeDSecureReply) return false
      if (unknownFields != other.unknownFields) return false
      if (paymentData != other.paymentData) return false
      if (details != other.details) return false
      if (first6Digits != other.first6Digits) return false
      if (last4Digits != other.last4Digits) return false
      return true
    }

    /**
     * Same cached 37-multiplier scheme as the outer hashCode, with each absent digit field adding
     * 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + paymentData.hashCode()
        result = result * 37 + details.hashCode()
        result = result * 37 + (first6Digits?.hashCode() ?: 0)
        result = result * 37 + (last4Digits?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * paymentData and details are always listed and sanitized. The digit fields appear
     * unsanitized, and only when they are non-null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """paymentData=${sanitize(paymentData)}"""
      result += """details=${sanitize(details)}"""
      if (first6Digits != null) result += """first6Digits=$first6Digits"""
      if (last4Digits != null) result += """last4Digits=$last4Digits"""
      return result.joinToString(prefix = "ThreeDSecureReply{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * Adapter for this variant, declared length-delimited so the outer adapter can embed it
       * under tag 1.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ThreeDSecureReply> = object :
          ProtoAdapter<ThreeDSecureReply>(
          FieldEncoding.LENGTH_DELIMITED,
          ThreeDSecureReply::class,
          "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationReply.ThreeDSecureReply",
          Syntax.PROTO_3,
          null,
          "payment/paymentmethods/verification/v1/verification.proto"
      ) {
        // Adds up the size of each field that encode would write, using the same skip conditions.
        // For example, paymentData "ab" alone costs one key byte, one length byte and two data
        // bytes, which is 4, plus unknownFields.size.
        override fun encodedSize(`value`: ThreeDSecureReply): Int {
          var size = value.unknownFields.size
          if (value.paymentData != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.paymentData)
          if (value.details != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.details)
          if (value.first6Digits != null)
              size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.first6Digits)
          if (value.last4Digits != null)
              size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.last4Digits)
          return size
        }

        // Writes the fields in ascending tag order, skipping empty strings and null wrappers, and
        // then appends the unknown-field bytes unchanged.
        override fun encode(writer: ProtoWriter, `value`: ThreeDSecureReply) {
          if (value.paymentData != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paymentData)
          if (value.details != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.details)
          if (value.first6Digits != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.first6Digits)
          if (value.last4Digits != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.last4Digits)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds its output back to front. The steps therefore run in the exact
        // reverse of the forward encode, unknown fields first, so that the resulting bytes come
        // out in the same order.
        override fun encode(writer: ReverseProtoWriter, `value`: ThreeDSecureReply) {
          writer.writeBytes(value.unknownFields)
          if (value.last4Digits != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.last4Digits)
          if (value.first6Digits != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.first6Digits)
          if (value.details != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.details)
          if (value.paymentData != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paymentData)
        }

        // The locals start at the proto3 defaults, so a tag missing from the input leaves its
        // default in place. A repeated tag overwrites the earlier value.
        override fun decode(reader: ProtoReader): ThreeDSecureReply {
          var paymentData = ""
          var details = ""
          var first6Digits: String? = null
          var last4Digits: String? = null
          // The token from beginMessage must be handed back to endMessageAndGetUnknownFields,
          // which returns the bytes that readUnknownField collected for unhandled tags.
          val token = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> paymentData = ProtoAdapter.STRING.decode(reader)
              2 -> details = ProtoAdapter.STRING.decode(reader)
              5 -> first6Digits = ProtoAdapter.STRING_VALUE.decode(reader)
              6 -> last4Digits = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ThreeDSecureReply(
            paymentData = paymentData,
            details = details,
            first6Digits = first6Digits,
            last4Digits = last4Digits,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Leaves paymentData and details as they are, passes each digit field that is present
        // through STRING_VALUE's redact, and drops the unknown fields.
        override fun redact(`value`: ThreeDSecureReply): ThreeDSecureReply = value.copy(
          first6Digits = value.first6Digits?.let(ProtoAdapter.STRING_VALUE::redact),
          last4Digits = value.last4Digits?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version id for Java serialization of this message.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Second oneof variant, holding only two proto3 strings that are left out of the output when
   * empty.
   */
  public class PayPalRedirectReply(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1
    )
    public val paymentData: String = "",
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2
    )
    public val details: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PayPalRedirectReply, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Same per-field defaults as the other copy functions.
     */
    public fun copy(
      paymentData: String = this.paymentData,
      details: String = this.details,
      unknownFields: ByteString = this.unknownFields
    ): PayPalRedirectReply = PayPalRedirectReply(paymentData, details, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PayPalRedirectReply) return false
      if (unknownFields != other.unknownFields) return false
      if (paymentData != other.paymentData) return false
      if (details != other.details) return false
      return true
    }

    /**
     * Same cached hash scheme as the other classes, over two fields.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + paymentData.hashCode()
        result = result * 37 + details.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Both fields are always listed and sanitized, even when empty.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """paymentData=${sanitize(paymentData)}"""
      result += """details=${sanitize(details)}"""
      return result.joinToString(prefix = "PayPalRedirectReply{", separator = ", ", postfix = "}")
    }

    public companion object {
      /**
       * Adapter for this variant, embedded by the outer adapter under tag 3.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<PayPalRedirectReply> = object :
          ProtoAdapter<PayPalRedirectReply>(
          FieldEncoding.LENGTH_DELIMITED,
          PayPalRedirectReply::class,
          "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationReply.PayPalRedirectReply",
          Syntax.PROTO_3,
          null,
          "payment/paymentmethods/verification/v1/verification.proto"
      ) {
        // Mirrors encode: an empty string adds nothing, so a default instance sizes to
        // unknownFields.size alone.
        override fun encodedSize(`value`: PayPalRedirectReply): Int {
          var size = value.unknownFields.size
          if (value.paymentData != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.paymentData)
          if (value.details != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.details)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: PayPalRedirectReply) {
          if (value.paymentData != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paymentData)
          if (value.details != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.details)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse of the forward encode: unknown fields first, then tag 2, then tag 1.
        override fun encode(writer: ReverseProtoWriter, `value`: PayPalRedirectReply) {
          writer.writeBytes(value.unknownFields)
          if (value.details != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.details)
          if (value.paymentData != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paymentData)
        }

        // Same loop as the other decoders. Tags other than 1 and 2 are kept as unknown fields
        // rather than rejected.
        override fun decode(reader: ProtoReader): PayPalRedirectReply {
          var paymentData = ""
          var details = ""
          val token = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> paymentData = ProtoAdapter.STRING.decode(reader)
              2 -> details = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PayPalRedirectReply(
            paymentData = paymentData,
            details = details,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Both fields are left as they are, and only the unknown fields are cleared.
        override fun redact(`value`: PayPalRedirectReply): PayPalRedirectReply = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Outer adapter: it delegates the two variants to their own ADAPTERs and writes channel
     * through Channel.ADAPTER.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<VerificationReply> = object :
        ProtoAdapter<VerificationReply>(
        FieldEncoding.LENGTH_DELIMITED,
        VerificationReply::class,
        "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationReply",
        Syntax.PROTO_3,
        null,
        "payment/paymentmethods/verification/v1/verification.proto"
    ) {
      override fun encodedSize(`value`: VerificationReply): Int {
        var size = value.unknownFields.size
        // The oneof variants are passed with no null guard here, which leaves a null value to the
        // WithTag methods. channel and inquiry_id instead use explicit default checks.
        size += ThreeDSecureReply.ADAPTER.encodedSizeWithTag(1, value.threeDSecureReply)
        size += PayPalRedirectReply.ADAPTER.encodedSizeWithTag(3, value.payPalRedirectReply)
        if (value.channel != Channel.NONE) size += Channel.ADAPTER.encodedSizeWithTag(2, value.channel)
        if (value.inquiry_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.inquiry_id)
        return size
      }

      // Writes channel and inquiry_id before the oneof variants, so the tags go out in the order
      // 2, 4, 1, 3 rather than ascending. Decode accepts any order.
      override fun encode(writer: ProtoWriter, `value`: VerificationReply) {
        if (value.channel != Channel.NONE) Channel.ADAPTER.encodeWithTag(writer, 2, value.channel)
        if (value.inquiry_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.inquiry_id)
        ThreeDSecureReply.ADAPTER.encodeWithTag(writer, 1, value.threeDSecureReply)
        PayPalRedirectReply.ADAPTER.encodeWithTag(writer, 3, value.payPalRedirectReply)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: VerificationReply) {
        // Exact mirror of the forward encode, so that both writers produce the same bytes: unknown
        // fields, then tags 3, 1, 4, 2.
        writer.writeBytes(value.unknownFields)
        PayPalRedirectReply.ADAPTER.encodeWithTag(writer, 3, value.payPalRedirectReply)
        ThreeDSecureReply.ADAPTER.encodeWithTag(writer, 1, value.threeDSecureReply)
        if (value.inquiry_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.inquiry_id)
        if (value.channel != Channel.NONE) Channel.ADAPTER.encodeWithTag(writer, 2, value.channel)
      }

      // Rebuilds the message from tags arriving in any order. A repeated tag keeps the last value
      // read.
      override fun decode(reader: ProtoReader): VerificationReply {
        var threeDSecureReply: ThreeDSecureReply? = null
        var payPalRedirectReply: PayPalRedirectReply? = null
        var channel: Channel = Channel.NONE
        var inquiry_id = ""
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Tags 1 and 3 are read independently, so input that carries both sets both locals,
            // and the constructor's oneof check then throws.
            1 -> threeDSecureReply = ThreeDSecureReply.ADAPTER.decode(reader)
            3 -> payPalRedirectReply = PayPalRedirectReply.ADAPTER.decode(reader)
            // A channel number with no matching Channel constant leaves channel at NONE.
            2 -> try {
              channel = Channel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The raw number is stored as an unknown varint under tag 2, so encoding the message
              // again still writes it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> inquiry_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Building the instance here runs the init check on the decoded variants.
        return VerificationReply(
          threeDSecureReply = threeDSecureReply,
          payPalRedirectReply = payPalRedirectReply,
          channel = channel,
          inquiry_id = inquiry_id,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redacts whichever variant is present through its own adapter and leaves channel and
      // inquiry_id unchanged. It also drops this level's unknown fields.
      override fun redact(`value`: VerificationReply): VerificationReply = value.copy(
        threeDSecureReply = value.threeDSecureReply?.let(ThreeDSecureReply.ADAPTER::redact),
        payPalRedirectReply = value.payPalRedirectReply?.let(PayPalRedirectReply.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Same fixed serialization id as the nested classes.
     */
    private const val serialVersionUID: Long = 0L
  }
}
