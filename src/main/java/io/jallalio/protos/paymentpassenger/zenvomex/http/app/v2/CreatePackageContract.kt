/*
 * Holds an immutable proto3 message with a package type id, an optional expiry instant and a
 * signature string, along with a companion Wire ProtoAdapter that sizes, writes, reads and redacts
 * it. When encoding, any field equal to its proto3 default (an empty string or a null instant) is
 * skipped, so an all-default message encodes to its unknown fields alone. Decoding fills the three
 * fields and keeps every unrecognized tag as raw bytes in unknownFields. Both encoders write those
 * bytes back out, so fields from a newer schema survive a decode and re-encode round trip.
 */
package io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString
import java.time.Instant

class CreatePackageContract(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "packageTypeId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val package_type_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "validUntil",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val valid_until: Instant? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val signature: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePackageContract, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreatePackageContract) return false
        // unknownFields takes part in equality, so two messages with the same known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (package_type_id != other.package_type_id) return false
        if (valid_until != other.valid_until) return false
        if (signature != other.signature) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, and 0 means "not computed yet". A hash that really
        // comes out as 0 is recomputed on every call, which is slower but still correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + package_type_id.hashCode()
            result = result * 37 + (valid_until?.hashCode() ?: 0)
            result = result * 37 + signature.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """package_type_id=${sanitize(package_type_id)}"""
        // A null valid_until is left out of the text entirely, while the two strings are printed
        // even when they are empty.
        if (valid_until != null) result += """valid_until=$valid_until"""
        result += """signature=${sanitize(signature)}"""
        return result.joinToString(prefix = "CreatePackageContract{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Every call throws, so use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    /**
     * Any argument left out keeps this instance's current value. Passing unknownFields explicitly
     * lets a caller drop or replace the preserved bytes.
     */
    fun copy(
        package_type_id: String = this.package_type_id,
        valid_until: Instant? = this.valid_until,
        signature: String = this.signature,
        unknownFields: ByteString = this.unknownFields,
    ): CreatePackageContract = CreatePackageContract(package_type_id, valid_until, signature, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CreatePackageContract> = object : ProtoAdapter<CreatePackageContract>(
            FieldEncoding.LENGTH_DELIMITED, 
            CreatePackageContract::class, 
            "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.CreatePackageContract", 
            PROTO_3, 
            null, 
            "paymentpassenger/zenvomex/http/app/v2/http.proto"
        ) {
            // The skip conditions here must match encode exactly, or length prefixes written
            // around this message would disagree with its real bytes. For example, package_type_id
            // "ab" adds 4 bytes: one tag byte, one length byte and 2 data bytes.
            override fun encodedSize(value: CreatePackageContract): Int {
                var size = value.unknownFields.size
                if (value.package_type_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_type_id)
                if (value.valid_until != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.valid_until)
                if (value.signature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.signature)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CreatePackageContract) {
                if (value.package_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_type_id)
                if (value.valid_until != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.valid_until)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.signature)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from back to front. Writing unknown fields first
            // and then tags 3, 2, 1 therefore produces the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CreatePackageContract) {
                writer.writeBytes(value.unknownFields)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.signature)
                if (value.valid_until != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.valid_until)
                if (value.package_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_type_id)
            }

            override fun decode(reader: ProtoReader): CreatePackageContract {
                var package_type_id: String = ""
                var valid_until: Instant? = null
                var signature: String = ""
                // forEachTag calls the block once per field read and returns the bytes gathered by
                // readUnknownField. If a tag appears twice, the later assignment wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> package_type_id = ProtoAdapter.STRING.decode(reader)
                        2 -> valid_until = ProtoAdapter.INSTANT.decode(reader)
                        3 -> signature = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CreatePackageContract(
                    package_type_id = package_type_id,
                    valid_until = valid_until,
                    signature = signature,
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps both strings, passes valid_until through the INSTANT adapter's
            // redact, and drops all preserved unknown bytes.
            override fun redact(value: CreatePackageContract): CreatePackageContract = value.copy(
                valid_until = value.valid_until?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
