/*
 * Holds the reply to one login-flow step as an immutable proto3 message: an action code plus
 * session and email strings. The companion ADAPTER turns it to and from bytes. encodedSize and
 * both encode methods skip fields left at their defaults, and decode builds a new instance
 * starting from those defaults. Bytes under tags this class does not know are carried in
 * unknownFields, so they survive a decode-then-encode round trip and count in equals and hashCode.
 */
package io.jallalio.protos.customer.http.v2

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
import com.squareup.wire.`internal`.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every field has a default, so an instance built with no arguments has an encodedSize of 0 and
 * encodes to no bytes.
 */
public class LoginFlowResponse(
    @field:WireField(
            tag = 1,
            adapter = "io.jallalio.protos.customer.http.v2.LoginFlowResponse${'$'}Action#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
    )
    public val action: Action = Action.INVALID,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
    )
    public val session: String = "",
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
    )
    public val email: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoginFlowResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin and always throws; use copy to derive a changed message.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes must match too, so a decoded message that carried an unrecognised tag is not
     * equal to one built with the same three known values.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LoginFlowResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (action != other.action) return false
        if (session != other.session) return false
        if (email != other.email) return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached in the message; 0 means not computed yet.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 + its hash, in the order equals checks them; a
            // final value of 0 is not stored and is recomputed on each call.
            result = result * 37 + action.hashCode()
            result = result * 37 + session.hashCode()
            result = result * 37 + email.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings pass through sanitize and action prints by constant name, e.g.
     * LoginFlowResponse{action=DONE, session=..., email=...}.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """action=$action"""
        result += """session=${sanitize(session)}"""
        result += """email=${sanitize(email)}"""
        return result.joinToString(prefix = "LoginFlowResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(action = Action.DONE) keeps session,
     * email and unknownFields unchanged.
     */
    public fun copy(
        action: Action = this.action,
        session: String = this.session,
        email: String = this.email,
        unknownFields: ByteString = this.unknownFields,
    ): LoginFlowResponse = LoginFlowResponse(action, session, email, unknownFields)

    /**
     * Step codes carried in tag 1; the numbers are the wire values, and 6 has no constant.
     */
    public enum class Action(
        override val `value`: Int,
    ) : WireEnum {
        // Zero is the proto3 default: it is never written, and a missing tag 1 decodes to it.
        INVALID(0),
        DONE(1),
        ENTER_EMAIL(2),
        ENTER_NAME(3),
        ENTER_CODE(4),
        ENTER_CODE_PHONE_CHANGE(5),
        DONE_WITH_CUSTOMER_UPDATED(7),
        ;

        public companion object {
            /**
             * Enum codec for tag 1; INVALID is passed as the identity value that proto3 leaves off
             * the wire.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
                Action::class,
                Syntax.PROTO_3,
                LoginFlowResponse.Action.INVALID,
            ) {
                public override fun fromValue(`value`: Int): Action? = Action.fromValue(value)
            }

            /**
             * Maps a wire number back to a constant; any number other than 0-5 or 7, such as 6 or
             * -1, gives null, which the adapter rejects.
             */
            @JvmStatic
            public fun fromValue(`value`: Int): Action? = when (value) {
                0 -> LoginFlowResponse.Action.INVALID
                1 -> LoginFlowResponse.Action.DONE
                2 -> LoginFlowResponse.Action.ENTER_EMAIL
                3 -> LoginFlowResponse.Action.ENTER_NAME
                4 -> LoginFlowResponse.Action.ENTER_CODE
                5 -> LoginFlowResponse.Action.ENTER_CODE_PHONE_CHANGE
                7 -> LoginFlowResponse.Action.DONE_WITH_CUSTOMER_UPDATED
                else -> null
            }
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LoginFlowResponse> = object :
                ProtoAdapter<LoginFlowResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            LoginFlowResponse::class, 
            "type.googleapis.com/customer.http.v2.LoginFlowResponse", 
            PROTO_3, 
            null, 
            "customer/http/v2/customer.proto"
        ) {
            // Fields holding their proto3 default value are not written.
            public override fun encodedSize(`value`: LoginFlowResponse): Int {
                // Must equal what encode writes: a session of "ab" alone adds 1 tag byte + 1
                // length byte + 2 bytes = 4.
                var size = value.unknownFields.size
                if (value.action != Action.INVALID) size +=
                        Action.ADAPTER.encodedSizeWithTag(1, value.action)
                if (value.session != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.session)
                if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.email)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: LoginFlowResponse): Unit {
                if (value.action != Action.INVALID) Action.ADAPTER.encodeWithTag(writer, 1,
                        value.action)
                if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session)
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer needs the fields in reverse order.
            public override fun encode(writer: ReverseProtoWriter, `value`: LoginFlowResponse):
                    Unit {
                // Written first so it ends up last, giving the same byte order as the forward
                // encode.
                writer.writeBytes(value.unknownFields)
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.email)
                if (value.session != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.session)
                if (value.action != Action.INVALID) Action.ADAPTER.encodeWithTag(writer, 1,
                        value.action)
            }

            public override fun decode(reader: ProtoReader): LoginFlowResponse {
                var action: Action = Action.INVALID
                var session: String = ""
                var email: String = ""
                // forEachTag reads until the message ends and returns the bytes gathered as
                // unknown fields; a tag seen twice keeps its last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // For example, a 6 here matches no constant, so action keeps its earlier
                        // value (INVALID if unset) and the 6 is saved under tag 1 for re-encoding.
                        1 -> try {
                            action = Action.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Unknown enum values are kept as unknown fields.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> session = ProtoAdapter.STRING.decode(reader)
                        3 -> email = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LoginFlowResponse(
                  action = action,
                  session = session,
                  email = email,
                  unknownFields = unknownFields
                )
            }

            // Only unknownFields is dropped; session and email stay as they are.
            public override fun redact(`value`: LoginFlowResponse): LoginFlowResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
