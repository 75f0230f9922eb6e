/*
 * Describes a failed permissions request as a Code under tag 1 and a message under tag 2, and maps
 * it to and from proto3 wire bytes through the companion ADAPTER. encodedSize, the forward and
 * reverse encoders and decode share one field order and one default rule, so the computed size
 * matches the bytes written. Code numbers decode through Code.ADAPTER, which calls Code.fromValue.
 * Unread tags travel in unknownFields through equals, hashCode, encode and copy, and only redact
 * removes them.
 */
package io.jallalio.protos.customer.featureallowlisting.customer.v1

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
import okio.ByteString

public class GetPermissionsError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.customer.featureallowlisting.customer.v1.GetPermissionsError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val code: Code = Code.UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPermissionsError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; copy takes its place for building changed values.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPermissionsError) return false
    // Unknown bytes are compared first, so a copy that keeps them equals the original, while a
    // redacted copy may not.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base message after the first call; if the mix comes out as 0, it
    // is computed again each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Code is printed by name, so an unlisted number kept in unknownFields shows as code=UNKNOWN.
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix =
        "GetPermissionsError{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(code = Code.INVALID_TOKEN) keeps the
   * message and the unknown bytes.
   */
  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): GetPermissionsError = GetPermissionsError(code, message, unknownFields)

  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    // These arguments fix the wire numbers; 0 has to stay UNKNOWN because ADAPTER passes it as the
    // identity and encode skips it.
    UNKNOWN(0),
    GENERAL_ERROR(1),
    INVALID_TOKEN(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        PROTO_3,
        UNKNOWN
      ) {
        public override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> UNKNOWN
        1 -> GENERAL_ERROR
        2 -> INVALID_TOKEN
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPermissionsError> = object :
        ProtoAdapter<GetPermissionsError>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPermissionsError::class, 
      "type.googleapis.com/customer.featureallowlisting.customer.v1.GetPermissionsError", 
      PROTO_3, 
      null, 
      "customer/featureallowlisting/customer/v1/customer.proto"
    ) {
      public override fun encodedSize(`value`: GetPermissionsError): Int {
        var size = value.unknownFields.size
        // UNKNOWN (0) and an empty message are the proto3 defaults and take no bytes.
        // Decoding a missing field yields the same defaults, so a round trip keeps the value
        // equal.
        if (value.code != GetPermissionsError.Code.UNKNOWN) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetPermissionsError): Unit {
        // Fields are written in tag order, then the unknown bytes. INVALID_TOKEN with message
        // "bad" gives key 0x08, value 2, key 0x12, length 3 and three content bytes: 7 bytes in
        // all.
        if (value.code != GetPermissionsError.Code.UNKNOWN) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetPermissionsError):
          Unit {
        // Written backwards from the end: unknown bytes, then message, then code, so the finished
        // buffer matches the forward encoder's order.
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != GetPermissionsError.Code.UNKNOWN) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): GetPermissionsError {
        var code: Code = GetPermissionsError.Code.UNKNOWN
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number not known to fromValue is not dropped. It is kept as a varint unknown
            // field under tag 1 and code stays UNKNOWN, so re-encoding writes the number back
            // through unknownFields.
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 leaves the last string read.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPermissionsError(code, message, unknownFields)
      }

      public override fun redact(`value`: GetPermissionsError): GetPermissionsError =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
