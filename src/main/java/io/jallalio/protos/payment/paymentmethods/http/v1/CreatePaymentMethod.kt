/*
 * Defines a protobuf request message for creating a payment method, and the Wire ProtoAdapters
 * that turn its instances into wire bytes and back. The outer message holds at most one of five
 * nested payment-type messages, grouped under the oneof name Data, plus two optional AnyMessage
 * fields; its init block rejects any instance with more than one Data member set. Every class
 * follows the same pattern: immutable constructor properties, copy for modified instances,
 * value-based equals, and a companion ADAPTER that handles size, encode, decode and redact. The
 * outer adapter hands each nested field to that class's own ADAPTER, so tag numbers must agree
 * across encodedSize, both encode overloads and decode. Fields the adapters do not recognize are
 * kept in unknownFields and written back out on encode.
 */
package io.jallalio.protos.payment.paymentmethods.http.v1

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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Each property maps to one protobuf tag through its WireField annotation. The five nullable
 * payment properties share the oneof name Data, while verificationCapabilities and
 * clientInteractionResponse are independent optional fields. Tags do not follow declaration order:
 * adyenPayPal uses tag 7, after the AnyMessage fields at 5 and 6. Changing any tag makes
 * previously encoded bytes decode differently.
 */
public class CreatePaymentMethod(
  @field:WireField(
    adapter =
        "io.jallalio.protos.payment.paymentmethods.http.v1.CreatePaymentMethod${'$'}AdyenCreditCard" +
        "#ADAPTER",
    oneofName = "Data",
    schemaIndex = 0,
    tag = 1,
  )
  public val adyenCreditCard: AdyenCreditCard? = null,
  @field:WireField(
    adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.CreatePaymentMethod${'$'}GooglePay" +
        "#ADAPTER",
    oneofName = "Data",
    schemaIndex = 1,
    tag = 2,
  )
  public val googlePay: GooglePay? = null,
  @field:WireField(
    adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.CreatePaymentMethod${'$'}ApplePay" +
        "#ADAPTER",
    oneofName = "Data",
    schemaIndex = 2,
    tag = 3,
  )
  public val applePay: ApplePay? = null,
  @field:WireField(
    adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.CreatePaymentMethod${'$'}BraintreePayPal" +
        "#ADAPTER",
    oneofName = "Data",
    schemaIndex = 3,
    tag = 4,
  )
  @Deprecated(message = "payPal is deprecated")
  public val payPal: BraintreePayPal? = null,
  @field:WireField(
    adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.CreatePaymentMethod${'$'}AdyenPayPal" +
        "#ADAPTER",
    oneofName = "Data",
    schemaIndex = 4,
    tag = 7,
  )
  public val adyenPayPal: AdyenPayPal? = null,
  @field:WireField(
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
    tag = 5,
  )
  public val verificationCapabilities: AnyMessage? = null,
  @field:WireField(
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
    tag = 6,
  )
  public val clientInteractionResponse: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePaymentMethod, Nothing>(ADAPTER, unknownFields) {
  // Enforces the Data oneof on every construction, so instances from copy and from decode are
  // checked too. With adyenCreditCard and googlePay both non-null the count is 2, and require
  // throws IllegalArgumentException with the message below. Zero members set is allowed, and the
  // two AnyMessage fields are not counted.
  init {
    require(countNonNull(adyenCreditCard, googlePay, applePay, payPal, adyenPayPal) <= 1) {
      "At most one of adyenCreditCard, googlePay, applePay, payPal, adyenPayPal may be non-null"
    }
  }

  // Every parameter defaults to the current value, so callers name only what changes. Because it
  // goes through the constructor, setting a second Data member without clearing the first fails
  // the init check. For example, copy(googlePay = GooglePay()) on an instance holding applePay
  // throws.
  public fun copy(
    adyenCreditCard: AdyenCreditCard? = this.adyenCreditCard,
    googlePay: GooglePay? = this.googlePay,
    applePay: ApplePay? = this.applePay,
    payPal: BraintreePayPal? = this.payPal,
    adyenPayPal: AdyenPayPal? = this.adyenPayPal,
    verificationCapabilities: AnyMessage? = this.verificationCapabilities,
    clientInteractionResponse: AnyMessage? = this.clientInteractionResponse,
    unknownFields: ByteString = this.unknownFields,
  ): CreatePaymentMethod = CreatePaymentMethod(adyenCreditCard, googlePay, applePay, payPal,
      adyenPayPal, verificationCapabilities, clientInteractionResponse, unknownFields)

  // Compares unknownFields first, then each property with ==. Two messages with the same known
  // fields but different unrecognized bytes are therefore not equal. Nested messages compare
  // through their own equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePaymentMethod) return false
    if (unknownFields != other.unknownFields) return false
    if (adyenCreditCard != other.adyenCreditCard) return false
    if (googlePay != other.googlePay) return false
    if (applePay != other.applePay) return false
    if (payPal != other.payPal) return false
    if (adyenPayPal != other.adyenPayPal) return false
    if (verificationCapabilities != other.verificationCapabilities) return false
    if (clientInteractionResponse != other.clientInteractionResponse) return false
    return true
  }

  // Computes the hash once and stores it in the inherited hashCode field. Because 0 doubles as
  // "not yet computed", a message whose hash is 0 is rehashed on every call. Each property
  // multiplies the running result by 37 and adds its hash, null adds 0, and Int arithmetic wraps.
  // Example: unknownFields hash 1 and only googlePay set with hash 5 gives 37, 1374, 50838,
  // 1881006, 69597222; then 2575097214 wraps to -1719870082, and the last step gives 789316406.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (adyenCreditCard?.hashCode() ?: 0)
      result = result * 37 + (googlePay?.hashCode() ?: 0)
      result = result * 37 + (applePay?.hashCode() ?: 0)
      result = result * 37 + (payPal?.hashCode() ?: 0)
      result = result * 37 + (adyenPayPal?.hashCode() ?: 0)
      result = result * 37 + (verificationCapabilities?.hashCode() ?: 0)
      result = result * 37 + (clientInteractionResponse?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null properties in declaration order, so an empty message prints as
  // CreatePaymentMethod{}. unknownFields are never printed. Nested messages render through their
  // own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (adyenCreditCard != null) result += """adyenCreditCard=$adyenCreditCard"""
    if (googlePay != null) result += """googlePay=$googlePay"""
    if (applePay != null) result += """applePay=$applePay"""
    if (payPal != null) result += """payPal=$payPal"""
    if (adyenPayPal != null) result += """adyenPayPal=$adyenPayPal"""
    if (verificationCapabilities != null) result += """verificationCapabilities=$verificationCapabilities"""
    if (clientInteractionResponse != null) result += """clientInteractionResponse=$clientInteractionResponse"""
    return result.joinToString(prefix = "CreatePaymentMethod{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Hidden from Kotlin callers and always throws AssertionError when reached, for instance from
  // Java. Build instances with the constructor or copy instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Card data for the adyenCreditCard member of Data. The four encrypted strings are proto3
  // strings that default to "" and are left out of the encoding when empty, so an empty value and
  // an absent one decode the same. first6Digits and last4Digits go through STRING_VALUE and are
  // written whenever non-null, so null and "" stay distinct across a round trip.
  public class AdyenCreditCard(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val encryptedCardNumber: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val encryptedExpiryMonth: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val encryptedExpiryYear: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val encryptedSecurityCode: String = "",
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 4,
    )
    public val first6Digits: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 5,
    )
    public val last4Digits: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AdyenCreditCard, Nothing>(ADAPTER, unknownFields) {
    // Unchanged values are kept by default; redact in ADAPTER relies on this for every field it
    // does not name.
    public fun copy(
      encryptedCardNumber: String = this.encryptedCardNumber,
      encryptedExpiryMonth: String = this.encryptedExpiryMonth,
      encryptedExpiryYear: String = this.encryptedExpiryYear,
      encryptedSecurityCode: String = this.encryptedSecurityCode,
      first6Digits: String? = this.first6Digits,
      last4Digits: String? = this.last4Digits,
      unknownFields: ByteString = this.unknownFields,
    ): AdyenCreditCard = AdyenCreditCard(encryptedCardNumber, encryptedExpiryMonth,
        encryptedExpiryYear, encryptedSecurityCode, first6Digits, last4Digits, unknownFields)

    // Field-by-field equality that includes unknownFields; for the nullable digit fields, null and
    // "" count as different.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AdyenCreditCard) return false
      if (unknownFields != other.unknownFields) return false
      if (encryptedCardNumber != other.encryptedCardNumber) return false
      if (encryptedExpiryMonth != other.encryptedExpiryMonth) return false
      if (encryptedExpiryYear != other.encryptedExpiryYear) return false
      if (encryptedSecurityCode != other.encryptedSecurityCode) return false
      if (first6Digits != other.first6Digits) return false
      if (last4Digits != other.last4Digits) return false
      return true
    }

    // Cached the same way as the outer hash: 0 means not yet computed, and each step is result *
    // 37 plus the next field's hash. The four strings are non-null, so their hashCode is called
    // directly, while a null digit field adds 0.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + encryptedCardNumber.hashCode()
        result = result * 37 + encryptedExpiryMonth.hashCode()
        result = result * 37 + encryptedExpiryYear.hashCode()
        result = result * 37 + encryptedSecurityCode.hashCode()
        result = result * 37 + (first6Digits?.hashCode() ?: 0)
        result = result * 37 + (last4Digits?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Unlike the outer toString, the four encrypted strings are always listed, even when empty,
    // and each one goes through sanitize. The digit fields appear only when non-null and are
    // printed as stored.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """encryptedCardNumber=${sanitize(encryptedCardNumber)}"""
      result += """encryptedExpiryMonth=${sanitize(encryptedExpiryMonth)}"""
      result += """encryptedExpiryYear=${sanitize(encryptedExpiryYear)}"""
      result += """encryptedSecurityCode=${sanitize(encryptedSecurityCode)}"""
      if (first6Digits != null) result += """first6Digits=$first6Digits"""
      if (last4Digits != null) result += """last4Digits=$last4Digits"""
      return result.joinToString(prefix = "AdyenCreditCard{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      // Serializes this nested message as a length-delimited field with proto3 syntax, the type
      // URL shown and the source proto path. The outer class's WireField annotation names it, and
      // the outer ADAPTER calls it directly.
      @JvmField
      public val ADAPTER: ProtoAdapter<AdyenCreditCard> = object :
          ProtoAdapter<AdyenCreditCard>(
        FieldEncoding.LENGTH_DELIMITED, 
        AdyenCreditCard::class, 
        "type.googleapis.com/payment.paymentmethods.http.v1.CreatePaymentMethod.AdyenCreditCard", 
        PROTO_3, 
        null, 
        "payment/paymentmethods/http/v1/http.proto"
      ) {
        // Adds the size of unknownFields to the size of each field that encode will actually
        // write, using the same empty-string and null checks as both encode overloads. If those
        // checks drift apart, the length recorded for this nested message will not match the bytes
        // written.
        override fun encodedSize(value: AdyenCreditCard): Int {
          var size = value.unknownFields.size
          if (value.encryptedCardNumber != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.encryptedCardNumber)
          if (value.encryptedExpiryMonth != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(2, value.encryptedExpiryMonth)
          if (value.encryptedExpiryYear != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.encryptedExpiryYear)
          if (value.encryptedSecurityCode != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(4, value.encryptedSecurityCode)
          if (value.first6Digits != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.first6Digits)
          if (value.last4Digits != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.last4Digits)
          return size
        }

        // Writes tags 1 to 6 in ascending order, then appends unknownFields verbatim. An empty
        // encrypted string or a null digit field produces no bytes.
        override fun encode(writer: ProtoWriter, `value`: AdyenCreditCard) {
          if (value.encryptedCardNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.encryptedCardNumber)
          if (value.encryptedExpiryMonth != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.encryptedExpiryMonth)
          if (value.encryptedExpiryYear != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.encryptedExpiryYear)
          if (value.encryptedSecurityCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
              value.encryptedSecurityCode)
          if (value.first6Digits != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
              value.first6Digits)
          if (value.last4Digits != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
              value.last4Digits)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode. The reverse writer places each write in front of the
        // previous one, so writing unknownFields first and then tags 6 down to 1 produces the same
        // byte order as the forward overload.
        override fun encode(writer: ReverseProtoWriter, `value`: AdyenCreditCard) {
          writer.writeBytes(value.unknownFields)
          if (value.last4Digits != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
              value.last4Digits)
          if (value.first6Digits != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
              value.first6Digits)
          if (value.encryptedSecurityCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
              value.encryptedSecurityCode)
          if (value.encryptedExpiryYear != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.encryptedExpiryYear)
          if (value.encryptedExpiryMonth != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.encryptedExpiryMonth)
          if (value.encryptedCardNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.encryptedCardNumber)
        }

        // Every local starts at its default, so a tag missing from the input leaves "" or null.
        // The block runs once per field read, and if a tag appears twice the later value replaces
        // the earlier. Tags other than 1 to 6 go to readUnknownField, and forEachTag returns those
        // bytes as unknownFields.
        override fun decode(reader: ProtoReader): AdyenCreditCard {
          var encryptedCardNumber: String = ""
          var encryptedExpiryMonth: String = ""
          var encryptedExpiryYear: String = ""
          var encryptedSecurityCode: String = ""
          var first6Digits: String? = null
          var last4Digits: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> encryptedCardNumber = ProtoAdapter.STRING.decode(reader)
              2 -> encryptedExpiryMonth = ProtoAdapter.STRING.decode(reader)
              3 -> encryptedExpiryYear = ProtoAdapter.STRING.decode(reader)
              4 -> encryptedSecurityCode = ProtoAdapter.STRING.decode(reader)
              5 -> first6Digits = ProtoAdapter.STRING_VALUE.decode(reader)
              6 -> last4Digits = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AdyenCreditCard(
            encryptedCardNumber = encryptedCardNumber,
            encryptedExpiryMonth = encryptedExpiryMonth,
            encryptedExpiryYear = encryptedExpiryYear,
            encryptedSecurityCode = encryptedSecurityCode,
            first6Digits = first6Digits,
            last4Digits = last4Digits,
            unknownFields = unknownFields
          )
        }

        // For each digit field that is non-null, substitutes the result of STRING_VALUE's redact,
        // and clears unknownFields. The outer redact calls this for its adyenCreditCard member.
        override fun redact(`value`: AdyenCreditCard): AdyenCreditCard = value.copy(
          first6Digits = value.first6Digits?.let(ProtoAdapter.STRING_VALUE::redact),
          last4Digits = value.last4Digits?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Marker message with no declared fields: setting it in Data selects the adyenPayPal payment
  // type. Any fields found in its encoding are kept as unknownFields.
  public class AdyenPayPal(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AdyenPayPal, Nothing>(ADAPTER, unknownFields) {
    public fun copy(unknownFields: ByteString = this.unknownFields): AdyenPayPal =
        AdyenPayPal(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AdyenPayPal) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Not cached, unlike the messages that have fields. The hash of unknownFields is enough
     * because equals compares nothing else.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Constant text, so unknownFields never appear when the message is printed.
     */
    override fun toString(): String = "AdyenPayPal{}"

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AdyenPayPal> = object : ProtoAdapter<AdyenPayPal>(
        FieldEncoding.LENGTH_DELIMITED, 
        AdyenPayPal::class, 
        "type.googleapis.com/payment.paymentmethods.http.v1.CreatePaymentMethod.AdyenPayPal", 
        PROTO_3, 
        null, 
        "payment/paymentmethods/http/v1/http.proto"
      ) {
        // The size is exactly the unknown bytes, so an instance with empty unknownFields has zero
        // bytes of content.
        override fun encodedSize(value: AdyenPayPal): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: AdyenPayPal) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: AdyenPayPal) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag is unknown here, so each field read goes to readUnknownField. Whatever the
        // message contained is carried through to the next encode.
        override fun decode(reader: ProtoReader): AdyenPayPal {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return AdyenPayPal(
            unknownFields = unknownFields
          )
        }

        // Clearing unknownFields leaves an empty AdyenPayPal, since those bytes are the message's
        // only content.
        override fun redact(`value`: AdyenPayPal): AdyenPayPal = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Same empty-marker shape as AdyenPayPal, used for the applePay member of Data at tag 3.
  public class ApplePay(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ApplePay, Nothing>(ADAPTER, unknownFields) {
    public fun copy(unknownFields: ByteString = this.unknownFields): ApplePay =
        ApplePay(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ApplePay) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "ApplePay{}"

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ApplePay> = object : ProtoAdapter<ApplePay>(
        FieldEncoding.LENGTH_DELIMITED, 
        ApplePay::class, 
        "type.googleapis.com/payment.paymentmethods.http.v1.CreatePaymentMethod.ApplePay", 
        PROTO_3, 
        null, 
        "payment/paymentmethods/http/v1/http.proto"
      ) {
        override fun encodedSize(value: ApplePay): Int {
          var size = value.unknownFields.size
          return size
        }

        // Content is only the preserved unknown bytes, so the forward and reverse overloads write
        // identical output.
        override fun encode(writer: ProtoWriter, `value`: ApplePay) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: ApplePay) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): ApplePay {
          // Routes every field to readUnknownField, so any input, including an empty one, decodes
          // without error at this level.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return ApplePay(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: ApplePay): ApplePay = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * @deprecated BraintreePayPal is deprecated
   */
  @Deprecated(message = "BraintreePayPal is deprecated")
  public class BraintreePayPal(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val billingAgreementNonce: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BraintreePayPal, Nothing>(ADAPTER, unknownFields) {
    /**
     * Same copy pattern as the other classes. The class and the outer payPal property are marked
     * deprecated at the default level, so uses compile with warnings and still work.
     */
    public fun copy(billingAgreementNonce: String = this.billingAgreementNonce,
        unknownFields: ByteString = this.unknownFields): BraintreePayPal =
        BraintreePayPal(billingAgreementNonce, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BraintreePayPal) return false
      if (unknownFields != other.unknownFields) return false
      if (billingAgreementNonce != other.billingAgreementNonce) return false
      return true
    }

    /**
     * Cached hash combining unknownFields with the nonce as result * 37 + nonce hash, with 0 as
     * the not-yet-computed marker.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + billingAgreementNonce.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Always prints billingAgreementNonce, even when empty, and always passes it through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """billingAgreementNonce=${sanitize(billingAgreementNonce)}"""
      return result.joinToString(prefix = "BraintreePayPal{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<BraintreePayPal> = object : ProtoAdapter<BraintreePayPal>(
        FieldEncoding.LENGTH_DELIMITED, 
        BraintreePayPal::class, 
        "type.googleapis.com/payment.paymentmethods.http.v1.CreatePaymentMethod.BraintreePayPal", 
        PROTO_3, 
        null, 
        "payment/paymentmethods/http/v1/http.proto"
      ) {
        // Counts the nonce only when it is non-empty, matching both encode overloads, which skip
        // "" for this proto3 field.
        override fun encodedSize(value: BraintreePayPal): Int {
          var size = value.unknownFields.size
          if (value.billingAgreementNonce != "") size +=
              ProtoAdapter.STRING.encodedSizeWithTag(1, value.billingAgreementNonce)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: BraintreePayPal) {
          if (value.billingAgreementNonce != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.billingAgreementNonce)
          writer.writeBytes(value.unknownFields)
        }

        // unknownFields is written first so that, with the reverse writer, it ends up after tag 1,
        // as in the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: BraintreePayPal) {
          writer.writeBytes(value.unknownFields)
          if (value.billingAgreementNonce != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.billingAgreementNonce)
        }

        // A missing tag 1 leaves the nonce as "", the same value a decoded empty nonce would give.
        // Other tags are kept as unknown.
        override fun decode(reader: ProtoReader): BraintreePayPal {
          var billingAgreementNonce: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> billingAgreementNonce = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BraintreePayPal(
            billingAgreementNonce = billingAgreementNonce,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields are cleared here.
        override fun redact(`value`: BraintreePayPal): BraintreePayPal  {
          return value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Empty marker message for the googlePay member at tag 2, with the same unknown-only adapter as
  // ApplePay and AdyenPayPal.
  public class GooglePay(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<GooglePay, Nothing>(ADAPTER, unknownFields) {
    public fun copy(unknownFields: ByteString = this.unknownFields): GooglePay =
        GooglePay(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GooglePay) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "GooglePay{}"

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<GooglePay> = object : ProtoAdapter<GooglePay>(
        FieldEncoding.LENGTH_DELIMITED, 
        GooglePay::class, 
        "type.googleapis.com/payment.paymentmethods.http.v1.CreatePaymentMethod.GooglePay", 
        PROTO_3, 
        null, 
        "payment/paymentmethods/http/v1/http.proto"
      ) {
        override fun encodedSize(value: GooglePay): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: GooglePay) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: GooglePay) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): GooglePay {
          // Every field read is kept as unknown, so the decoded GooglePay differs from a default
          // one only when its input had content.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return GooglePay(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: GooglePay): GooglePay = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Adapter for the request itself. Every method must use the same tag for each property: 1 to 4
     * and 7 for the Data members, and 5 and 6 for the AnyMessage fields.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CreatePaymentMethod> = object : ProtoAdapter<CreatePaymentMethod>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePaymentMethod::class, 
      "type.googleapis.com/payment.paymentmethods.http.v1.CreatePaymentMethod", 
      PROTO_3, 
      null, 
      "payment/paymentmethods/http/v1/http.proto"
    ) {
      // The oneof members are passed to their adapters without a null check; the init block
      // guarantees at most one of them is set. The two AnyMessage fields are sized only when
      // non-null. Each is measured with its tag, so the total covers what encode writes.
      override fun encodedSize(value: CreatePaymentMethod): Int {
        var size = value.unknownFields.size
        size += AdyenCreditCard.ADAPTER.encodedSizeWithTag(1, value.adyenCreditCard)
        size += GooglePay.ADAPTER.encodedSizeWithTag(2, value.googlePay)
        size += ApplePay.ADAPTER.encodedSizeWithTag(3, value.applePay)
        size += BraintreePayPal.ADAPTER.encodedSizeWithTag(4, value.payPal)
        size += AdyenPayPal.ADAPTER.encodedSizeWithTag(7, value.adyenPayPal)
        if (value.verificationCapabilities != null) size +=
            AnyMessage.ADAPTER.encodedSizeWithTag(5, value.verificationCapabilities)
        if (value.clientInteractionResponse != null) size +=
            AnyMessage.ADAPTER.encodedSizeWithTag(6, value.clientInteractionResponse)
        return size
      }

      // Writes tags 5 and 6 first, then the Data members 1, 2, 3, 4 and 7, then unknownFields, so
      // the byte order is not tag order. The reverse overload below is arranged to produce this
      // same order. decode does not depend on the order, because it dispatches on each tag as it
      // arrives.
      override fun encode(writer: ProtoWriter, `value`: CreatePaymentMethod) {
        if (value.verificationCapabilities != null) AnyMessage.ADAPTER.encodeWithTag(writer, 5,
            value.verificationCapabilities)
        if (value.clientInteractionResponse != null) AnyMessage.ADAPTER.encodeWithTag(writer, 6,
            value.clientInteractionResponse)
        AdyenCreditCard.ADAPTER.encodeWithTag(writer, 1, value.adyenCreditCard)
        GooglePay.ADAPTER.encodeWithTag(writer, 2, value.googlePay)
        ApplePay.ADAPTER.encodeWithTag(writer, 3, value.applePay)
        BraintreePayPal.ADAPTER.encodeWithTag(writer, 4, value.payPal)
        AdyenPayPal.ADAPTER.encodeWithTag(writer, 7, value.adyenPayPal)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills the buffer from the end, so fields go in reverse order.
      override fun encode(writer: ReverseProtoWriter, `value`: CreatePaymentMethod) {
        // Written first so it lands last in the output, after every known field, matching the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        AdyenPayPal.ADAPTER.encodeWithTag(writer, 7, value.adyenPayPal)
        BraintreePayPal.ADAPTER.encodeWithTag(writer, 4, value.payPal)
        ApplePay.ADAPTER.encodeWithTag(writer, 3, value.applePay)
        GooglePay.ADAPTER.encodeWithTag(writer, 2, value.googlePay)
        AdyenCreditCard.ADAPTER.encodeWithTag(writer, 1, value.adyenCreditCard)
        // The AnyMessage fields are written last here, tag 6 before tag 5, so that they come first
        // in the finished bytes as 5 then 6.
        if (value.clientInteractionResponse != null)
            AnyMessage.ADAPTER.encodeWithTag(writer, 6, value.clientInteractionResponse)
        if (value.verificationCapabilities != null)
            AnyMessage.ADAPTER.encodeWithTag(writer, 5, value.verificationCapabilities)
      }

      // Each field is collected into a local and the message is built once at the end, so the
      // oneof check runs a single time. If the input holds two different Data tags, say 1 and 3,
      // both locals end up set and the constructor throws IllegalArgumentException. A repeated tag
      // simply overwrites the earlier value.
      override fun decode(reader: ProtoReader): CreatePaymentMethod {
        var adyenCreditCard: AdyenCreditCard? = null
        var googlePay: GooglePay? = null
        var applePay: ApplePay? = null
        var payPal: BraintreePayPal? = null
        var adyenPayPal: AdyenPayPal? = null
        var verificationCapabilities: AnyMessage? = null
        var clientInteractionResponse: AnyMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> adyenCreditCard = AdyenCreditCard.ADAPTER.decode(reader)
            2 -> googlePay = GooglePay.ADAPTER.decode(reader)
            3 -> applePay = ApplePay.ADAPTER.decode(reader)
            4 -> payPal = BraintreePayPal.ADAPTER.decode(reader)
            5 -> verificationCapabilities = AnyMessage.ADAPTER.decode(reader)
            6 -> clientInteractionResponse = AnyMessage.ADAPTER.decode(reader)
            7 -> adyenPayPal = AdyenPayPal.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePaymentMethod(
          adyenCreditCard = adyenCreditCard,
          googlePay = googlePay,
          applePay = applePay,
          payPal = payPal,
          adyenPayPal = adyenPayPal,
          verificationCapabilities = verificationCapabilities,
          clientInteractionResponse = clientInteractionResponse,
          unknownFields = unknownFields
        )
      }

      // Redacts each present nested message through its own adapter, including the AnyMessage
      // fields, and clears unknownFields. Redacting never turns a null member into a non-null one,
      // so at most one Data member is still set and the copy passes the oneof check.
      override fun redact(`value`: CreatePaymentMethod): CreatePaymentMethod = value.copy(
        adyenCreditCard = value.adyenCreditCard?.let(AdyenCreditCard.ADAPTER::redact),
        googlePay = value.googlePay?.let(GooglePay.ADAPTER::redact),
        applePay = value.applePay?.let(ApplePay.ADAPTER::redact),
        payPal = value.payPal?.let(BraintreePayPal.ADAPTER::redact),
        adyenPayPal = value.adyenPayPal?.let(AdyenPayPal.ADAPTER::redact),
        verificationCapabilities = value.verificationCapabilities?.let(AnyMessage.ADAPTER::redact),
        clientInteractionResponse = value.clientInteractionResponse?.let(AnyMessage.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Each class here declares the same 0L constant in its companion.
     */
    private const val serialVersionUID: Long = 0L
  }
}
