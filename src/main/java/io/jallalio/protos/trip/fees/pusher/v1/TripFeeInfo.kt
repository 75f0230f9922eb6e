/*
 * Holds a trip identifier with optional cancellation-fee and no-show-fee details as an immutable
 * proto3 message, together with the companion ADAPTER that converts it to and from the protobuf
 * wire format. Instances are made through the constructor or copy, not a builder. ADAPTER's
 * encodedSize and both encode methods skip fields left at their defaults (an empty trip_id, null
 * fee details). decode rebuilds an instance from tags 1 to 3 and keeps any other tags in
 * unknownFields, so they are written back out on re-encoding. equals and hashCode cover
 * unknownFields as well as the three known fields.
 */
package io.jallalio.protos.trip.fees.pusher.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Because every field uses OMIT_IDENTITY, an empty trip_id or a null fee message is never written,
 * so after decoding "absent" and "default" cannot be told apart.
 */
public class TripFeeInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tripId",
        schemaIndex = 0,
    )
    public val trip_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "io.jallalio.protos.trip.fees.pusher.v1.CancellationFeeInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cancellationFeeInfo",
        schemaIndex = 1,
    )
    public val cancellation_fee_info: CancellationFeeInfo? = null,
    @field:WireField(
        tag = 3,
        adapter = "io.jallalio.protos.trip.fees.pusher.v1.NoShowFeeInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "noShowFeeInfo",
        schemaIndex = 2,
    )
    public val no_show_fee_info: NoShowFeeInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TripFeeInfo, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError, and the HIDDEN deprecation keeps Kotlin callers from reaching
     * it; use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TripFeeInfo) return false
        // Two messages decoded from bytes with different unknown tags compare unequal even when
        // trip_id and both fee fields match.
        if (unknownFields != other.unknownFields) return false
        if (trip_id != other.trip_id) return false
        if (cancellation_fee_info != other.cancellation_fee_info) return false
        if (no_show_fee_info != other.no_show_fee_info) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result on the message, with 0 meaning "not yet computed", so a
        // hash that happens to come out as 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + trip_id.hashCode()
            result = result * 37 + (cancellation_fee_info?.hashCode() ?: 0)
            result = result * 37 + (no_show_fee_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // trip_id is always listed and passed through sanitize, while null fee messages are left
        // out; with no fee details the output has just the trip_id entry inside the braces.
        result += """trip_id=${sanitize(trip_id)}"""
        if (cancellation_fee_info != null) result +=
                """cancellation_fee_info=$cancellation_fee_info"""
        if (no_show_fee_info != null) result += """no_show_fee_info=$no_show_fee_info"""
        return result.joinToString(prefix = "TripFeeInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, including unknownFields, so copying a decoded
     * message preserves tags this class does not know.
     */
    public fun copy(
        trip_id: String = this.trip_id,
        cancellation_fee_info: CancellationFeeInfo? = this.cancellation_fee_info,
        no_show_fee_info: NoShowFeeInfo? = this.no_show_fee_info,
        unknownFields: ByteString = this.unknownFields,
    ): TripFeeInfo = TripFeeInfo(trip_id, cancellation_fee_info, no_show_fee_info, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TripFeeInfo> = object :
            ProtoAdapter<TripFeeInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            TripFeeInfo::class, 
            "type.googleapis.com/trip.fees.pusher.v1.TripFeeInfo", 
            PROTO_3, 
            null, 
            "trip/fees/pusher/v1/tripfeeinfo.proto"
        ) {
            public override fun encodedSize(`value`: TripFeeInfo): Int {
                // Must count exactly the bytes that encode writes: the default-skipping checks
                // below mirror encode's, and unknownFields is always counted because encode always
                // appends it.
                var size = value.unknownFields.size
                if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.trip_id)
                // A nested message is length-delimited, so encodedSizeWithTag includes the tag, a
                // length prefix and the nested adapter's own encodedSize.
                if (value.cancellation_fee_info != null) size +=
                        CancellationFeeInfo.ADAPTER.encodedSizeWithTag(2, value.cancellation_fee_info)
                if (value.no_show_fee_info != null) size +=
                        NoShowFeeInfo.ADAPTER.encodedSizeWithTag(3, value.no_show_fee_info)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: TripFeeInfo) {
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.trip_id)
                if (value.cancellation_fee_info != null)
                        CancellationFeeInfo.ADAPTER.encodeWithTag(writer, 2, value.cancellation_fee_info)
                if (value.no_show_fee_info != null)
                        NoShowFeeInfo.ADAPTER.encodeWithTag(writer, 3, value.no_show_fee_info)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
            // unknownFields first, then tags 3, 2 and 1. This yields the same byte order as the
            // forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: TripFeeInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.no_show_fee_info != null)
                        NoShowFeeInfo.ADAPTER.encodeWithTag(writer, 3, value.no_show_fee_info)
                if (value.cancellation_fee_info != null)
                        CancellationFeeInfo.ADAPTER.encodeWithTag(writer, 2,
                        value.cancellation_fee_info)
                if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.trip_id)
            }

            public override fun decode(reader: ProtoReader): TripFeeInfo {
                // Starting at the proto3 defaults means tags missing from the input decode as an
                // empty id and null fee details.
                var trip_id: String = ""
                var cancellation_fee_info: CancellationFeeInfo? = null
                var no_show_fee_info: NoShowFeeInfo? = null
                // forEachTag passes each tag to the block and returns the bytes collected by
                // readUnknownField. A repeated tag overwrites the earlier value, because each
                // branch assigns rather than merges.
                val unknownFields = reader.forEachTag { tag ->
                  when (tag) {
                    1 -> trip_id = ProtoAdapter.STRING.decode(reader)
                    2 -> cancellation_fee_info = CancellationFeeInfo.ADAPTER.decode(reader)
                    3 -> no_show_fee_info = NoShowFeeInfo.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                  }
                }
                return TripFeeInfo(
                  trip_id = trip_id,
                  cancellation_fee_info = cancellation_fee_info,
                  no_show_fee_info = no_show_fee_info,
                  unknownFields = unknownFields
                )
            }

            // Keeps trip_id unchanged, redacts each present fee message with that message's own
            // adapter, and clears unknownFields.
            public override fun redact(`value`: TripFeeInfo): TripFeeInfo = value.copy(
                cancellation_fee_info = value.cancellation_fee_info?.let(CancellationFeeInfo.ADAPTER::redact),
                no_show_fee_info = value.no_show_fee_info?.let(NoShowFeeInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
