/*
 * Carries a login code and the session it belongs to as an immutable proto3 message, converted to
 * and from bytes by the companion ADAPTER. Both fields are strings that stay off the wire while
 * empty. decode starts from empty strings and overwrites whichever of tags 1 and 2 it finds. Any
 * other tag is kept as raw bytes in unknownFields, which is written back after the known fields
 * and counted in equals and hashCode.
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

/**
 * With both strings empty and no unknown bytes, encodedSize is 0 and encode writes nothing.
 */
public class LoginFlowSubmitCodeRequest(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
    )
    public val session: String = "",
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
    )
    public val code: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginFlowSubmitCodeRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin and always throws; copy is the way to derive a changed request.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * unknownFields is compared first, so matching session and code values still differ if one
     * side carried extra tags.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoginFlowSubmitCodeRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (session != other.session) return false
        if (code != other.code) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached in the message; 0 means not computed yet.
        var result = super.hashCode
        if (result == 0) {
            // Combines as result * 37 + hash in the order equals checks; a final 0 is not stored
            // and is computed again on the next call.
            result = unknownFields.hashCode()
            result = result * 37 + session.hashCode()
            result = result * 37 + code.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both strings, the code included, are printed after sanitize, e.g.
     * LoginFlowSubmitCodeRequest{session=..., code=...}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """session=${sanitize(session)}"""
        result += """code=${sanitize(code)}"""
        return result.joinToString(prefix = "LoginFlowSubmitCodeRequest{", separator = ", ",
                postfix = "}")
    }

    /**
     * copy(code = "123456") keeps session and unknownFields from this instance.
     */
    public fun copy(
        session: String = this.session,
        code: String = this.code,
        unknownFields: ByteString = this.unknownFields,
    ): LoginFlowSubmitCodeRequest = LoginFlowSubmitCodeRequest(session, code, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LoginFlowSubmitCodeRequest> = object :
                ProtoAdapter<LoginFlowSubmitCodeRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            LoginFlowSubmitCodeRequest::class, 
            "type.googleapis.com/customer.http.v2.LoginFlowSubmitCodeRequest", 
            PROTO_3, 
            null, 
            "customer/http/v2/customer.proto"
        ) {
            // Fields holding their proto3 default value are not written.
            public override fun encodedSize(`value`: LoginFlowSubmitCodeRequest): Int {
                // Must equal what encode writes: session "s1" with code "42" gives (1+1+2) +
                // (1+1+2) = 8 bytes.
                var size = value.unknownFields.size
                if (value.session != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.session)
                if (value.code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.code)
                return size
            }

            public override fun encode(writer: ProtoWriter,
                    `value`: LoginFlowSubmitCodeRequest): Unit {
                if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session)
                if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
                // Unknown bytes follow the known fields, which go out as tag 1 then tag 2.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer needs the fields in reverse order.
            public override fun encode(writer: ReverseProtoWriter,
                    `value`: LoginFlowSubmitCodeRequest): Unit {
                // Written first so it lands last once the reverse writer's output is read forward,
                // matching the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.code != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.code)
                if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session)
            }

            public override fun decode(reader: ProtoReader): LoginFlowSubmitCodeRequest {
                var session: String = ""
                var code: String = ""
                // forEachTag loops until the message ends and returns the collected unknown bytes;
                // if tag 2 appears twice, the later code wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> session = ProtoAdapter.STRING.decode(reader)
                        2 -> code = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LoginFlowSubmitCodeRequest(
                  session = session,
                  code = code,
                  unknownFields = unknownFields
                )
            }

            // Only unknownFields is cleared; session and code stay in the redacted copy.
            public override fun redact(`value`: LoginFlowSubmitCodeRequest):
                    LoginFlowSubmitCodeRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
