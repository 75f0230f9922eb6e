/*
 * Defines an immutable proto3 message that carries an inquiry identifier plus at most one of two
 * nested replies, each holding a payment_data and a details string. Each class pairs its fields
 * with a companion ProtoAdapter that computes size, writes forward or in reverse, decodes and
 * redacts, and the outer adapter hands its nested fields to the nested adapters. Decoding gathers
 * fields into locals and then calls the constructor, so the one-reply rule in the init block is
 * checked for decoded bytes as well as for direct construction. Equality, hashing and toString
 * cover every declared field plus unknownFields, which keeps the bytes of tags the decoder does
 * not recognise.
 */
package io.jallalio.protos.paymentcore.pspgateway.verification.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

/**
 * The two nullable reply fields share the oneof name "reply", and a message with neither set is
 * valid. inquiry_id defaults to the empty string, which the adapter treats as absent.
 * unknownFields holds the raw bytes of unrecognised tags so they survive a decode followed by a
 * re-encode.
 */
class VerificationReply(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "inquiryId",
    schemaIndex = 0,
  )
  val inquiry_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationReply${'$'}Adyen3dsReply#ADAPTER",
    oneofName = "reply",
    jsonName = "adyen3dsReply",
    schemaIndex = 1,
  )
  val adyen_3ds_reply: Adyen3dsReply? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationReply${'$'}AdyenPayPalRedirectReply#ADAPTER",
    oneofName = "reply",
    jsonName = "adyenPayPalRedirectReply",
    schemaIndex = 2,
  )
  val adyen_pay_pal_redirect_reply: AdyenPayPalRedirectReply? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VerificationReply, Nothing>(ADAPTER, unknownFields) {
  /**
   * Runs on every construction path, including copy and decode. A copy that sets one reply without
   * clearing the other throws IllegalArgumentException: for example,
   * copy(adyen_pay_pal_redirect_reply = x) on a value whose adyen_3ds_reply is set fails here.
   */
  init {
    // At most one of adyen_3ds_reply, adyen_pay_pal_redirect_reply may be non-null.
    require(countNonNull(adyen_3ds_reply, adyen_pay_pal_redirect_reply) <= 1) {
      "At most one of adyen_3ds_reply, adyen_pay_pal_redirect_reply may be non-null"
    }
  }

  /**
   * Returns a new instance rather than mutating this one. Any argument left out keeps the current
   * value, and the result goes through the same init check.
   */
  fun copy(
    inquiry_id: String = this.inquiry_id,
    adyen_3ds_reply: Adyen3dsReply? = this.adyen_3ds_reply,
    adyen_pay_pal_redirect_reply: AdyenPayPalRedirectReply? = this.adyen_pay_pal_redirect_reply,
    unknownFields: ByteString = this.unknownFields,
  ): VerificationReply = VerificationReply(inquiry_id, adyen_3ds_reply, adyen_pay_pal_redirect_reply, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerificationReply) return false
    // unknownFields are compared first, so two messages with identical known fields still differ
    // when one was decoded with extra unrecognised tags.
    if (unknownFields != other.unknownFields) return false
    if (inquiry_id != other.inquiry_id) return false
    if (adyen_3ds_reply != other.adyen_3ds_reply) return false
    if (adyen_pay_pal_redirect_reply != other.adyen_pay_pal_redirect_reply) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is a cache held by the Message base, where 0 means not yet computed. The
    // value is built once and reused, but a combination that really hashes to 0 is recomputed on
    // each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field's hash, so field
      // order matters. A null reply adds 0.
      result = result * 37 + inquiry_id.hashCode()
      result = result * 37 + (adyen_3ds_reply?.hashCode() ?: 0)
      result = result * 37 + (adyen_pay_pal_redirect_reply?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // inquiry_id is printed unconditionally, even when empty, while a reply appears only when it
    // is set. String values pass through sanitize before being joined.
    result += """inquiry_id=${sanitize(inquiry_id)}"""
    if (adyen_3ds_reply != null) result += """adyen_3ds_reply=$adyen_3ds_reply"""
    if (adyen_pay_pal_redirect_reply != null) result += """adyen_pay_pal_redirect_reply=$adyen_pay_pal_redirect_reply"""
    return result.joinToString(prefix = "VerificationReply{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The deprecation level hides this from Kotlin callers. Any caller that still reaches it, such
   * as Java code, gets an AssertionError instead of a builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * A nested message with two string fields, each omitted from the encoding when empty. Unlike the
   * outer type it has no constructor check, so any pair of strings is accepted.
   */
  class Adyen3dsReply(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "paymentData",
      schemaIndex = 0,
    )
    val payment_data: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val details: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Adyen3dsReply, Nothing>(ADAPTER, unknownFields) {
    fun copy(
      payment_data: String = this.payment_data,
      details: String = this.details,
      unknownFields: ByteString = this.unknownFields,
    ): Adyen3dsReply = Adyen3dsReply(payment_data, details, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Adyen3dsReply) return false
      if (unknownFields != other.unknownFields) return false
      if (payment_data != other.payment_data) return false
      if (details != other.details) return false
      return true
    }

    // Uses the same cached 37-multiplier scheme as the outer type, over unknownFields,
    // payment_data and details in that order.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + payment_data.hashCode()
        result = result * 37 + details.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Both strings are printed unconditionally, including empty ones.
      result += """payment_data=${sanitize(payment_data)}"""
      result += """details=${sanitize(details)}"""
      return result.joinToString(prefix = "Adyen3dsReply{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
      // The outer type's WireField annotations name this adapter through its ADAPTER member.
      // JvmField exposes it as a plain static field rather than through a getter.
      @JvmField
      val ADAPTER: ProtoAdapter<Adyen3dsReply> = object : ProtoAdapter<Adyen3dsReply>(
        FieldEncoding.LENGTH_DELIMITED, 
        Adyen3dsReply::class, 
        "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationReply.Adyen3dsReply", 
        PROTO_3, 
        null, 
        "paymentcore/pspgateway/verification/v2/verification.proto"
      ) {
        // The size excludes this message's own tag and length prefix, which encodedSizeWithTag
        // adds when the message is nested. Example: payment_data "abc" with empty details and no
        // unknown bytes gives 1 key byte + 1 length byte + 3 = 5.
        override fun encodedSize(`value`: Adyen3dsReply): Int {
          var size = value.unknownFields.size
          if (value.payment_data != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_data)
          if (value.details != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.details)
          return size
        }

        // Writes the fields in tag order, then the retained unknown bytes last, which are the same
        // pieces encodedSize counted.
        override fun encode(writer: ProtoWriter, `value`: Adyen3dsReply) {
          if (value.payment_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_data)
          if (value.details != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.details)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer back to front, so the steps run opposite to the
        // forward encode. The finished bytes still read payment_data, then details, then the
        // unknown bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: Adyen3dsReply) {
          writer.writeBytes(value.unknownFields)
          if (value.details != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.details)
          if (value.payment_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_data)
        }

        override fun decode(reader: ProtoReader): Adyen3dsReply {
          // beginMessage must be paired with endMessageAndGetUnknownFields below, and the value it
          // returns ties the two calls to this message's bounds.
          val unknownFields = reader.beginMessage()
          var payment_data: String = ""
          var details: String = ""
          // nextTag returns -1 at the end of this message's bytes. If a tag appears twice, the
          // last value read is kept. Any other tag is consumed by readUnknownField so that it
          // lands in unknownFields.
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> payment_data = ProtoAdapter.STRING.decode(reader)
              2 -> details = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Adyen3dsReply(
            payment_data = payment_data,
            details = details,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // Only the unknown bytes are dropped. Neither string is marked for redaction, so
        // payment_data and details come through unchanged.
        override fun redact(`value`: Adyen3dsReply): Adyen3dsReply = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // A fixed serialization version for the Serializable Message base.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Has the same fields, wire behaviour and lack of a constructor check as Adyen3dsReply, but
   * under its own type URL and adapter. An edit to one nested type does not carry over to the
   * other.
   */
  class AdyenPayPalRedirectReply(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "paymentData",
      schemaIndex = 0,
    )
    val payment_data: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val details: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AdyenPayPalRedirectReply, Nothing>(ADAPTER, unknownFields) {
    fun copy(
      payment_data: String = this.payment_data,
      details: String = this.details,
      unknownFields: ByteString = this.unknownFields,
    ): AdyenPayPalRedirectReply = AdyenPayPalRedirectReply(payment_data, details, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AdyenPayPalRedirectReply) return false
      if (unknownFields != other.unknownFields) return false
      if (payment_data != other.payment_data) return false
      if (details != other.details) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + payment_data.hashCode()
        result = result * 37 + details.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """payment_data=${sanitize(payment_data)}"""
      result += """details=${sanitize(details)}"""
      return result.joinToString(prefix = "AdyenPayPalRedirectReply{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AdyenPayPalRedirectReply> = object : ProtoAdapter<AdyenPayPalRedirectReply>(
        FieldEncoding.LENGTH_DELIMITED, 
        AdyenPayPalRedirectReply::class, 
        "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationReply.AdyenPayPalRedirectReply", 
        PROTO_3, 
        null, 
        "paymentcore/pspgateway/verification/v2/verification.proto"
      ) {
        // Counts the same pieces as the other nested adapter: unknown bytes, plus each non-empty
        // string with its key and length prefix.
        override fun encodedSize(`value`: AdyenPayPalRedirectReply): Int {
          var size = value.unknownFields.size
          if (value.payment_data != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_data)
          if (value.details != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.details)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: AdyenPayPalRedirectReply) {
          if (value.payment_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_data)
          if (value.details != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.details)
          writer.writeBytes(value.unknownFields)
        }

        // As in the other nested adapter, writing in reverse here produces forward byte order once
        // the buffer is finished.
        override fun encode(writer: ReverseProtoWriter, `value`: AdyenPayPalRedirectReply) {
          writer.writeBytes(value.unknownFields)
          if (value.details != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.details)
          if (value.payment_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_data)
        }

        // Reads fields the same way as Adyen3dsReply's decode: a missing tag leaves its string
        // empty, a repeated tag keeps the last value, and unrecognised tags go to unknownFields.
        override fun decode(reader: ProtoReader): AdyenPayPalRedirectReply {
          val unknownFields = reader.beginMessage()
          var payment_data: String = ""
          var details: String = ""
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> payment_data = ProtoAdapter.STRING.decode(reader)
              2 -> details = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AdyenPayPalRedirectReply(
            payment_data = payment_data,
            details = details,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // Keeps both strings and clears only the unknown bytes.
        override fun redact(`value`: AdyenPayPalRedirectReply): AdyenPayPalRedirectReply = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The type URL passed below is the name used when this message is packed into an Any. PROTO_3
     * makes the adapter treat empty strings as defaults.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<VerificationReply> = object : ProtoAdapter<VerificationReply>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerificationReply::class, 
      "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationReply", 
      PROTO_3, 
      null, 
      "paymentcore/pspgateway/verification/v2/verification.proto"
    ) {
      // The nested replies are passed even when null, because encodedSizeWithTag counts a null
      // value as zero bytes. A reply that is set counts its tag, a length prefix and its own
      // encodedSize. Example: inquiry_id "abc" alone costs 5 bytes.
      override fun encodedSize(`value`: VerificationReply): Int {
        var size = value.unknownFields.size
        if (value.inquiry_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.inquiry_id)
        size += Adyen3dsReply.ADAPTER.encodedSizeWithTag(2, value.adyen_3ds_reply)
        size += AdyenPayPalRedirectReply.ADAPTER.encodedSizeWithTag(3, value.adyen_pay_pal_redirect_reply)
        return size
      }

      // The replies need no null checks, since encodeWithTag writes nothing for null. inquiry_id
      // is skipped when empty, so a default message with no unknown bytes encodes to zero bytes.
      override fun encode(writer: ProtoWriter, `value`: VerificationReply) {
        if (value.inquiry_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.inquiry_id)
        Adyen3dsReply.ADAPTER.encodeWithTag(writer, 2, value.adyen_3ds_reply)
        AdyenPayPalRedirectReply.ADAPTER.encodeWithTag(writer, 3, value.adyen_pay_pal_redirect_reply)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse of the forward order, so the output still reads tag 1, then 2, then 3,
      // then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: VerificationReply) {
        writer.writeBytes(value.unknownFields)
        AdyenPayPalRedirectReply.ADAPTER.encodeWithTag(writer, 3, value.adyen_pay_pal_redirect_reply)
        Adyen3dsReply.ADAPTER.encodeWithTag(writer, 2, value.adyen_3ds_reply)
        if (value.inquiry_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.inquiry_id)
      }

      // Both reply locals can end up set if the input carries tags 2 and 3, and the constructor
      // call below then throws IllegalArgumentException from the init check. A repeated tag 2 or 3
      // replaces the earlier nested value.
      override fun decode(reader: ProtoReader): VerificationReply {
        val unknownFields = reader.beginMessage()
        var inquiry_id: String = ""
        var adyen_3ds_reply: Adyen3dsReply? = null
        var adyen_pay_pal_redirect_reply: AdyenPayPalRedirectReply? = null
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> inquiry_id = ProtoAdapter.STRING.decode(reader)
            // Hands the reader to the nested adapter, which reads one length-delimited sub-message
            // with its own begin and end pair.
            2 -> adyen_3ds_reply = Adyen3dsReply.ADAPTER.decode(reader)
            3 -> adyen_pay_pal_redirect_reply = AdyenPayPalRedirectReply.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerificationReply(
          inquiry_id = inquiry_id,
          adyen_3ds_reply = adyen_3ds_reply,
          adyen_pay_pal_redirect_reply = adyen_pay_pal_redirect_reply,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Recurses into whichever reply is set through that nested adapter's redact, and clears
      // unknownFields at each level. inquiry_id is kept as it is.
      override fun redact(`value`: VerificationReply): VerificationReply = value.copy(
        adyen_3ds_reply = value.adyen_3ds_reply?.let(Adyen3dsReply.ADAPTER::redact),
        adyen_pay_pal_redirect_reply = value.adyen_pay_pal_redirect_reply?.let(AdyenPayPalRedirectReply.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
