/*
 * Models a payment method as a protobuf message that carries a token, at most one detail message
 * out of five kinds, and a list of usage codes, and converts it to and from the proto3 wire format
 * with Wire. Each message class pairs immutable properties with a companion ADAPTER. The outer
 * ADAPTER measures, writes and reads the outer fields and hands each detail field to the nested
 * adapter for that kind. Decoding gathers fields into locals and then calls the constructor, so
 * the one-of check runs on decoded data as well as on values built by hand. Tags this code does
 * not know, and enum numbers it cannot map, are kept in unknownFields and written back out on
 * encode, while redact drops them at every message level.
 */
package io.jallalio.protos.pspgateway.paymentmethods.app.v1beta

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
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Holds the detail and usage data for one payment method. token is a plain proto3 string, so an
 * empty string is both its default and the value left off the wire. The five nullable detail
 * properties share the one-of group "details" with tags 2 to 6. Null means absent, and a non-null
 * value is written out even when it is an empty message.
 */
public class PaymentMethod(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val token: String = "",
  @field:WireField(
    tag = 2,
    adapter =
        "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.PaymentMethod${'$'}CreditCard#ADAPTER",
    jsonName = "creditCard",
    oneofName = "details",
    schemaIndex = 1
  )
  public val credit_card: CreditCard? = null,
  @field:WireField(
    tag = 3,
    adapter =
        "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.PaymentMethod${'$'}GooglePay#ADAPTER",
    jsonName = "googlePay",
    oneofName = "details",
    schemaIndex = 2
  )
  public val google_pay: GooglePay? = null,
  @field:WireField(
    tag = 4,
    adapter =
        "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.PaymentMethod${'$'}ApplePay#ADAPTER",
    jsonName = "applePay",
    oneofName = "details",
    schemaIndex = 3
  )
  public val apple_pay: ApplePay? = null,
  @field:WireField(
    tag = 5,
    adapter =
        "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.PaymentMethod${'$'}PayPal#ADAPTER",
    jsonName = "payPal",
    oneofName = "details",
    schemaIndex = 4
  )
  public val pay_pal: PayPal? = null,
  @field:WireField(
    tag = 6,
    adapter =
        "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.PaymentMethod${'$'}PendingPayPal#ADAPTER",
    jsonName = "pendingPayPal",
    oneofName = "details",
    schemaIndex = 5
  )
  public val pending_pay_pal: PendingPayPal? = null,
  usages: List<PaymentMethod.Usage> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PaymentMethod, Nothing>(ADAPTER, unknownFields) {
  // Repeated enum field with tag 7, exposed as a read-only List. The constructor parameter of the
  // same name goes through immutableCopyOf under the name "usages" and is stored here. An empty
  // list is the default and writes nothing.
  @field:WireField(
    tag = 7,
    adapter =
        "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.PaymentMethod${'$'}Usage#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 6
  )
  public val usages: List<PaymentMethod.Usage> = immutableCopyOf("usages", usages)

  init {
    // Enforces the one-of rule: passing two or more detail properties fails with
    // IllegalArgumentException from require. For example, credit_card and pay_pal both non-null
    // count as 2 and throw, while all five null count as 0 and pass. copy and decode both end in
    // this constructor, so the rule applies to them too.
    require(countNonNull(credit_card, google_pay, apple_pay, pay_pal, pending_pay_pal) <= 1) {
      "At most one of credit_card, google_pay, apple_pay, pay_pal, pending_pay_pal may be non-null"
    }
  }

  // Builders are not available here. The override is hidden from Kotlin callers and throws
  // AssertionError if reached, so instances come only from the constructor or copy.
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Returns a new instance with any chosen properties replaced and the rest carried over. It goes
  // through the constructor, so the one-of check runs again. Switching kinds therefore needs the
  // old kind set to null in the same call, e.g. copy(credit_card = null, pay_pal = p).
  public fun copy(
    token: String = this.token,
    credit_card: CreditCard? = this.credit_card,
    google_pay: GooglePay? = this.google_pay,
    apple_pay: ApplePay? = this.apple_pay,
    pay_pal: PayPal? = this.pay_pal,
    pending_pay_pal: PendingPayPal? = this.pending_pay_pal,
    usages: List<PaymentMethod.Usage> = this.usages,
    unknownFields: ByteString = this.unknownFields
  ): PaymentMethod = PaymentMethod(token, credit_card, google_pay, apple_pay, pay_pal,
      pending_pay_pal, usages, unknownFields)

  // Structural equality over every property plus unknownFields. Two messages with the same known
  // fields but different retained unknown bytes are not equal. Nested details compare through
  // their own equals.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PaymentMethod) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (credit_card != other.credit_card) return false
    if (google_pay != other.google_pay) return false
    if (apple_pay != other.apple_pay) return false
    if (pay_pal != other.pay_pal) return false
    if (pending_pay_pal != other.pending_pay_pal) return false
    if (usages != other.usages) return false
    return true
  }

  // Computes the hash once and caches it in the hashCode field inherited from Message, with 0
  // marking "not yet computed". A message whose combined hash comes out as 0 is therefore
  // recomputed on every call. Each step multiplies by 37 and adds the next property's hash, using
  // 0 for an absent detail, so the result depends on property order.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + (credit_card?.hashCode() ?: 0)
      result = result * 37 + (google_pay?.hashCode() ?: 0)
      result = result * 37 + (apple_pay?.hashCode() ?: 0)
      result = result * 37 + (pay_pal?.hashCode() ?: 0)
      result = result * 37 + (pending_pay_pal?.hashCode() ?: 0)
      result = result * 37 + usages.hashCode()
      hashCode = result
    }
    return result
  }

  // Always lists token, and lists each detail and usages only when present or non-empty. A message
  // with just a token and one usage prints two entries. Strings go through sanitize, nested
  // messages print through their own toString, and unknownFields are not printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """token=${sanitize(token)}"""
    if (credit_card != null) result += """credit_card=$credit_card"""
    if (google_pay != null) result += """google_pay=$google_pay"""
    if (apple_pay != null) result += """apple_pay=$apple_pay"""
    if (pay_pal != null) result += """pay_pal=$pay_pal"""
    if (pending_pay_pal != null) result += """pending_pay_pal=$pending_pay_pal"""
    if (usages.isNotEmpty()) result += """usages=$usages"""
    return result.joinToString(prefix = "PaymentMethod{", separator = ", ", postfix = "}")
  }

  // Codes carried in the repeated usages field, where value is the number written on the wire.
  // USAGE_INVALID is 0, the proto3 default.
  public enum class Usage(
    override val`value`: Int
  ) : WireEnum {
    USAGE_INVALID(0),
    USAGE_TRIP_BOOKING(1),
    USAGE_TIPPING(2),
    USAGE_PACKAGE(3);

    public companion object {
      /**
       * Reads and writes Usage as a varint through EnumAdapter, with USAGE_INVALID as the identity
       * value. Numbers are mapped through fromValue, and a null result makes decoding throw
       * EnumConstantNotFoundException, which the outer decode catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Usage> = object : EnumAdapter<Usage>(
          Usage::class,
          Syntax.PROTO_3,
          USAGE_INVALID
          ) {
        public override fun fromValue(`value`: Int): Usage? = Usage.fromValue(value)
      }

      /**
       * Maps a wire number to its constant and returns null for any number outside 0 to 3, e.g. 4
       * or -1.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Usage? = when (value) {
        0 -> USAGE_INVALID
        1 -> USAGE_TRIP_BOOKING
        2 -> USAGE_TIPPING
        3 -> USAGE_PACKAGE
        else -> null
      }
    }
  }

  // Card details for the credit_card one-of branch: the card type plus expiry month, expiry year
  // and last four digits, all kept as plain strings with no format check here. Each field follows
  // proto3 rules, so INVALID and empty strings are the defaults and are left off the wire.
  public class CreditCard(
    @field:WireField(
      tag = 1,
      adapter =
          "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.PaymentMethod${'$'}CreditCard${'$'}CreditCardType#ADAPTER",
      jsonName = "cardType",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val card_type: PaymentMethod.CreditCard.CreditCardType =
        CreditCard.CreditCardType.CREDIT_CARD_TYPE_INVALID,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "expiryMonth",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val expiry_month: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "expiryYear",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    public val expiry_year: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "lastFourDigits",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    public val last_four_digits: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CreditCard, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      card_type: PaymentMethod.CreditCard.CreditCardType = this.card_type,
      expiry_month: String = this.expiry_month,
      expiry_year: String = this.expiry_year,
      last_four_digits: String = this.last_four_digits,
      unknownFields: ByteString = this.unknownFields
    ): CreditCard = CreditCard(card_type, expiry_month, expiry_year, last_four_digits, unknownFields)

    /**
     * Equal only when the card type, all three strings and the retained unknown bytes match.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CreditCard) return false
      if (unknownFields != other.unknownFields) return false
      if (card_type != other.card_type) return false
      if (expiry_month != other.expiry_month) return false
      if (expiry_year != other.expiry_year) return false
      if (last_four_digits != other.last_four_digits) return false
      return true
    }

    /**
     * Uses the same cached scheme as the outer hashCode: 0 marks "not computed", and each property
     * is folded in with a factor of 37.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + card_type.hashCode()
        result = result * 37 + expiry_month.hashCode()
        result = result * 37 + expiry_year.hashCode()
        result = result * 37 + last_four_digits.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Always prints all four fields, defaults included, with strings passed through sanitize.
     * card_type prints as its constant name.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """card_type=$card_type"""
      result += """expiry_month=${sanitize(expiry_month)}"""
      result += """expiry_year=${sanitize(expiry_year)}"""
      result += """last_four_digits=${sanitize(last_four_digits)}"""
      return result.joinToString(prefix = "CreditCard{", separator = ", ", postfix = "}")
    }

    /**
     * Card types known to this code, where value is the wire number. 0 (INVALID) is the default,
     * and encode leaves it out.
     */
    public enum class CreditCardType(
      override val`value`: Int
    ) : WireEnum {
      CREDIT_CARD_TYPE_INVALID(0),
      CREDIT_CARD_TYPE_VISA(1),
      CREDIT_CARD_TYPE_MASTER_CARD(2);

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CreditCardType> = object :
            EnumAdapter<CreditCardType>(
            CreditCardType::class,
            Syntax.PROTO_3,
            CREDIT_CARD_TYPE_INVALID
            ) {
          public override fun fromValue(`value`: Int): CreditCardType? = CreditCardType.fromValue(value)
        }

        /**
         * Returns null for any number other than 0, 1 or 2, which makes the adapter's decode
         * throw.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): CreditCardType? = when (value) {
          0 -> CREDIT_CARD_TYPE_INVALID
          1 -> CREDIT_CARD_TYPE_VISA
          2 -> CREDIT_CARD_TYPE_MASTER_CARD
          else -> null
        }
      }
    }

    public companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * Serializes CreditCard as a length-delimited message under the type name and schema path
       * given below. encodedSize, both encode methods and decode must agree on tags 1 to 4, so
       * changing a tag in one place means changing it in all four.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<CreditCard> = object : ProtoAdapter<CreditCard>(
          FieldEncoding.LENGTH_DELIMITED, 
          CreditCard::class, 
          "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.PaymentMethod.CreditCard", 
          Syntax.PROTO_3, 
          null,
          "pspgateway/paymentmethods/app/v1beta/app.proto"
        ) {
        // Sums the retained unknown bytes and each non-default field with its tag. Example: with
        // only expiry_month "12" set, the result is 1 tag byte + 1 length byte + 2 data bytes = 4,
        // plus 0 for empty unknownFields.
        public override fun encodedSize(`value`: CreditCard): Int {
          var size = value.unknownFields.size
          if (value.card_type != CreditCardType.CREDIT_CARD_TYPE_INVALID) size += CreditCardType.ADAPTER.encodedSizeWithTag(1, value.card_type)
          if (value.expiry_month != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.expiry_month)
          if (value.expiry_year != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.expiry_year)
          if (value.last_four_digits != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
              value.last_four_digits)
          return size
        }

        // Writes fields in tag order 1 to 4, then appends the retained unknown bytes unchanged.
        // The skip conditions must match encodedSize, because an enclosing writer uses that size
        // as this message's length prefix.
        public override fun encode(writer: ProtoWriter, `value`: CreditCard) {
          if (value.card_type != CreditCardType.CREDIT_CARD_TYPE_INVALID) CreditCardType.ADAPTER.encodeWithTag(writer, 1, value.card_type)
          if (value.expiry_month != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expiry_month)
          if (value.expiry_year != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.expiry_year)
          if (value.last_four_digits != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.last_four_digits)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so the calls run opposite to the
        // forward encode. The finished bytes come out in the same order as encode(ProtoWriter),
        // with unknown fields last.
        public override fun encode(writer: ReverseProtoWriter, `value`: CreditCard) {
          writer.writeBytes(value.unknownFields)
          if (value.last_four_digits != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.last_four_digits)
          if (value.expiry_year != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.expiry_year)
          if (value.expiry_month != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.expiry_month)
          if (value.card_type != CreditCardType.CREDIT_CARD_TYPE_INVALID) CreditCardType.ADAPTER.encodeWithTag(writer, 1, value.card_type)
        }

        // Starts each field at its proto3 default and overwrites it for every matching tag until
        // nextTag returns -1, then builds the card. A field that appears twice keeps its last
        // value, and an absent field keeps its default.
        public override fun decode(reader: ProtoReader): CreditCard {
          var card_type: CreditCardType = CreditCardType.CREDIT_CARD_TYPE_INVALID
          var expiry_month: String = ""
          var expiry_year: String = ""
          var last_four_digits: String = ""
          val messageToken = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              // An enum number with no constant, e.g. 7, leaves card_type at its current value.
              // The number is recorded as an unknown varint on tag 1, so it ends up in
              // unknownFields and encode writes it back out.
              1 -> try {
                card_type = CreditCardType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> expiry_month = ProtoAdapter.STRING.decode(reader)
              3 -> expiry_year = ProtoAdapter.STRING.decode(reader)
              4 -> last_four_digits = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Collects everything passed to readUnknownField or addUnknownField since beginMessage,
          // and must be paired with the token that call returned.
          val unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
          return CreditCard(
            card_type = card_type,
            expiry_month = expiry_month,
            expiry_year = expiry_year,
            last_four_digits = last_four_digits,
            unknownFields = unknownFields
          )
        }

        // Clears only unknownFields. Card type, expiry and last four digits come back unchanged.
        public override fun redact(`value`: CreditCard): CreditCard = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Marker for the google_pay branch with no fields of its own. Its presence is the information,
  // and it keeps only unknown bytes.
  public class GooglePay(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<GooglePay, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(unknownFields: ByteString = this.unknownFields): GooglePay = GooglePay(unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GooglePay) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Not cached, since it is just the hash of the retained bytes.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Prints the same text whatever unknown bytes are retained.
     */
    public override fun toString(): String = "GooglePay{}"

    public companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      public val ADAPTER: ProtoAdapter<GooglePay> = object : ProtoAdapter<GooglePay>(
          FieldEncoding.LENGTH_DELIMITED, 
          GooglePay::class, 
          "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.PaymentMethod.GooglePay", 
          Syntax.PROTO_3, 
          null,
          "pspgateway/paymentmethods/app/v1beta/app.proto"
        ) {
        // The size is just the retained bytes, so an empty GooglePay has size 0. As a one-of
        // branch it still costs its tag byte and a zero length byte in the outer message.
        public override fun encodedSize(`value`: GooglePay): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: GooglePay) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: GooglePay) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag is unknown to this type and goes to readUnknownField. The result holds only what the
        // reader returns as unknown fields.
        public override fun decode(reader: ProtoReader): GooglePay {
          val messageToken = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            reader.readUnknownField(tag)
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
          return GooglePay(
            unknownFields = unknownFields
          )
        }

        // Drops the retained bytes, giving a value equal to GooglePay().
        public override fun redact(`value`: GooglePay): GooglePay = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Field-less marker for the apple_pay branch, built like GooglePay: equality, hash, size and
  // encoding all come only from unknownFields.
  public class ApplePay(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ApplePay, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(unknownFields: ByteString = this.unknownFields): ApplePay = ApplePay(unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ApplePay) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String = "ApplePay{}"

    public companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      public val ADAPTER: ProtoAdapter<ApplePay> = object : ProtoAdapter<ApplePay>(
          FieldEncoding.LENGTH_DELIMITED, 
          ApplePay::class, 
          "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.PaymentMethod.ApplePay", 
          Syntax.PROTO_3, 
          null,
          "pspgateway/paymentmethods/app/v1beta/app.proto"
        ) {
        public override fun encodedSize(`value`: ApplePay): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: ApplePay) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: ApplePay) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag goes to readUnknownField; only unknown fields come back.
        public override fun decode(reader: ProtoReader): ApplePay {
          val messageToken = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            reader.readUnknownField(tag)
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
          return ApplePay(
            unknownFields = unknownFields
          )
        }

        // Drops the retained bytes, giving a value equal to ApplePay().
        public override fun redact(`value`: ApplePay): ApplePay = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Details for the pay_pal branch: a single email string with tag 1, left off the wire when
  // empty.
  public class PayPal(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val email: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PayPal, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(email: String = this.email, unknownFields: ByteString = this.unknownFields): PayPal = PayPal(email, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PayPal) return false
      if (unknownFields != other.unknownFields) return false
      if (email != other.email) return false
      return true
    }

    /**
     * Cached like the other hashCode methods, folding email into the unknown-bytes hash with a
     * factor of 37.
     */
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + email.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Always shows email through sanitize, even when it is empty.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """email=${sanitize(email)}"""
      return result.joinToString(prefix = "PayPal{", separator = ", ", postfix = "}")
    }

    public companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      public val ADAPTER: ProtoAdapter<PayPal> = object : ProtoAdapter<PayPal>(
          FieldEncoding.LENGTH_DELIMITED, 
          PayPal::class, 
          "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.PaymentMethod.PayPal", 
          Syntax.PROTO_3, 
          null,
          "pspgateway/paymentmethods/app/v1beta/app.proto"
        ) {
        // Example: email "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in total.
        public override fun encodedSize(`value`: PayPal): Int {
          var size = value.unknownFields.size
          if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.email)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: PayPal) {
          if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: PayPal) {
          writer.writeBytes(value.unknownFields)
          if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.email)
        }

        // A repeated tag 1 keeps the last email read, and every other tag goes to the unknown
        // fields.
        public override fun decode(reader: ProtoReader): PayPal {
          var email: String = ""
          val messageToken = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> email = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
          return PayPal(
            email = email,
            unknownFields = unknownFields
          )
        }

        // Clears only unknownFields and keeps email as is.
        public override fun redact(`value`: PayPal): PayPal = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Field-less marker for the pending_pay_pal branch. Only its tag 6 tells it apart from the other
  // markers on the wire, and it carries only unknown bytes.
  public class PendingPayPal(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PendingPayPal, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(unknownFields: ByteString = this.unknownFields): PendingPayPal = PendingPayPal(unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PendingPayPal) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String = "PendingPayPal{}"

    public companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      public val ADAPTER: ProtoAdapter<PendingPayPal> = object : ProtoAdapter<PendingPayPal>(
          FieldEncoding.LENGTH_DELIMITED, 
          PendingPayPal::class, 
          "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.PaymentMethod.PendingPayPal", 
          Syntax.PROTO_3, 
          null,
          "pspgateway/paymentmethods/app/v1beta/app.proto"
        ) {
        public override fun encodedSize(`value`: PendingPayPal): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: PendingPayPal) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: PendingPayPal) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag goes to readUnknownField; only unknown fields come back.
        public override fun decode(reader: ProtoReader): PendingPayPal {
          val messageToken = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            reader.readUnknownField(tag)
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
          return PendingPayPal(
            unknownFields = unknownFields
          )
        }

        // Drops the retained bytes, giving a value equal to PendingPayPal().
        public override fun redact(`value`: PendingPayPal): PendingPayPal = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Serializes the whole PaymentMethod. Each present detail goes to its nested ADAPTER, and
     * usages goes to the repeated form of Usage.ADAPTER.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PaymentMethod> = object : ProtoAdapter<PaymentMethod>(
        FieldEncoding.LENGTH_DELIMITED, 
        PaymentMethod::class, 
        "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.PaymentMethod", 
        Syntax.PROTO_3, 
        null,
        "pspgateway/paymentmethods/app/v1beta/app.proto"
      ) {
      // token counts only when non-empty. Detail fields are added without a check because
      // encodedSizeWithTag returns 0 for null. Example: token "abc" plus an empty GooglePay gives
      // 5 bytes (1 tag, 1 length, 3 data) plus 2 (tag 3 and a zero length), so 7.
      public override fun encodedSize(`value`: PaymentMethod): Int {
        var size = value.unknownFields.size
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        size += CreditCard.ADAPTER.encodedSizeWithTag(2, value.credit_card)
        size += GooglePay.ADAPTER.encodedSizeWithTag(3, value.google_pay)
        size += ApplePay.ADAPTER.encodedSizeWithTag(4, value.apple_pay)
        size += PayPal.ADAPTER.encodedSizeWithTag(5, value.pay_pal)
        size += PendingPayPal.ADAPTER.encodedSizeWithTag(6, value.pending_pay_pal)
        // asRepeated writes each usage with its own tag, so usages with values 1 and 2 take 2
        // bytes each, 4 in total.
        size += Usage.ADAPTER.asRepeated().encodedSizeWithTag(7, value.usages)
        return size
      }

      // Writes token, then usages, then whichever detail is set, then the unknown bytes; a null
      // detail writes nothing. usages comes before tag 2 here although encodedSize adds it last,
      // which changes byte order but not the total size.
      public override fun encode(writer: ProtoWriter, `value`: PaymentMethod) {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        Usage.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.usages)
        CreditCard.ADAPTER.encodeWithTag(writer, 2, value.credit_card)
        GooglePay.ADAPTER.encodeWithTag(writer, 3, value.google_pay)
        ApplePay.ADAPTER.encodeWithTag(writer, 4, value.apple_pay)
        PayPal.ADAPTER.encodeWithTag(writer, 5, value.pay_pal)
        PendingPayPal.ADAPTER.encodeWithTag(writer, 6, value.pending_pay_pal)
        writer.writeBytes(value.unknownFields)
      }

      // The calls run in reverse of encode(ProtoWriter) because this writer prepends. The output
      // order is the same: token, usages, the detail, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: PaymentMethod) {
        writer.writeBytes(value.unknownFields)
        PendingPayPal.ADAPTER.encodeWithTag(writer, 6, value.pending_pay_pal)
        PayPal.ADAPTER.encodeWithTag(writer, 5, value.pay_pal)
        ApplePay.ADAPTER.encodeWithTag(writer, 4, value.apple_pay)
        GooglePay.ADAPTER.encodeWithTag(writer, 3, value.google_pay)
        CreditCard.ADAPTER.encodeWithTag(writer, 2, value.credit_card)
        Usage.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.usages)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      // Collects fields into locals and builds the message at the end. For a detail tag seen
      // twice, the last value wins. If two different detail tags both appear, both locals are set
      // and the constructor's one-of check throws IllegalArgumentException, so such input fails to
      // decode.
      public override fun decode(reader: ProtoReader): PaymentMethod {
        val usages = mutableListOf<Usage>()
        val messageToken = reader.beginMessage()
        var token: String = ""
        var credit_card: CreditCard? = null
        var google_pay: GooglePay? = null
        var apple_pay: ApplePay? = null
        var pay_pal: PayPal? = null
        var pending_pay_pal: PendingPayPal? = null
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> token = ProtoAdapter.STRING.decode(reader)
            2 -> credit_card = CreditCard.ADAPTER.decode(reader)
            3 -> google_pay = GooglePay.ADAPTER.decode(reader)
            4 -> apple_pay = ApplePay.ADAPTER.decode(reader)
            5 -> pay_pal = PayPal.ADAPTER.decode(reader)
            6 -> pending_pay_pal = PendingPayPal.ADAPTER.decode(reader)
            // tryDecode appends what it reads to usages. An unmapped number, e.g. 9, is not added
            // to the list and is kept as an unknown varint on tag 7 instead, so encode writes it
            // back after the known fields.
            7 -> try {
              Usage.ADAPTER.tryDecode(reader, usages)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Includes the enum numbers saved by addUnknownField as well as every unread tag.
        val unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
        return PaymentMethod(
          token = token,
          credit_card = credit_card,
          google_pay = google_pay,
          apple_pay = apple_pay,
          pay_pal = pay_pal,
          pending_pay_pal = pending_pay_pal,
          usages = usages,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields cleared, both here and in whichever detail is set,
      // through that detail's own redact. token and usages are kept. Since at most one detail is
      // non-null, the copy still passes the one-of check.
      public override fun redact(`value`: PaymentMethod): PaymentMethod = value.copy(
        credit_card = value.credit_card?.let(CreditCard.ADAPTER::redact),
        google_pay = value.google_pay?.let(GooglePay.ADAPTER::redact),
        apple_pay = value.apple_pay?.let(ApplePay.ADAPTER::redact),
        pay_pal = value.pay_pal?.let(PayPal.ADAPTER::redact),
        pending_pay_pal = value.pending_pay_pal?.let(PendingPayPal.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
