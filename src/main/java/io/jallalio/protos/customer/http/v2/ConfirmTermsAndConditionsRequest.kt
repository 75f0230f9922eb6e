/*
 * Wraps one proto3 string field, version, as an immutable Wire message and provides the
 * ProtoAdapter that sizes, writes, reads and redacts it. An empty version is never written, so
 * empty and absent decode alike. Tags other than 1 are kept as raw unknownFields bytes, written
 * back after field 1, and counted in equality and the hash.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import kotlin.DeprecationLevel

import kotlin.jvm.JvmField

import okio.ByteString

public class ConfirmTermsAndConditionsRequest(
  version: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfirmTermsAndConditionsRequest, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val version: String = version

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError, so changed instances have to come
   * from copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfirmTermsAndConditionsRequest) return false
    // Two messages with the same version but different unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cached field inherited from Message, and 0 means not yet computed, so a
    // message whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: an unknownFields hash h and a version hash v give h * 37 + v, and Int overflow
      // wraps silently.
      result = result * 37 + version.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "ConfirmTermsAndConditionsRequest{", separator = ", ",
        postfix = "}")
  }

  public fun copy(version: String = this.version, unknownFields: ByteString = this.unknownFields):
      ConfirmTermsAndConditionsRequest = ConfirmTermsAndConditionsRequest(version, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConfirmTermsAndConditionsRequest> = object :
        ProtoAdapter<ConfirmTermsAndConditionsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ConfirmTermsAndConditionsRequest::class, 
      "type.googleapis.com/customer.http.v2.ConfirmTermsAndConditionsRequest", 
      PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      override fun encodedSize(`value`: ConfirmTermsAndConditionsRequest): Int {
        var size = value.unknownFields.size
        // This must match what encode writes: the raw unknown bytes plus, only for a non-empty
        // version, the tag-1 key and the length-prefixed text.
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ConfirmTermsAndConditionsRequest) {
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the back, so writing unknownFields first leaves
      // them after field 1, the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ConfirmTermsAndConditionsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
      }

      override fun decode(reader: ProtoReader): ConfirmTermsAndConditionsRequest {
        var version: String = ""
        // forEachTag reads to the end of the message and returns the bytes kept by
        // readUnknownField, and a repeated tag 1 keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
        when (tag) {
          1 -> version = ProtoAdapter.STRING.decode(reader)
          else -> reader.readUnknownField(tag)
        }
        }
        return ConfirmTermsAndConditionsRequest(
          version = version,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped, because version carries no redaction marking and is kept
      // as is.
      override fun redact(`value`: ConfirmTermsAndConditionsRequest): ConfirmTermsAndConditionsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
