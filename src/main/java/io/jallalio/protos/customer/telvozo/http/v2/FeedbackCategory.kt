/*
 * Models a feedback category as a proto3 message with an id string in field 1, a string-to-string
 * map in field 2, and raw bytes for any fields the decoder did not recognise. The companion
 * ADAPTER turns instances into bytes and back, and decode rebuilds an instance through the
 * constructor. encodedSize and both encode methods apply the same rule for skipping an empty id.
 * equals, hashCode and toString all read the same three values, while copy and redact build new
 * instances.
 */
package io.jallalio.protos.customer.telvozo.http.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

class FeedbackCategory(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val id: String = "",
    name: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FeedbackCategory, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, tag = 2)
    val name: Map<String, String> = immutableCopyOf("name", name)

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeedbackCategory) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode here is the cached value held by the Message base class, where zero means not
        // yet computed, so a hash that really comes out as zero is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 + fieldHash; for example, an unknown-field hash
            // of 0, an id hash of 5 and a name hash of 2 give (0*37+5)*37+2 = 187.
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        // id is always printed through sanitize, but name appears only when non-empty and is
        // printed with the map's own toString.
        if (name.isNotEmpty()) result += """name=$name"""
        return result.joinToString(prefix = "FeedbackCategory{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: String = this.id,
        name: Map<String, String> = this.name,
        unknownFields: ByteString = this.unknownFields
    ): FeedbackCategory = FeedbackCategory(id, name, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FeedbackCategory> = object : ProtoAdapter<FeedbackCategory>(
            FieldEncoding.LENGTH_DELIMITED,
            FeedbackCategory::class,
            "type.googleapis.com/customer.telvozo.http.v2.FeedbackCategory",
            Syntax.PROTO_3,
            null,
            "customer/telvozo/http/v2/http.proto"
        ) {
            private val nameAdapter: ProtoAdapter<Map<String, String>> by lazy { ProtoAdapter.newMapAdapter(STRING, STRING) }

            override fun encodedSize(value: FeedbackCategory): Int {
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                size += nameAdapter.encodedSizeWithTag(2, value.name)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FeedbackCategory) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                nameAdapter.encodeWithTag(writer, 2, value.name)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in the opposite
            // order, unknown bytes first and id last, which yields the same byte layout as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: FeedbackCategory) {
                writer.writeBytes(value.unknownFields)
                nameAdapter.encodeWithTag(writer, 2, value.name)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): FeedbackCategory {
                var id: String = ""
                val name = mutableMapOf<String, String>()
                // beginMessage and endMessageAndGetUnknownFields must bracket the tag loop, and
                // the token returned here is handed back at the end to collect the bytes of every
                // skipped field.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        // Each tag-2 occurrence holds one map entry, which is decoded as its own
                        // map and merged in, so a key seen twice keeps its later value.
                        2 -> name.putAll(nameAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FeedbackCategory(
                    id = id,
                    name = name,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Redaction leaves id and name untouched and discards only the unknown-field bytes.
            override fun redact(value: FeedbackCategory): FeedbackCategory = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
