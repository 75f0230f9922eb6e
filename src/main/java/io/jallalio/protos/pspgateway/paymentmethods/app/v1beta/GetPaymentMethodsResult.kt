/*
 * Defines the successful reply for fetching payment methods, plus the ProtoAdapter that encodes
 * and decodes it. The reply holds an optional default token, a list of PaymentMethod messages and
 * a list of PaymentMethodType values marked unavailable. The token uses the StringValue wrapper,
 * so null (not written) and an empty string (written) stay distinct. Both lists are written one
 * element per tag; decode appends into mutable lists, and the constructor passes those through
 * immutableCopyOf. Unrecognised tags and unlisted enum numbers under tag 3 are kept in
 * unknownFields and written back on encode.
 */
package io.jallalio.protos.pspgateway.paymentmethods.app.v1beta

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Only the token is a constructor property; the two lists are declared in the body so each passes
 * through immutableCopyOf before being stored.
 */
class GetPaymentMethodsResult(
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
    tag = 1,
    jsonName = "defaultPaymentMethodToken"
  )
  public val default_payment_method_token: String? = null,
  payment_methods: List<PaymentMethod> = emptyList(),
  unavailable_payment_method_types: List<PaymentMethodType> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPaymentMethodsResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    adapter = "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.PaymentMethod#ADAPTER",
    schemaIndex = 1,
    tag = 2,
    label = WireField.Label.REPEATED,
    jsonName = "paymentMethods"
  )
  /**
   * Each element is encoded separately through PaymentMethod.ADAPTER under tag 2.
   */
  public val payment_methods: List<PaymentMethod> =
      immutableCopyOf("payment_methods", payment_methods)

  @field:WireField(
    adapter = "io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.PaymentMethodType#ADAPTER",
    schemaIndex = 2,
    tag = 3,
    label = WireField.Label.REPEATED,
    jsonName = "unavailablePaymentMethodTypes"
  )
  /**
   * Holds only listed PaymentMethodType constants; numbers with no constant end up in
   * unknownFields instead, as decode shows.
   */
  public val unavailable_payment_method_types: List<PaymentMethodType> =
      immutableCopyOf("unavailable_payment_method_types", unavailable_payment_method_types)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitted arguments keep this instance's values; the lists handed in go through immutableCopyOf
   * again in the constructor.
   */
  public fun copy(
    default_payment_method_token: String? = this.default_payment_method_token,
    payment_methods: List<PaymentMethod> = this.payment_methods,
    unavailable_payment_method_types: List<PaymentMethodType> =
        this.unavailable_payment_method_types,
    unknownFields: ByteString = this.unknownFields,
  ): GetPaymentMethodsResult = GetPaymentMethodsResult(default_payment_method_token, payment_methods,
      unavailable_payment_method_types, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPaymentMethodsResult) return false
    // Unknown bytes count, and list equality goes element by element in order, so the same payment
    // methods in another order are not equal.
    if (unknownFields != other.unknownFields) return false
    if (default_payment_method_token != other.default_payment_method_token) return false
    if (payment_methods != other.payment_methods) return false
    if (unavailable_payment_method_types != other.unavailable_payment_method_types) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached the same way as in other messages, with 0 meaning not yet computed; a null token
    // contributes 0 to the mix.
    var result = super.hashCode ?: 0
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (default_payment_method_token?.hashCode() ?: 0)
      result = result * 37 + payment_methods.hashCode()
      result = result * 37 + unavailable_payment_method_types.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null token and empty lists are skipped, so an empty result prints as
    // GetPaymentMethodsResult{}.
    if (default_payment_method_token != null)
      result += """default_payment_method_token=$default_payment_method_token"""
    if (payment_methods.isNotEmpty()) result += """payment_methods=$payment_methods"""
    if (unavailable_payment_method_types.isNotEmpty()) result +=
        """unavailable_payment_method_types=$unavailable_payment_method_types"""
    return result.joinToString(prefix = "GetPaymentMethodsResult{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPaymentMethodsResult> = object :
        ProtoAdapter<GetPaymentMethodsResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPaymentMethodsResult::class, 
      "type.googleapis.com/pspgateway.paymentmethods.app.v1beta.GetPaymentMethodsResult", 
      Syntax.PROTO_3, 
      null, 
      "pspgateway/paymentmethods/app/v1beta/app.proto"
    ) {
      public override fun encodedSize(`value`: GetPaymentMethodsResult): Int {
        var size = value.unknownFields.size
        // Checks for null rather than empty, so a token of "" is still sized and written under tag
        // 1.
        if (value.default_payment_method_token != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.default_payment_method_token)
        size += PaymentMethod.ADAPTER.asRepeated().encodedSizeWithTag(2, value.payment_methods)
        // Each element gets its own tag and an empty list adds 0 bytes. For example,
        // PAYMENT_METHOD_TYPE_CREDIT_CARD and PAYMENT_METHOD_TYPE_PAY_PAL add 4 bytes: a key byte
        // for tag 3 and a one-byte varint (1, then 4) for each.
        size +=
            PaymentMethodType.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.unavailable_payment_method_types)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetPaymentMethodsResult) {
        if (value.default_payment_method_token != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.default_payment_method_token)
        PaymentMethod.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.payment_methods)
        PaymentMethodType.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.unavailable_payment_method_types)
        writer.writeBytes(value.unknownFields)
      }

      // Written in reverse because the buffer fills from the end; the output comes out as tag 1,
      // tag 2 elements, tag 3 elements, then unknown bytes, the same as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetPaymentMethodsResult) {
        writer.writeBytes(value.unknownFields)
        PaymentMethodType.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.unavailable_payment_method_types)
        PaymentMethod.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.payment_methods)
        if (value.default_payment_method_token != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.default_payment_method_token)
      }

      public override fun decode(reader: ProtoReader): GetPaymentMethodsResult {
        var default_payment_method_token: String? = null
        // Entries are appended in arrival order; a tag 2 seen twice yields two elements rather
        // than one merged element.
        val payment_methods = mutableListOf<PaymentMethod>()
        val unavailable_payment_method_types = mutableListOf<PaymentMethodType>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> default_payment_method_token = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> payment_methods.add(PaymentMethod.ADAPTER.decode(reader))
            3 -> try {
              // tryDecode appends the decoded constant to the list. When the number has no
              // constant it throws, and the catch keeps the raw number as an unknown varint under
              // tag 3, so it is written again on re-encode.
              PaymentMethodType.ADAPTER.tryDecode(reader, unavailable_payment_method_types)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPaymentMethodsResult(
          default_payment_method_token = default_payment_method_token,
          payment_methods = payment_methods,
          unavailable_payment_method_types = unavailable_payment_method_types,
          unknownFields = unknownFields
        )
      }

      // The token and each payment method are redacted through their adapters, the unavailable
      // types are kept unchanged, and unknown bytes are dropped.
      public override fun redact(`value`: GetPaymentMethodsResult): GetPaymentMethodsResult =
          value.copy(
        default_payment_method_token = value.default_payment_method_token?.let(ProtoAdapter.STRING_VALUE::redact),
        payment_methods = value.payment_methods.redactElements(PaymentMethod.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
