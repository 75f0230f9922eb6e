/*
 * Defines a proto3 message that holds a single session string, along with the Wire adapter that
 * sizes, writes, reads and redacts it. The adapter writes session under tag 1 only when it is
 * non-empty. It keeps every other tag in unknownFields, so decoding and then re-encoding carries
 * those tags through. Instances are immutable: copy makes altered versions, and equals, hashCode
 * and toString are built from session and unknownFields.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.DeprecationLevel

/**
 * session defaults to the empty string, which is both the value never written and the value decode
 * returns when tag 1 is absent.
 */
class LoginFlowNewAccountRequest(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val session: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginFlowNewAccountRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws; instances come only from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoginFlowNewAccountRequest) return false
        // A message with extra unrecognised tags is not equal to one with the same session but
        // without those tags.
        if (unknownFields != other.unknownFields) return false
        if (session != other.session) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero marks an uncomputed hash in the inherited cache field, so the sum is computed once
        // and reused unless it happens to be 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + session.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """session=${sanitize(session)}"""
        return result.joinToString(prefix = "LoginFlowNewAccountRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Unspecified arguments keep this object's values, unknown fields included.
     */
    fun copy(
        session: String = this.session,
        unknownFields: ByteString = this.unknownFields,
    ): LoginFlowNewAccountRequest = LoginFlowNewAccountRequest(session, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LoginFlowNewAccountRequest> = object : ProtoAdapter<LoginFlowNewAccountRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            LoginFlowNewAccountRequest::class, 
            "type.googleapis.com/customer.http.v2.LoginFlowNewAccountRequest", 
            Syntax.PROTO_3, 
            null, 
            "customer/http/v2/customer.proto"
        ) {
            override fun encodedSize(`value`: LoginFlowNewAccountRequest): Int {
                var size = value.unknownFields.size
                // Example: session "ab12" adds one tag byte, one length byte and 4 content bytes,
                // 6 in total, on top of any unknown field bytes.
                if (value.session != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: LoginFlowNewAccountRequest) {
                if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session)
                // Unknown tags are appended after session, so bytes the reader did not recognise
                // survive a decode-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: LoginFlowNewAccountRequest) {
                // The reverse writer fills from the end, so writing unknown fields first here
                // places them last in the output, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session)
            }

            override fun decode(reader: ProtoReader): LoginFlowNewAccountRequest {
                var session: String = ""
                // Any tag other than 1 is read as an unknown field, and its bytes become the
                // returned unknownFields. A repeated tag 1 overwrites session with the later
                // value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> session = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    } 
                }
                return LoginFlowNewAccountRequest(
                    session = session,
                    unknownFields = unknownFields
                )
            }

            // Clears only unknownFields; session is returned unchanged.
            override fun redact(`value`: LoginFlowNewAccountRequest): LoginFlowNewAccountRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
