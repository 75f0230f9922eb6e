// Reports a failed payment to the PSP gateway.
// In the Wire generator's form; no schema for it is in the tree, so its
// tag numbers are this project's own choice (source named: pspgateway/paymenterror/http/v1/http.proto).
package io.jallalio.protos.pspgateway.paymenterror.http.v1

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
 * The single string field is marked OMIT_IDENTITY, so an empty paymentId is never written and
 * decodes back as "". On the wire, empty and absent are the same.
 */
public class NotifyPaymentError(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val paymentId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyPaymentError, Nothing>(ADAPTER, unknownFields) {
  /**
   * unknownFields is compared too, so equal paymentId values with different kept unknown bytes are
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyPaymentError) return false
    if (unknownFields != other.unknownFields) return false
    if (paymentId != other.paymentId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the hash as not yet computed; the value is then stored in super.hashCode for
    // later calls.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + paymentId.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes the id text before it is joined into the braces.
    result += """paymentId=${sanitize(paymentId)}"""
    return result.joinToString(prefix = "NotifyPaymentError{", separator = ", ", postfix = "}")
  }

  /**
   * Hidden from Kotlin and throws if reached; use copy to get a changed instance.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  /**
   * Arguments left out keep this instance's values.
   */
  public fun copy(
    paymentId: String = this.paymentId,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyPaymentError = NotifyPaymentError(paymentId, unknownFields)

  public companion object {
    // Message holds this adapter; it fixes LENGTH_DELIMITED encoding, the type URL, proto3 rules
    // and the source path.
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyPaymentError> = object : ProtoAdapter<NotifyPaymentError>(
      FieldEncoding.LENGTH_DELIMITED,
      NotifyPaymentError::class,
      "type.googleapis.com/pspgateway.paymenterror.http.v1.NotifyPaymentError",
      PROTO_3,
      null,
      "pspgateway/paymenterror/http/v1/http.proto"
    ) {
      // Counts the same bytes encode writes. paymentId "p1" with no unknown fields takes 1 key
      // byte, 1 length byte and 2 content bytes, 4 in all; an empty id adds nothing.
      override fun encodedSize(`value`: NotifyPaymentError): Int {
        var size = value.unknownFields.size
        if (value.paymentId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.paymentId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NotifyPaymentError) {
        if (value.paymentId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paymentId)
        // Unknown bytes follow the known field so they are kept through a decode and encode round
        // trip.
        writer.writeBytes(value.unknownFields)
      }

      // Writes from back to front, so unknown fields come first here to end up after tag 1 in the
      // output.
      override fun encode(writer: ReverseProtoWriter, `value`: NotifyPaymentError) {
        writer.writeBytes(value.unknownFields)
        if (value.paymentId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.paymentId)
      }

      override fun decode(reader: ProtoReader): NotifyPaymentError {
        var paymentId: String = ""
        // The returned bytes hold every tag other than 1; a repeated tag 1 leaves the last value
        // read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> paymentId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyPaymentError(paymentId = paymentId, unknownFields = unknownFields)
      }

      // Clears only unknownFields; paymentId is kept unchanged.
      override fun redact(`value`: NotifyPaymentError): NotifyPaymentError = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
