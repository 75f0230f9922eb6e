/*
 * Defines a protobuf message for creating a payment method. It holds at most one of card data or a
 * PayPal marker in the oneof "data", plus an optional AnyMessage, and each nested type has its own
 * message class and ProtoAdapter. Each adapter computes the encoded size, encodes with a forward
 * or reverse writer, decodes and redacts, and encodedSize must count exactly the bytes encode
 * writes. Decoding collects tags into local variables and then calls the constructor, so the
 * constructor's oneof check also runs on every decoded message. Unknown tags are kept as raw
 * bytes, compared in equals and written back on encode.
 */
package io.jallalio.protos.pspgateway.paymentmethods.app.v1beta

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Tags 1 and 2 belong to the oneof "data", so at most one may be non-null; tag 5 carries
 * verification_capability and is left out of the encoding when null.
 */
class CreatePaymentMethod(
  @field:WireField(
    adapter = "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethod${'$'}AdyenCreditCard#ADAPTER",
    jsonName = "adyenCreditCard",
    oneofName = "data",
    schemaIndex = 0,
    tag = 1
  )
  val adyen_credit_card: AdyenCreditCard? = null,
  @field:WireField(
    adapter = "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethod${'$'}AdyenPayPal#ADAPTER",
    jsonName = "adyenPayPal",
    oneofName = "data",
    schemaIndex = 1,
    tag = 2
  )
  val adyen_pay_pal: AdyenPayPal? = null,
  @field:WireField(
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    jsonName = "verificationCapability",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    tag = 5
  )
  val verification_capability: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePaymentMethod, Nothing>(ADAPTER, unknownFields) {
  init {
    // Enforces the oneof: passing both members throws IllegalArgumentException from require.
    // Because decode builds through this constructor, a payload carrying both tag 1 and tag 2 also
    // fails here instead of keeping one of them.
    require(countNonNull(adyen_credit_card, adyen_pay_pal) <= 1) {
      "At most one of adyen_credit_card, adyen_pay_pal may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and throws AssertionError if reached, so instances are made only
   * through the constructor or copy.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePaymentMethod) return false
    // Unknown bytes take part in equality, so two messages with identical known fields but
    // different retained unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (adyen_credit_card != other.adyen_credit_card) return false
    if (adyen_pay_pal != other.adyen_pay_pal) return false
    if (verification_capability != other.verification_capability) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is kept in the inherited hashCode field, with 0 meaning not yet computed. If the
    // combined value itself comes out as 0, it is simply recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each null field adds 0 before the next multiply. For example, with all three fields null
      // and an unknownFields hash of h, the result is h*37*37*37 = h*50653.
      result = result * 37 + (adyen_credit_card?.hashCode() ?: 0)
      result = result * 37 + (adyen_pay_pal?.hashCode() ?: 0)
      result = result * 37 + (verification_capability?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with all fields null prints as
   * "CreatePaymentMethod{}"; nested messages print through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (adyen_credit_card != null) result += """adyen_credit_card=$adyen_credit_card"""
    if (adyen_pay_pal != null) result += """adyen_pay_pal=$adyen_pay_pal"""
    if (verification_capability != null) result += """verification_capability=$verification_capability"""
    return result.joinToString(prefix = "CreatePaymentMethod{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults keep the current values, so switching the oneof needs the other member cleared
   * explicitly. On a card message, copy(adyen_pay_pal = AdyenPayPal()) throws in init;
   * copy(adyen_credit_card = null, adyen_pay_pal = AdyenPayPal()) does not.
   */
  fun copy(
    adyen_credit_card: AdyenCreditCard? = this.adyen_credit_card,
    adyen_pay_pal: AdyenPayPal? = this.adyen_pay_pal,
    verification_capability: AnyMessage? = this.verification_capability,
    unknownFields: ByteString = this.unknownFields
  ): CreatePaymentMethod = CreatePaymentMethod(adyen_credit_card, adyen_pay_pal,
      verification_capability, unknownFields)

  /**
   * The four encrypted strings use "" as the absent value and are left off the wire when empty.
   * The two digit fields use the StringValue wrapper, so null means absent while "" is a present
   * value that still gets encoded.
   */
  class AdyenCreditCard(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "encryptedCardNumber",
      schemaIndex = 0
    )
    val encrypted_card_number: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "encryptedExpiryMonth",
      schemaIndex = 1
    )
    val encrypted_expiry_month: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "encryptedExpiryYear",
      schemaIndex = 2
    )
    val encrypted_expiry_year: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "encryptedSecurityCode",
      schemaIndex = 3
    )
    val encrypted_security_code: String = "",
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "first6Digits",
      schemaIndex = 4
    )
    val first_6_digits: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "last4Digits",
      schemaIndex = 5
    )
    val last_4_digits: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AdyenCreditCard, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AdyenCreditCard) return false
      // Nullable wrapper fields compare null and "" as different values, which matches how encode
      // treats them.
      if (unknownFields != other.unknownFields) return false
      if (encrypted_card_number != other.encrypted_card_number) return false
      if (encrypted_expiry_month != other.encrypted_expiry_month) return false
      if (encrypted_expiry_year != other.encrypted_expiry_year) return false
      if (encrypted_security_code != other.encrypted_security_code) return false
      if (first_6_digits != other.first_6_digits) return false
      if (last_4_digits != other.last_4_digits) return false
      return true
    }

    // Cached the same way as the outer message. Note that "".hashCode() is 0, so a null digit
    // field and an empty one add the same amount here even though equals tells them apart; that is
    // allowed, since only equal objects must hash equally.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + encrypted_card_number.hashCode()
        result = result * 37 + encrypted_expiry_month.hashCode()
        result = result * 37 + encrypted_expiry_year.hashCode()
        result = result * 37 + encrypted_security_code.hashCode()
        result = result * 37 + (first_6_digits?.hashCode() ?: 0)
        result = result * 37 + (last_4_digits?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The four encrypted strings are always listed, even when empty, and go through sanitize.
      // The digit fields further down appear only when non-null and are printed as they are.
      result += """encrypted_card_number=${sanitize(encrypted_card_number)}"""
      result += """encrypted_expiry_month=${sanitize(encrypted_expiry_month)}"""
      result += """encrypted_expiry_year=${sanitize(encrypted_expiry_year)}"""
      result += """encrypted_security_code=${sanitize(encrypted_security_code)}"""
      if (first_6_digits != null) result += """first_6_digits=$first_6_digits"""
      if (last_4_digits != null) result += """last_4_digits=$last_4_digits"""
      return result.joinToString(prefix = "AdyenCreditCard{", separator = ", ", postfix = "}")
    }

    // Every field can be replaced independently; this class has no oneof, so no combination of
    // arguments is rejected.
    fun copy(
      encrypted_card_number: String = this.encrypted_card_number,
      encrypted_expiry_month: String = this.encrypted_expiry_month,
      encrypted_expiry_year: String = this.encrypted_expiry_year,
      encrypted_security_code: String = this.encrypted_security_code,
      first_6_digits: String? = this.first_6_digits,
      last_4_digits: String? = this.last_4_digits,
      unknownFields: ByteString = this.unknownFields
    ): AdyenCreditCard = AdyenCreditCard(encrypted_card_number, encrypted_expiry_month,
        encrypted_expiry_year, encrypted_security_code, first_6_digits, last_4_digits,
        unknownFields)

    companion object {
      // Shared adapter, used by this class's Message constructor and by the outer adapter for tag
      // 1.
      @JvmField
      val ADAPTER: ProtoAdapter<AdyenCreditCard> = object : ProtoAdapter<AdyenCreditCard>(
        FieldEncoding.LENGTH_DELIMITED, 
        AdyenCreditCard::class, 
        "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.CreatePaymentMethod.AdyenCreditCard", 
        PROTO_3, 
        null, 
        "pspgateway/paymentmethods/app/v1beta/app.proto"
      ) {
        // Each condition mirrors the one in encode. For example, if only encrypted_card_number =
        // "abc" is set and there are no unknown bytes, the size is 1 key byte + 1 length byte + 3
        // bytes of text = 5.
        override fun encodedSize(value: AdyenCreditCard): Int = with(value) {
          var size = unknownFields.size
          if (encrypted_card_number != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              encrypted_card_number)
          if (encrypted_expiry_month != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              encrypted_expiry_month)
          if (encrypted_expiry_year != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              encrypted_expiry_year)
          if (encrypted_security_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
              encrypted_security_code)
          if (first_6_digits != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5,
              first_6_digits)
          if (last_4_digits != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6,
              last_4_digits)
          return size
        }

        // Writes fields in ascending tag order, skipping empty strings and null wrappers, and then
        // appends the retained unknown bytes.
        override fun encode(writer: ProtoWriter, value: AdyenCreditCard) {
          if (value.encrypted_card_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.encrypted_card_number)
          if (value.encrypted_expiry_month != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.encrypted_expiry_month)
          if (value.encrypted_expiry_year != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.encrypted_expiry_year)
          if (value.encrypted_security_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
              value.encrypted_security_code)
          if (value.first_6_digits != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
              value.first_6_digits)
          if (value.last_4_digits != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
              value.last_4_digits)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its output from the end backwards, so the calls run in the
        // opposite order: unknown bytes first, then tags 6 down to 1. This yields the same byte
        // sequence as the forward encode.
        override fun encode(writer: ReverseProtoWriter, value: AdyenCreditCard) {
          writer.writeBytes(value.unknownFields)
          if (value.last_4_digits != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
              value.last_4_digits)
          if (value.first_6_digits != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
              value.first_6_digits)
          if (value.encrypted_security_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
              value.encrypted_security_code)
          if (value.encrypted_expiry_year != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.encrypted_expiry_year)
          if (value.encrypted_expiry_month != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.encrypted_expiry_month)
          if (value.encrypted_card_number != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.encrypted_card_number)
        }

        // Locals start at the absent values, so a missing tag decodes as "" or null, and an empty
        // string round-trips even though it was never written. If a tag repeats, the later value
        // replaces the earlier one.
        override fun decode(reader: ProtoReader): AdyenCreditCard {
          var encrypted_card_number: String = ""
          var encrypted_expiry_month: String = ""
          var encrypted_expiry_year: String = ""
          var encrypted_security_code: String = ""
          var first_6_digits: String? = null
          var last_4_digits: String? = null
          // forEachTag collects whatever readUnknownField consumes and returns it as the
          // unknownFields ByteString.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> encrypted_card_number = ProtoAdapter.STRING.decode(reader)
              2 -> encrypted_expiry_month = ProtoAdapter.STRING.decode(reader)
              3 -> encrypted_expiry_year = ProtoAdapter.STRING.decode(reader)
              4 -> encrypted_security_code = ProtoAdapter.STRING.decode(reader)
              5 -> first_6_digits = ProtoAdapter.STRING_VALUE.decode(reader)
              6 -> last_4_digits = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AdyenCreditCard(
            encrypted_card_number = encrypted_card_number,
            encrypted_expiry_month = encrypted_expiry_month,
            encrypted_expiry_year = encrypted_expiry_year,
            encrypted_security_code = encrypted_security_code,
            first_6_digits = first_6_digits,
            last_4_digits = last_4_digits,
            unknownFields = unknownFields
          )
        }

        // Only the digit wrappers go through STRING_VALUE.redact. The four encrypted strings are
        // not passed to copy, so they are kept as they are, while unknown bytes are dropped.
        override fun redact(value: AdyenCreditCard): AdyenCreditCard = value.copy(
          first_6_digits = value.first_6_digits?.let(ProtoAdapter.STRING_VALUE::redact),
          last_4_digits = value.last_4_digits?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Declares no fields, so its only content is its presence in the oneof plus any unknown bytes it
   * carries.
   */
  class AdyenPayPal(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AdyenPayPal, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Two instances are equal exactly when their unknown bytes match, so any two decoded instances
     * with no unknown tags are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AdyenPayPal) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Not cached; the hash depends only on the unknown bytes, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Always prints "AdyenPayPal{}"; unknown bytes are never shown.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "AdyenPayPal{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): AdyenPayPal = AdyenPayPal(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AdyenPayPal> = object : ProtoAdapter<AdyenPayPal>(
        FieldEncoding.LENGTH_DELIMITED, 
        AdyenPayPal::class, 
        "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.CreatePaymentMethod.AdyenPayPal", 
        PROTO_3, 
        null, 
        "pspgateway/paymentmethods/app/v1beta/app.proto"
      ) {
        // An instance with no unknown bytes has a zero-length body. As tag 2 in the outer message
        // it still costs a key byte and a length byte of 0, and this is how the PayPal choice
        // survives encoding.
        override fun encodedSize(value: AdyenPayPal): Int = value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: AdyenPayPal) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: AdyenPayPal) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag is unknown to this type, so all incoming fields are kept as raw bytes.
        override fun decode(reader: ProtoReader): AdyenPayPal {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return AdyenPayPal(
            unknownFields = unknownFields
          )
        }

        // Leaves an empty instance, which still marks the PayPal choice in the oneof.
        override fun redact(value: AdyenPayPal): AdyenPayPal = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreatePaymentMethod> = object : ProtoAdapter<CreatePaymentMethod>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePaymentMethod::class, 
      "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.CreatePaymentMethod", 
      PROTO_3, 
      null, 
      "pspgateway/paymentmethods/app/v1beta/app.proto"
    ) {
      override fun encodedSize(value: CreatePaymentMethod): Int {
        var size = value.unknownFields.size
        // There is no null check here because encodedSizeWithTag on a null value adds nothing, so
        // an unset oneof member costs 0. With only adyen_pay_pal set and no unknown bytes, the
        // total is 2.
        size += AdyenCreditCard.ADAPTER.encodedSizeWithTag(1, value.adyen_credit_card)
        size += AdyenPayPal.ADAPTER.encodedSizeWithTag(2, value.adyen_pay_pal)
        if (value.verification_capability != null) size += AnyMessage.ADAPTER.encodedSizeWithTag(5,
            value.verification_capability)
        return size
      }

      // Tag 5 is written before tags 1 and 2, which protobuf readers accept because fields may
      // arrive in any order; decode below handles tags in whatever order they come. The order has
      // no effect on the size computed above.
      override fun encode(writer: ProtoWriter, value: CreatePaymentMethod) {
        if (value.verification_capability != null) AnyMessage.ADAPTER.encodeWithTag(writer, 5,
            value.verification_capability)
        AdyenCreditCard.ADAPTER.encodeWithTag(writer, 1, value.adyen_credit_card)
        AdyenPayPal.ADAPTER.encodeWithTag(writer, 2, value.adyen_pay_pal)
        writer.writeBytes(value.unknownFields)
      }

      // Written backwards like the nested reverse encoder, so the final bytes read tag 5, then 1,
      // then 2, then the unknown bytes, the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CreatePaymentMethod) {
        writer.writeBytes(value.unknownFields)
        AdyenPayPal.ADAPTER.encodeWithTag(writer, 2, value.adyen_pay_pal)
        AdyenCreditCard.ADAPTER.encodeWithTag(writer, 1, value.adyen_credit_card)
        if (value.verification_capability != null) AnyMessage.ADAPTER.encodeWithTag(writer, 5,
            value.verification_capability)
      }

      // A repeated tag 1 or 2 replaces the earlier nested value rather than merging with it. If
      // both tag 1 and tag 2 appear, constructing the result fails in init.
      override fun decode(reader: ProtoReader): CreatePaymentMethod {
        var adyen_credit_card: AdyenCreditCard? = null
        var adyen_pay_pal: AdyenPayPal? = null
        var verification_capability: AnyMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> adyen_credit_card = AdyenCreditCard.ADAPTER.decode(reader)
            2 -> adyen_pay_pal = AdyenPayPal.ADAPTER.decode(reader)
            5 -> verification_capability = AnyMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePaymentMethod(
          adyen_credit_card = adyen_credit_card,
          adyen_pay_pal = adyen_pay_pal,
          verification_capability = verification_capability,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses through each nested adapter and drops this level's unknown bytes. A
      // null member stays null because let is skipped for it.
      override fun redact(value: CreatePaymentMethod): CreatePaymentMethod = value.copy(
        adyen_credit_card = value.adyen_credit_card?.let(AdyenCreditCard.ADAPTER::redact),
        adyen_pay_pal = value.adyen_pay_pal?.let(AdyenPayPal.ADAPTER::redact),
        verification_capability = value.verification_capability?.let(AnyMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
