// Reports an interrupted payment to the PSP gateway.
// In the Wire generator's form; no schema for it is in the tree, so its
// tag numbers are this project's own choice (source named: pspgateway/paymentinterruption/http/v1/http.proto).
package io.jallalio.protos.pspgateway.paymentinterruption.http.v1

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
 * The one string field is marked OMIT_IDENTITY. An empty payment_id is not written, and a message
 * without tag 1 decodes to "", so the two are indistinguishable.
 */
public class NotifyPaymentInterrupted(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val payment_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyPaymentInterrupted, Nothing>(ADAPTER, unknownFields) {
  /**
   * unknownFields is part of equality, so kept unknown bytes can make two messages with the same
   * payment_id unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyPaymentInterrupted) return false
    if (unknownFields != other.unknownFields) return false
    if (payment_id != other.payment_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A stored 0 means the hash has not been computed; otherwise the cached value in
    // super.hashCode is returned.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // payment_id is passed through sanitize before being placed inside the braces.
    result += """payment_id=${sanitize(payment_id)}"""
    return result.joinToString(prefix = "NotifyPaymentInterrupted{", separator = ", ", postfix = "}")
  }

  /**
   * Hidden from Kotlin and throws if reached; copy builds changed instances.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  /**
   * Omitted arguments keep the current instance's values.
   */
  public fun copy(
    payment_id: String = this.payment_id,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyPaymentInterrupted = NotifyPaymentInterrupted(payment_id, unknownFields)

  public companion object {
    // Message holds this adapter; its arguments set LENGTH_DELIMITED encoding, the type URL,
    // proto3 syntax and the source path.
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifyPaymentInterrupted> = object : ProtoAdapter<NotifyPaymentInterrupted>(
      FieldEncoding.LENGTH_DELIMITED,
      NotifyPaymentInterrupted::class,
      "type.googleapis.com/pspgateway.paymentinterruption.http.v1.NotifyPaymentInterrupted",
      PROTO_3,
      null,
      "pspgateway/paymentinterruption/http/v1/http.proto"
    ) {
      // Matches exactly what encode writes. payment_id "abc" with no unknown fields takes 1 key
      // byte, 1 length byte and 3 content bytes, 5 in all; "" contributes 0.
      override fun encodedSize(`value`: NotifyPaymentInterrupted): Int {
        var size = value.unknownFields.size
        if (value.payment_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NotifyPaymentInterrupted) {
        if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
        // Unknown bytes follow tag 1 so that fields this class does not know survive a round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Output is built from the end, so unknown fields are written first here to land after tag
      // 1.
      override fun encode(writer: ReverseProtoWriter, `value`: NotifyPaymentInterrupted) {
        writer.writeBytes(value.unknownFields)
        if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
      }

      override fun decode(reader: ProtoReader): NotifyPaymentInterrupted {
        var payment_id: String = ""
        // Every tag except 1 goes to the returned unknown-field bytes; if tag 1 repeats, the last
        // value read is kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyPaymentInterrupted(payment_id = payment_id, unknownFields = unknownFields)
      }

      // Removes only unknownFields; payment_id stays.
      override fun redact(`value`: NotifyPaymentInterrupted): NotifyPaymentInterrupted = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
