/*
 * Holds one string field, payment_id at tag 1, and converts it to and from protobuf bytes under
 * proto3 rules. Instances are immutable, and copy is the only way to change a value. The companion
 * ADAPTER does all byte work: decode collects fields and any unrecognized tags, then builds an
 * instance through the constructor. encodedSize and both encode methods read the fields back and
 * skip payment_id when it is empty, so a default instance encodes as nothing but its unknown-field
 * bytes.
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

class CreatePackageContractResult(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "paymentId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1,
    )
    val payment_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CreatePackageContractResult, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError because no builder exists for this class; it is hidden from
     * Kotlin so callers use copy instead.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(payment_id: kotlin.String = this.payment_id, unknownFields: ByteString =
            this.unknownFields): CreatePackageContractResult = CreatePackageContractResult(payment_id,
            unknownFields)

    /**
     * Unknown fields count toward equality, so two results with the same payment_id differ if one
     * was decoded with extra unrecognized tags.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CreatePackageContractResult) return false
        if (unknownFields != other.unknownFields) return false
        if (payment_id != other.payment_id) return false
        return true
    }

    /**
     * Caches the hash in the inherited hashCode field, using 0 to mean not yet computed, so a hash
     * that really comes out as 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + payment_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """payment_id=${sanitize(payment_id)}"""
        return result.joinToString(prefix = "CreatePackageContractResult{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<CreatePackageContractResult> = object :
                ProtoAdapter<CreatePackageContractResult>(
          FieldEncoding.LENGTH_DELIMITED, 
          CreatePackageContractResult::class, 
          "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.CreatePackageContractResult", 
          Syntax.PROTO_3,
          null, 
          "paymentpassenger/zenvomex/http/app/v2/http.proto"
        ) {
            // Must agree with encode byte for byte. Example: payment_id "abc" with no unknown
            // fields costs 1 key byte for tag 1, 1 length byte and 3 data bytes, so 5. An empty id
            // adds nothing.
            override fun encodedSize(`value`: CreatePackageContractResult): Int {
                var size = value.unknownFields.size
                if (value.payment_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.payment_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CreatePackageContractResult) {
                if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so unknown fields are written
            // first here to land after tag 1, giving the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: CreatePackageContractResult) {
                writer.writeBytes(value.unknownFields)
                if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
            }

            // Reads tags until nextTag returns -1 at the message end. A repeated tag 1 overwrites
            // the earlier value, so the last one wins. Any other tag is kept and handed back by
            // endMessageAndGetUnknownFields, so re-encoding preserves it.
            override fun decode(reader: ProtoReader): CreatePackageContractResult {
                var payment_id: kotlin.String = ""
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                    1 -> payment_id = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return CreatePackageContractResult(
                  payment_id = payment_id,
                  unknownFields = unknownFields
                          )
            }

            // Keeps payment_id unchanged and strips only the unknown fields.
            override fun redact(`value`: CreatePackageContractResult): CreatePackageContractResult = value.copy(
                        unknownFields = ByteString.EMPTY)
                    }

        }
    }
