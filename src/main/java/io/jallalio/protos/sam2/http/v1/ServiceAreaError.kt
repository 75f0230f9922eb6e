/*
 * Carries an error as a proto3 message made of an enum code and a text message, with ADAPTER
 * converting it to and from protobuf bytes. Fields at their defaults (Code.NONE, empty string) are
 * left out when sizing and encoding. Any tag or enum number not known here is kept in
 * unknownFields, so it is written back unchanged. Code has NONE as its only constant.
 */
package io.jallalio.protos.sam2.http.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class ServiceAreaError(
  @field:WireField(
      adapter = "io.jallalio.protos.sam2.http.v1.ServiceAreaError${'$'}Code#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      tag = 1,
  )
  val code: Code = Code.NONE,
  @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      tag = 2,
  )
  val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServiceAreaError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ServiceAreaError) return false
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is computed once while the inherited hashCode field is 0, with unknownFields
      // first and each field folded in with * 37.
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (message?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always listed, even at their defaults.
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "ServiceAreaError{", separator = ", ", postfix = "}")
  }

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): ServiceAreaError = ServiceAreaError(code, message, unknownFields)

  /**
   * value is the number sent on the wire, and fromValue maps it back.
   */
  public enum class Code(
    override val `value`: Int
  ) : WireEnum {
    NONE(0),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class, Syntax.PROTO_3, NONE
      ) {
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> NONE
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ServiceAreaError> = object : ProtoAdapter<ServiceAreaError>(
      FieldEncoding.LENGTH_DELIMITED,
      ServiceAreaError::class,
      "type.googleapis.com/sam2.http.v1.ServiceAreaError",
      Syntax.PROTO_3,
      null,
      "sam2/http/v1/http.proto"
    ) {
      public override fun encodedSize(`value`: ServiceAreaError): Int {
        var size = value.unknownFields.size
        // With NONE the only constant, this test is never true, so the code field itself adds no
        // bytes. A nonzero code read earlier lives in unknownFields and is counted through its
        // size instead.
        if (value.code != ServiceAreaError.Code.NONE) size +=
            ServiceAreaError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ServiceAreaError) {
        if (value.code != ServiceAreaError.Code.NONE)
            ServiceAreaError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ServiceAreaError) {
        // The reverse writer fills from the end, so unknown bytes go first and tag 1 last,
        // matching the forward layout.
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != ServiceAreaError.Code.NONE)
            ServiceAreaError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): ServiceAreaError {
        var code: ServiceAreaError.Code = ServiceAreaError.Code.NONE
        // The token ties this decode to its matching endMessageAndGetUnknownFields call below.
        val token = reader.beginMessage()
        var message: String = ""
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // For a code of 3 on the wire, fromValue(3) is null and the adapter throws. code stays
            // NONE, and tag 1 with varint 3 is added to the unknown fields, so re-encoding writes
            // 3 back.
            1 -> try {
              code = ServiceAreaError.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown varint fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ServiceAreaError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; code and message are copied unchanged.
      public override fun redact(`value`: ServiceAreaError): ServiceAreaError =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    /**
     * Fixed serialization version for ServiceAreaError.
     */
    private const val serialVersionUID: Long = 0L
  }
}
