/*
 * Holds an error reply made of a numeric code and a text message, and turns it to and from the
 * proto3 wire format through the companion ADAPTER. A field left at its default (CODE_INVALID or
 * an empty string) is never written, and decode puts that same default back when the tag is
 * absent. Tags that decode does not know are kept as raw bytes in unknownFields and written out
 * again after the known fields, so they survive a round trip. encodedSize, both encode methods and
 * decode must agree on tag numbers and on which values are skipped, or sizes and bytes will drift
 * apart.
 */
package io.jallalio.protos.pspgateway.paymentauthorization.http.v1

import com.squareup.wire.internal.sanitize
import okio.ByteString
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

public class Error(
  @field:WireField(
    adapter =
        "io.jallalio.protos.pspgateway.paymentauthorization.http.v1.Error" +
        "${'$'}Code#ADAPTER",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1,
  )
  public val code: Code = Code.CODE_INVALID,
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Error, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each constant carries its wire number in value, and fromValue maps a number back to its
   * constant.
   */
  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    CODE_INVALID(0),
    CODE_INVALID_REQUEST(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        Syntax.PROTO_3,
        Code.CODE_INVALID
      ) {
        // Delegates to fromValue; when that gives null, the decode below catches the adapter's
        // EnumConstantNotFoundException.
        public override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> CODE_INVALID
        1 -> CODE_INVALID_REQUEST
        else -> null
      }
    }
  }

  /**
   * By default unknownFields carries over, so redact can clear only that argument.
   */
  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): Error = Error(code, message, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Error) return false
    // Unknown bytes count too, so two errors with the same code and message but different unknown
    // fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero means not yet computed, so a hash that really comes out as 0 is worked out again on
    // every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Must mix in exactly the fields that equals compares.
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    // The message goes through sanitize before it is put in the text.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "Error{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Shouldn't be used in Kotlin",
  )
  /**
   * Always throws, so a changed copy has to come from copy.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Error> = object : ProtoAdapter<Error>(
      FieldEncoding.LENGTH_DELIMITED, 
      Error::class, 
      "type.googleapis.com/pspgateway.paymentauthorization.http.v1.Error",
      PROTO_3, 
      null, 
      "pspgateway/paymentauthorization/http/v1/http.proto"
    ) {
      public override fun encodedSize(`value`: Error): Int {
        var size = value.unknownFields.size
        // For example, CODE_INVALID adds 0 bytes, and CODE_INVALID_REQUEST adds 2: one key byte
        // (tag 1, varint) and one value byte.
        if (value.code != Code.CODE_INVALID) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Error) {
        // Forward order is tag 1, then tag 2, then the unknown bytes.
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: Error) {
        // The reverse writer builds output from back to front, so the steps run in opposite order
        // to give the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != Code.CODE_INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      public override fun decode(reader: ProtoReader): Error {
        // These defaults stand for any tag the stream lacks.
        var code: Code = Code.CODE_INVALID
        var message: String = ""
        // forEachTag returns the bytes of every tag routed to the unknown-field calls.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // If the number has no constant, code keeps its earlier value and the number is
              // stored as a varint unknown field.
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 repeats, the last value wins.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Error(code, message, unknownFields)
      }

      // Only unknown fields are dropped; code and message text stay as they are.
      public override fun redact(`value`: Error): Error = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
