/*
 * Holds a proto3 message with two string fields, session (tag 1) and email (tag 2), and converts
 * it to and from protobuf bytes through the companion ADAPTER, which is passed to the Message base
 * class when an instance is built. Decoding keeps the known fields and collects every other tag
 * into unknownFields, and encoding writes those bytes back out. Empty strings are the defaults and
 * are never written, so an all-empty message with no unknown fields encodes to zero bytes.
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
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.`internal`.sanitize

import kotlin.jvm.JvmField

import okio.ByteString

public class LoginFlowSubmitEmailRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val session: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val email: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginFlowSubmitEmailRequest, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    session: String = this.session,
    email: String = this.email,
    unknownFields: ByteString = this.unknownFields,
  ): LoginFlowSubmitEmailRequest = LoginFlowSubmitEmailRequest(session, email, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginFlowSubmitEmailRequest) return false
    // Unknown fields take part in equality, so messages with the same session and email but
    // different kept unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (session != other.session) return false
    if (email != other.email) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash, with 0 meaning not yet computed; a hash that truly comes out
    // as 0 is just recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + session.hashCode()
      result = result * 37 + email.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both values go through sanitize rather than being printed raw.
    result += """session=${sanitize(session)}"""
    result += """email=${sanitize(email)}"""
    return result.joinToString(prefix = "LoginFlowSubmitEmailRequest{", separator = ", ", postfix =
        "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Instances are built only through the constructor or copy; this builder entry point always
   * throws.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LoginFlowSubmitEmailRequest> = object :
        ProtoAdapter<LoginFlowSubmitEmailRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LoginFlowSubmitEmailRequest::class, 
      "type.googleapis.com/customer.http.v2.LoginFlowSubmitEmailRequest", 
      PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      // Must match what encode writes: same skip rule for empty strings, plus the raw unknown
      // bytes. For example, session "ab" alone costs 1 key byte, 1 length byte and 2 data bytes,
      // so 4.
      override fun encodedSize(`value`: LoginFlowSubmitEmailRequest): Int {
        var size = value.unknownFields.size
        if (value.session != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session)
        if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.email)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LoginFlowSubmitEmailRequest) {
        // A field equal to "" is left out, and the decoder's "" default restores it.
        if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the back, so these steps run opposite to the
      // forward encode to give the same byte order.
      override fun encode(writer: ReverseProtoWriter, `value`: LoginFlowSubmitEmailRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.email)
        if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session)
      }

      override fun decode(reader: ProtoReader): LoginFlowSubmitEmailRequest {
        var session: String = ""
        var email: String = ""
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If tag 1 appears twice, the later value overwrites the earlier one.
            1 -> session = ProtoAdapter.STRING.decode(reader)
            2 -> email = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Needs the token from beginMessage and must follow the loop; it returns the bytes that
        // readUnknownField kept.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return LoginFlowSubmitEmailRequest(
          session = session,
          email = email,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops unknown fields; session and email are kept as they are.
      override fun redact(`value`: LoginFlowSubmitEmailRequest): LoginFlowSubmitEmailRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
