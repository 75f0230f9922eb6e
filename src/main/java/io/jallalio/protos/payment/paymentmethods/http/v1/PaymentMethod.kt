/*
 * Models a proto3 payment method: a token, at most one detail message chosen from five kinds, and
 * a repeated list of usages, with each nested message and enum carrying its own ProtoAdapter.
 * Decoding runs through PaymentMethod.ADAPTER. It reads tags in a loop, hands nested bytes to the
 * CreditCard, GooglePay, ApplePay, PayPal and PendingPayPal adapters and to the Usage and
 * CreditCardType enum adapters, then builds an immutable object whose constructor enforces the
 * one-detail rule. Encoding walks the same tree, skipping proto3 default values, and redact clears
 * unknown fields at every level. Instances change only through copy, which reruns the constructor
 * check.
 */
package io.jallalio.protos.payment.paymentmethods.http.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.countNonNull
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.WireField.Label.REPEATED
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Tag numbers do not follow declaration order: pendingPayPal uses tag 7 while useFor, declared in
 * the body, uses tag 6. The parameter order here must match the positional call made by copy.
 */
class PaymentMethod(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = OMIT_IDENTITY,
      schemaIndex = 0
  )
  val token: String = "",
  @field:WireField(
      tag = 2,
      adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod${'$'}CreditCard#ADAPTER",
      oneofName = "Details",
      schemaIndex = 1
  )
  val creditCard: CreditCard? = null,
  @field:WireField(
      tag = 3,
      adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod${'$'}GooglePay#ADAPTER",
      oneofName = "Details",
      schemaIndex = 2
  )
  val googlePay: GooglePay? = null,
  @field:WireField(
      tag = 4,
      adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod${'$'}ApplePay#ADAPTER",
      oneofName = "Details",
      schemaIndex = 3
  )
  val applePay: ApplePay? = null,
  @field:WireField(
      tag = 5,
      adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod${'$'}PayPal#ADAPTER",
      oneofName = "Details",
      schemaIndex = 4
  )
  val payPal: PayPal? = null,
  @field:WireField(
      tag = 7,
      adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod${'$'}PendingPayPal#ADAPTER",
      oneofName = "Details",
      schemaIndex = 5
  )
  val pendingPayPal: PendingPayPal? = null,
  useFor: List<Usage> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PaymentMethod, Nothing>(ADAPTER, unknownFields) {
  // Declared in the body rather than the constructor so that the annotated property holds the
  // result of immutableCopyOf instead of the raw argument; decode passes its own mutable list in
  // here.
  @field:WireField(
      tag = 6,
      adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod${'$'}Usage#ADAPTER",
      label = REPEATED,
      schemaIndex = 6
  )
  val useFor: List<Usage> = immutableCopyOf("useFor", useFor)

  // Runs on every construction, including decode and copy. A message with no Details member set is
  // allowed, but two non-null members fail with IllegalArgumentException.
  init {
    // The Details oneof allows at most one payment method to be set.
    require(countNonNull(creditCard, googlePay, applePay, payPal, pendingPayPal) <= 1) {
        "At most one of creditCard, googlePay, applePay, payPal, pendingPayPal may be non-null"
    }}

  // Card details, sent as tag 2 of PaymentMethod. Every field defaults to its proto3 identity
  // value (empty string or NONE), and such values are left off the wire and restored by decode, so
  // an all-default card has an encoded size of 0.
  class CreditCard(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 0
    )
    val last4Digits: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 1
    )
    val expiryMonth: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 2
    )
    val expiryYear: String = "",
    @field:WireField(
        tag = 4,
        adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod${'$'}CreditCard${'$'}CreditCardType#ADAPTER",
        label = OMIT_IDENTITY,
        schemaIndex = 3
    )
    val cardType: CreditCardType = CreditCardType.NONE,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CreditCard, Nothing>(ADAPTER, unknownFields) {
    /**
     * Card kinds with wire values 0 to 2. NONE is the default: it is never written, and it is what
     * cardType holds when field 4 is missing.
     */
    enum class CreditCardType(
      override val value: Int
    ) : WireEnum {
      NONE(0),

      VISA(1),

      MASTER_CARD(2);

      companion object {
        /**
         * NONE is passed as the identity value. Decoding maps each int through fromValue, and a
         * null result makes the adapter throw EnumConstantNotFoundException, which CreditCard's
         * decode catches.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CreditCardType> = object : EnumAdapter<CreditCardType>(
            CreditCardType::class,
            PROTO_3,
            NONE
        ) {
          // Delegates to the companion fromValue so the adapter and direct callers share one
          // mapping.
          override fun fromValue(`value`: Int): CreditCardType? = CreditCardType.fromValue(value)
        }

        @JvmStatic
        fun fromValue(`value`: Int): CreditCardType? = when (value) {
          0 -> NONE
          1 -> VISA
          2 -> MASTER_CARD
          else -> null
        }
      }
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws AssertionError; changed instances are made with
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown fields are compared as well, so two cards with identical declared fields but
     * different preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CreditCard) return false
      if (unknownFields != other.unknownFields) return false
      if (last4Digits != other.last4Digits) return false
      if (expiryMonth != other.expiryMonth) return false
      if (expiryYear != other.expiryYear) return false
      if (cardType != other.cardType) return false
      return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * combined value of exactly 0 is recomputed on every call. The fold is
     * (((u*37+l)*37+m)*37+y)*37+t, with u the unknown-field hash, which keeps it consistent with
     * equals.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + last4Digits.hashCode()
        result = result * 37 + expiryMonth.hashCode()
        result = result * 37 + expiryYear.hashCode()
        result = result * 37 + cardType.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Lists every field even at its default. Strings go through sanitize so that a comma or brace
     * inside a value is not read as a separator.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """last4Digits=${sanitize(last4Digits)}"""
      result += """expiryMonth=${sanitize(expiryMonth)}"""
      result += """expiryYear=${sanitize(expiryYear)}"""
      result += """cardType=$cardType"""
      return result.joinToString(prefix = "CreditCard{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments left out keep the current values, and the result is a new instance.
     */
    fun copy(
      last4Digits: String = this.last4Digits,
      expiryMonth: String = this.expiryMonth,
      expiryYear: String = this.expiryYear,
      cardType: CreditCardType = this.cardType,
      unknownFields: ByteString = this.unknownFields
    ): CreditCard = CreditCard(last4Digits, expiryMonth, expiryYear, cardType, unknownFields)

    companion object {
      // LENGTH_DELIMITED because the card is embedded as a length-prefixed sub-message. The null
      // identity means no card counts as a default to omit, so the parent writes one whenever it
      // is non-null.
      @JvmField
      val ADAPTER: ProtoAdapter<CreditCard> = object : ProtoAdapter<CreditCard>(
          FieldEncoding.LENGTH_DELIMITED, 
          CreditCard::class, 
          "type.googleapis.com/payment.paymentmethods.http.v1.PaymentMethod.CreditCard", 
          PROTO_3, 
          null, 
          "payment/paymentmethods/http/v1/http.proto"
        ) {
        // Must agree byte for byte with both encode methods, because the parent uses this size as
        // the length prefix. Example: last4Digits "1234" and VISA with no unknown fields give (1
        // key + 1 length + 4) + (1 key + 1 varint) = 8.
        override fun encodedSize(value: CreditCard): Int {
          var size = value.unknownFields.size
          if (value.last4Digits != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.last4Digits)
          if (value.expiryMonth != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.expiryMonth)
          if (value.expiryYear != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.expiryYear)
          if (value.cardType != CreditCardType.NONE) size += CreditCardType.ADAPTER.encodedSizeWithTag(4, value.cardType)
          return size
        }

        // Writes fields in tag order and appends the preserved unknown bytes last. It skips
        // exactly the defaults that encodedSize skips.
        override fun encode(writer: ProtoWriter, value: CreditCard) {
          if (value.last4Digits != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.last4Digits)
          if (value.expiryMonth != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expiryMonth)
          if (value.expiryYear != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.expiryYear)
          if (value.cardType != CreditCardType.NONE)
          CreditCardType.ADAPTER.encodeWithTag(writer, 4, value.cardType)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite
        // order. The resulting bytes match the forward encode: tag 1 first, unknown fields last.
        override fun encode(writer: ReverseProtoWriter, value: CreditCard) {
          writer.writeBytes(value.unknownFields)
          if (value.cardType != CreditCardType.NONE)
          CreditCardType.ADAPTER.encodeWithTag(writer, 4, value.cardType)
          if (value.expiryYear != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.expiryYear)
          if (value.expiryMonth != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expiryMonth)
          if (value.last4Digits != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.last4Digits)
        }

        // Each local starts at its default, so tags missing from the input leave proto3 defaults
        // in place. A repeated tag overwrites the earlier value, so the last one wins. Any tag
        // outside 1 to 4 is kept by readUnknownField and returned by forEachTag.
        override fun decode(reader: ProtoReader): CreditCard {
          var last4Digits: String = ""
          var expiryMonth: String = ""
          var expiryYear: String = ""
          var cardType: CreditCardType = CreditCardType.NONE
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> last4Digits = ProtoAdapter.STRING.decode(reader)
              2 -> expiryMonth = ProtoAdapter.STRING.decode(reader)
              3 -> expiryYear = ProtoAdapter.STRING.decode(reader)
              // An unrecognized number such as 9 leaves cardType at its previous value, and
              // re-encoding still emits the number through the unknown fields.
              4 -> try {
                cardType = CreditCardType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unknown enum values are kept as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return CreditCard(
            last4Digits = last4Digits,
            expiryMonth = expiryMonth,
            expiryYear = expiryYear,
            cardType = cardType,
            unknownFields = unknownFields
          )
        }

        // Only unknown fields are cleared; the four declared fields, including the digits and
        // expiry, are copied through unchanged.
        override fun redact(value: CreditCard): CreditCard = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Message with no declared fields, sent as tag 4 of PaymentMethod. Its presence is the whole
  // payload, and only unknown fields travel with it.
  class ApplePay(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ApplePay, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ApplePay) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Not cached, unlike CreditCard; it hashes the unknown bytes directly.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Always yields "ApplePay{}" because nothing is added to the list; unknown fields are not
      // shown.
      return result.joinToString(prefix = "ApplePay{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): ApplePay = ApplePay(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ApplePay> = object : ProtoAdapter<ApplePay>(
          FieldEncoding.LENGTH_DELIMITED, 
          ApplePay::class, 
          "type.googleapis.com/payment.paymentmethods.http.v1.PaymentMethod.ApplePay", 
          PROTO_3, 
          null, 
          "payment/paymentmethods/http/v1/http.proto"
        ) {
        // The size is only the unknown-field bytes. A fresh instance has size 0, so the parent
        // writes just a key and a zero length for it.
        override fun encodedSize(value: ApplePay): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: ApplePay) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: ApplePay) {
          writer.writeBytes(value.unknownFields)
        }

        // With no declared fields, every tag is unknown, and readUnknownField keeps all of them.
        override fun decode(reader: ProtoReader): ApplePay {
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return ApplePay(
            unknownFields = unknownFields
          )
        }

        // Clearing unknown fields yields an instance equal to ApplePay(), since equality looks
        // only at those bytes.
        override fun redact(value: ApplePay): ApplePay = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Same shape as ApplePay but sent as tag 3 of PaymentMethod; equality, hashing and size depend
  // only on unknown fields.
  class GooglePay(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<GooglePay, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GooglePay) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "GooglePay{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): GooglePay = GooglePay(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<GooglePay> = object : ProtoAdapter<GooglePay>(
          FieldEncoding.LENGTH_DELIMITED, 
          GooglePay::class, 
          "type.googleapis.com/payment.paymentmethods.http.v1.PaymentMethod.GooglePay", 
          PROTO_3, 
          null, 
          "payment/paymentmethods/http/v1/http.proto"
        ) {
        override fun encodedSize(value: GooglePay): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: GooglePay) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: GooglePay) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): GooglePay {
          // Every tag read here is stored as an unknown field.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return GooglePay(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: GooglePay): GooglePay = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds one string at its own tag 1 and is sent as tag 5 of PaymentMethod.
  class PayPal(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = OMIT_IDENTITY,
        schemaIndex = 0
    )
    val email: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PayPal, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PayPal) return false
      if (unknownFields != other.unknownFields) return false
      if (email != other.email) return false
      return true
    }

    /**
     * Same caching as CreditCard: the unknown-field hash times 37 plus the email hash, stored once
     * it is non-zero.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + email.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """email=${sanitize(email)}"""
      return result.joinToString(prefix = "PayPal{", separator = ", ", postfix = "}")
    }

    fun copy(email: String = this.email, unknownFields: ByteString = this.unknownFields): PayPal =
        PayPal(email, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PayPal> = object : ProtoAdapter<PayPal>(
          FieldEncoding.LENGTH_DELIMITED, 
          PayPal::class, 
          "type.googleapis.com/payment.paymentmethods.http.v1.PaymentMethod.PayPal", 
          PROTO_3, 
          null, 
          "payment/paymentmethods/http/v1/http.proto"
        ) {
        // Example: an email of 6 ASCII characters adds 1 key + 1 length + 6 = 8 bytes; an empty
        // email adds nothing.
        override fun encodedSize(value: PayPal): Int {
          var size = value.unknownFields.size
          if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
          return size
        }

        override fun encode(writer: ProtoWriter, value: PayPal) {
          if (value.email != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: PayPal) {
          writer.writeBytes(value.unknownFields)
          if (value.email != "")
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
        }

        // When tag 1 appears twice, the later email replaces the earlier one.
        override fun decode(reader: ProtoReader): PayPal {
          var email: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> email = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PayPal(
            email = email,
            unknownFields = unknownFields
          )
        }

        // The email survives redaction; only the unknown bytes are dropped.
        override fun redact(value: PayPal): PayPal = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Message with no declared fields, sent as tag 7. It is the only Details member whose tag comes
  // after useFor's tag 6.
  class PendingPayPal(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PendingPayPal, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PendingPayPal) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "PendingPayPal{", separator = ", ", postfix = "}")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): PendingPayPal =
        PendingPayPal(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PendingPayPal> = object : ProtoAdapter<PendingPayPal>(
          FieldEncoding.LENGTH_DELIMITED, 
          PendingPayPal::class, 
          "type.googleapis.com/payment.paymentmethods.http.v1.PaymentMethod.PendingPayPal", 
          PROTO_3, 
          null, 
          "payment/paymentmethods/http/v1/http.proto"
        ) {
        override fun encodedSize(value: PendingPayPal): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, value: PendingPayPal) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, value: PendingPayPal) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): PendingPayPal {
          // All tags go to unknown fields, as in ApplePay and GooglePay.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return PendingPayPal(
            unknownFields = unknownFields
          )
        }

        override fun redact(value: PendingPayPal): PendingPayPal = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Purposes a payment method serves, carried in the repeated useFor field. Wire values run from 0
  // to 3, with NONE as the proto3 default.
  enum class Usage(
    override val value: Int
  ) : WireEnum {
    NONE(0),

    TRIP_BOOKING(1),

    TIPPING(2),

    PACKAGE(3);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Usage> = object : EnumAdapter<Usage>(
          Usage::class,
          PROTO_3,
          NONE
      ) {
        override fun fromValue(`value`: Int): Usage? = Usage.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Usage? = when (value) {
        0 -> NONE
        1 -> TRIP_BOOKING
        2 -> TIPPING
        3 -> PACKAGE
        else -> null
      }
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // useFor is compared element by element in order, and each Details member through its own
  // equals.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentMethod) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (creditCard != other.creditCard) return false
    if (googlePay != other.googlePay) return false
    if (applePay != other.applePay) return false
    if (payPal != other.payPal) return false
    if (pendingPayPal != other.pendingPayPal) return false
    if (useFor != other.useFor) return false
    return true
  }

  // Folds the eight components with multiplier 37, counting a null Details member as 0, and caches
  // the result the same way as the nested messages.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + (creditCard?.hashCode() ?: 0)
      result = result * 37 + (googlePay?.hashCode() ?: 0)
      result = result * 37 + (applePay?.hashCode() ?: 0)
      result = result * 37 + (payPal?.hashCode() ?: 0)
      result = result * 37 + (pendingPayPal?.hashCode() ?: 0)
      result = result * 37 + useFor.hashCode()
      super.hashCode = result
    }
    return result
  }

  // token is always printed, even when empty. Absent Details members and an empty useFor are left
  // out, and nested values print through their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """token=${sanitize(token)}"""
    if (creditCard != null) result += """creditCard=$creditCard"""
    if (googlePay != null) result += """googlePay=$googlePay"""
    if (applePay != null) result += """applePay=$applePay"""
    if (payPal != null) result += """payPal=$payPal"""
    if (pendingPayPal != null) result += """pendingPayPal=$pendingPayPal"""
    if (useFor.isNotEmpty()) result += """useFor=$useFor"""
    return result.joinToString(prefix = "PaymentMethod{", separator = ", ", postfix = "}")
  }

  // Goes through the constructor, so setting a second Details member without clearing the first,
  // for example copy(payPal = p) on a card method, throws IllegalArgumentException.
  fun copy(
    token: String = this.token,
    creditCard: CreditCard? = this.creditCard,
    googlePay: GooglePay? = this.googlePay,
    applePay: ApplePay? = this.applePay,
    payPal: PayPal? = this.payPal,
    pendingPayPal: PendingPayPal? = this.pendingPayPal,
    useFor: List<Usage> = this.useFor,
    unknownFields: ByteString = this.unknownFields
  ): PaymentMethod = PaymentMethod(token, creditCard, googlePay, applePay, payPal, pendingPayPal, useFor, unknownFields)

  companion object {
    // Entry point for encoding and decoding whole payment methods. The type URL and source path
    // identify the schema message this adapter matches.
    @JvmField
    val ADAPTER: ProtoAdapter<PaymentMethod> = object : ProtoAdapter<PaymentMethod>(
        FieldEncoding.LENGTH_DELIMITED, 
        PaymentMethod::class, 
        "type.googleapis.com/payment.paymentmethods.http.v1.PaymentMethod", 
        PROTO_3, 
        null, 
        "payment/paymentmethods/http/v1/http.proto"
      ) {
      // Null Details members add nothing, because encodedSizeWithTag returns 0 for null. Example:
      // a 10-character ASCII token (12 bytes), a CreditCard of size 8 (1 key + 1 length + 8 = 10)
      // and useFor [TIPPING] (2) total 24.
      override fun encodedSize(value: PaymentMethod): Int {
        var size = value.unknownFields.size
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        size += CreditCard.ADAPTER.encodedSizeWithTag(2, value.creditCard)
        size += GooglePay.ADAPTER.encodedSizeWithTag(3, value.googlePay)
        size += ApplePay.ADAPTER.encodedSizeWithTag(4, value.applePay)
        size += PayPal.ADAPTER.encodedSizeWithTag(5, value.payPal)
        size += PendingPayPal.ADAPTER.encodedSizeWithTag(7, value.pendingPayPal)
        // asRepeated sizes each element as a separate tag-6 entry rather than as one packed block.
        size += Usage.ADAPTER.asRepeated().encodedSizeWithTag(6, value.useFor)
        return size
      }

      // Writes useFor right after the token and before the Details member, so the bytes come out
      // in tag order 1, 6, then 2 to 5 or 7. decode accepts any order, so this order only shapes
      // the exact bytes.
      override fun encode(writer: ProtoWriter, value: PaymentMethod) {
        if (value.token != "")
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        Usage.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.useFor)
        CreditCard.ADAPTER.encodeWithTag(writer, 2, value.creditCard)
        GooglePay.ADAPTER.encodeWithTag(writer, 3, value.googlePay)
        ApplePay.ADAPTER.encodeWithTag(writer, 4, value.applePay)
        PayPal.ADAPTER.encodeWithTag(writer, 5, value.payPal)
        PendingPayPal.ADAPTER.encodeWithTag(writer, 7, value.pendingPayPal)
        writer.writeBytes(value.unknownFields)
      }

      // Calls run in the exact reverse of the forward encode, so both writers produce identical
      // bytes. Reordering one without the other breaks that match.
      override fun encode(writer: ReverseProtoWriter, value: PaymentMethod) {
        writer.writeBytes(value.unknownFields)
        PendingPayPal.ADAPTER.encodeWithTag(writer, 7, value.pendingPayPal)
        PayPal.ADAPTER.encodeWithTag(writer, 5, value.payPal)
        ApplePay.ADAPTER.encodeWithTag(writer, 4, value.applePay)
        GooglePay.ADAPTER.encodeWithTag(writer, 3, value.googlePay)
        CreditCard.ADAPTER.encodeWithTag(writer, 2, value.creditCard)
        Usage.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.useFor)
        if (value.token != "")
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      // A Details tag seen twice keeps the later sub-message whole and does not merge it with the
      // earlier one.
      override fun decode(reader: ProtoReader): PaymentMethod {
        var token: String = ""
        var creditCard: CreditCard? = null
        var googlePay: GooglePay? = null
        var applePay: ApplePay? = null
        var payPal: PayPal? = null
        var pendingPayPal: PendingPayPal? = null
        val useFor = mutableListOf<Usage>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            2 -> creditCard = CreditCard.ADAPTER.decode(reader)
            3 -> googlePay = GooglePay.ADAPTER.decode(reader)
            4 -> applePay = ApplePay.ADAPTER.decode(reader)
            5 -> payPal = PayPal.ADAPTER.decode(reader)
            // tryDecode adds decoded values to useFor. A value it cannot map is kept as an unknown
            // field under tag 6 and does not enter the list.
            6 -> try {
              Usage.ADAPTER.tryDecode(reader, useFor)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> pendingPayPal = PendingPayPal.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction reruns the at-most-one check, so input carrying both tag 2 and tag 5 ends
        // in IllegalArgumentException here.
        return PaymentMethod(
          token = token,
          creditCard = creditCard,
          googlePay = googlePay,
          applePay = applePay,
          payPal = payPal,
          pendingPayPal = pendingPayPal,
          useFor = useFor,
          unknownFields = unknownFields
        )
      }

      // Each present Details member is redacted through its own adapter, and the unknown bytes are
      // dropped; token and useFor are kept as they are.
      override fun redact(value: PaymentMethod): PaymentMethod = value.copy(
        creditCard = value.creditCard?.let(CreditCard.ADAPTER::redact),
        googlePay = value.googlePay?.let(GooglePay.ADAPTER::redact),
        applePay = value.applePay?.let(ApplePay.ADAPTER::redact),
        payPal = value.payPal?.let(PayPal.ADAPTER::redact),
        pendingPayPal = value.pendingPayPal?.let(PendingPayPal.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
