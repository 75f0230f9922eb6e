/*
 * Models a proto3 error message made of an enum code (tag 1) and a free-text message (tag 2),
 * along with unrecognized fields kept as raw bytes. The defaults CODE_INVALID and "" are the
 * identity values: the size calculation and both encoders omit them, and decode starts from them,
 * so a value that was never written decodes back to the same default. The nested Code enum maps
 * wire integers to constants, and its adapter lets decode keep an unknown code number as an
 * unknown field instead of failing. The companion ADAPTER links all of these paths together.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding.LENGTH_DELIMITED
import com.squareup.wire.FieldEncoding.VARINT
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

public class DeleteCustomerProfileError(
  @field:WireField(
    adapter =
        "io.jallalio.protos.customer.http.v2.DeleteCustomerProfileError${'$'}Code#ADAPTER", label =
        OMIT_IDENTITY, schemaIndex = 0, tag = 1)
  public val code: Code = Code.CODE_INVALID,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING", label = OMIT_IDENTITY,
      schemaIndex = 1, tag = 2)
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeleteCustomerProfileError, Nothing>(ADAPTER, unknownFields) {

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): DeleteCustomerProfileError = DeleteCustomerProfileError(code, message, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteCustomerProfileError) return false
    // Compares code, message and the raw unknown bytes.
    return unknownFields == other.unknownFields && code == other.code && message == other.message
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is computed once and cached; a combined hash that comes out exactly 0 is recomputed
    // on every call.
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
    // code and message are always printed, even at their defaults. The message goes through
    // sanitize before it appears in the output.
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(", ", "DeleteCustomerProfileError{", "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each constant carries the integer written on the wire; 0 is reserved for the default
   * CODE_INVALID.
   */
  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    CODE_INVALID(0),

    CODE_GENERAL_ERROR(1),

    CODE_IN_ACTIVE_TRIP(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class, PROTO_3, CODE_INVALID) {
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> CODE_INVALID
        1 -> CODE_GENERAL_ERROR
        2 -> CODE_IN_ACTIVE_TRIP
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeleteCustomerProfileError> = object :
        ProtoAdapter<DeleteCustomerProfileError>(
      LENGTH_DELIMITED,
      DeleteCustomerProfileError::class,
      "type.googleapis.com/customer.http.v2.DeleteCustomerProfileError",
      PROTO_3,
      null,
      "customer/http/v2/customer.proto"
    ) {
      override fun encodedSize(`value`: DeleteCustomerProfileError): Int {
        var size = value.unknownFields.size
        // Identity values add nothing to the size. For example, CODE_INVALID with "" gives just
        // unknownFields.size.
        if (value.code != DeleteCustomerProfileError.Code.CODE_INVALID) size +=
            Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: DeleteCustomerProfileError) {
        if (value.code != DeleteCustomerProfileError.Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(
            writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: DeleteCustomerProfileError) {
        // The reverse writer builds back to front, so unknown bytes are written first, then
        // message, then code, which yields the forward order code, message, unknown.
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != DeleteCustomerProfileError.Code.CODE_INVALID)
            Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): DeleteCustomerProfileError {
        var code: Code = DeleteCustomerProfileError.Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognized code number is stored as a VARINT unknown field so re-encoding keeps
            // it, and code stays at its previous value (CODE_INVALID if none).
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, VARINT, e.value.toLong())
            }
            // A repeated tag 2 overwrites the earlier string.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteCustomerProfileError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears unknown bytes; code and message text are kept as they are.
      override fun redact(`value`: DeleteCustomerProfileError): DeleteCustomerProfileError =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
