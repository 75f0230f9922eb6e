/*
 * Describes a service area by a UUID string and an ordered list of Location points, and encodes or
 * decodes it as a proto3 message through ADAPTER. Each point is written as its own
 * length-delimited field 2 entry by Location.ADAPTER, so this class relies on that adapter for the
 * size, encoding, decoding and redaction of the points. Decoding gathers points into a mutable
 * list in arrival order, and the constructor then stores them through immutableCopyOf. Unknown
 * tags are kept in unknownFields for round trips.
 */
package io.jallalio.protos.trip.bookingparameters.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

class ServiceAreaOutline(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "serviceAreaUuid", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val service_area_uuid: String = "",
    locations: List<Location> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServiceAreaOutline, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body so the constructor argument passes through immutableCopyOf. copy,
     * equals, hashCode and the adapter all read this stored list.
     */
    @field:WireField(adapter = "io.jallalio.protos.trip.bookingparameters.http.v2.Location#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1, tag = 2)
    val locations: List<Location> = immutableCopyOf("locations", locations)

    fun copy(
        service_area_uuid: String = this.service_area_uuid,
        locations: List<Location> = this.locations,
        unknownFields: ByteString = this.unknownFields,
    ): ServiceAreaOutline = ServiceAreaOutline(service_area_uuid, locations, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ServiceAreaOutline) return false
        if (unknownFields != other.unknownFields) return false
        if (service_area_uuid != other.service_area_uuid) return false
        // List equality compares each Location in order, so the same points in a different order
        // are unequal.
        if (locations != other.locations) return false
        return true
    }

    /**
     * Cached the same way as Location's hash, with 0 meaning not computed. The list hash folds in
     * every point's hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + service_area_uuid.hashCode()
            result = result * 37 + locations.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<kotlin.String>()
        // The uuid is printed through sanitize even when empty, while locations appear only if the
        // list is non-empty.
        result += """service_area_uuid=${sanitize(service_area_uuid)}"""
        if (locations.isNotEmpty()) result += """locations=$locations"""
        return result.joinToString(prefix = "ServiceAreaOutline{", separator = ", ", postfix = "}")
    }

    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ServiceAreaOutline> = object : ProtoAdapter<ServiceAreaOutline>(
            FieldEncoding.LENGTH_DELIMITED,
            ServiceAreaOutline::class,
            "type.googleapis.com/trip.bookingparameters.http.v2.ServiceAreaOutline",
            Syntax.PROTO_3,
            null,
            "trip/bookingparameters/http/v2/http.proto"
        ) {
            // An empty uuid is skipped as the default, and the list adds one tagged,
            // length-prefixed entry per point. For example, uuid "abc" costs 1+1+3=5 bytes and one
            // point with lat=1.5 costs a tag byte, a length byte and a 9-byte body, which is 11,
            // for 16 in total.
            override fun encodedSize(value: ServiceAreaOutline): Int {
                var size = value.unknownFields.size
                if (value.service_area_uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.service_area_uuid)
                size += Location.ADAPTER.asRepeated().encodedSizeWithTag(2, value.locations)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ServiceAreaOutline) {
                if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service_area_uuid)
                // An empty list writes nothing for tag 2, and the points keep their list order.
                Location.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.locations)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front, with unknown fields first, then the points, then the uuid, so
            // the bytes read uuid, points and unknown fields as in the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ServiceAreaOutline) {
                writer.writeBytes(value.unknownFields)
                Location.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.locations)
                if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service_area_uuid)
            }

            override fun decode(reader: ProtoReader): ServiceAreaOutline {
                var service_area_uuid: String = ""
                val locations = mutableListOf<Location>()
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 repeats, the last uuid wins.
                        1 -> service_area_uuid = ProtoAdapter.STRING.decode(reader)
                        // Each tag 2 occurrence appends one point, so points spread across the
                        // stream are joined in the order they arrive.
                        2 -> locations.add(Location.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ServiceAreaOutline(
                    service_area_uuid = service_area_uuid,
                    locations = locations,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Redacts every point with Location.ADAPTER, which drops each point's unknown fields,
            // and also drops this message's own unknown fields. The uuid is kept.
            override fun redact(value: ServiceAreaOutline): ServiceAreaOutline = value.copy(
                locations = value.locations.redactElements(Location.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
