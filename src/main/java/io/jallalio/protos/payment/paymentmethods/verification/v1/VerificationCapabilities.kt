/*
 * Defines an immutable proto3 message that pairs a list of VerificationMode entries with a
 * Channel, plus three nested messages, and gives each message a companion ADAPTER that converts
 * between objects and protobuf wire bytes. Encoding goes from the outer message inward: the
 * top-level adapter writes each VerificationMode through that adapter, which hands the set branch
 * to the ThreeDSecure or PayPalRedirect adapter. Decoding follows the same path, and any tag it
 * does not recognise is kept in unknownFields so it is written back unchanged. Fields holding
 * their default (empty string, Channel.NONE, null branch or empty list) are skipped on encode and
 * come back as that default on decode. redact returns copies with unknownFields cleared and passes
 * nested messages through their own redact.
 */
package io.jallalio.protos.payment.paymentmethods.verification.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.DeprecationLevel

/**
 * The base Message is given ADAPTER and unknownFields, which carries the raw bytes of tags that
 * decode did not recognise so they survive a decode/encode round trip.
 */
class VerificationCapabilities(
  supportedVerificationModes: List<VerificationCapabilities.VerificationMode> = emptyList(),
  channel: Channel = Channel.NONE,
  unknownFields: ByteString = ByteString.EMPTY)
  : Message<VerificationCapabilities, Nothing>(ADAPTER, unknownFields) {
  /**
   * Repeated field with tag 1: each element is written as its own tag-1 record, so an empty list
   * writes nothing.
   */
  @WireField(
    adapter = "io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationCapabilities${'$'}VerificationMode#ADAPTER",
    schemaIndex = 0,
    tag = 1,
    label = WireField.Label.REPEATED,
  )
  /**
   * equals and hashCode compare this list by position, so the same modes in a different order, or
   * with an extra duplicate, make an unequal message.
   */
  val supportedVerificationModes: List<VerificationCapabilities.VerificationMode> =
      immutableCopyOf("supportedVerificationModes",
      supportedVerificationModes)

  /**
   * OMIT_IDENTITY: the adapter does not write Channel.NONE, and decode starts from NONE, so an
   * explicit NONE and an absent field cannot be told apart after a round trip.
   */
  @WireField(
    adapter = "io.jallalio.protos.payment.paymentmethods.verification.v1.Channel#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2,
  )
  val channel: Channel = channel

  /**
   * Hidden from Kotlin callers and always throws AssertionError, so changes go through copy; each
   * nested class repeats this pattern.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop " +
      "build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each argument defaults to the current value, and the result is built through the constructor,
   * so the list passes through immutableCopyOf again.
   */
  public fun copy(
    supportedVerificationModes: List<VerificationCapabilities.VerificationMode> =
      this.supportedVerificationModes,
    channel: Channel = this.channel,
    unknownFields: ByteString = this.unknownFields,
  ): VerificationCapabilities = VerificationCapabilities(supportedVerificationModes, channel,
      unknownFields)

  /**
   * unknownFields takes part in equality, so two messages with identical known fields but
   * different unrecognised bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerificationCapabilities) return false
    if (unknownFields != other.unknownFields) return false
    if (supportedVerificationModes != other.supportedVerificationModes) return false
    if (channel != other.channel) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not computed yet", so a
   * hash that really comes out as 0 is recomputed on every call. The value is ((u * 37) + l) * 37
   * + c, where u, l and c are the hashes of unknownFields, the list and channel.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + supportedVerificationModes.hashCode()
    result = result * 37 + channel.hashCode()
    hashCode = result
    return result
  }

  /**
   * An empty mode list is left out of the text, but channel is always printed, including when it
   * is NONE.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (supportedVerificationModes.isNotEmpty()) result +=
        """supportedVerificationModes=$supportedVerificationModes"""
    result += """channel=$channel"""
    return result.joinToString(prefix = "VerificationCapabilities{", separator = ", ",
        postfix = "}")
  }

  /**
   * Nested message with one string field; the empty string is its default and is never written.
   */
  public class ThreeDSecure(
    returnUrl: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ThreeDSecure, Nothing>(ADAPTER, unknownFields) {
    @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      tag = 1,
    )
    val returnUrl: String = returnUrl

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop " +
        "build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Copies go through the constructor, with unspecified arguments kept from this instance.
     */
    public fun copy(returnUrl: String = this.returnUrl, unknownFields: ByteString =
        this.unknownFields): ThreeDSecure = ThreeDSecure(returnUrl, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ThreeDSecure) return false
      if (unknownFields != other.unknownFields) return false
      if (returnUrl != other.returnUrl) return false
      return true
    }

    /**
     * Same caching scheme as the outer hashCode: the hash of unknownFields is multiplied by 37 and
     * the hash of returnUrl is added.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + returnUrl.hashCode()
      hashCode = result
      return result
    }

    /**
     * returnUrl is passed through sanitize before printing, while the other toString methods print
     * their fields directly.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """returnUrl=${sanitize(returnUrl)}"""
      return result.joinToString(prefix = "ThreeDSecure{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ThreeDSecure> = object :
          ProtoAdapter<ThreeDSecure>(
        FieldEncoding.LENGTH_DELIMITED,
        ThreeDSecure::class,
        "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationCapabilities.ThreeDSecure",
        Syntax.PROTO_3,
        null,
        "payment/paymentmethods/verification/v1/verification.proto"
      ) {
        // Must count exactly the bytes that encode writes, because a length-delimited message's
        // size is what an enclosing message writes ahead of it; both methods skip an empty
        // returnUrl.
        public override fun encodedSize(`value`: ThreeDSecure): Int {
          var size = value.unknownFields.size
          if (value.returnUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.returnUrl)
          return size
        }

        // Forward writer: field 1 first, then the unrecognised bytes copied verbatim at the end.
        public override fun encode(writer: ProtoWriter, `value`: ThreeDSecure) {
          if (value.returnUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.returnUrl)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds the output from back to front, so the calls appear in reverse
        // order to give the same layout as the forward encode: field 1, then the unknown bytes.
        public override fun encode(writer: ReverseProtoWriter, `value`: ThreeDSecure) {
          writer.writeBytes(value.unknownFields)
          if (value.returnUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.returnUrl)
        }

        // forEachTag reads until the end of this message and returns the collected unknown bytes.
        // If tag 1 appears twice, the later string wins because each read overwrites returnUrl.
        public override fun decode(reader: ProtoReader): ThreeDSecure {
          var returnUrl: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> returnUrl = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ThreeDSecure(
            returnUrl = returnUrl,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields is cleared; returnUrl is carried into the copy unchanged.
        public override fun redact(`value`: ThreeDSecure): ThreeDSecure = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Same shape and wire layout as ThreeDSecure (a single tag-1 string), so bytes written by either
   * class decode into the other; only the enclosing tag in VerificationMode tells them apart.
   */
  public class PayPalRedirect(
    returnUrl: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PayPalRedirect, Nothing>(ADAPTER, unknownFields) {
    @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      tag = 1,
    )
    val returnUrl: String = returnUrl

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop " +
        "build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Builds through the constructor, so each default argument keeps this instance's value.
     */
    public fun copy(returnUrl: String = this.returnUrl, unknownFields: ByteString =
        this.unknownFields): PayPalRedirect = PayPalRedirect(returnUrl, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PayPalRedirect) return false
      if (unknownFields != other.unknownFields) return false
      if (returnUrl != other.returnUrl) return false
      return true
    }

    /**
     * Hash is cached as in ThreeDSecure: 37 times the hash of unknownFields, plus the hash of
     * returnUrl.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + returnUrl.hashCode()
      hashCode = result
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """returnUrl=${sanitize(returnUrl)}"""
      return result.joinToString(prefix = "PayPalRedirect{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PayPalRedirect> = object :
          ProtoAdapter<PayPalRedirect>(
        FieldEncoding.LENGTH_DELIMITED,
        PayPalRedirect::class,
        "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationCapabilities.PayPalRedirect",
        Syntax.PROTO_3,
        null,
        "payment/paymentmethods/verification/v1/verification.proto"
      ) {
        // Like ThreeDSecure, an empty returnUrl adds no bytes, and the size must match what encode
        // writes.
        public override fun encodedSize(`value`: PayPalRedirect): Int {
          var size = value.unknownFields.size
          if (value.returnUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.returnUrl)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: PayPalRedirect) {
          if (value.returnUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.returnUrl)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: PayPalRedirect) {
          writer.writeBytes(value.unknownFields)
          if (value.returnUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.returnUrl)
        }

        // The last tag-1 value read wins, and every other tag is kept in unknownFields.
        public override fun decode(reader: ProtoReader): PayPalRedirect {
          var returnUrl: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> returnUrl = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PayPalRedirect(
            returnUrl = returnUrl,
            unknownFields = unknownFields
          )
        }

        // Clears unknownFields only; returnUrl is kept.
        public override fun redact(`value`: PayPalRedirect): PayPalRedirect = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Models the oneof Mode: at most one of threeDSecure and payPalRedirect is set, and both may be
   * null.
   */
  public class VerificationMode(
    threeDSecure: ThreeDSecure? = null,
    payPalRedirect: PayPalRedirect? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VerificationMode, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws IllegalArgumentException when both branches are given. Because copy goes through this
     * constructor, copy(payPalRedirect = x) on a mode that already holds threeDSecure throws
     * unless threeDSecure = null is passed as well.
     */
    init {
      require(countNonNull(threeDSecure, payPalRedirect) <= 1) {
        "At most one of threeDSecure, payPalRedirect may be non-null"
      }
    }

    /**
     * Oneof members have no OMIT_IDENTITY label: null means "not set", and a set branch is written
     * even if it holds only defaults.
     */
    @WireField(
      adapter = "io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationCapabilities${'$'}ThreeDSecure#ADAPTER",
      schemaIndex = 0,
      tag = 1,
      oneofName = "Mode",
    )
    val threeDSecure: ThreeDSecure? = threeDSecure

    @WireField(
      adapter = "io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationCapabilities${'$'}PayPalRedirect#ADAPTER",
      schemaIndex = 1,
      tag = 2,
      oneofName = "Mode",
    )
    val payPalRedirect: PayPalRedirect? = payPalRedirect

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop " +
        "build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      threeDSecure: ThreeDSecure? = this.threeDSecure,
      payPalRedirect: PayPalRedirect? = this.payPalRedirect,
      unknownFields: ByteString = this.unknownFields,
    ): VerificationMode = VerificationMode(threeDSecure, payPalRedirect, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VerificationMode) return false
      if (unknownFields != other.unknownFields) return false
      if (threeDSecure != other.threeDSecure) return false
      if (payPalRedirect != other.payPalRedirect) return false
      return true
    }

    /**
     * A null branch contributes 0 before the next multiply by 37, so a mode with no branch set
     * hashes as 37 * 37 times the hash of unknownFields.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result != 0) return result
      result = unknownFields.hashCode()
      result = result * 37 + (threeDSecure?.hashCode() ?: 0)
      result = result * 37 + (payPalRedirect?.hashCode() ?: 0)
      hashCode = result
      return result
    }

    /**
     * Only the set branch is printed; a mode with neither branch set prints as
     * "VerificationMode{}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (threeDSecure != null) result += """threeDSecure=$threeDSecure"""
      if (payPalRedirect != null) result += """payPalRedirect=$payPalRedirect"""
      return result.joinToString(prefix = "VerificationMode{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<VerificationMode> = object :
          ProtoAdapter<VerificationMode>(
        FieldEncoding.LENGTH_DELIMITED,
        VerificationMode::class,
        "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationCapabilities.VerificationMode",
        Syntax.PROTO_3,
        null,
        "payment/paymentmethods/verification/v1/verification.proto"
      ) {
        // encodedSizeWithTag gives 0 for a null value, so only the set branch adds bytes.
        public override fun encodedSize(`value`: VerificationMode): Int {
          var size = value.unknownFields.size
          size += ThreeDSecure.ADAPTER.encodedSizeWithTag(1, value.threeDSecure)
          size += PayPalRedirect.ADAPTER.encodedSizeWithTag(2, value.payPalRedirect)
          return size
        }

        // Passing null to encodeWithTag writes nothing, which is why both branches can be handed
        // over without a check.
        public override fun encode(writer: ProtoWriter, `value`: VerificationMode) {
          ThreeDSecure.ADAPTER.encodeWithTag(writer, 1, value.threeDSecure)
          PayPalRedirect.ADAPTER.encodeWithTag(writer, 2, value.payPalRedirect)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order of the forward encode, giving the same layout: tag 1, tag 2, then unknown
        // bytes.
        public override fun encode(writer: ReverseProtoWriter, `value`: VerificationMode) {
          writer.writeBytes(value.unknownFields)
          PayPalRedirect.ADAPTER.encodeWithTag(writer, 2, value.payPalRedirect)
          ThreeDSecure.ADAPTER.encodeWithTag(writer, 1, value.threeDSecure)
        }

        // A repeated tag replaces the earlier branch rather than merging with it. If the input
        // carries both tag 1 and tag 2, both variables end up set and the constructor's require
        // throws IllegalArgumentException.
        public override fun decode(reader: ProtoReader): VerificationMode {
          var threeDSecure: ThreeDSecure? = null
          var payPalRedirect: PayPalRedirect? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> threeDSecure = ThreeDSecure.ADAPTER.decode(reader)
              2 -> payPalRedirect = PayPalRedirect.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return VerificationMode(
            threeDSecure = threeDSecure,
            payPalRedirect = payPalRedirect,
            unknownFields = unknownFields
          )
        }

        // Redacts whichever branch is set and clears unknownFields; a null branch stays null.
        public override fun redact(`value`: VerificationMode): VerificationMode = value.copy(
          threeDSecure = value.threeDSecure?.let(ThreeDSecure.ADAPTER::redact),
          payPalRedirect = value.payPalRedirect?.let(PayPalRedirect.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<VerificationCapabilities> = object :
        ProtoAdapter<VerificationCapabilities>(
      FieldEncoding.LENGTH_DELIMITED,
      VerificationCapabilities::class,
      "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationCapabilities",
      Syntax.PROTO_3,
      null,
      "payment/paymentmethods/verification/v1/verification.proto"
    ) {
      // asRepeated sizes each element as its own tag-1 record, so an empty list adds 0; channel
      // counts only when it is not NONE.
      public override fun encodedSize(`value`: VerificationCapabilities): Int {
        var size = value.unknownFields.size
        size += VerificationCapabilities.VerificationMode.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.supportedVerificationModes)
        if (value.channel != Channel.NONE) size += Channel.ADAPTER.encodedSizeWithTag(2,
            value.channel)
        return size
      }

      // Field order on the wire is modes, then channel, then the unrecognised bytes.
      public override fun encode(writer: ProtoWriter, `value`: VerificationCapabilities) {
        VerificationCapabilities.VerificationMode.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.supportedVerificationModes)
        if (value.channel != Channel.NONE) Channel.ADAPTER.encodeWithTag(writer, 2, value.channel)
        writer.writeBytes(value.unknownFields)
      }

      // Calls run in reverse so the back-to-front writer produces the same layout as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: VerificationCapabilities) {
        writer.writeBytes(value.unknownFields)
        if (value.channel != Channel.NONE) Channel.ADAPTER.encodeWithTag(writer, 2, value.channel)
        VerificationCapabilities.VerificationMode.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.supportedVerificationModes)
      }

      // Modes are appended in the order they appear on the wire, including duplicates. For
      // channel, the last tag-2 value read wins.
      public override fun decode(reader: ProtoReader): VerificationCapabilities {
        val supportedVerificationModes = mutableListOf<VerificationCapabilities.VerificationMode>()
        var channel: Channel = Channel.NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> supportedVerificationModes.add(VerificationCapabilities.VerificationMode.ADAPTER.decode(reader))
            // A channel number that the Channel adapter has no constant for is not dropped. It is
            // stored as a tag-2 varint in unknownFields while channel keeps its earlier value
            // (NONE if none was read). Re-encoding then skips channel when it is NONE and writes
            // the stored bytes, so the unknown number is passed through.
            2 -> try {
              channel = Channel.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return VerificationCapabilities(
          supportedVerificationModes = supportedVerificationModes,
          channel = channel,
          unknownFields = unknownFields
        )
      }

      // Each mode is redacted through the VerificationMode adapter and unknownFields is cleared;
      // channel is kept.
      public override fun redact(`value`: VerificationCapabilities): VerificationCapabilities =
          value.copy(
        supportedVerificationModes =
            value.supportedVerificationModes.redactElements(
            VerificationCapabilities.VerificationMode.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
