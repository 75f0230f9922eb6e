/*
 * Defines a protobuf message whose "mode" oneof holds either an Adyen3ds or an AdyenPayPalRedirect
 * sub-message, plus the Wire ProtoAdapters that size, encode, decode and redact each type.
 * Encoding flows from the outer adapter into each nested adapter by tag (1 or 2), and decoding
 * walks the same path back, building immutable instances whose constructors enforce the oneof
 * rule. Each message keeps the bytes of tags it does not recognise in unknownFields and writes
 * them back out, so they survive a decode-then-encode round trip; redaction strips them. Hash
 * codes are computed lazily and cached in the inherited hashCode field.
 */
package io.jallalio.protos.paymentcore.pspgateway.verification.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.countNonNull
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


import okio.ByteString

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Holds at most one verification mode. Both fields default to null, so an instance with neither
 * set is valid and encodes to nothing but its unknownFields.
 */
class VerificationCapability(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationCapability${'$'}Adyen3ds#ADAPTER",
    jsonName = "adyen3ds",
    oneofName = "mode",
    schemaIndex = 0
  )
  val adyen_3ds: Adyen3ds? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationCapability${'$'}AdyenPayPalRedirect#ADAPTER",
    jsonName = "adyenPayPalRedirect",
    oneofName = "mode",
    schemaIndex = 1
  )
  val adyen_pay_pal_redirect: AdyenPayPalRedirect? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VerificationCapability, Nothing>(ADAPTER, unknownFields) {
  /**
   * The check runs on every construction path, including copy and decode. For example,
   * copy(adyen_3ds = x) on an instance that already holds adyen_pay_pal_redirect throws
   * IllegalArgumentException unless that field is also passed as null.
   */
  init {
    // The "mode" oneof allows at most one set field
    require(countNonNull(adyen_3ds, adyen_pay_pal_redirect) <= 1) {
      "At most one of adyen_3ds, adyen_pay_pal_redirect may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; Kotlin callers make new instances through the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Arguments left out keep their current values, unknownFields included, so the copy re-encodes
   * the same unrecognised bytes.
   */
  fun copy(
    adyen_3ds: Adyen3ds? = this.adyen_3ds,
    adyen_pay_pal_redirect: AdyenPayPalRedirect? = this.adyen_pay_pal_redirect,
    unknownFields: ByteString = this.unknownFields,
  ): VerificationCapability =
      VerificationCapability(adyen_3ds, adyen_pay_pal_redirect, unknownFields)

  /**
   * unknownFields take part in equality, so two instances with equal known fields but different
   * unrecognised bytes are not equal. Nested fields compare through the sub-messages' own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerificationCapability) return false
    if (unknownFields != other.unknownFields) return false
    if (adyen_3ds != other.adyen_3ds) return false
    if (adyen_pay_pal_redirect != other.adyen_pay_pal_redirect) return false
    return true
  }

  /**
   * A cached value of 0 means "not yet computed". A null field adds 0, so with both fields null
   * the result is unknownFields.hashCode() * 37 * 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (adyen_3ds?.hashCode() ?: 0)
      result = result * 37 + (adyen_pay_pal_redirect?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Prints only the fields that are set, so an empty instance prints as VerificationCapability{}.
   * Nested values print through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (adyen_3ds != null) result += """adyen_3ds=$adyen_3ds"""
    if (adyen_pay_pal_redirect != null) result += """adyen_pay_pal_redirect=$adyen_pay_pal_redirect"""
    return result.joinToString(prefix = "VerificationCapability{", separator = ", ", postfix = "}")
  }

  /**
   * Both fields use OMIT_IDENTITY. Their defaults, CHANNEL_INVALID and the empty string, count as
   * unset and are never written to the wire.
   */
  class Adyen3ds(
    @field:WireField(
      tag = 1,
      adapter = "io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationCapability${'$'}Adyen3ds${'$'}Channel#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val channel: Channel = Channel.CHANNEL_INVALID,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "returnUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val return_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Adyen3ds, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
      channel: Channel = this.channel,
      return_url: String = this.return_url,
      unknownFields: ByteString = this.unknownFields,
    ): Adyen3ds = Adyen3ds(channel, return_url, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Adyen3ds) return false
      if (unknownFields != other.unknownFields) return false
      if (channel != other.channel) return false
      if (return_url != other.return_url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + channel.hashCode()
        result = result * 37 + return_url.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Unlike the outer message, both fields are always printed, even at their defaults. return_url
     * goes through sanitize before it is embedded.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """channel=$channel"""
      result += """return_url=${sanitize(return_url)}"""
      return result.joinToString(prefix = "Adyen3ds{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant carries its wire number in value. CHANNEL_INVALID at 0 is the proto3 default
     * and the identity value that encoding skips.
     */
    enum class Channel(
      override val `value`: Int,
    ) : WireEnum {
      CHANNEL_INVALID(0),
      CHANNEL_IOS(1),
      CHANNEL_ANDROID(2),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Channel> = object : EnumAdapter<Channel>(
          Channel::class,
          Syntax.PROTO_3,
          CHANNEL_INVALID
        ) {
          // Delegates to the companion lookup so that decoding and direct callers share one
          // mapping. A null result makes the enum adapter report an unknown constant, which decode
          // below catches.
          override fun fromValue(`value`: Int): Channel? = Channel.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): Channel? = when (value) {
          0 -> CHANNEL_INVALID
          1 -> CHANNEL_IOS
          2 -> CHANNEL_ANDROID
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Adyen3ds> = object : ProtoAdapter<Adyen3ds>(
        FieldEncoding.LENGTH_DELIMITED,
        Adyen3ds::class,
        "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationCapability.Adyen3ds",
        Syntax.PROTO_3,
        null,
        "paymentcore/pspgateway/verification/v2/verification.proto"
      ) {
        // Must agree byte for byte with both encode overloads, because the forward writer uses it
        // as the length prefix when this message is nested. Skipping default values here matches
        // the skips there.
        override fun encodedSize(value: Adyen3ds): Int {
          var size = value.unknownFields.size
          if (value.channel != Channel.CHANNEL_INVALID) size += Channel.ADAPTER.encodedSizeWithTag(1, value.channel)
          if (value.return_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.return_url)
          return size
        }

        // Writes known fields in ascending tag order, then appends the raw unknown bytes.
        override fun encode(writer: ProtoWriter, value: Adyen3ds) {
          if (value.channel != Channel.CHANNEL_INVALID) Channel.ADAPTER.encodeWithTag(writer, 1, value.channel)
          if (value.return_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.return_url)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so the steps run in the opposite order
        // (unknown bytes, tag 2, tag 1). That yields the same byte layout as the forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: Adyen3ds) {
          writer.writeBytes(value.unknownFields)
          if (value.return_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.return_url)
          if (value.channel != Channel.CHANNEL_INVALID) Channel.ADAPTER.encodeWithTag(writer, 1, value.channel)
        }

        // Starts from the proto3 defaults, so an absent tag leaves channel at CHANNEL_INVALID and
        // return_url empty. A repeated tag overwrites the earlier value, so the last occurrence
        // wins.
        override fun decode(reader: ProtoReader): Adyen3ds {
          var channel: Channel = Channel.CHANNEL_INVALID
          var return_url: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An unrecognised channel number, for example 5, is kept as a varint unknown field
              // instead of failing the decode. channel keeps whatever value it held before.
              1 -> try {
                channel = Channel.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> return_url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Adyen3ds(
            channel = channel,
            return_url = return_url,
            unknownFields = unknownFields
          )
        }

        // Clears only unknownFields; channel and return_url are returned unchanged.
        override fun redact(value: Adyen3ds): Adyen3ds = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Carries only return_url, at tag 1. An empty string is the unset value and is omitted when
   * encoding.
   */
  class AdyenPayPalRedirect(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "returnUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val return_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AdyenPayPalRedirect, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(return_url: String = this.return_url, unknownFields: ByteString =
        this.unknownFields): AdyenPayPalRedirect = AdyenPayPalRedirect(return_url, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AdyenPayPalRedirect) return false
      if (unknownFields != other.unknownFields) return false
      if (return_url != other.return_url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + return_url.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * return_url is always printed, so an empty value shows as AdyenPayPalRedirect{return_url=}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """return_url=${sanitize(return_url)}"""
      return result.joinToString(prefix = "AdyenPayPalRedirect{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AdyenPayPalRedirect> = object : ProtoAdapter<AdyenPayPalRedirect>(
        FieldEncoding.LENGTH_DELIMITED,
        AdyenPayPalRedirect::class,
        "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationCapability.AdyenPayPalRedirect",
        Syntax.PROTO_3,
        null,
        "paymentcore/pspgateway/verification/v2/verification.proto"
      ) {
        // A 10-character ASCII return_url adds 12 bytes here: one key byte for tag 1 with the
        // length-delimited wire type, one length byte, and 10 content bytes.
        override fun encodedSize(value: AdyenPayPalRedirect): Int {
          var size = value.unknownFields.size
          if (value.return_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.return_url)
          return size
        }

        override fun encode(writer: ProtoWriter, value: AdyenPayPalRedirect) {
          if (value.return_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.return_url)
          writer.writeBytes(value.unknownFields)
        }

        // Unknown bytes go first because the reverse writer prepends, which places them after tag
        // 1 in the final output.
        override fun encode(writer: ReverseProtoWriter, value: AdyenPayPalRedirect) {
          writer.writeBytes(value.unknownFields)
          if (value.return_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.return_url)
        }

        // A repeated tag 1 replaces the earlier string; other tags are preserved as unknown
        // fields.
        override fun decode(reader: ProtoReader): AdyenPayPalRedirect {
          var return_url: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> return_url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AdyenPayPalRedirect(
            return_url = return_url,
            unknownFields = unknownFields
          )
        }

        // Clears only unknownFields; return_url is kept.
        override fun redact(value: AdyenPayPalRedirect): AdyenPayPalRedirect = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerificationCapability> = object : ProtoAdapter<VerificationCapability>(
      FieldEncoding.LENGTH_DELIMITED,
      VerificationCapability::class,
      "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationCapability",
      Syntax.PROTO_3,
      null,
      "paymentcore/pspgateway/verification/v2/verification.proto"
    ) {
      // There is no null check here because encodedSizeWithTag returns 0 for a null value, so only
      // the oneof member that is set adds to the size.
      override fun encodedSize(value: VerificationCapability): Int {
        var size = value.unknownFields.size
        size += Adyen3ds.ADAPTER.encodedSizeWithTag(1, value.adyen_3ds)
        size += AdyenPayPalRedirect.ADAPTER.encodedSizeWithTag(2, value.adyen_pay_pal_redirect)
        return size
      }

      // encodeWithTag writes nothing for a null value, so at most one of these two calls emits
      // bytes.
      override fun encode(writer: ProtoWriter, value: VerificationCapability) {
        Adyen3ds.ADAPTER.encodeWithTag(writer, 1, value.adyen_3ds)
        AdyenPayPalRedirect.ADAPTER.encodeWithTag(writer, 2, value.adyen_pay_pal_redirect)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse tag order so that the prepended output matches the forward encoder's
      // layout.
      override fun encode(writer: ReverseProtoWriter, value: VerificationCapability) {
        writer.writeBytes(value.unknownFields)
        AdyenPayPalRedirect.ADAPTER.encodeWithTag(writer, 2, value.adyen_pay_pal_redirect)
        Adyen3ds.ADAPTER.encodeWithTag(writer, 1, value.adyen_3ds)
      }

      // Neither branch clears the other field. If input contains both tag 1 and tag 2, both
      // variables end up set, the constructor's oneof check throws IllegalArgumentException, and
      // the decode fails. A repeated tag replaces the earlier sub-message rather than merging with
      // it.
      override fun decode(reader: ProtoReader): VerificationCapability {
        var adyen_3ds: Adyen3ds? = null
        var adyen_pay_pal_redirect: AdyenPayPalRedirect? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> adyen_3ds = Adyen3ds.ADAPTER.decode(reader)
            2 -> adyen_pay_pal_redirect = AdyenPayPalRedirect.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerificationCapability(
          adyen_3ds = adyen_3ds,
          adyen_pay_pal_redirect = adyen_pay_pal_redirect,
          unknownFields = unknownFields
        )
      }

      // Recurses into whichever oneof member is set, so nested unknownFields are emptied too. A
      // null member stays null through ?.let.
      override fun redact(value: VerificationCapability): VerificationCapability = value.copy(
        adyen_3ds = value.adyen_3ds?.let(Adyen3ds.ADAPTER::redact),
        adyen_pay_pal_redirect = value.adyen_pay_pal_redirect?.let(AdyenPayPalRedirect.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
