/*
 * Models the protobuf outcome of creating a payment method as a oneof named "result" with four
 * branches, encoded and decoded through the Wire library. The outer message holds at most one
 * non-null branch, and the constructor enforces this, so both decode and copy pass through that
 * check. Each nested type has its own companion ADAPTER, and the outer ADAPTER hands each tag to
 * the matching one. Payload fields go on to the PaymentMethod or AnyMessage adapters. Bytes under
 * tags this code does not read are kept in unknownFields and written back on re-encode; only
 * redact drops them.
 */
package io.jallalio.protos.pspgateway.paymentmethods.app.v1beta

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
 * Immutable holder for the "result" oneof: tag 1 is success, tag 2 is duplicate_pending_paypal,
 * tag 3 is refused and tag 4 is verification_required. A value with every branch null is allowed
 * and encodes to just its unknown fields.
 */
public class CreatePaymentMethodResult(
  @field:WireField(
    adapter = 
        "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult${'$'}Success#ADAPTER",
    oneofName = "result",
    schemaIndex = 0,
    tag = 1
  )
  @JvmSuppressWildcards
  public val success: Success? = null,
  @field:WireField(
    adapter = 
        "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult${'$'}DuplicatePendingPayPal#ADAPTER",
    jsonName = "duplicatePendingPaypal",
    oneofName = "result",
    schemaIndex = 1,
    tag = 2
  )
  @JvmSuppressWildcards
  public val duplicate_pending_paypal: DuplicatePendingPayPal? = null,
  @field:WireField(
    adapter = 
        "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult${'$'}Refused#ADAPTER",
    oneofName = "result",
    schemaIndex = 2,
    tag = 3
  )
  @JvmSuppressWildcards
  public val refused: Refused? = null,
  @field:WireField(
    adapter = 
        "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult${'$'}VerificationRequired#ADAPTER",
    jsonName = "verificationRequired",
    oneofName = "result",
    schemaIndex = 3,
    tag = 4
  )
  @JvmSuppressWildcards
  public val verification_required: VerificationRequired? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreatePaymentMethodResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * This check runs on every construction path, including copy and ADAPTER.decode. So copy(refused
   * = Refused()) on a value that holds success throws IllegalArgumentException; pass success =
   * null as well.
   */
  init {
    require(countNonNull(success, duplicate_pending_paypal, refused,
        verification_required) <= 1) {
      "At most one of success, duplicate_pending_paypal, refused, verification_required may be non-null"
    }
  }

  /**
   * This builds through the constructor, so the oneof rule applies to the combined arguments, not
   * only to the ones passed.
   */
  public fun copy(
    success: Success? = this.success,
    duplicate_pending_paypal: DuplicatePendingPayPal? = this.duplicate_pending_paypal,
    refused: Refused? = this.refused,
    verification_required: VerificationRequired? = this.verification_required,
    unknownFields: ByteString = this.unknownFields
  ): CreatePaymentMethodResult = CreatePaymentMethodResult(success, duplicate_pending_paypal,
      refused, verification_required, unknownFields)

  /**
   * unknownFields are compared too, so two values with the same branch but different unread bytes
   * are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePaymentMethodResult) return false
    if (unknownFields != other.unknownFields) return false
    if (success != other.success) return false
    if (duplicate_pending_paypal != other.duplicate_pending_paypal) return false
    if (refused != other.refused) return false
    if (verification_required != other.verification_required) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means "not yet computed", so a
   * result that happens to be 0 is recomputed on every call. A null branch adds 0 because Kotlin's
   * hashCode on null is 0. With only refused set, the result is (u*37^3 + r)*37, where u and r are
   * the hash codes of unknownFields and refused. Int overflow wraps.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + success.hashCode()
      result = result * 37 + duplicate_pending_paypal.hashCode()
      result = result * 37 + refused.hashCode()
      result = result * 37 + verification_required.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null branches are listed, so an empty result prints as CreatePaymentMethodResult{}.
   * unknownFields are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (success != null) result += """success=$success"""
    if (duplicate_pending_paypal != null) result += """duplicate_pending_paypal=$duplicate_pending_paypal"""
    if (refused != null) result += """refused=$refused"""
    if (verification_required != null) result +=
        """verification_required=$verification_required"""
    return result.joinToString(prefix = "CreatePaymentMethodResult{", separator = ", ",
        postfix = "}")
  }

  /**
   * This is hidden from Kotlin callers and throws AssertionError if reached, so changes must go
   * through copy rather than a builder.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Branch for tag 1. Under OMIT_IDENTITY, payment_method is left off the wire when it is null.
   */
  public class Success(
    @field:WireField(
      adapter =
          "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.PaymentMethod#ADAPTER",
      jsonName = "paymentMethod",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      tag = 1
    )
    @JvmSuppressWildcards
    public val payment_method: PaymentMethod? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Success, Nothing>(ADAPTER, unknownFields) {
    public fun copy(payment_method: PaymentMethod? = this.payment_method, unknownFields: ByteString =
        this.unknownFields): Success = Success(payment_method, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Success) return false
      if (unknownFields != other.unknownFields) return false
      if (payment_method != other.payment_method) return false
      return true
    }

    // Same caching scheme as the outer hashCode: the unknownFields hash times 37, plus the
    // payment_method hash, or plus 0 when it is null.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + payment_method.hashCode()
        hashCode = result
      }
      return result
    }

    // Empty braces mean there is no payment method.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (payment_method != null) result += """payment_method=$payment_method"""
      return result.joinToString(prefix = "Success{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      // This adapter serves both Success's own Message base and the outer adapter for tag 1. The
      // type URL string names this message when it is packed into an AnyMessage.
      @JvmField
      public val ADAPTER: ProtoAdapter<Success> =
          object : ProtoAdapter<Success>(
            FieldEncoding.LENGTH_DELIMITED, 
            Success::class, 
            "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult.Success",
            PROTO_3, 
            null, 
            "pspgateway/paymentmethods/app/v1beta/app.proto"
          ) {
            // This must match both encode overloads byte for byte, because the outer adapter
            // writes its length prefix from this size.
            override fun encodedSize(`value`: Success): Int {
              var size = value.unknownFields.size
              if (value.payment_method != null) size +=
                  PaymentMethod.ADAPTER.encodedSizeWithTag(1, value.payment_method)
              return size
            }

            // The forward writer emits fields in ascending tag order and appends the unknown bytes
            // last.
            override fun encode(writer: ProtoWriter, `value`: Success) {
              if (value.payment_method != null) PaymentMethod.ADAPTER.encodeWithTag(writer, 1,
                  value.payment_method)
              writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run opposite to the
            // forward encode. Writing unknownFields first leaves them last, which gives the same
            // bytes as the forward writer.
            override fun encode(writer: ReverseProtoWriter, `value`: Success) {
              writer.writeBytes(value.unknownFields)
              if (value.payment_method != null) PaymentMethod.ADAPTER.encodeWithTag(writer, 1,
                  value.payment_method)
            }

            // Tags are read until nextTag returns -1 at the end of this message. beginMessage
            // returns a token that endMessageAndGetUnknownFields needs in order to return the
            // bytes gathered by readUnknownField. If tag 1 appears twice, the later value replaces
            // the earlier one.
            override fun decode(reader: ProtoReader): Success {
              var payment_method: PaymentMethod? = null
              val unknownFields = reader.beginMessage()
              while (true) {
                when (val tag = reader.nextTag()) {
                  1 -> payment_method = PaymentMethod.ADAPTER.decode(reader)
                  -1 -> break
                  else -> reader.readUnknownField(tag)
                }
              }
              return Success(
                payment_method = payment_method,
                unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
              )
            }

            // The payment method is kept but passed through its own adapter's redact, and the
            // unknown bytes are dropped.
            override fun redact(`value`: Success): Success = value.copy(
              payment_method = value.payment_method?.let(PaymentMethod.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

      // Wire messages are serializable; this fixes the stream version for this type.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Branch for tag 2. It has no fields of its own, so its presence alone is the signal; any bytes
   * inside it are kept as unknown fields.
   */
  public class DuplicatePendingPayPal(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DuplicatePendingPayPal, Nothing>(ADAPTER, unknownFields) {
    public fun copy(unknownFields: ByteString = this.unknownFields): DuplicatePendingPayPal =
        DuplicatePendingPayPal(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DuplicatePendingPayPal) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Not cached, unlike the types with fields, since it is only the unknown-field hash. Two
     * instances with no unknown bytes hash the same and are equal.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Fixed text; unknown fields are never shown.
     */
    override fun toString(): String = "DuplicatePendingPayPal{}"

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DuplicatePendingPayPal> =
          object : ProtoAdapter<DuplicatePendingPayPal>(
            FieldEncoding.LENGTH_DELIMITED, 
            DuplicatePendingPayPal::class, 
            "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult.DuplicatePendingPayPal",
            PROTO_3, 
            null, 
            "pspgateway/paymentmethods/app/v1beta/app.proto"
          ) {
            // The size is the unknown bytes alone, so an empty instance encodes to zero bytes
            // inside its length prefix.
            override fun encodedSize(`value`: DuplicatePendingPayPal): Int {
              var size = value.unknownFields.size
              return size
            }

            override fun encode(writer: ProtoWriter, `value`: DuplicatePendingPayPal) {
              writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: DuplicatePendingPayPal) {
              writer.writeBytes(value.unknownFields)
            }

            // There are no known tags here, so every field read lands in unknownFields.
            override fun decode(reader: ProtoReader): DuplicatePendingPayPal {
              val unknownFields = reader.beginMessage()
              while (true) {
                when (val tag = reader.nextTag()) {
                  -1 -> break
                  else -> reader.readUnknownField(tag)
                }
              }
              return DuplicatePendingPayPal(
                unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
              )
            }

            // Redacting only clears the unknown bytes, so the result always equals a fresh
            // DuplicatePendingPayPal().
            override fun redact(`value`: DuplicatePendingPayPal): DuplicatePendingPayPal =
                value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Branch for tag 3, shaped like DuplicatePendingPayPal: it has no fields, and its presence is
   * the signal.
   */
  public class Refused(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Refused, Nothing>(ADAPTER, unknownFields) {
    public fun copy(unknownFields: ByteString = this.unknownFields): Refused =
        Refused(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Refused) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Same uncached unknown-field hash as DuplicatePendingPayPal. equals still tells the two types
     * apart through its type check.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "Refused{}"

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Refused> =
          object : ProtoAdapter<Refused>(
            FieldEncoding.LENGTH_DELIMITED, 
            Refused::class, 
            "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult.Refused",
            PROTO_3, 
            null, 
            "pspgateway/paymentmethods/app/v1beta/app.proto"
          ) {
            override fun encodedSize(`value`: Refused): Int {
              var size = value.unknownFields.size
              return size
            }

            override fun encode(writer: ProtoWriter, `value`: Refused) {
              writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: Refused) {
              writer.writeBytes(value.unknownFields)
            }

            // As in the tag 2 decoder, all content goes into the unknown fields.
            override fun decode(reader: ProtoReader): Refused {
              val unknownFields = reader.beginMessage()
              while (true) {
                when (val tag = reader.nextTag()) {
                  -1 -> break
                  else -> reader.readUnknownField(tag)
                }
              }
              return Refused(
                unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
              )
            }

            // The result always equals a fresh Refused().
            override fun redact(`value`: Refused): Refused = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Branch for tag 4. verification_inquiry holds a packed message of any type through AnyMessage,
   * so its concrete type is given only by the type URL inside it.
   */
  public class VerificationRequired(
    @field:WireField(
      adapter = "com.squareup.wire.AnyMessage#ADAPTER",
      jsonName = "verificationInquiry",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      tag = 1
    )
    @JvmSuppressWildcards
    public val verification_inquiry: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<VerificationRequired, Nothing>(ADAPTER, unknownFields) {
    /**
     * A plain copy; this type has no cross-field rule to check.
     */
    public fun copy(verification_inquiry: AnyMessage? = this.verification_inquiry, unknownFields:
        ByteString = this.unknownFields): VerificationRequired =
        VerificationRequired(verification_inquiry, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VerificationRequired) return false
      if (unknownFields != other.unknownFields) return false
      if (verification_inquiry != other.verification_inquiry) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + verification_inquiry.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (verification_inquiry != null) result += """verification_inquiry=$verification_inquiry"""
      return result.joinToString(prefix = "VerificationRequired{", separator = ", ", postfix = "}")
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<VerificationRequired> =
          object : ProtoAdapter<VerificationRequired>(
            FieldEncoding.LENGTH_DELIMITED, 
            VerificationRequired::class, 
            "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult.VerificationRequired",
            PROTO_3, 
            null, 
            "pspgateway/paymentmethods/app/v1beta/app.proto"
          ) {
            // The null check keeps an absent inquiry from adding any bytes. A present inquiry is
            // sized by AnyMessage.ADAPTER, including its tag and length prefix.
            override fun encodedSize(`value`: VerificationRequired): Int {
              var size = value.unknownFields.size
              if (value.verification_inquiry != null) size += AnyMessage.ADAPTER.encodedSizeWithTag(1,
                  value.verification_inquiry)
              return size
            }

            override fun encode(writer: ProtoWriter, `value`: VerificationRequired) {
              if (value.verification_inquiry != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1,
                  value.verification_inquiry)
              writer.writeBytes(value.unknownFields)
            }

            // Reverse order again: the unknown bytes go in first so they land after field 1.
            override fun encode(writer: ReverseProtoWriter, `value`: VerificationRequired) {
              writer.writeBytes(value.unknownFields)
              if (value.verification_inquiry != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1,
                  value.verification_inquiry)
            }

            // A repeated tag 1 keeps the last inquiry read. Other tags are kept as unknown fields.
            override fun decode(reader: ProtoReader): VerificationRequired {
              var verification_inquiry: AnyMessage? = null
              val unknownFields = reader.beginMessage()
              while (true) {
                when (val tag = reader.nextTag()) {
                  1 -> verification_inquiry = AnyMessage.ADAPTER.decode(reader)
                  -1 -> break
                  else -> reader.readUnknownField(tag)
                }
              }
              return VerificationRequired(
                verification_inquiry = verification_inquiry,
                unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
              )
            }

            // The inquiry is passed through AnyMessage.ADAPTER.redact rather than kept as is, and
            // the unknown bytes are dropped.
            override fun redact(`value`: VerificationRequired): VerificationRequired = value.copy(
              verification_inquiry = value.verification_inquiry?.let(AnyMessage.ADAPTER::redact),
              unknownFields = ByteString.EMPTY
            )
          }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The outer adapter writes each branch under its own tag as a length-delimited nested message.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreatePaymentMethodResult> =
        object : ProtoAdapter<CreatePaymentMethodResult>(
          FieldEncoding.LENGTH_DELIMITED, 
          CreatePaymentMethodResult::class, 
          "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodResult",
          PROTO_3, 
          null, 
          "pspgateway/paymentmethods/app/v1beta/app.proto"
        ) {
          // Unlike the nested adapters, this has no null checks, because ProtoAdapter's tagged
          // helpers take nullable values and add nothing for null. So the sum counts only the
          // branch that is set. With only refused set and no unknown bytes, the size is one key
          // byte plus one zero-length byte, which is 2.
          override fun encodedSize(`value`: CreatePaymentMethodResult): Int {
            var size = value.unknownFields.size
            size += Success.ADAPTER.encodedSizeWithTag(1, value.success)
            size += DuplicatePendingPayPal.ADAPTER.encodedSizeWithTag(2,
                value.duplicate_pending_paypal)
            size += Refused.ADAPTER.encodedSizeWithTag(3, value.refused)
            size += VerificationRequired.ADAPTER.encodedSizeWithTag(4,
                value.verification_required)
            return size
          }

          // Branches are written in tag order 1 to 4; at most one of them writes anything, and the
          // unknown bytes follow.
          override fun encode(writer: ProtoWriter, `value`: CreatePaymentMethodResult) {
            Success.ADAPTER.encodeWithTag(writer, 1, value.success)
            DuplicatePendingPayPal.ADAPTER.encodeWithTag(writer, 2, value.duplicate_pending_paypal)
            Refused.ADAPTER.encodeWithTag(writer, 3, value.refused)
            VerificationRequired.ADAPTER.encodeWithTag(writer, 4, value.verification_required)
            writer.writeBytes(value.unknownFields)
          }

          // Mirrors encode for the reverse writer. Unknown bytes go first and branches run from
          // tag 4 down to 1, so the final buffer matches the forward output.
          override fun encode(writer: ReverseProtoWriter, `value`: CreatePaymentMethodResult) {
            writer.writeBytes(value.unknownFields)
            VerificationRequired.ADAPTER.encodeWithTag(writer, 4, value.verification_required)
            Refused.ADAPTER.encodeWithTag(writer, 3, value.refused)
            DuplicatePendingPayPal.ADAPTER.encodeWithTag(writer, 2, value.duplicate_pending_paypal)
            Success.ADAPTER.encodeWithTag(writer, 1, value.success)
          }

          // Each branch goes into its own variable and the others are not cleared. So input
          // carrying two different branch tags reaches the constructor with two non-null values,
          // and the require check throws IllegalArgumentException. The same tag twice just keeps
          // the later branch.
          override fun decode(reader: ProtoReader): CreatePaymentMethodResult {
            var success: Success? = null
            var duplicate_pending_paypal: DuplicatePendingPayPal? = null
            var refused: Refused? = null
            var verification_required: VerificationRequired? = null
            val unknownFields = reader.beginMessage()
            while (true) {
              when (val tag = reader.nextTag()) {
                1 -> success = Success.ADAPTER.decode(reader)
                2 -> duplicate_pending_paypal = DuplicatePendingPayPal.ADAPTER.decode(reader)
                3 -> refused = Refused.ADAPTER.decode(reader)
                4 -> verification_required = VerificationRequired.ADAPTER.decode(reader)
                -1 -> break
                else -> reader.readUnknownField(tag)
              }
            }
            // endMessageAndGetUnknownFields runs only after the loop reaches -1, so the unknown
            // bytes are complete when they reach the constructor.
            return CreatePaymentMethodResult(
              success = success,
              duplicate_pending_paypal = duplicate_pending_paypal,
              refused = refused,
              verification_required = verification_required,
              unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
            )
          }

          // Whichever branch is set is redacted through its own adapter, and the unknown bytes are
          // dropped. The redacted branch stays set, so the copy still meets the oneof rule.
          override fun redact(`value`: CreatePaymentMethodResult): CreatePaymentMethodResult =
              value.copy(
            success = value.success?.let(Success.ADAPTER::redact),
            duplicate_pending_paypal =
                value.duplicate_pending_paypal?.let(DuplicatePendingPayPal.ADAPTER::redact),
            refused = value.refused?.let(Refused.ADAPTER::redact),
            verification_required =
                value.verification_required?.let(VerificationRequired.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

    /**
     * Fixes the serialization version of the outer message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
