/*
 * Holds a list of CustomerProfile messages and turns it into protobuf bytes and back through the
 * companion ADAPTER, which hands every element to CustomerProfile.ADAPTER for sizing, encoding,
 * decoding and redaction. Each profile is its own length-delimited tag 1 record, so decoding
 * appends profiles in arrival order. Other tags are kept as raw bytes in unknownFields and written
 * after the profiles.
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
import com.squareup.wire.`internal`.redactElements
import okio.ByteString
import kotlin.DeprecationLevel

/**
 * The response message containing the `CustomerProfile`s for a
 * list of customerIds in [CustomerProfileBatchRequest].
 */
public class CustomerProfileBatchResponse(
    customerProfiles: List<CustomerProfile> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomerProfileBatchResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * The `CustomerProfile`s for the customerIds in [CustomerProfileBatchRequest].
     */
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.customer.http.v2.CustomerProfile#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    public val customerProfiles: List<CustomerProfile> = immutableCopyOf("customerProfiles",
            customerProfiles)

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

    public fun copy(customerProfiles: List<CustomerProfile> = this.customerProfiles, unknownFields:
            ByteString = this.unknownFields): CustomerProfileBatchResponse =
            CustomerProfileBatchResponse(customerProfiles, unknownFields)

    /**
     * Compares profiles in list order using each profile's own equals, and retained unknown bytes
     * must also match.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CustomerProfileBatchResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (customerProfiles != other.customerProfiles) return false
        return true
    }

    /**
     * Cached in the inherited hashCode field; 0 means not computed, so a sum of 0 is recomputed
     * each time.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + customerProfiles.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Each profile is shown through its own toString, with no sanitize step; an empty list
        // prints as CustomerProfileBatchResponse{}.
        if (customerProfiles.isNotEmpty()) result += """customerProfiles=$customerProfiles"""
        return result.joinToString(prefix = "CustomerProfileBatchResponse{", separator = ", ",
                postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CustomerProfileBatchResponse> = object :
                ProtoAdapter<CustomerProfileBatchResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            CustomerProfileBatchResponse::class, 
            "type.googleapis.com/customer.http.v2.CustomerProfileBatchResponse", 
            PROTO_3, 
            null, 
            "customer/http/v2/customer.proto"
        ) {
            public override fun encodedSize(`value`: CustomerProfileBatchResponse): Int {
                var size = value.unknownFields.size
                // Each profile costs a key byte, a varint length prefix and its own encoded size:
                // a 20-byte profile takes 22 bytes, and an empty list adds nothing.
                size += CustomerProfile.ADAPTER.asRepeated().encodedSizeWithTag(1,
                        value.customerProfiles)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CustomerProfileBatchResponse):
                    Unit {
                // Profiles are written in list order before the retained unknown bytes; the total
                // must match encodedSize for an enclosing length prefix to be right.
                CustomerProfile.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.customerProfiles)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`:
                    CustomerProfileBatchResponse): Unit {
                // Runs in reverse order of the forward encode because this writer fills from the
                // end.
                writer.writeBytes(value.unknownFields)
                CustomerProfile.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.customerProfiles)
            }

            public override fun decode(reader: ProtoReader): CustomerProfileBatchResponse {
                val customerProfiles = mutableListOf<CustomerProfile>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag 1 record is decoded as a whole CustomerProfile and appended; an
                        // exception thrown inside it propagates out of this decode.
                        1 -> customerProfiles.add(CustomerProfile.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CustomerProfileBatchResponse(
                  customerProfiles = customerProfiles,
                  unknownFields = unknownFields
                )
            }

            // Every profile is replaced by its redacted form from CustomerProfile.ADAPTER and
            // unknown bytes are dropped; list length and order stay the same.
            public override fun redact(`value`: CustomerProfileBatchResponse):
                    CustomerProfileBatchResponse = value.copy(
              customerProfiles = value.customerProfiles.redactElements(CustomerProfile.ADAPTER),
              unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
