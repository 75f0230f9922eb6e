/*
 * Holds feedback on a trip (trip id, repeated category ids, an optional wrapped message string, a
 * positive flag and an optional TripReason) and converts it to and from protobuf bytes. The
 * companion ADAPTER is passed to the Message base class, so sizing, encoding, decoding and
 * redaction of an instance all go through it. encodedSize, both encode overloads and decode must
 * agree on tags 1 to 5 and on which default values are skipped, or the computed size would not
 * match the bytes written. Tags that decode does not recognise are kept in unknownFields and
 * written back after the known fields.
 */
package io.jallalio.protos.customer.telvozo.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * trip_id and positive are marked OMIT_IDENTITY, so they are left out of the encoding while they
 * hold "" or false; message uses the StringValue wrapper, so null means absent and an empty string
 * is still written.
 */
class UpdateFeedback(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tripId",
        schemaIndex = 0,
    )
    public val trip_id: String = "",
    category_ids: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 2,
    )
    public val message: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val positive: Boolean = false,
    @field:WireField(
        tag = 5,
        adapter = "io.jallalio.protos.customer.telvozo.http.v2.TripReason#ADAPTER",
        jsonName = "tripReason",
        schemaIndex = 4,
    )
    public val trip_reason: TripReason? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : @Suppress("DEPRECATION") Message<UpdateFeedback, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "categoryIds",
        schemaIndex = 1,
    )
    /**
     * Only this property is visible, not the constructor parameter, so reads, copy() and equals
     * all see the list returned by immutableCopyOf.
     */
    public val category_ids: List<String> = immutableCopyOf("category_ids", category_ids)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin callers; copy() is the way to derive
     * a changed instance.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
        trip_id: String = this.trip_id,
        category_ids: List<String> = this.category_ids,
        message: String? = this.message,
        positive: Boolean = this.positive,
        trip_reason: TripReason? = this.trip_reason,
        unknownFields: ByteString = this.unknownFields,
    ): UpdateFeedback = UpdateFeedback(trip_id, category_ids, message, positive, trip_reason,
        unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateFeedback) return false
        // Preserved unknown bytes count toward equality, so two messages with equal known fields
        // but different unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (trip_id != other.trip_id) return false
        if (category_ids != other.category_ids) return false
        if (message != other.message) return false
        if (positive != other.positive) return false
        if (trip_reason != other.trip_reason) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode serves as a cache in which 0 means not yet computed; a combined hash that
        // really is 0 is simply recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + trip_id.hashCode()
            result = result * 37 + category_ids.hashCode()
            result = result * 37 + (message?.hashCode() ?: 0)
            result = result * 37 + positive.hashCode()
            result = result * 37 + (trip_reason?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """trip_id=${sanitize(trip_id)}"""
        // trip_id is always printed, even when empty, while an empty list, a null message and a
        // null trip_reason are left out; only trip_id and category_ids go through sanitize.
        if (category_ids.isNotEmpty()) result += """category_ids=${sanitize(category_ids)}"""
        if (message != null) result += """message=$message"""
        result += """positive=$positive"""
        if (trip_reason != null) result += """trip_reason=$trip_reason"""
        return result.joinToString(prefix = "UpdateFeedback{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UpdateFeedback> = object :
            ProtoAdapter<UpdateFeedback>(
            FieldEncoding.LENGTH_DELIMITED, 
            UpdateFeedback::class, 
            "type.googleapis.com/customer.telvozo.http.v2.UpdateFeedback", 
            PROTO_3, 
            null, 
            "customer/telvozo/http/v2/http.proto"
        ) {
            public override fun encodedSize(`value`: UpdateFeedback): Int {
                // Example: trip_id "ab" adds 4 bytes (tag byte, length byte, 2 characters) and
                // positive = true adds 2, so with no other fields set the size is 6.
                var size = value.unknownFields.size
                if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.trip_id)
                // An empty list adds nothing; each entry is sized as its own tag-2 record.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.category_ids)
                if (value.message != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3,
                        value.message)
                if (value.positive != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
                        value.positive)
                // trip_reason is passed even when null, and ProtoAdapter counts and writes nothing
                // for a null value.
                size += TripReason.ADAPTER.encodedSizeWithTag(5, value.trip_reason)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: UpdateFeedback) {
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.category_ids)
                if (value.message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
                        value.message)
                if (value.positive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.positive)
                TripReason.ADAPTER.encodeWithTag(writer, 5, value.trip_reason)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: UpdateFeedback) {
                // ReverseProtoWriter fills its output from the end, so fields are written here in
                // the opposite order of the forward encode; the finished bytes are the same: tags
                // 1 to 5, then unknown fields.
                writer.writeBytes(value.unknownFields)
                TripReason.ADAPTER.encodeWithTag(writer, 5, value.trip_reason)
                if (value.positive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
                        value.positive)
                if (value.message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
                        value.message)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.category_ids)
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
            }

            public override fun decode(reader: ProtoReader): UpdateFeedback {
                // Locals start at the proto3 defaults, so a tag that never appears keeps its
                // default; if a singular tag appears more than once, the last value wins.
                var trip_id: String = ""
                val category_ids = mutableListOf<String>()
                var message: String? = null
                var trip_reason: TripReason? = null
                var positive: Boolean = false
                // forEachTag runs the block once per field and returns the bytes of every field
                // passed to readUnknownField, which become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> trip_id = ProtoAdapter.STRING.decode(reader)
                    // Each tag-2 record appends one entry, so entries keep their order on the
                    // wire.
                    2 -> category_ids.add(ProtoAdapter.STRING.decode(reader))
                    3 -> message = ProtoAdapter.STRING_VALUE.decode(reader)
                    4 -> positive = ProtoAdapter.BOOL.decode(reader)
                    5 -> trip_reason = TripReason.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return UpdateFeedback(
                    trip_id = trip_id,
                    category_ids = category_ids,
                    message = message,
                    positive = positive,
                    trip_reason = trip_reason,
                    unknownFields = unknownFields
                )
            }

            // trip_id, category_ids and positive are kept as they are, a non-null message or
            // trip_reason goes through its adapter's redact, nulls stay null, and all unknown
            // fields are dropped.
            public override fun redact(`value`: UpdateFeedback): UpdateFeedback = value.copy(
                message = value.message?.let(ProtoAdapter.STRING_VALUE::redact),
                trip_reason = value.trip_reason?.let(TripReason.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed Java serialization version id.
         */
        private const val serialVersionUID: Long = 0L
    }
}
