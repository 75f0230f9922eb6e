/*
 * Wraps a single optional PaymentMethod at tag 1 in a proto3 message and supplies the ProtoAdapter
 * that sizes, writes, reads and redacts it. A null method means the field is absent: encodedSize
 * and both encode overloads skip it, and decode leaves it null when tag 1 never appears. Decode
 * drives the reader by hand. It opens the message with beginMessage, loops on nextTag until the
 * end marker, and then passes the same token to endMessageAndGetUnknownFields, which returns every
 * skipped tag as unknownFields.
 */
package io.jallalio.protos.payment.paymentmethods.http.v1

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
 * Read by PaymentMethodsApiClient and PaymentMethodsProtobufExtensions: the answer
 * to `POST paymentmethod`, carrying the payment method that was created. No schema for it is in the
 * tree; the tag number is this project's own.
 */
class CreatePaymentMethodResult(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethod#ADAPTER",
    schemaIndex = 0
  )
  val method: PaymentMethod? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreatePaymentMethodResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws and is hidden from Kotlin, so instances come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(method: PaymentMethod? = this.method, unknownFields: ByteString = this.unknownFields):
      CreatePaymentMethodResult = CreatePaymentMethodResult(method, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePaymentMethodResult) return false
    if (unknownFields != other.unknownFields) return false
    if (method != other.method) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null method contributes 0. The result is cached in Message's hashCode field, and a zero
      // result is recomputed on the next call.
      result = result * 37 + (method?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An absent method is left out, so an empty result prints as CreatePaymentMethodResult{}.
    if (method != null) result += """method=$method"""
    return result.joinToString(prefix = "CreatePaymentMethodResult{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreatePaymentMethodResult> = object :
        ProtoAdapter<CreatePaymentMethodResult>(
      FieldEncoding.LENGTH_DELIMITED,
      CreatePaymentMethodResult::class,
      "type.googleapis.com/payment.paymentmethods.http.v1.CreatePaymentMethodResult",
      PROTO_3,
      null,
      "payment/paymentmethods/http/v1/http.proto"
    ) {
      override fun encodedSize(value: CreatePaymentMethodResult): Int {
        var size = value.unknownFields.size
        if (value.method != null) size += PaymentMethod.ADAPTER.encodedSizeWithTag(1, value.method)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CreatePaymentMethodResult) {
        if (value.method != null) PaymentMethod.ADAPTER.encodeWithTag(writer, 1, value.method)
        writer.writeBytes(value.unknownFields)
      }

      // unknownFields are written first because this writer fills its buffer from the end; in the
      // output they come after the method, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CreatePaymentMethodResult) {
        writer.writeBytes(value.unknownFields)
        if (value.method != null) PaymentMethod.ADAPTER.encodeWithTag(writer, 1, value.method)
      }

      override fun decode(reader: ProtoReader): CreatePaymentMethodResult {
        var method: PaymentMethod? = null
        val messageToken = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 at the end of this message's bytes, which is the only way out of
          // the loop.
          if (tag == -1) break
          when (tag) {
            // When tag 1 appears more than once, the last PaymentMethod read replaces the earlier
            // ones rather than being merged with them.
            1 -> method = PaymentMethod.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreatePaymentMethodResult(
          method = method,
          unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
        )
      }

      override fun redact(value: CreatePaymentMethodResult): CreatePaymentMethodResult = value.copy(
        method = value.method?.let(PaymentMethod.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
