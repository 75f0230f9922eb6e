/*
 * GetBookingParametersResult is a proto3 message that carries two repeated fields, vehicle groups
 * and service-area outlines, with a companion ProtoAdapter that sizes, encodes, decodes and
 * redacts it. Each element is handed to the VehicleGroup or ServiceAreaOutline adapter, and this
 * adapter only loops over the lists under tags 1 and 2. Decode appends elements to mutable lists
 * in wire order and passes them to the constructor, which stores them through immutableCopyOf.
 * Unknown tags go into unknownFields and are written back after the lists.
 */
package io.jallalio.protos.trip.bookingparameters.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class GetBookingParametersResult(
  vehicle_groups: List<VehicleGroup> = emptyList(),
  service_area_outlines: List<ServiceAreaOutline> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBookingParametersResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * jsonName gives the camelCase key used in JSON, while the Kotlin property keeps the snake_case
   * proto name.
   */
  @field:WireField(adapter = "io.jallalio.protos.trip.bookingparameters.http.v2.VehicleGroup#ADAPTER", schemaIndex = 0, jsonName = "vehicleGroups", tag = 1, label = WireField.Label.REPEATED)
  public val vehicle_groups: List<VehicleGroup> = immutableCopyOf("vehicle_groups", vehicle_groups)

  @field:WireField(adapter = "io.jallalio.protos.trip.bookingparameters.http.v2.ServiceAreaOutline#ADAPTER", schemaIndex = 1, jsonName = "serviceAreaOutlines", tag = 2, label = WireField.Label.REPEATED)
  public val service_area_outlines: List<ServiceAreaOutline> = immutableCopyOf("service_area_outlines", service_area_outlines)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * List equality goes element by element and depends on order, so the same groups in a different
   * order make the results unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBookingParametersResult) return false
    if (unknownFields != other.unknownFields) return false
    if (vehicle_groups != other.vehicle_groups) return false
    if (service_area_outlines != other.service_area_outlines) return false
    return true
  }

  /**
   * The hash is computed once and cached in super.hashCode; a stored 0 means it has not been
   * computed yet.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + vehicle_groups.hashCode()
      result = result * 37 + service_area_outlines.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out, so a result with no data prints as GetBookingParametersResult{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (vehicle_groups.isNotEmpty()) result += """vehicle_groups=$vehicle_groups"""
    if (service_area_outlines.isNotEmpty()) result +=
        """service_area_outlines=$service_area_outlines"""
    return result.joinToString(prefix = "GetBookingParametersResult{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    vehicle_groups: List<VehicleGroup> = this.vehicle_groups,
    service_area_outlines: List<ServiceAreaOutline> = this.service_area_outlines,
    unknownFields: ByteString = this.unknownFields,
  ): GetBookingParametersResult = GetBookingParametersResult(vehicle_groups, service_area_outlines,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBookingParametersResult> = object :
        ProtoAdapter<GetBookingParametersResult>(FieldEncoding.LENGTH_DELIMITED,
        GetBookingParametersResult::class,
        "type.googleapis.com/trip.bookingparameters.http.v2.GetBookingParametersResult", PROTO_3,
        null, "trip/bookingparameters/http/v2/http.proto") {
      // asRepeated on a message adapter writes each element as its own tagged, length-prefixed
      // record, and an empty list adds nothing. For example, two vehicle groups with 3-byte bodies
      // add 2 × (1 + 1 + 3) = 10 bytes.
      public override fun encodedSize(`value`: GetBookingParametersResult): Int {
        var size = value.unknownFields.size
        size +=
            VehicleGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.vehicle_groups)
        size +=
            ServiceAreaOutline.ADAPTER.asRepeated().encodedSizeWithTag(2, value.service_area_outlines)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetBookingParametersResult): Unit {
        VehicleGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.vehicle_groups)
        ServiceAreaOutline.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.service_area_outlines)
        writer.writeBytes(value.unknownFields)
      }

      // Going backwards (unknown fields, then tag 2, then tag 1) yields the same byte layout as
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetBookingParametersResult)
          : Unit {
        writer.writeBytes(value.unknownFields)
        ServiceAreaOutline.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.service_area_outlines)
        VehicleGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.vehicle_groups)
      }

      public override fun decode(reader: ProtoReader): GetBookingParametersResult {
        val vehicleGroups = mutableListOf<VehicleGroup>()
        val serviceAreaOutlines = mutableListOf<ServiceAreaOutline>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record adds one element, so list order follows wire order. If tag-1 and
            // tag-2 records are interleaved, re-encoding writes all tag-1 records before all tag-2
            // records.
            1 -> vehicleGroups.add(VehicleGroup.ADAPTER.decode(reader))
            2 -> serviceAreaOutlines.add(ServiceAreaOutline.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBookingParametersResult(
          vehicle_groups = vehicleGroups,
          service_area_outlines = serviceAreaOutlines,
          unknownFields = unknownFields
        )
      }

      // Unlike the error message, redaction recurses: each element is redacted by its own adapter,
      // and unknownFields are dropped.
      public override fun redact(`value`: GetBookingParametersResult): GetBookingParametersResult =
          value.copy(
        vehicle_groups = value.vehicle_groups.redactElements(VehicleGroup.ADAPTER),
        service_area_outlines = value.service_area_outlines.redactElements(ServiceAreaOutline.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
