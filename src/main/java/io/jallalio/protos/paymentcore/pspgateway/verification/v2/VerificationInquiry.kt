/*
 * Models a proto3 message with a string id and at most one of four nested action messages, and
 * encodes, decodes and redacts it in the protobuf binary format. Each nested class has its own
 * companion ADAPTER, and the outer ADAPTER hands tags 2 to 5 to those adapters. Decoding walks the
 * tags with forEachTag, keeps tags it does not recognise as raw unknownFields bytes, and then
 * calls the constructor, so the one-action check in init runs for decoded data as well. Instances
 * are immutable: copy and redact create new instances through the constructor, and hashCode is
 * cached in the inherited hashCode field after its first computation.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

/**
 * The id constructor parameter is a plain parameter that is copied into the annotated property
 * below. The four action parameters are the properties themselves, and all of them share oneofName
 * "action". Each action defaults to null, so a no-argument instance has an empty id, no action and
 * no unknown bytes.
 */
public class VerificationInquiry(
  id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry${'$'}Adyen3dsIdentifyAction#ADAPTER",
    oneofName = "action",
    jsonName = "adyen3dsIdentifyAction",
    schemaIndex = 1,
  )
  val adyen_3ds_identify_action: VerificationInquiry.Adyen3dsIdentifyAction? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry${'$'}Adyen3dsChallengeAction#ADAPTER",
    oneofName = "action",
    jsonName = "adyen3dsChallengeAction",
    schemaIndex = 2,
  )
  val adyen_3ds_challenge_action: VerificationInquiry.Adyen3dsChallengeAction? = null,
  @field:WireField(
    tag = 4,
    adapter = "io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry${'$'}Adyen3dsRedirectAction#ADAPTER",
    oneofName = "action",
    jsonName = "adyen3dsRedirectAction",
    schemaIndex = 3,
  )
  val adyen_3ds_redirect_action: VerificationInquiry.Adyen3dsRedirectAction? = null,
  @field:WireField(
    tag = 5,
    adapter = "io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry${'$'}AdyenPayPalRedirectAction#ADAPTER",
    oneofName = "action",
    jsonName = "adyenPayPalRedirectAction",
    schemaIndex = 4,
  )
  val adyen_pay_pal_redirect_action: VerificationInquiry.AdyenPayPalRedirectAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VerificationInquiry, Nothing>(ADAPTER, unknownFields) {
  // Having no action set is allowed, because countNonNull of four nulls is 0. require throws
  // IllegalArgumentException, so every path that builds an instance can fail this way, including
  // copy and decode.
  init {
    // The action fields form a oneof, so only one of them may be set.
    require(countNonNull(adyen_3ds_identify_action, adyen_3ds_challenge_action,
        adyen_3ds_redirect_action, adyen_pay_pal_redirect_action) <= 1) { "At most one of adyen_3ds_identify_action, adyen_3ds_challenge_action, adyen_3ds_redirect_action, adyen_pay_pal_redirect_action may be non-null" }
  }

  // OMIT_IDENTITY marks the empty string as the field's identity value. The adapter's checks
  // against "" below follow this rule, so an empty id adds no bytes to the encoded output.
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = id

  // Each argument defaults to the current value, so setting one action leaves any action already
  // set in place. For example, copy(adyen_3ds_challenge_action = c) on an instance that already
  // has adyen_3ds_identify_action set gives two non-null actions, and the init check throws. Pass
  // null for the old action in the same call.
  public fun copy(
    id: String = this.id,
    adyen_3ds_identify_action: VerificationInquiry.Adyen3dsIdentifyAction? =
        this.adyen_3ds_identify_action,
    adyen_3ds_challenge_action: VerificationInquiry.Adyen3dsChallengeAction? =
        this.adyen_3ds_challenge_action,
    adyen_3ds_redirect_action: VerificationInquiry.Adyen3dsRedirectAction? =
        this.adyen_3ds_redirect_action,
    adyen_pay_pal_redirect_action: VerificationInquiry.AdyenPayPalRedirectAction? =
        this.adyen_pay_pal_redirect_action,
    unknownFields: ByteString = this.unknownFields,
  ): VerificationInquiry = VerificationInquiry(id, adyen_3ds_identify_action,
      adyen_3ds_challenge_action, adyen_3ds_redirect_action, adyen_pay_pal_redirect_action,
      unknownFields)

  // unknownFields is compared first, so two instances with the same id and action but different
  // preserved unknown bytes are not equal. Each action is compared with its own equals, and two
  // nulls count as equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerificationInquiry) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (adyen_3ds_identify_action != other.adyen_3ds_identify_action) return false
    if (adyen_3ds_challenge_action != other.adyen_3ds_challenge_action) return false
    if (adyen_3ds_redirect_action != other.adyen_3ds_redirect_action) return false
    if (adyen_pay_pal_redirect_action != other.adyen_pay_pal_redirect_action) return false
    return true
  }

  // The inherited hashCode field starts at 0, which means "not yet computed". The value is built
  // by multiplying by 37 and adding each field's hash in declaration order, with 0 for a null
  // action. If the real result happens to be 0, it is recomputed on every call, but the returned
  // value is still the same. This caching relies on the fields never changing after construction.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (adyen_3ds_identify_action?.hashCode() ?: 0)
      result = result * 37 + (adyen_3ds_challenge_action?.hashCode() ?: 0)
      result = result * 37 + (adyen_3ds_redirect_action?.hashCode() ?: 0)
      result = result * 37 + (adyen_pay_pal_redirect_action?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // The id goes through sanitize, which escapes characters such as commas and braces so they
  // cannot be confused with this format's separators. A null action is left out entirely, while
  // the id is always printed, even when it is empty. For example, with id "a1" and only a redirect
  // action set, the output is VerificationInquiry{id=a1,
  // adyen_3ds_redirect_action=Adyen3dsRedirectAction{url=..., payment_data=..., method=...}}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (adyen_3ds_identify_action != null) result +=
        """adyen_3ds_identify_action=$adyen_3ds_identify_action"""
    if (adyen_3ds_challenge_action != null) result +=
        """adyen_3ds_challenge_action=$adyen_3ds_challenge_action"""
    if (adyen_3ds_redirect_action != null) result +=
        """adyen_3ds_redirect_action=$adyen_3ds_redirect_action"""
    if (adyen_pay_pal_redirect_action != null) result +=
        """adyen_pay_pal_redirect_action=$adyen_pay_pal_redirect_action"""
    return result.joinToString(prefix = "VerificationInquiry{", separator = ", ", postfix = "}")
  }

  // Kotlin callers cannot see this override because it is HIDDEN. Its Nothing return type reflects
  // that every call throws AssertionError; instances are changed through copy instead.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // The nested message carried under tag 2 holds two strings, token (tag 1) and payment_data (tag
  // 2). Both default to "", and neither is written when it is empty.
  public class Adyen3dsIdentifyAction(
    token: String = "",
    payment_data: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VerificationInquiry.Adyen3dsIdentifyAction, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val token: String = token

    // jsonName gives the camel-case key paymentData for the JSON form, while the Kotlin property
    // keeps the snake-case name.
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "paymentData",
      schemaIndex = 1,
    )
    public val payment_data: String = payment_data

    public fun copy(
      token: String = this.token,
      payment_data: String = this.payment_data,
      unknownFields: ByteString = this.unknownFields,
    ): VerificationInquiry.Adyen3dsIdentifyAction =
        VerificationInquiry.Adyen3dsIdentifyAction(token, payment_data, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VerificationInquiry.Adyen3dsIdentifyAction) return false
      if (unknownFields != other.unknownFields) return false
      if (token != other.token) return false
      if (payment_data != other.payment_data) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + token.hashCode()
        result = result * 37 + payment_data.hashCode()
        hashCode = result
      }
      return result
    }

    // Unlike the outer toString, both fields are always printed, even when empty, and each value
    // passes through sanitize.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """token=${sanitize(token)}"""
      result += """payment_data=${sanitize(payment_data)}"""
      return result.joinToString(prefix = "Adyen3dsIdentifyAction{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      // FieldEncoding.LENGTH_DELIMITED is required because this message is embedded in the outer
      // message as a length-prefixed submessage. The outer adapter's encodedSizeWithTag and
      // encodeWithTag use this adapter's encodedSize to write that length prefix.
      @JvmField
      public val ADAPTER: ProtoAdapter<VerificationInquiry.Adyen3dsIdentifyAction> =
          object : ProtoAdapter<VerificationInquiry.Adyen3dsIdentifyAction>(
        FieldEncoding.LENGTH_DELIMITED, 
        VerificationInquiry.Adyen3dsIdentifyAction::class, 
        "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry.Adyen3dsIdentifyAction", 
        PROTO_3, 
        null, 
        "paymentcore/pspgateway/verification/v2/verification.proto"
      ) {
        // The result must equal the number of bytes encode writes, because a parent adapter uses
        // it as the length prefix. Example: token "ab" with an empty payment_data and no unknown
        // bytes gives 1 key byte, 1 length byte and 2 data bytes, for a total of 4.
        override fun encodedSize(`value`: VerificationInquiry.Adyen3dsIdentifyAction): Int {
          var size = value.unknownFields.size
          if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          if (value.payment_data != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.payment_data)
          return size
        }

        // Fields are written in ascending tag order, and the unknown bytes kept from decoding are
        // appended after them unchanged.
        override fun encode(writer: ProtoWriter, `value`: VerificationInquiry.Adyen3dsIdentifyAction) {
          if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
          if (value.payment_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.payment_data)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds its output from the end backwards. Writing the unknown bytes
        // first and tag 2 before tag 1 therefore produces the same byte order as the forward
        // encode above.
        override fun encode(writer: ReverseProtoWriter, `value`: VerificationInquiry.Adyen3dsIdentifyAction) {
          writer.writeBytes(value.unknownFields)
          if (value.payment_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.payment_data)
          if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        }

        // Missing fields keep their "" defaults. If a tag appears more than once, the later value
        // overwrites the earlier one. Tags other than 1 and 2 are passed to readUnknownField, and
        // forEachTag returns them as unknownFields, so a re-encode keeps them.
        override fun decode(reader: ProtoReader): VerificationInquiry.Adyen3dsIdentifyAction {
          var token: String = ""
          var payment_data: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> token = ProtoAdapter.STRING.decode(reader)
              2 -> payment_data = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return VerificationInquiry.Adyen3dsIdentifyAction(
            token = token,
            payment_data = payment_data,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped. Both string fields are copied unchanged, because
        // neither is marked as redacted.
        override fun redact(`value`: VerificationInquiry.Adyen3dsIdentifyAction): VerificationInquiry.Adyen3dsIdentifyAction = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed serial version for Java serialization of this message type.
      private const val serialVersionUID: Long = 0L
    }
  }

  // The nested message carried under tag 3 has the same two string fields and tags as the tag 2
  // action. Because it is a separate class, equals never matches an instance of the other type,
  // even when all values are the same.
  public class Adyen3dsChallengeAction(
    token: String = "",
    payment_data: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VerificationInquiry.Adyen3dsChallengeAction, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val token: String = token

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "paymentData",
      schemaIndex = 1,
    )
    public val payment_data: String = payment_data

    public fun copy(
      token: String = this.token,
      payment_data: String = this.payment_data,
      unknownFields: ByteString = this.unknownFields,
    ): VerificationInquiry.Adyen3dsChallengeAction =
        VerificationInquiry.Adyen3dsChallengeAction(token, payment_data, unknownFields)

    /**
     * As in the other classes, unknownFields is checked first, followed by token and payment_data
     * in order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VerificationInquiry.Adyen3dsChallengeAction) return false
      if (unknownFields != other.unknownFields) return false
      if (token != other.token) return false
      if (payment_data != other.payment_data) return false
      return true
    }

    /**
     * Uses the same cached 37-multiplier scheme as the outer hashCode, starting from the hash of
     * unknownFields.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + token.hashCode()
        result = result * 37 + payment_data.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """token=${sanitize(token)}"""
      result += """payment_data=${sanitize(payment_data)}"""
      return result.joinToString(prefix = "Adyen3dsChallengeAction{", separator = ", ", postfix =
          "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<VerificationInquiry.Adyen3dsChallengeAction> =
          object : ProtoAdapter<VerificationInquiry.Adyen3dsChallengeAction>(
        FieldEncoding.LENGTH_DELIMITED, 
        VerificationInquiry.Adyen3dsChallengeAction::class, 
        "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry.Adyen3dsChallengeAction", 
        PROTO_3, 
        null, 
        "paymentcore/pspgateway/verification/v2/verification.proto"
      ) {
        // Empty strings add nothing. For example, an empty token with payment_data of 300 bytes
        // adds 1 key byte, 2 bytes of length varint (300 needs two 7-bit groups) and 300 data
        // bytes, for a total of 303.
        override fun encodedSize(`value`: VerificationInquiry.Adyen3dsChallengeAction): Int {
          var size = value.unknownFields.size
          if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          if (value.payment_data != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.payment_data)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: VerificationInquiry.Adyen3dsChallengeAction) {
          if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
          if (value.payment_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.payment_data)
          writer.writeBytes(value.unknownFields)
        }

        // Writes the same bytes as the forward encode in mirror order: unknown bytes first, then
        // tag 2, then tag 1.
        override fun encode(writer: ReverseProtoWriter, `value`: VerificationInquiry.Adyen3dsChallengeAction) {
          writer.writeBytes(value.unknownFields)
          if (value.payment_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.payment_data)
          if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        }

        // Tags 1 and 2 are decoded as strings and all other tags are kept as unknown bytes. A
        // missing tag leaves its field as "".
        override fun decode(reader: ProtoReader): VerificationInquiry.Adyen3dsChallengeAction {
          var token: String = ""
          var payment_data: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> token = ProtoAdapter.STRING.decode(reader)
              2 -> payment_data = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return VerificationInquiry.Adyen3dsChallengeAction(
            token = token,
            payment_data = payment_data,
            unknownFields = unknownFields
          )
        }

        // Keeps token and payment_data and clears only the unknown bytes.
        override fun redact(`value`: VerificationInquiry.Adyen3dsChallengeAction): VerificationInquiry.Adyen3dsChallengeAction = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // The nested message carried under tag 4 holds three strings: url (tag 1), payment_data (tag 2)
  // and method (tag 3). Each defaults to "" and is omitted from the encoding when it is empty.
  public class Adyen3dsRedirectAction(
    url: String = "",
    payment_data: String = "",
    method: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VerificationInquiry.Adyen3dsRedirectAction, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val url: String = url

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "paymentData",
      schemaIndex = 1,
    )
    public val payment_data: String = payment_data

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val method: String = method

    public fun copy(
      url: String = this.url,
      payment_data: String = this.payment_data,
      method: String = this.method,
      unknownFields: ByteString = this.unknownFields,
    ): VerificationInquiry.Adyen3dsRedirectAction =
        VerificationInquiry.Adyen3dsRedirectAction(url, payment_data, method, unknownFields)

    /**
     * Equal only when the unknown bytes and all three strings match, checked in that order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VerificationInquiry.Adyen3dsRedirectAction) return false
      if (unknownFields != other.unknownFields) return false
      if (url != other.url) return false
      if (payment_data != other.payment_data) return false
      if (method != other.method) return false
      return true
    }

    /**
     * Folds unknownFields, url, payment_data and method in that order, so swapping the values of
     * two fields usually gives a different hash.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + url.hashCode()
        result = result * 37 + payment_data.hashCode()
        result = result * 37 + method.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * All three fields are printed even when empty, each passed through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """url=${sanitize(url)}"""
      result += """payment_data=${sanitize(payment_data)}"""
      result += """method=${sanitize(method)}"""
      return result.joinToString(prefix = "Adyen3dsRedirectAction{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<VerificationInquiry.Adyen3dsRedirectAction> =
          object : ProtoAdapter<VerificationInquiry.Adyen3dsRedirectAction>(
        FieldEncoding.LENGTH_DELIMITED, 
        VerificationInquiry.Adyen3dsRedirectAction::class, 
        "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry.Adyen3dsRedirectAction", 
        PROTO_3, 
        null, 
        "paymentcore/pspgateway/verification/v2/verification.proto"
      ) {
        // Adds each non-empty field as key plus length plus bytes. Example: url "u", payment_data
        // "" and method "GET" give 3 bytes for url, 0 for payment_data and 5 for method, for a
        // total of 8 with no unknown bytes.
        override fun encodedSize(`value`: VerificationInquiry.Adyen3dsRedirectAction): Int {
          var size = value.unknownFields.size
          if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          if (value.payment_data != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.payment_data)
          if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.method)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: VerificationInquiry.Adyen3dsRedirectAction) {
          if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
          if (value.payment_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.payment_data)
          if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
          writer.writeBytes(value.unknownFields)
        }

        // Writes in the reverse of the forward order (unknown bytes, then method, then
        // payment_data, then url), because ReverseProtoWriter prepends.
        override fun encode(writer: ReverseProtoWriter, `value`: VerificationInquiry.Adyen3dsRedirectAction) {
          writer.writeBytes(value.unknownFields)
          if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
          if (value.payment_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.payment_data)
          if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        }

        // Each of tags 1 to 3 fills its own variable, a repeated tag keeps its last value, and any
        // other tag is kept as unknown bytes.
        override fun decode(reader: ProtoReader): VerificationInquiry.Adyen3dsRedirectAction {
          var url: String = ""
          var payment_data: String = ""
          var method: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url = ProtoAdapter.STRING.decode(reader)
              2 -> payment_data = ProtoAdapter.STRING.decode(reader)
              3 -> method = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return VerificationInquiry.Adyen3dsRedirectAction(
            url = url,
            payment_data = payment_data,
            method = method,
            unknownFields = unknownFields
          )
        }

        // No field here is marked as redacted, so url, payment_data and method are kept, and only
        // the unknown bytes are cleared.
        override fun redact(`value`: VerificationInquiry.Adyen3dsRedirectAction): VerificationInquiry.Adyen3dsRedirectAction = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // The nested message carried under tag 5 has the same three string fields and tags as the tag 4
  // action, but it is a separate type, so the two are never equal to each other.
  public class AdyenPayPalRedirectAction(
    url: String = "",
    payment_data: String = "",
    method: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VerificationInquiry.AdyenPayPalRedirectAction, Nothing>(ADAPTER, unknownFields)
      {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val url: String = url

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "paymentData",
      schemaIndex = 1,
    )
    public val payment_data: String = payment_data

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val method: String = method

    public fun copy(
      url: String = this.url,
      payment_data: String = this.payment_data,
      method: String = this.method,
      unknownFields: ByteString = this.unknownFields,
    ): VerificationInquiry.AdyenPayPalRedirectAction =
        VerificationInquiry.AdyenPayPalRedirectAction(url, payment_data, method, unknownFields)

    /**
     * Compares unknownFields, then url, payment_data and method, and returns false at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VerificationInquiry.AdyenPayPalRedirectAction) return false
      if (unknownFields != other.unknownFields) return false
      if (url != other.url) return false
      if (payment_data != other.payment_data) return false
      if (method != other.method) return false
      return true
    }

    /**
     * Cached 37-multiplier hash over the unknown bytes and the three strings, with 0 meaning not
     * yet computed.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + url.hashCode()
        result = result * 37 + payment_data.hashCode()
        result = result * 37 + method.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Prints url, payment_data and method in tag order, each through sanitize, including empty
     * values.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """url=${sanitize(url)}"""
      result += """payment_data=${sanitize(payment_data)}"""
      result += """method=${sanitize(method)}"""
      return result.joinToString(prefix = "AdyenPayPalRedirectAction{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<VerificationInquiry.AdyenPayPalRedirectAction> =
          object : ProtoAdapter<VerificationInquiry.AdyenPayPalRedirectAction>(
        FieldEncoding.LENGTH_DELIMITED, 
        VerificationInquiry.AdyenPayPalRedirectAction::class, 
        "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry.AdyenPayPalRedirectAction", 
        PROTO_3, 
        null, 
        "paymentcore/pspgateway/verification/v2/verification.proto"
      ) {
        // Uses the same sizing rule as the tag 4 action: each non-empty field costs its key byte,
        // its length varint and its UTF-8 bytes.
        override fun encodedSize(`value`: VerificationInquiry.AdyenPayPalRedirectAction): Int {
          var size = value.unknownFields.size
          if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          if (value.payment_data != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.payment_data)
          if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.method)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: VerificationInquiry.AdyenPayPalRedirectAction) {
          if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
          if (value.payment_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.payment_data)
          if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode, so both writers give identical bytes for the same value.
        override fun encode(writer: ReverseProtoWriter, `value`: VerificationInquiry.AdyenPayPalRedirectAction) {
          writer.writeBytes(value.unknownFields)
          if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
          if (value.payment_data != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.payment_data)
          if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        }

        // Decodes tags 1 to 3 as strings and keeps all other tags as unknown bytes. Missing tags
        // leave their fields as "".
        override fun decode(reader: ProtoReader): VerificationInquiry.AdyenPayPalRedirectAction {
          var url: String = ""
          var payment_data: String = ""
          var method: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url = ProtoAdapter.STRING.decode(reader)
              2 -> payment_data = ProtoAdapter.STRING.decode(reader)
              3 -> method = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return VerificationInquiry.AdyenPayPalRedirectAction(
            url = url,
            payment_data = payment_data,
            method = method,
            unknownFields = unknownFields
          )
        }

        // Returns a copy with the unknown bytes cleared and all three strings kept.
        override fun redact(`value`: VerificationInquiry.AdyenPayPalRedirectAction): VerificationInquiry.AdyenPayPalRedirectAction = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * This adapter is the one passed to the Message superclass, so encode and decode calls on a
     * VerificationInquiry go through it. It delegates each action to the ADAPTER of that action's
     * class.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<VerificationInquiry> = object : ProtoAdapter<VerificationInquiry>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerificationInquiry::class, 
      "type.googleapis.com/io.jallalio.protos.paymentcore.pspgateway.verification.v2.VerificationInquiry", 
      PROTO_3, 
      null, 
      "paymentcore/pspgateway/verification/v2/verification.proto"
    ) {
      // Every action line runs, but encodedSizeWithTag returns 0 for a null value, and the init
      // check means at most one action is non-null. Example: id "x" gives 3 bytes; an identify
      // action whose own size is 4 adds 1 key byte and 1 length byte, giving 6; the total is 9.
      override fun encodedSize(`value`: VerificationInquiry): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += VerificationInquiry.Adyen3dsIdentifyAction.ADAPTER.encodedSizeWithTag(2,
            value.adyen_3ds_identify_action)
        size += VerificationInquiry.Adyen3dsChallengeAction.ADAPTER.encodedSizeWithTag(3,
            value.adyen_3ds_challenge_action)
        size += VerificationInquiry.Adyen3dsRedirectAction.ADAPTER.encodedSizeWithTag(4,
            value.adyen_3ds_redirect_action)
        size += VerificationInquiry.AdyenPayPalRedirectAction.ADAPTER.encodedSizeWithTag(5,
            value.adyen_pay_pal_redirect_action)
        return size
      }

      // A null action is skipped by encodeWithTag, and the one that is set is written as its key,
      // then its length from the nested encodedSize, then its body. The unknown bytes go last.
      override fun encode(writer: ProtoWriter, `value`: VerificationInquiry) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        VerificationInquiry.Adyen3dsIdentifyAction.ADAPTER.encodeWithTag(writer, 2,
            value.adyen_3ds_identify_action)
        VerificationInquiry.Adyen3dsChallengeAction.ADAPTER.encodeWithTag(writer, 3,
            value.adyen_3ds_challenge_action)
        VerificationInquiry.Adyen3dsRedirectAction.ADAPTER.encodeWithTag(writer, 4,
            value.adyen_3ds_redirect_action)
        VerificationInquiry.AdyenPayPalRedirectAction.ADAPTER.encodeWithTag(writer, 5,
            value.adyen_pay_pal_redirect_action)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode tag by tag. Any field added to one encoder must be added to the
      // other in reverse position, or the two outputs will differ.
      override fun encode(writer: ReverseProtoWriter, `value`: VerificationInquiry) {
        writer.writeBytes(value.unknownFields)
        VerificationInquiry.AdyenPayPalRedirectAction.ADAPTER.encodeWithTag(writer, 5,
            value.adyen_pay_pal_redirect_action)
        VerificationInquiry.Adyen3dsRedirectAction.ADAPTER.encodeWithTag(writer, 4,
            value.adyen_3ds_redirect_action)
        VerificationInquiry.Adyen3dsChallengeAction.ADAPTER.encodeWithTag(writer, 3,
            value.adyen_3ds_challenge_action)
        VerificationInquiry.Adyen3dsIdentifyAction.ADAPTER.encodeWithTag(writer, 2,
            value.adyen_3ds_identify_action)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Each nested action is read by its own adapter, which consumes exactly the length-delimited
      // bytes for that tag.
      override fun decode(reader: ProtoReader): VerificationInquiry {
        var id: String = ""
        var adyen_3ds_identify_action: VerificationInquiry.Adyen3dsIdentifyAction? = null
        var adyen_3ds_challenge_action: VerificationInquiry.Adyen3dsChallengeAction? = null
        var adyen_3ds_redirect_action: VerificationInquiry.Adyen3dsRedirectAction? = null
        var adyen_pay_pal_redirect_action: VerificationInquiry.AdyenPayPalRedirectAction? = null
        // If the same action tag appears twice, the second value replaces the first. If two
        // different action tags appear, both variables end up non-null and the constructor call
        // below throws IllegalArgumentException.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> adyen_3ds_identify_action = VerificationInquiry.Adyen3dsIdentifyAction.ADAPTER.decode(reader)
            3 -> adyen_3ds_challenge_action = VerificationInquiry.Adyen3dsChallengeAction.ADAPTER.decode(reader)
            4 -> adyen_3ds_redirect_action = VerificationInquiry.Adyen3dsRedirectAction.ADAPTER.decode(reader)
            5 -> adyen_pay_pal_redirect_action = VerificationInquiry.AdyenPayPalRedirectAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerificationInquiry(
          id = id,
          adyen_3ds_identify_action = adyen_3ds_identify_action,
          adyen_3ds_challenge_action = adyen_3ds_challenge_action,
          adyen_3ds_redirect_action = adyen_3ds_redirect_action,
          adyen_pay_pal_redirect_action = adyen_pay_pal_redirect_action,
          unknownFields = unknownFields
        )
      }

      // Each action that is set is replaced by its own adapter's redacted copy, and a null action
      // stays null through ?.let. The id is kept and the outer unknown bytes are cleared. Because
      // at most one action is non-null, the copy still passes the init check.
      override fun redact(`value`: VerificationInquiry): VerificationInquiry = value.copy(
        adyen_3ds_identify_action = value.adyen_3ds_identify_action?.let(VerificationInquiry.Adyen3dsIdentifyAction.ADAPTER::redact),
        adyen_3ds_challenge_action = value.adyen_3ds_challenge_action?.let(VerificationInquiry.Adyen3dsChallengeAction.ADAPTER::redact),
        adyen_3ds_redirect_action = value.adyen_3ds_redirect_action?.let(VerificationInquiry.Adyen3dsRedirectAction.ADAPTER::redact),
        adyen_pay_pal_redirect_action = value.adyen_pay_pal_redirect_action?.let(VerificationInquiry.AdyenPayPalRedirectAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
