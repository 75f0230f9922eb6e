// Outcome of authorizing or verifying a payment: one of the three is set.
// In the Wire generator's form; no schema for it is in the tree, so its
// tag numbers are this project's own choice (source named: pspgateway/paymentauthorization/http/v1/http.proto).
package io.jallalio.protos.pspgateway.paymentauthorization.http.v1

import com.squareup.wire.AnyMessage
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
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Three optional nested messages sit at tags 1, 2 and 3, each null when absent. Neither the
 * constructor nor decode counts how many are set: decode fills every branch whose tag it meets, so
 * input with tags 1 and 3 yields both payment_authorized and verification_required.
 */
public class AuthorizePaymentResult(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult${'$'}PaymentAuthorized#ADAPTER",
    schemaIndex = 0,
  )
  public val payment_authorized: PaymentAuthorized? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult${'$'}AuthorizationRefused#ADAPTER",
    schemaIndex = 1,
  )
  public val authorization_refused: AuthorizationRefused? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult${'$'}VerificationRequired#ADAPTER",
    schemaIndex = 2,
  )
  public val verification_required: VerificationRequired? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AuthorizePaymentResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * All three branches and unknownFields take part, so a branch that is null here must also be
   * null in the other message.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuthorizePaymentResult) return false
    if (unknownFields != other.unknownFields) return false
    if (payment_authorized != other.payment_authorized) return false
    if (authorization_refused != other.authorization_refused) return false
    if (verification_required != other.verification_required) return false
    return true
  }

  /**
   * Null branches add 0. With only payment_authorized set, unknownFields hashing to h and that
   * branch to p, the result is ((h * 37 + p) * 37 + 0) * 37 + 0. It is cached in Message's
   * hashCode field unless it comes out as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (payment_authorized?.hashCode() ?: 0)
      result = result * 37 + (authorization_refused?.hashCode() ?: 0)
      result = result * 37 + (verification_required?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set branches are printed, always in tag order.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (payment_authorized != null) result += """payment_authorized=$payment_authorized"""
    if (authorization_refused != null) result += """authorization_refused=$authorization_refused"""
    if (verification_required != null) result += """verification_required=$verification_required"""
    return result.joinToString(prefix = "AuthorizePaymentResult{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws and is hidden from Kotlin, so construction goes through the constructor or copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  /**
   * An argument left out keeps its current value, so passing null explicitly is how a branch is
   * cleared.
   */
  public fun copy(
    payment_authorized: PaymentAuthorized? = this.payment_authorized,
    authorization_refused: AuthorizationRefused? = this.authorization_refused,
    verification_required: VerificationRequired? = this.verification_required,
    unknownFields: ByteString = this.unknownFields,
  ): AuthorizePaymentResult = AuthorizePaymentResult(payment_authorized, authorization_refused, verification_required, unknownFields)

  /**
   * Has no fields of its own: being set in the parent is the whole signal, and the only content it
   * keeps is unknownFields.
   */
  public class PaymentAuthorized(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PaymentAuthorized, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PaymentAuthorized) return false
      // Instances differ only by unknownFields, so every PaymentAuthorized decoded without extra
      // tags equals every other.
      if (unknownFields != other.unknownFields) return false
      return true
    }
  
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }
  
    override fun toString(): String {
      val result = mutableListOf<String>()
      // The list stays empty, so this always prints PaymentAuthorized{} and unknown fields never
      // appear in the text.
      return result.joinToString(prefix = "PaymentAuthorized{", separator = ", ", postfix = "}")
    }
  
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")
  
    public fun copy(
      unknownFields: ByteString = this.unknownFields,
    ): PaymentAuthorized = PaymentAuthorized(unknownFields)
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<PaymentAuthorized> = object : ProtoAdapter<PaymentAuthorized>(
        FieldEncoding.LENGTH_DELIMITED,
        PaymentAuthorized::class,
        "type.googleapis.com/pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult.PaymentAuthorized",
        PROTO_3,
        null,
        "pspgateway/paymentauthorization/http/v1/http.proto"
      ) {
        // Returns 0 when there are no unknown fields, yet the parent still spends bytes on the
        // branch. encodedSizeWithTag(1, ...) adds a one-byte key (1 << 3 | 2 = 10) and a one-byte
        // length of 0, so a set but empty branch costs 2 bytes.
        override fun encodedSize(`value`: PaymentAuthorized): Int {
          var size = value.unknownFields.size
          return size
        }
  
        override fun encode(writer: ProtoWriter, `value`: PaymentAuthorized) {
          writer.writeBytes(value.unknownFields)
        }
  
        // With only unknownFields to write, the reverse and forward encoders produce the same
        // bytes.
        override fun encode(writer: ReverseProtoWriter, `value`: PaymentAuthorized) {
          writer.writeBytes(value.unknownFields)
        }
  
        // The when has only an else branch, so every tag read here goes to unknownFields and is
        // kept for re-encoding.
        override fun decode(reader: ProtoReader): PaymentAuthorized {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return PaymentAuthorized(unknownFields = unknownFields)
        }
  
        // Clearing unknownFields leaves an instance equal to a freshly constructed one.
        override fun redact(`value`: PaymentAuthorized): PaymentAuthorized = value.copy(unknownFields = ByteString.EMPTY)
      }
  
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Same shape as PaymentAuthorized: no declared fields, being set under tag 2 of the parent is
   * what it conveys, and anything inside ends up in unknownFields.
   */
  public class AuthorizationRefused(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AuthorizationRefused, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AuthorizationRefused) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }
  
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }
  
    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "AuthorizationRefused{", separator = ", ", postfix = "}")
    }
  
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")
  
    public fun copy(
      unknownFields: ByteString = this.unknownFields,
    ): AuthorizationRefused = AuthorizationRefused(unknownFields)
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AuthorizationRefused> = object : ProtoAdapter<AuthorizationRefused>(
        FieldEncoding.LENGTH_DELIMITED,
        AuthorizationRefused::class,
        "type.googleapis.com/pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult.AuthorizationRefused",
        PROTO_3,
        null,
        "pspgateway/paymentauthorization/http/v1/http.proto"
      ) {
        // Returns 0 for an instance with no unknown fields; under tag 2 of the parent the key byte
        // (2 << 3 | 2 = 18) and a zero length still add 2 bytes.
        override fun encodedSize(`value`: AuthorizationRefused): Int {
          var size = value.unknownFields.size
          return size
        }
  
        override fun encode(writer: ProtoWriter, `value`: AuthorizationRefused) {
          writer.writeBytes(value.unknownFields)
        }
  
        override fun encode(writer: ReverseProtoWriter, `value`: AuthorizationRefused) {
          writer.writeBytes(value.unknownFields)
        }
  
        // Every tag is undeclared here and is kept as is.
        override fun decode(reader: ProtoReader): AuthorizationRefused {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return AuthorizationRefused(unknownFields = unknownFields)
        }
  
        // Removing the only content makes the result equal to any empty AuthorizationRefused.
        override fun redact(`value`: AuthorizationRefused): AuthorizationRefused = value.copy(unknownFields = ByteString.EMPTY)
      }
  
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds one optional AnyMessage, which pairs a type URL with the packed bytes of another
   * message; this class does not unpack it, so which message it holds is known only from that type
   * URL.
   */
  public class VerificationRequired(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.AnyMessage#ADAPTER",
      schemaIndex = 0,
    )
    public val verification_inquiry: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VerificationRequired, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VerificationRequired) return false
      if (unknownFields != other.unknownFields) return false
      // The inquiry is compared with AnyMessage's own equals, and null on both sides counts as
      // equal.
      if (verification_inquiry != other.verification_inquiry) return false
      return true
    }
  
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (verification_inquiry?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }
  
    override fun toString(): String {
      val result = mutableListOf<String>()
      // An absent inquiry is left out, so an empty VerificationRequired prints as
      // VerificationRequired{}.
      if (verification_inquiry != null) result += """verification_inquiry=$verification_inquiry"""
      return result.joinToString(prefix = "VerificationRequired{", separator = ", ", postfix = "}")
    }
  
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")
  
    public fun copy(
      verification_inquiry: AnyMessage? = this.verification_inquiry,
      unknownFields: ByteString = this.unknownFields,
    ): VerificationRequired = VerificationRequired(verification_inquiry, unknownFields)
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<VerificationRequired> = object : ProtoAdapter<VerificationRequired>(
        FieldEncoding.LENGTH_DELIMITED,
        VerificationRequired::class,
        "type.googleapis.com/pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult.VerificationRequired",
        PROTO_3,
        null,
        "pspgateway/paymentauthorization/http/v1/http.proto"
      ) {
        override fun encodedSize(`value`: VerificationRequired): Int {
          var size = value.unknownFields.size
          // An absent inquiry writes nothing, so a set VerificationRequired with no inquiry and no
          // unknown fields costs the parent only its key and a zero length.
          if (value.verification_inquiry != null) size += AnyMessage.ADAPTER.encodedSizeWithTag(1, value.verification_inquiry)
          return size
        }
  
        override fun encode(writer: ProtoWriter, `value`: VerificationRequired) {
          if (value.verification_inquiry != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.verification_inquiry)
          writer.writeBytes(value.unknownFields)
        }
  
        // Unknown fields go in first because this writer fills from the end, so they land after
        // the inquiry.
        override fun encode(writer: ReverseProtoWriter, `value`: VerificationRequired) {
          writer.writeBytes(value.unknownFields)
          if (value.verification_inquiry != null) AnyMessage.ADAPTER.encodeWithTag(writer, 1, value.verification_inquiry)
        }
  
        override fun decode(reader: ProtoReader): VerificationRequired {
          var verification_inquiry: AnyMessage? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated tag 1 replaces the earlier inquiry.
              1 -> verification_inquiry = AnyMessage.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return VerificationRequired(verification_inquiry = verification_inquiry, unknownFields = unknownFields)
        }
  
        // The inquiry is passed to AnyMessage.ADAPTER's redact and unknownFields are dropped; a
        // null inquiry stays null.
        override fun redact(`value`: VerificationRequired): VerificationRequired = value.copy(verification_inquiry = value.verification_inquiry?.let(AnyMessage.ADAPTER::redact), unknownFields = ByteString.EMPTY)
      }
  
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Sizes and writes each set branch with that branch's own adapter and tag. A parent's length
     * prefix for a branch comes from that branch adapter's encodedSize, so every encodedSize and
     * encode pair must agree.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<AuthorizePaymentResult> = object : ProtoAdapter<AuthorizePaymentResult>(
      FieldEncoding.LENGTH_DELIMITED,
      AuthorizePaymentResult::class,
      "type.googleapis.com/pspgateway.paymentauthorization.http.v1.AuthorizePaymentResult",
      PROTO_3,
      null,
      "pspgateway/paymentauthorization/http/v1/http.proto"
    ) {
      override fun encodedSize(`value`: AuthorizePaymentResult): Int {
        var size = value.unknownFields.size
        // Each set branch counts its key, its length prefix and its body; an unset one adds
        // nothing.
        if (value.payment_authorized != null) size += PaymentAuthorized.ADAPTER.encodedSizeWithTag(1, value.payment_authorized)
        if (value.authorization_refused != null) size += AuthorizationRefused.ADAPTER.encodedSizeWithTag(2, value.authorization_refused)
        if (value.verification_required != null) size += VerificationRequired.ADAPTER.encodedSizeWithTag(3, value.verification_required)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AuthorizePaymentResult) {
        if (value.payment_authorized != null) PaymentAuthorized.ADAPTER.encodeWithTag(writer, 1, value.payment_authorized)
        if (value.authorization_refused != null) AuthorizationRefused.ADAPTER.encodeWithTag(writer, 2, value.authorization_refused)
        if (value.verification_required != null) VerificationRequired.ADAPTER.encodeWithTag(writer, 3, value.verification_required)
        writer.writeBytes(value.unknownFields)
      }

      // Writing tag 3, then 2, then 1 into a writer that fills from the end makes the output read
      // 1, 2, 3 followed by unknown fields, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: AuthorizePaymentResult) {
        writer.writeBytes(value.unknownFields)
        if (value.verification_required != null) VerificationRequired.ADAPTER.encodeWithTag(writer, 3, value.verification_required)
        if (value.authorization_refused != null) AuthorizationRefused.ADAPTER.encodeWithTag(writer, 2, value.authorization_refused)
        if (value.payment_authorized != null) PaymentAuthorized.ADAPTER.encodeWithTag(writer, 1, value.payment_authorized)
      }

      override fun decode(reader: ProtoReader): AuthorizePaymentResult {
        // All three start null, so a branch is non-null only if its tag was read.
        var payment_authorized: PaymentAuthorized? = null
        var authorization_refused: AuthorizationRefused? = null
        var verification_required: VerificationRequired? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch is decoded by its own adapter from its length-delimited bytes; a
            // repeated tag replaces the earlier value instead of merging with it.
            1 -> payment_authorized = PaymentAuthorized.ADAPTER.decode(reader)
            2 -> authorization_refused = AuthorizationRefused.ADAPTER.decode(reader)
            3 -> verification_required = VerificationRequired.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AuthorizePaymentResult(payment_authorized = payment_authorized, authorization_refused = authorization_refused, verification_required = verification_required, unknownFields = unknownFields)
      }

      // Each set branch is redacted by its own adapter, unset branches stay null, and the parent's
      // unknownFields are dropped.
      override fun redact(`value`: AuthorizePaymentResult): AuthorizePaymentResult = value.copy(payment_authorized = value.payment_authorized?.let(PaymentAuthorized.ADAPTER::redact), authorization_refused = value.authorization_refused?.let(AuthorizationRefused.ADAPTER::redact), verification_required = value.verification_required?.let(VerificationRequired.ADAPTER::redact), unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
