/*
 * Holds a list of customer id strings and turns it into protobuf bytes and back through the
 * companion ADAPTER. Each id is its own tag 1 record, so decoding appends ids in arrival order and
 * keeps duplicates and empty strings. Other tags are kept as raw bytes in unknownFields and
 * written after the ids.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import kotlin.DeprecationLevel

public class CustomerProfileBatchRequest(
    customerId: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomerProfileBatchRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    public val customerId: List<String> = immutableCopyOf("customerId", customerId)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and throws AssertionError if reached; use the constructor or copy
     * instead.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(customerId: List<String> = this.customerId, unknownFields: ByteString =
            this.unknownFields): CustomerProfileBatchRequest = CustomerProfileBatchRequest(customerId,
            unknownFields)

    /**
     * Lists compare in order, so the same ids in another order are not equal; retained unknown
     * bytes must match too.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CustomerProfileBatchRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (customerId != other.customerId) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field, with 0 meaning not yet computed.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + customerId.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list prints as just the braces, CustomerProfileBatchRequest{}.
        if (customerId.isNotEmpty()) result += """customerId=${sanitize(customerId)}"""
        return result.joinToString(prefix = "CustomerProfileBatchRequest{", separator = ", ",
                postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CustomerProfileBatchRequest> = object :
                ProtoAdapter<CustomerProfileBatchRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            CustomerProfileBatchRequest::class, 
            "type.googleapis.com/customer.http.v2.CustomerProfileBatchRequest", 
            PROTO_3, 
            null, 
            "customer/http/v2/customer.proto"
        ) {
            public override fun encodedSize(`value`: CustomerProfileBatchRequest): Int {
                var size = value.unknownFields.size
                // Strings are not packed, so each id costs a key byte, a length prefix and its
                // UTF-8 bytes: ids "a" and "bc" give 3 + 4 = 7 bytes, and an empty list adds
                // nothing.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.customerId)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CustomerProfileBatchRequest):
                    Unit {
                // Ids go out in list order, followed by the retained unknown bytes.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.customerId)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`:
                    CustomerProfileBatchRequest): Unit {
                // Reversed relative to the forward encode because this writer builds from the end,
                // which yields the same byte layout.
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.customerId)
            }

            public override fun decode(reader: ProtoReader): CustomerProfileBatchRequest {
                val customerId = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // One element is added per tag 1 record, with no de-duplication.
                        1 -> customerId.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CustomerProfileBatchRequest(
                  customerId = customerId,
                  unknownFields = unknownFields
                )
            }

            // The ids are kept; only the unknown bytes are removed.
            public override fun redact(`value`: CustomerProfileBatchRequest):
                    CustomerProfileBatchRequest = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
