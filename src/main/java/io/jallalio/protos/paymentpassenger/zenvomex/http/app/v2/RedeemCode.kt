/*
 * Models a request carrying one string, code, and converts it to and from protobuf proto3 bytes
 * through the companion ADAPTER. Encoding writes the string under tag 1 only when it is non-empty,
 * then appends unknownFields. Decoding reads tags until the end of the message, keeps tag 1 and
 * collects every other tag into unknownFields, so those fields survive a round trip. equals and
 * hashCode both cover code and unknownFields, and the hash is cached on the Message base.
 */
package io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2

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
import okio.ByteString

class RedeemCode(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RedeemCode, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; create changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps the current value, so copy(code = "X") keeps the existing
   * unknownFields.
   */
  public fun copy(code: String = this.code, unknownFields: ByteString = this.unknownFields):
      RedeemCode = RedeemCode(code, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RedeemCode) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed, so an instance
    // whose real hash is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=${sanitize(code)}"""
    return result.joinToString(prefix = "RedeemCode{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<RedeemCode> = object : ProtoAdapter<RedeemCode>(
      FieldEncoding.LENGTH_DELIMITED, 
      RedeemCode::class, 
      "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.RedeemCode", 
      PROTO_3, 
      null, 
      "paymentpassenger/zenvomex/http/app/v2/http.proto"
    ) {
      override fun encodedSize(value: RedeemCode): Int {
        // Must match encode byte for byte. For code "AB" that is one key byte, one length byte and
        // two UTF-8 bytes, 4 in total, plus the unknown bytes.
        var size = value.unknownFields.size
        if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.code)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RedeemCode) {
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RedeemCode) {
        // The reverse writer fills its buffer from the end, so writing unknownFields first places
        // them after the code field, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): RedeemCode {
        var code: String = ""
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If tag 1 appears more than once, each read overwrites the last, so the final value
            // wins.
            1 -> code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedeemCode(
          code = code,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Drops unknown fields but keeps code unchanged.
      override fun redact(value: RedeemCode): RedeemCode = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
