/*
 * Pairs a payment id string with an optional reply packed as an AnyMessage, and turns it to and
 * from the proto3 wire format through the companion ADAPTER. An empty id and a null reply are
 * never written, and decode restores them when their tags are absent. Unrecognised tags are kept
 * in unknownFields and written back out. Redaction passes the reply to AnyMessage's own redact and
 * drops the unknown bytes.
 */
package io.jallalio.protos.pspgateway.paymentauthorization.http.v1

import com.squareup.wire.internal.sanitize
import okio.ByteString
import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import kotlin.jvm.JvmField

/**
 * jsonName gives each field a camelCase JSON key, and a null verification_reply means the reply is
 * absent.
 */
public class VerifyAuthorization(
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1,
    jsonName = "paymentId",
  )
  public val payment_id: String = "",
  @field:WireField(
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2,
    jsonName = "verificationReply",
  )
  public val verification_reply: AnyMessage? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VerifyAuthorization, Nothing>(ADAPTER, unknownFields) {
  /**
   * Leaving out an argument keeps the current value, including unknownFields.
   */
  public fun copy(
    payment_id: String = this.payment_id,
    verification_reply: AnyMessage? = this.verification_reply,
    unknownFields: ByteString = this.unknownFields,
  ): VerifyAuthorization = VerifyAuthorization(payment_id, verification_reply, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VerifyAuthorization) return false
    // Equality also covers the unknown bytes and uses AnyMessage's own equals for the reply.
    if (unknownFields != other.unknownFields) return false
    if (payment_id != other.payment_id) return false
    if (verification_reply != other.verification_reply) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_id.hashCode()
      // A null reply adds 0 before the multiply chain ends.
      result = result * 37 + (verification_reply?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """payment_id=${sanitize(payment_id)}"""
    // A null reply is left out of the text entirely, while payment_id always shows, sanitized.
    if (verification_reply != null) result += """verification_reply=$verification_reply"""
    return result.joinToString(prefix = "VerifyAuthorization{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Shouldn't be used in Kotlin",
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<VerifyAuthorization> = object : ProtoAdapter<VerifyAuthorization>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerifyAuthorization::class, 
      "type.googleapis.com/pspgateway.paymentauthorization.http.v1.VerifyAuthorization",
      PROTO_3, 
      null, 
      "pspgateway/paymentauthorization/http/v1/http.proto"
    ) {
      public override fun encodedSize(`value`: VerifyAuthorization): Int {
        var size = value.unknownFields.size
        // For example, "p1" adds 4 bytes: a key byte, a length byte and two characters. An empty
        // id adds nothing.
        if (value.payment_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.payment_id)
        // The reply is sized as a nested length-delimited field under tag 2.
        if (value.verification_reply != null) size +=
            AnyMessage.ADAPTER.encodedSizeWithTag(2, value.verification_reply)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: VerifyAuthorization) {
        // Writes tag 1, then tag 2, then the unknown bytes, and encodedSize must count the same
        // pieces.
        if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
        if (value.verification_reply != null) AnyMessage.ADAPTER.encodeWithTag(writer, 2,
            value.verification_reply)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: VerifyAuthorization) {
        // Runs in reverse because the reverse writer prepends, which yields the forward byte
        // order.
        writer.writeBytes(value.unknownFields)
        if (value.verification_reply != null) AnyMessage.ADAPTER.encodeWithTag(writer, 2,
            value.verification_reply)
        if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
      }

      public override fun decode(reader: ProtoReader): VerifyAuthorization {
        var payment_id: String = ""
        // Stays null unless tag 2 is read.
        var verification_reply: AnyMessage? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_id = ProtoAdapter.STRING.decode(reader)
            // A repeated tag 2 replaces the earlier reply rather than merging with it.
            2 -> verification_reply = AnyMessage.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerifyAuthorization(payment_id, verification_reply, unknownFields)
      }

      // payment_id is kept, the reply is redacted by AnyMessage's adapter when present, and
      // unknown fields are cleared.
      public override fun redact(`value`: VerifyAuthorization): VerifyAuthorization = value.copy(
        verification_reply = value.verification_reply?.let{
          AnyMessage.ADAPTER.redact(it)
        },
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
