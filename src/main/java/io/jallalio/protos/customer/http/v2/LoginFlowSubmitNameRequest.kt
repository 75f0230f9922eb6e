/*
 * Holds a proto3 message with three string fields, session (tag 1), firstName (tag 3) and lastName
 * (tag 4), and converts it to and from protobuf bytes through the companion ADAPTER given to the
 * Message base class. encodedSize, both encode methods and decode must agree on the same tags and
 * on the rule that an empty string is neither written nor expected. Decoding starts every field at
 * "", fills the ones present, and keeps any other tag in unknownFields so it survives a re-encode.
 * equals, hashCode and toString cover all three fields, and hashCode also covers the unknown
 * bytes.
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

public class LoginFlowSubmitNameRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val session: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val firstName: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val lastName: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginFlowSubmitNameRequest, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    session: String = this.session,
    firstName: String = this.firstName,
    lastName: String = this.lastName,
    unknownFields: ByteString = this.unknownFields,
  ): LoginFlowSubmitNameRequest = LoginFlowSubmitNameRequest(session, firstName, lastName,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoginFlowSubmitNameRequest) return false
    // Unknown fields count toward equality, so two messages with equal names and session can still
    // differ here.
    if (unknownFields != other.unknownFields) return false
    if (session != other.session) return false
    if (firstName != other.firstName) return false
    if (lastName != other.lastName) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed, so the hash is worked out once and stored in the
    // base class.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + session.hashCode()
      // Each field is folded in with multiplier 37, in tag order, starting from the unknown-field
      // hash.
      result = result * 37 + firstName.hashCode()
      result = result * 37 + lastName.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Values go through sanitize before being joined into the text.
    result += """session=${sanitize(session)}"""
    result += """firstName=${sanitize(firstName)}"""
    result += """lastName=${sanitize(lastName)}"""
    return result.joinToString(prefix = "LoginFlowSubmitNameRequest{", separator = ", ", postfix =
        "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; build or change instances with the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LoginFlowSubmitNameRequest> = object :
        ProtoAdapter<LoginFlowSubmitNameRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      LoginFlowSubmitNameRequest::class, 
      "type.googleapis.com/customer.http.v2.LoginFlowSubmitNameRequest", 
      PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      // Must equal the bytes encode writes. For example, firstName "xy" with other fields empty
      // and no unknown bytes gives 1 key byte, 1 length byte and 2 data bytes, so 4; session and
      // lastName add nothing.
      override fun encodedSize(`value`: LoginFlowSubmitNameRequest): Int {
        var size = value.unknownFields.size
        if (value.session != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session)
        if (value.firstName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.firstName)
        if (value.lastName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.lastName)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LoginFlowSubmitNameRequest) {
        // Empty strings are skipped, matching the "" defaults in decode.
        if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session)
        if (value.firstName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.firstName)
        if (value.lastName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lastName)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds from the end, so unknown bytes come first and tags go 4, 3, 1 to
      // give the same output as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: LoginFlowSubmitNameRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.lastName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lastName)
        if (value.firstName != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.firstName)
        if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session)
      }

      override fun decode(reader: ProtoReader): LoginFlowSubmitNameRequest {
        var session: String = ""
        var firstName: String = ""
        var lastName: String = ""
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // -1 from nextTag marks the end of this message's bytes.
          if (tag == -1) break
          // No field uses tag 2, so a tag 2 in the input lands in unknownFields like any other
          // unlisted tag.
          when (tag) {
            1 -> session = ProtoAdapter.STRING.decode(reader)
            3 -> firstName = ProtoAdapter.STRING.decode(reader)
            4 -> lastName = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Must follow the loop and use the token from beginMessage; it returns the bytes kept by
        // readUnknownField.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return LoginFlowSubmitNameRequest(
          session = session,
          firstName = firstName,
          lastName = lastName,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed; session, firstName and lastName are kept unchanged.
      override fun redact(`value`: LoginFlowSubmitNameRequest): LoginFlowSubmitNameRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
