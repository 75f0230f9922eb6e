/*
 * Carries an error as a numeric code and a message, and turns it into protobuf bytes and back
 * through the companion ADAPTER. Fields at their defaults, NONE and the empty string, are left off
 * the wire and come back as those defaults on decode. Bytes under tags the decoder does not know,
 * and code numbers the Code enum does not list, are kept in unknownFields so that re-encoding
 * writes them out again.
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
import okio.ByteString
import kotlin.DeprecationLevel

public class CustomerError(
    /**
     * The error code
     */
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.customer.http.v2.CustomerError${'$'}Code#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val code: Code = Code.NONE,
    /**
     * The error message.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val message: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomerError, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and throws AssertionError if reached; build new values with the
     * constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        code: Code = this.code,
        message: String = this.message,
        unknownFields: ByteString = this.unknownFields,
    ): CustomerError = CustomerError(code, message, unknownFields)

    /**
     * Retained unknown bytes count too, so two errors with the same code and message but different
     * unknown fields are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CustomerError) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, where 0 means not yet computed, so a sum that is
     * itself 0 is recomputed on each call.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + message.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """code=$code"""
        result += """message=${sanitize(message)}"""
        return result.joinToString(prefix = "CustomerError{", separator = ", ", postfix = "}")
    }

    public enum class Code(
        override val `value`: Int,
    ) : WireEnum {
        NONE(0),
        GENERAL_ERROR(1),
        /**
         * An error code denoting an unknown version.
         */
        UNKNOWN_VERSION(2),
        ;

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<Code> = object : EnumAdapter<Code>(
                Code::class,
                Syntax.PROTO_3,
                Code.NONE)
            {
                // A null from fromValue makes EnumAdapter's decode throw
                // EnumConstantNotFoundException, which the message decoder below catches.
                public override fun fromValue(`value`: Int): Code? = Code.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): Code? = when (value) {
                0 -> Code.NONE
                1 -> Code.GENERAL_ERROR
                2 -> Code.UNKNOWN_VERSION
                else -> null
            }
        }
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CustomerError> = object : ProtoAdapter<CustomerError>(
            FieldEncoding.LENGTH_DELIMITED,
            CustomerError::class,
            "type.googleapis.com/customer.http.v2.CustomerError",
            PROTO_3,
            null,
            "customer/http/v2/customer.proto"
        ) {
            // Must skip the same defaults as encode. Example: GENERAL_ERROR with message "hi" and
            // no unknown fields takes 2 bytes for tag 1 (key, varint 1) and 4 bytes for tag 2
            // (key, length, two bytes), 6 in all.
            public override fun encodedSize(`value`: CustomerError): Int {
                var size = value.unknownFields.size
                if (value.code != Code.NONE) size += Code.ADAPTER.encodedSizeWithTag(1, value.code)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.message)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CustomerError): Unit {
                if (value.code != Code.NONE) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so these steps run opposite to the
            // forward encode to give the same byte layout.
            public override fun encode(writer: ReverseProtoWriter, `value`: CustomerError): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.message)
                if (value.code != Code.NONE) Code.ADAPTER.encodeWithTag(writer, 1, value.code)
            }

            public override fun decode(reader: ProtoReader): CustomerError {
                var code: Code = Code.NONE
                var message: String = ""
                // forEachTag reads to the end of the message and returns whatever readUnknownField
                // and addUnknownField collected along the way.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An unlisted number such as 7 leaves code at NONE and is stored as a
                        // varint unknown field under tag 1, so it is not lost on re-encoding.
                        1 -> try {
                            code = Code.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> message = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CustomerError(
                  code = code,
                  message = message,
                  unknownFields = unknownFields
                )
            }

            // Only the retained unknown bytes are dropped; code and message come back unchanged.
            public override fun redact(`value`: CustomerError): CustomerError = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
