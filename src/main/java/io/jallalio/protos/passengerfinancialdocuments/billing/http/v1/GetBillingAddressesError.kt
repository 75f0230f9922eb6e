/*
 * Holds an error payload made of a code and a text message, and converts it to and from the
 * protobuf binary format through the companion ADAPTER, which is also passed to the Message base
 * class. Encoding follows proto3 identity rules: a field equal to its default (INVALID or an empty
 * string) is left out. Decoding restores that default for any field that is absent. Bytes of
 * unrecognised tags are kept as unknownFields, so equality, hashing and re-encoding all carry them
 * through.
 */
package io.jallalio.protos.passengerfinancialdocuments.billing.http.v1

import com.squareup.wire.internal.sanitize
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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class GetBillingAddressesError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.GetBillingAddressesError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val code: Code = Code.INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBillingAddressesError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, and the hidden deprecation keeps it out of Kotlin call sites, so instances come
   * only from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): GetBillingAddressesError = GetBillingAddressesError(code, message, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBillingAddressesError) return false
    // unknownFields take part in equality, so two errors with the same code and message are
    // unequal if they were decoded from bytes carrying different unrecognised fields.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is a cache in which 0 means not yet computed. A result that itself works out
    // to 0 is simply recomputed on every call, giving the same value each time.
    var result = super.hashCode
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
    // The message text passes through sanitize before joining, while code is printed by its enum
    // name.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "GetBillingAddressesError{", separator = ", ", postfix =
        "}")
  }

  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    INVALID(0),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        Syntax.PROTO_3,
        INVALID,
      ) {
        // Delegates to Code.fromValue. A null from there is what makes decoding raise the
        // EnumConstantNotFoundException that decode below catches.
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        // Only 0 maps to a constant; any other number, negative or positive, yields null.
        0 -> INVALID
        else -> null
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetBillingAddressesError> = object : ProtoAdapter<GetBillingAddressesError>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBillingAddressesError::class,
      "type.googleapis.com/passengerfinancialdocuments.billing.http.v1.GetBillingAddressesError",
      Syntax.PROTO_3,
      null,
      "passengerfinancialdocuments/billing/http/v1/http.proto"
    ) {
      // Must count exactly the bytes the encode overrides write. For example, message "abc" adds
      // one key byte (tag 2, length-delimited), one length byte and three data bytes, five in all.
      override fun encodedSize(`value`: GetBillingAddressesError): Int {
        var size = value.unknownFields.size
        if (value.code != GetBillingAddressesError.Code.INVALID) size +=
            GetBillingAddressesError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetBillingAddressesError) {
        if (value.code != GetBillingAddressesError.Code.INVALID) GetBillingAddressesError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // Writes in the opposite order to the forward encoder, because this writer places later
      // writes in front. The finished bytes therefore still read code, then message, then
      // unknownFields.
      override fun encode(writer: ReverseProtoWriter, `value`: GetBillingAddressesError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != GetBillingAddressesError.Code.INVALID) GetBillingAddressesError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): GetBillingAddressesError {
        // Starting from the proto3 defaults makes a missing field decode to INVALID or an empty
        // string, and a tag seen more than once keeps its last value.
        var code: GetBillingAddressesError.Code = GetBillingAddressesError.Code.INVALID
        var message: String = ""
        // The token returned here must be handed to endMessageAndGetUnknownFields after the loop,
        // which then collects what readUnknownField and addUnknownField gathered.
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            1 -> try {
              code = GetBillingAddressesError.Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised enum number does not fail the decode: code stays INVALID and the
              // raw number is handed to reader.addUnknownField under tag 1 as a varint.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBillingAddressesError(
          code = code,
          message = message,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Code and message are kept; only unknownFields is replaced with ByteString.EMPTY.
      override fun redact(`value`: GetBillingAddressesError): GetBillingAddressesError = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
