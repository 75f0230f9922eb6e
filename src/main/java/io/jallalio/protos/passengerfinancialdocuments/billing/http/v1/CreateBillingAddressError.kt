/*
 * Holds the error code and text returned when creating a billing address fails, as an immutable
 * proto3 message, together with the ProtoAdapter that sizes, encodes, decodes and redacts it. A
 * field equal to its default (INVALID, or the empty string) is left off the wire, and decoding
 * restores it as that default. Tags the adapter does not recognise, including enum numbers outside
 * Code, are kept as raw bytes in unknownFields and written back after the known fields. The
 * instance is read-only, which lets hashCode cache its result in the inherited hashCode field.
 */
package io.jallalio.protos.passengerfinancialdocuments.billing.http.v1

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

public class CreateBillingAddressError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.CreateBillingAddressError${'$'}Code#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val code: Code = Code.INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreateBillingAddressError, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers, so changed instances are built with copy
   * instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateBillingAddressError) return false
    // Retained unknown bytes take part in equality, so two errors with the same code and message
    // but different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed, so a message whose real hash is 0 is recomputed
    // on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combines the parts with multiplier 37, giving (unknownFields hash * 37 + code hash) * 37 +
      // message hash.
      result = result * 37 + code.hashCode()
      result = result * 37 + message.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """code=$code"""
    // The message text goes through sanitize before printing, and unknownFields are not printed at
    // all.
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "CreateBillingAddressError{", separator = ", ", postfix =
        "}")
  }

  /**
   * Unknown bytes carry over to the copy unless a new value is passed.
   */
  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields
  ): CreateBillingAddressError = CreateBillingAddressError(code, message, unknownFields)

  /**
   * Each constant's value is the number written on the wire, and INVALID (0) is the proto3
   * default.
   */
  public enum class Code(
    override val `value`: Int,
  ) : WireEnum {
    INVALID(0),
    MAX_NUMBER_REACHED(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
        Code::class,
        Syntax.PROTO_3,
        INVALID
      ) {
        // Delegates to the companion lookup; a null result for an unlisted number makes the
        // adapter throw EnumConstantNotFoundException, which decode catches.
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = when (value) {
        0 -> INVALID
        1 -> MAX_NUMBER_REACHED
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreateBillingAddressError> = object :
        ProtoAdapter<CreateBillingAddressError>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateBillingAddressError::class, 
      "type.googleapis.com/passengerfinancialdocuments.billing.http.v1.CreateBillingAddressError",
      Syntax.PROTO_3, 
      null, 
      "passengerfinancialdocuments/billing/http/v1/http.proto"
    ) {
      override fun encodedSize(`value`: CreateBillingAddressError): Int {
        var size = value.unknownFields.size
        // Must skip exactly the fields that encode skips, or the declared length will not match
        // the written bytes; a fresh error with INVALID and "" sizes to 0.
        if (value.code != CreateBillingAddressError.Code.INVALID) size +=
            CreateBillingAddressError.Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreateBillingAddressError) {
        if (value.code != CreateBillingAddressError.Code.INVALID)
            CreateBillingAddressError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreateBillingAddressError) {
        // The reverse writer fills its buffer from the end, so writing unknown bytes, then tag 2,
        // then tag 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != CreateBillingAddressError.Code.INVALID)
            CreateBillingAddressError.Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): CreateBillingAddressError {
        // Preset to defaults so that tags missing from the input decode as INVALID and "".
        var code: CreateBillingAddressError.Code = CreateBillingAddressError.Code.INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unlisted number, say 5, is kept as a varint unknown field under tag 1 so
            // re-encoding preserves it, while code keeps its earlier value.
            1 -> try {
                code = CreateBillingAddressError.Code.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            // If tag 2 appears more than once, the last value read wins.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CreateBillingAddressError(
          code = code,
          message = message,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown bytes; code and message are kept unchanged.
      override fun redact(`value`: CreateBillingAddressError): CreateBillingAddressError =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
