/*
 * Models the proto3 reply that mirrors the zip-code request: one string zipCode at tag 1, plus
 * unrecognized fields kept as raw bytes. The companion ADAPTER parses and writes the binary form
 * and leaves out an empty zipCode, as proto3 does for defaults. Values are immutable, and copy
 * derives new ones. Equality and hashing include the unknown bytes, while toString prints only
 * zipCode.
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

class UpdateCustomerProfileZipCodeResponse(
    @field:WireField(
        schemaIndex = 0,
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val zipCode: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateCustomerProfileZipCodeResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws an AssertionError, and it is hidden from Kotlin, so a response is built with
     * the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    /**
     * Responses with the same zipCode still differ when their preserved unknown fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateCustomerProfileZipCodeResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (zipCode != other.zipCode) return false
        return true
    }

    /**
     * Computed once and stored in the inherited field, keyed on 0 as "unset": result =
     * unknownFields.hashCode() * 37 + zipCode.hashCode().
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
        // The zip value is escaped by sanitize, and unknown bytes are not shown.
        result += """zipCode=${sanitize(zipCode)}"""
        return result.joinToString(prefix = "UpdateCustomerProfileZipCodeResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
        zipCode: String = this.zipCode,
        unknownFields: ByteString = this.unknownFields,
    ): UpdateCustomerProfileZipCodeResponse = UpdateCustomerProfileZipCodeResponse(zipCode, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<UpdateCustomerProfileZipCodeResponse> = object : ProtoAdapter<UpdateCustomerProfileZipCodeResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            UpdateCustomerProfileZipCodeResponse::class,
            "type.googleapis.com/customer.http.v2.UpdateCustomerProfileZipCodeResponse",
            Syntax.PROTO_3,
            null,
            "customer/http/v2/customer.proto",
        ) {
            override fun encodedSize(`value`: UpdateCustomerProfileZipCodeResponse): Int {
                var size: Int = value.unknownFields.size
                // An empty zipCode adds no bytes, which keeps the size equal to what encode
                // writes; with no unknown fields the total is 0.
                if (value.zipCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.zipCode)
                return size
            }

            // redact keeps zipCode and strips only unknownFields.
            override fun redact(`value`: UpdateCustomerProfileZipCodeResponse): UpdateCustomerProfileZipCodeResponse = value.copy(
                unknownFields = ByteString.EMPTY,
            )

            override fun encode(writer: ProtoWriter, `value`: UpdateCustomerProfileZipCodeResponse) {
                if (value.zipCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.zipCode)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output back to front, so the unknown bytes written here
            // end up after field 1, just as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: UpdateCustomerProfileZipCodeResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.zipCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.zipCode)
            }

            override fun decode(reader: ProtoReader): UpdateCustomerProfileZipCodeResponse {
                var zipCode: String = ""
                // This token is paired with endMessageAndGetUnknownFields below, which gathers
                // every skipped field into the new message.
                val unknownFields = reader.beginMessage()

                while (true) {
                    // Reading stops at -1; tag 1 overwrites zipCode each time it appears, and
                    // every other tag is stored as unknown.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> zipCode = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                return UpdateCustomerProfileZipCodeResponse(
                    zipCode = zipCode,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }
        }
    }
}
