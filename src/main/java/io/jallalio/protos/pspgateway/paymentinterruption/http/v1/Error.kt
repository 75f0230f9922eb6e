// Error body of the payment-interruption endpoint.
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
 * code and message are marked OMIT_IDENTITY, so CODE_INVALID and "" are skipped when writing and
 * restored when the tag is absent. An explicit default and a missing field decode to the same
 * message.
 */
public class Error(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.pspgateway.paymentinterruption.http.v1.Error${'$'}Code#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val code: Code = Code.CODE_INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Error, Nothing>(ADAPTER, unknownFields) {
  /**
   * unknownFields takes part in equality, so retained unrecognised bytes make otherwise identical
   * bodies differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Error) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // 0 means no cached hash yet; once computed the result is kept in super.hashCode. A hash that
    // really is 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    // The message text passes through sanitize; the code shows as the constant name.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "Error{", separator = ", ", postfix = "}")
  }

  /**
   * Builders are hidden and this throws; copy is the way to get a modified instance.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  /**
   * Defaults are this instance's values, so only the named arguments change.
   */
  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): Error = Error(code, message, unknownFields)

  /**
   * Each constant carries its wire number in value; 0 is the proto3 default and counts as unset.
   */
  public enum class Code(override val `value`: Int) : WireEnum {
    CODE_INVALID(0),
    CODE_INVALID_REQUEST(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(Code::class, PROTO_3, CODE_INVALID) {
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = values().firstOrNull { it.value == value }
    }
  }

  public companion object {
    /**
     * All encoding, decoding and redaction of this Error go through this adapter, which Message
     * also holds.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Error> = object : ProtoAdapter<Error>(
      FieldEncoding.LENGTH_DELIMITED,
      Error::class,
      "type.googleapis.com/pspgateway.paymentinterruption.http.v1.Error",
      PROTO_3,
      null,
      "pspgateway/paymentinterruption/http/v1/http.proto"
    ) {
      // Has to agree byte for byte with encode and uses the same skip tests. With
      // CODE_INVALID_REQUEST, message "ok" and no unknown fields it returns 2 + 4 = 6; with both
      // defaults it returns only the unknown-field size.
      override fun encodedSize(`value`: Error): Int {
        var size = value.unknownFields.size
        if (value.code != Code.CODE_INVALID) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Error) {
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        // Retained unknown bytes are appended after the known fields, unchanged.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so the order is inverted (unknown, tag 2,
      // tag 1) to match the forward byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: Error) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): Error {
        // Starting at the defaults makes absent tags decode to the identity values.
        var code: Code = Code.CODE_INVALID
        var message: String = ""
        // Each field read calls the block, and the bytes recorded through readUnknownField or
        // addUnknownField are returned. A tag seen twice keeps the later value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised enum number is stored as a varint unknown field under tag 1
              // instead of aborting, and code keeps its current value. Re-encoding writes that
              // number back after the known fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Error(code = code, message = message, unknownFields = unknownFields)
      }

      // Drops unknownFields only; code and message are left as they are.
      override fun redact(`value`: Error): Error = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
