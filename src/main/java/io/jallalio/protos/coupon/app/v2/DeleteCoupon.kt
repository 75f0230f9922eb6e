/*
 * Holds a proto3 request that carries a single string id, together with the Wire ProtoAdapter that
 * sizes, encodes, decodes and redacts it. An empty id counts as the default, so it is not written,
 * and it is what decode yields when tag 1 is missing. Unrecognised tags are kept in unknownFields
 * and written after the id.
 */
package io.jallalio.protos.coupon.app.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

@Deprecated(
  message = "DeleteCoupon is deprecated",
)
public class DeleteCoupon(
  id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteCoupon, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @Deprecated(
    message = "id is deprecated",
  )
  /**
   * The empty string doubles as "not set", because proto3 cannot tell the two apart.
   */
  public val id: String = id

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(id: String = this.id, unknownFields: ByteString = this.unknownFields):
      DeleteCoupon = DeleteCoupon(id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteCoupon) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is cached in super.hashCode, and a result of 0 is treated as not yet computed.
      result = result * 37 + id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    return result.joinToString(prefix = "DeleteCoupon{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteCoupon> = object : ProtoAdapter<DeleteCoupon>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeleteCoupon::class, 
      "type.googleapis.com/coupon.app.v2.DeleteCoupon", 
      PROTO_3, 
      null, 
      "coupon/app/v2/app.proto"
    ) {
      override fun encodedSize(`value`: DeleteCoupon): Int {
        var size = value.unknownFields.size
        // For example, id "abc" costs one tag byte, one length byte and 3 UTF-8 bytes, which is 5
        // bytes in all.
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeleteCoupon) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeleteCoupon) {
        writer.writeBytes(value.unknownFields)
        // Unknown bytes go first so that the reverse writer produces the same byte order as the
        // forward encode.
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): DeleteCoupon {
        var id: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last string read wins.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteCoupon(
          id = id,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown bytes, so the id is kept as it is.
      override fun redact(`value`: DeleteCoupon): DeleteCoupon = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
