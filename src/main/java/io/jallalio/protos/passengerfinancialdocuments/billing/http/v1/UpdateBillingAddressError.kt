// Error body of the billing address update endpoint.
// In the Wire generator's form; no schema for it is in the tree, so its
// tag numbers are this project's own choice (source named: passengerfinancialdocuments/billing/http/v1/http.proto).
package io.jallalio.protos.passengerfinancialdocuments.billing.http.v1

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
 * Both fields are labelled OMIT_IDENTITY: a code of INVALID or an empty message is never written,
 * and a body lacking them decodes to those same defaults. As a result, an absent field and one set
 * to its default cannot be told apart.
 */
public class UpdateBillingAddressError(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.passengerfinancialdocuments.billing.http.v1.UpdateBillingAddressError${'$'}Code#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val code: Code = Code.INVALID,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val message: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateBillingAddressError, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateBillingAddressError) return false
    // unknownFields take part in the comparison, so two errors with equal code and message but
    // different preserved unknown values are unequal.
    if (unknownFields != other.unknownFields) return false
    if (code != other.code) return false
    if (message != other.message) return false
    return true
  }

  /**
   * The hash is cached in Message's hashCode field; a result of zero is recomputed on each call.
   * Each step multiplies by 37 before adding the next field's hash.
   */
  override fun hashCode(): Int {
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
    // Both fields are always printed, even at their defaults, unlike the encoder, which skips
    // them. The message passes through sanitize before it is joined.
    result += """code=$code"""
    result += """message=${sanitize(message)}"""
    return result.joinToString(prefix = "UpdateBillingAddressError{", separator = ", ", postfix = "}")
  }

  /**
   * Always throws and is hidden from Kotlin, so instances come from the constructor or copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated")

  public fun copy(
    code: Code = this.code,
    message: String = this.message,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateBillingAddressError = UpdateBillingAddressError(code, message, unknownFields)

  /**
   * Each constant's value is its wire number. INVALID is 0, the proto3 default and the identity
   * the adapter below is built with.
   */
  public enum class Code(override val `value`: Int) : WireEnum {
    INVALID(0),
    NOT_FOUND(1),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(Code::class, PROTO_3, INVALID) {
        override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Code? = values().firstOrNull { it.value == value }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateBillingAddressError> = object : ProtoAdapter<UpdateBillingAddressError>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateBillingAddressError::class,
      "type.googleapis.com/passengerfinancialdocuments.billing.http.v1.UpdateBillingAddressError",
      PROTO_3,
      null,
      "passengerfinancialdocuments/billing/http/v1/http.proto"
    ) {
      override fun encodedSize(`value`: UpdateBillingAddressError): Int {
        var size = value.unknownFields.size
        // Sizes only the fields that encode will write; a mismatch would make a parent's length
        // prefix for this message wrong.
        if (value.code != Code.INVALID) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateBillingAddressError) {
        if (value.code != Code.INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go in reverse tag order because this writer fills from the end, so the output reads
      // code, message, then unknown fields, as the forward encode does.
      override fun encode(writer: ReverseProtoWriter, `value`: UpdateBillingAddressError) {
        writer.writeBytes(value.unknownFields)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
        if (value.code != Code.INVALID) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
      }

      override fun decode(reader: ProtoReader): UpdateBillingAddressError {
        // Starting from the defaults means a field missing from the input keeps INVALID or "".
        var code: Code = Code.INVALID
        var message: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              code = Code.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised enum number is not dropped: it is kept as a varint unknown field
              // under tag 1 while code stays INVALID. Example: a body carrying code 7 decodes to
              // code INVALID with tag 1 = 7 in unknownFields. Re-encoding writes the 7 back out,
              // and there is no clash because INVALID itself is skipped.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 repeats, the later string replaces the earlier one.
            2 -> message = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateBillingAddressError(code = code, message = message, unknownFields = unknownFields)
      }

      // Only unknownFields are cleared; code and message are kept as they are.
      override fun redact(`value`: UpdateBillingAddressError): UpdateBillingAddressError = value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
