/*
 * Models a response message with an optional default value, a list of payment methods and a list
 * of payment method types marked unavailable, and converts it to and from the protobuf wire format
 * through the Wire library. The constructor freezes both lists. The companion ADAPTER computes
 * sizes, encodes in forward or reverse order, decodes and redacts. equals, hashCode and toString
 * all work from the same three fields plus the preserved unknown bytes.
 */
package io.jallalio.protos.payment.paymentmethods.http.v1

import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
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

/**
 * default uses the nullable string wrapper, so null means the field is absent, while an empty
 * string is still written. unknownFields holds bytes for tags this class does not read, so they
 * survive a decode and re-encode.
 */
@Suppress("NAME_SHADOWING")
class GetPaymentMethodsResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0
  )
  val default: String? = null,
  methods: List<PaymentMethod> = emptyList(),
  unavailablePaymentMethodTypes: List<PaymentMethodType> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPaymentMethodsResult, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 2,
    adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * Copies the caller's list into an immutable one, so later changes to the passed list do not
   * reach this message.
   */
  val methods: List<PaymentMethod> = immutableCopyOf("methods", methods)

  @WireField(
    tag = 3,
    adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.GetPaymentMethodsResult${'$'}PaymentMethodType#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2
  )
  /**
   * Kept in the same frozen form. Its entries are only enum constants, because decode moves
   * unrecognized numbers into unknownFields.
   */
  val unavailablePaymentMethodTypes: List<PaymentMethodType> =
      immutableCopyOf("unavailablePaymentMethodTypes", unavailablePaymentMethodTypes)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws. copy is the way to derive a changed message, and the hidden deprecation keeps
   * Kotlin callers from reaching this.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    default: String? = this.default,
    methods: List<PaymentMethod> = this.methods,
    unavailablePaymentMethodTypes: List<PaymentMethodType> = this.unavailablePaymentMethodTypes,
    unknownFields: ByteString = this.unknownFields
  ): GetPaymentMethodsResult = GetPaymentMethodsResult(default, methods,
      unavailablePaymentMethodTypes, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPaymentMethodsResult) return false
    // unknownFields is compared first, so two messages with equal known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (default != other.default) return false
    if (methods != other.methods) return false
    if (unavailablePaymentMethodTypes != other.unavailablePaymentMethodTypes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the superclass field, where 0 means not yet computed. A message whose
    // real hash comes out as 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null default adds 0, the same as an absent field would.
      result = result * 37 + (default?.hashCode() ?: 0)
      result = result * 37 + methods.hashCode()
      result = result * 37 + unavailablePaymentMethodTypes.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Fields at their empty value are left out, so a message with nothing set prints as
    // GetPaymentMethodsResult{}.
    if (default != null) result += """default=$default"""
    if (methods.isNotEmpty()) result += """methods=$methods"""
    if (unavailablePaymentMethodTypes.isNotEmpty()) result +=
        """unavailablePaymentMethodTypes=$unavailablePaymentMethodTypes"""
    return result.joinToString(prefix = "GetPaymentMethodsResult{", separator = ", ", postfix = "}")
  }

  /**
   * Each constant carries its wire number. NONE is 0, the value proto3 treats as the default.
   */
  enum class PaymentMethodType(
    override val value: Int
  ) : WireEnum {
    NONE(0),

    CREDIT_CARD(1),

    GOOGLE_PAY(2),

    APPLE_PAY(3),

    PAY_PAL(4);

    companion object {
      /**
       * NONE is given as the identity value for proto3. A number with no matching constant goes
       * through fromValue and gets null, and decode below catches the resulting
       * EnumConstantNotFoundException.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PaymentMethodType> = object : EnumAdapter<PaymentMethodType>(
          PaymentMethodType::class, PROTO_3, NONE) {
        override fun fromValue(value: Int): PaymentMethodType? = PaymentMethodType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): PaymentMethodType? = when (value) {
        0 -> NONE
        1 -> CREDIT_CARD
        2 -> GOOGLE_PAY
        3 -> APPLE_PAY
        4 -> PAY_PAL
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetPaymentMethodsResult> = object :
        ProtoAdapter<GetPaymentMethodsResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPaymentMethodsResult::class, 
      "type.googleapis.com/payment.paymentmethods.http.v1.GetPaymentMethodsResult", 
      PROTO_3, 
      null, 
      "payment/paymentmethods/http/v1/http.proto"
    ) {
      // The result must match the bytes both encode methods write: the unknown bytes plus the
      // tagged size of each present field. An empty list adds nothing.
      override fun encodedSize(value: GetPaymentMethodsResult): Int {
        var size = value.unknownFields.size
        if (value.default != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1,
            value.default)
        size += PaymentMethod.ADAPTER.asRepeated().encodedSizeWithTag(2, value.methods)
        size += PaymentMethodType.ADAPTER.asRepeated().encodedSizeWithTag(3,
            value.unavailablePaymentMethodTypes)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetPaymentMethodsResult) {
        // Writes tags in the order 1, 2, 3 and appends the preserved unknown bytes last. default
        // is skipped only when it is null.
        if (value.default != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.default)
        PaymentMethod.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.methods)
        PaymentMethodType.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.unavailablePaymentMethodTypes)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetPaymentMethodsResult) {
        // A reverse writer fills its buffer back to front, so these steps run in the opposite
        // order to produce the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        PaymentMethodType.ADAPTER.asRepeated().encodeWithTag(writer, 3,
            value.unavailablePaymentMethodTypes)
        PaymentMethod.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.methods)
        if (value.default != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.default)
      }

      override fun decode(reader: ProtoReader): GetPaymentMethodsResult {
        var default: String? = null
        val methods = mutableListOf<PaymentMethod>()
        val unavailablePaymentMethodTypes = mutableListOf<PaymentMethodType>()
        // The token from beginMessage must be passed back to endMessageAndGetUnknownFields, which
        // closes this message's bounds and returns the unknown bytes collected along the way.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // -1 marks the end of this message.
          if (tag == -1) break
          when (tag) {
            // If tag 1 appears more than once, each occurrence overwrites the last, so the final
            // one wins.
            1 -> default = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> methods.add(PaymentMethod.ADAPTER.decode(reader))
            // tryDecode appends recognized values. An unrecognized number such as 9 is kept as an
            // unknown varint under tag 3, so re-encoding writes it back instead of losing it.
            3 -> try {
              PaymentMethodType.ADAPTER.tryDecode(reader, unavailablePaymentMethodTypes)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPaymentMethodsResult(
          default = default,
          methods = methods,
          unavailablePaymentMethodTypes = unavailablePaymentMethodTypes,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redacts default and each payment method through their adapters and drops the unknown
      // bytes. The list of unavailable types is kept unchanged.
      override fun redact(value: GetPaymentMethodsResult): GetPaymentMethodsResult = value.copy(
        default = value.default?.let(ProtoAdapter.STRING_VALUE::redact),
        methods = value.methods.redactElements( PaymentMethod.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
