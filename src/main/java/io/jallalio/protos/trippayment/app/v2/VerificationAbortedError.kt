/*
 * Describes why a verification was aborted: a numeric Code enum plus a free-text message, both
 * proto3 fields stored in the same proto file as VerificationAborted. The nested Code enum has its
 * own adapter that maps wire integers to constants and treats CODE_INVALID as the default. The
 * outer ADAPTER writes only non-default fields and keeps unrecognised data as unknown fields. When
 * decode meets a code number with no constant, it keeps the raw number as an unknown field instead
 * of failing, so re-encoding the message preserves it.
 */
package io.jallalio.protos.trippayment.app.v2

import com.squareup.wire.internal.sanitize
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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class VerificationAbortedError(
    @WireField(
        adapter = "io.jallalio.protos.trippayment.app.v2.VerificationAbortedError${'$'}Code#ADAPTER",
        schemaIndex = 0,
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val code: Code = Code.CODE_INVALID,
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        tag = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VerificationAbortedError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is VerificationAbortedError) {
      return false
    }
    // Unknown fields count toward equality, so a message holding an unrecognised code number
    // differs from one without it.
    if (unknownFields != other.unknownFields) {
      return false
    }

    if (code != other.code) {
      return false
    }
    if (message != other.message) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field; 0 means not computed yet.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = 37 * result + code.hashCode()
      result = 37 * result + message.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The enum constant is printed by name; only the string field goes through sanitize.
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "VerificationAbortedError{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): VerificationAbortedError = VerificationAbortedError(code, message, unknownFields)

  enum class Code(
    override val value: Int,
  ) : WireEnum {
    // The numbers are the wire values, and fromValue must list each of them to be decodable.
    CODE_INVALID(0),
    CODE_CUSTOMER_UNKNOWN(1),
    CODE_TRIP_UNKNOWN(2),
    CODE_ILLEGAL_STATE(3),
    CODE_INQUIRY_UNKNOWN(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(Code::class, PROTO_3,
          Code.CODE_INVALID) {
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): Code? = if (`value` == 0) {
        CODE_INVALID
      } else if (`value` == 1) {
        CODE_CUSTOMER_UNKNOWN
      } else if (`value` == 2) {
        CODE_TRIP_UNKNOWN
      } else if (`value` == 3) {
        CODE_ILLEGAL_STATE
      } else if (`value` == 4) {
        CODE_INQUIRY_UNKNOWN
      } else null
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VerificationAbortedError> = object : ProtoAdapter<VerificationAbortedError>(
      FieldEncoding.LENGTH_DELIMITED, 
      VerificationAbortedError::class, 
      "type.googleapis.com/trippayment.app.v2.VerificationAbortedError", 
      PROTO_3, 
      null, 
      "trippayment/app/v2/verification_aborted.proto"
    ) {
      override fun encodedSize(`value`: VerificationAbortedError): Int {
        var size = value.unknownFields.size
        // A CODE_INVALID code is omitted like an empty string, so a message with both fields at
        // their defaults sizes to just its unknown fields.
        if (value.code != VerificationAbortedError.Code.CODE_INVALID) size +=
            VerificationAbortedError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: VerificationAbortedError) {
        if (value.code != VerificationAbortedError.Code.CODE_INVALID)
            VerificationAbortedError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: VerificationAbortedError) {
        // Written in reverse because this writer prepends, giving code, message, then unknown
        // fields in the final bytes.
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != VerificationAbortedError.Code.CODE_INVALID)
            VerificationAbortedError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): VerificationAbortedError {
        var code: VerificationAbortedError.Code = VerificationAbortedError.Code.CODE_INVALID
        var message: String = ""
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // Given wire value 7, the enum adapter throws; the catch stores tag 1 with varint 7 as
            // an unknown field and code stays CODE_INVALID. Encode then skips the invalid code but
            // writes the unknown field, so 7 reappears on the wire.
            1 -> try {
              code = VerificationAbortedError.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated tag 2 overwrites the earlier message text.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VerificationAbortedError(
          code = code,
          message = message,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Drops only unknown fields, which also discards any unrecognised code number kept there;
      // code and message are unchanged.
      override fun redact(`value`: VerificationAbortedError): VerificationAbortedError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
