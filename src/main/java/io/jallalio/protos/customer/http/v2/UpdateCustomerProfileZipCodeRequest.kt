/*
 * Models a proto3 request holding one string, zipCode at tag 1, and it keeps any unrecognized
 * fields as raw bytes so that they survive a decode and re-encode. Instances are immutable, and
 * copy makes changed versions. All binary work goes through the companion ADAPTER: decode reads
 * tags until the message ends, encodedSize and both encode overloads skip an empty zipCode, and
 * redact drops the unknown bytes. equals and hashCode cover both zipCode and unknownFields, while
 * toString shows only zipCode.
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

/**
 * @param zipCode
 * Customer's ZIP code
 */
class UpdateCustomerProfileZipCodeRequest(
    @field:WireField(
        schemaIndex = 0,
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val zipCode: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateCustomerProfileZipCodeRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, and the hidden deprecation keeps it out of Kotlin callers' reach, so new
     * values come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    /**
     * A zipCode match is not enough for equality: two requests whose retained unknown bytes differ
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateCustomerProfileZipCodeRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (zipCode != other.zipCode) return false
        return true
    }

    /**
     * The inherited hashCode field caches the result, with 0 meaning "not computed yet", so a hash
     * that really is 0 is recomputed on every call; the value is unknownFields.hashCode() * 37 +
     * zipCode.hashCode().
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + zipCode.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes the zip text for display, and unknown fields never appear in the
        // output.
        result += """zipCode=${sanitize(zipCode)}"""
        return result.joinToString(prefix = "UpdateCustomerProfileZipCodeRequest{", separator = ", ", postfix = "}")
    }

    fun copy(
        zipCode: String = this.zipCode,
        unknownFields: ByteString = this.unknownFields,
    ): UpdateCustomerProfileZipCodeRequest = UpdateCustomerProfileZipCodeRequest(zipCode, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<UpdateCustomerProfileZipCodeRequest> = object : ProtoAdapter<UpdateCustomerProfileZipCodeRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdateCustomerProfileZipCodeRequest::class,
            "type.googleapis.com/customer.http.v2.UpdateCustomerProfileZipCodeRequest",
            Syntax.PROTO_3,
            null,
            "customer/http/v2/customer.proto",
        ) {
            override fun encodedSize(`value`: UpdateCustomerProfileZipCodeRequest): Int {
                var size: Int = value.unknownFields.size
                // The empty-string check must match encode, since proto3 leaves a default value
                // out; a request with an empty zip and no unknown fields sizes to 0 bytes.
                if (value.zipCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.zipCode)
                return size
            }

            // Only the unknown bytes are removed, and zipCode is carried over unchanged.
            override fun redact(`value`: UpdateCustomerProfileZipCodeRequest): UpdateCustomerProfileZipCodeRequest = value.copy(
                unknownFields = ByteString.EMPTY,
            )

            override fun encode(writer: ProtoWriter, `value`: UpdateCustomerProfileZipCodeRequest) {
                if (value.zipCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.zipCode)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills its buffer from the back, so writing unknownFields first places
            // them after field 1, which matches the byte order of the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: UpdateCustomerProfileZipCodeRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.zipCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.zipCode)
            }

            override fun decode(reader: ProtoReader): UpdateCustomerProfileZipCodeRequest {
                var zipCode: String = ""
                // The token from beginMessage has to be handed to endMessageAndGetUnknownFields,
                // which returns the bytes gathered by readUnknownField.
                val unknownFields = reader.beginMessage()

                while (true) {
                    // nextTag yields -1 at the end of the message, and any tag other than 1 is
                    // kept as unknown rather than rejected; if tag 1 appears twice, the later
                    // value wins.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> zipCode = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                return UpdateCustomerProfileZipCodeRequest(
                    zipCode = zipCode,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }
        }
    }
}
