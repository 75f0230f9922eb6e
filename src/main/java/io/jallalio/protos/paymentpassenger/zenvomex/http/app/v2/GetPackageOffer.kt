/*
 * Carries a single string field, package_type_id at tag 1, and turns it into protobuf bytes and
 * back under proto3 rules. The constructor is the only way in: decode builds through it, and copy
 * replaces fields on an immutable value. The companion ADAPTER holds all wire logic. Its size and
 * encode methods skip an empty package_type_id, and every path carries unrecognized tags in
 * unknownFields, so they survive a decode and encode round trip.
 */
package io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2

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
import kotlin.jvm.JvmField

class GetPackageOffer(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "packageTypeId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1,
    )
    val package_type_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPackageOffer, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError; it is hidden from Kotlin so that copy is used to derive
     * changed instances.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(package_type_id: kotlin.String = this.package_type_id, unknownFields: ByteString =
            this.unknownFields): GetPackageOffer = GetPackageOffer(package_type_id, unknownFields)

    /**
     * Compares unknownFields before the declared field, so preserved unrecognized tags make
     * otherwise identical offers unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetPackageOffer) return false
        if (unknownFields != other.unknownFields) return false
        if (package_type_id != other.package_type_id) return false
        return true
    }

    /**
     * The result is stored in the inherited hashCode field, with 0 meaning not yet computed. It
     * starts from the unknown fields and folds in package_type_id times 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + package_type_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """package_type_id=${sanitize(package_type_id)}"""
        return result.joinToString(prefix = "GetPackageOffer{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<GetPackageOffer> = object : ProtoAdapter<GetPackageOffer>(
          FieldEncoding.LENGTH_DELIMITED, 
          GetPackageOffer::class, 
          "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.GetPackageOffer", 
          Syntax.PROTO_3,
          null, 
          "paymentpassenger/zenvomex/http/app/v2/http.proto"
        ) {
            // Size is the unknown-field bytes plus, for a non-empty id, key, length and data.
            // Example: "p1" gives 1 + 1 + 2 = 4 bytes.
            override fun encodedSize(`value`: GetPackageOffer): Int {
                var size = value.unknownFields.size
                if (value.package_type_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.package_type_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GetPackageOffer) {
                if (value.package_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_type_id)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in reverse order because the reverse writer prepends. Tag 1 therefore ends up
            // before the unknown fields, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: GetPackageOffer) {
                writer.writeBytes(value.unknownFields)
                if (value.package_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_type_id)
            }

            // nextTag returns -1 once the message is exhausted. A duplicate tag 1 replaces the
            // previous value. Unrecognized tags are buffered by readUnknownField and collected
            // with endMessageAndGetUnknownFields before the instance is built.
            override fun decode(reader: ProtoReader): GetPackageOffer {
                var package_type_id: kotlin.String = ""
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                    1 -> package_type_id = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return GetPackageOffer(
                  package_type_id = package_type_id,
                  unknownFields = unknownFields
                          )
            }

            // package_type_id is not redacted; only unknown fields are dropped.
            override fun redact(`value`: GetPackageOffer): GetPackageOffer = value.copy(
                        unknownFields = ByteString.EMPTY)
                    }

        }
    }
