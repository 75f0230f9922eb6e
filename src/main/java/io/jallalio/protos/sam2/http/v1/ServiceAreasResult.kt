/*
 * ServiceAreasResult is an immutable protobuf message that holds a list of ServiceArea entries
 * under tag 1, along with any bytes it did not recognise, kept in unknownFields. The companion
 * ADAPTER handles the wire format. decode adds each tag-1 entry in the order it arrives and passes
 * every other tag to readUnknownField. The encode methods write the list and then the kept unknown
 * bytes. equals, hashCode and copy all take both the list and unknownFields into account, so two
 * results with the same areas but different unknown bytes are not equal.
 */
package io.jallalio.protos.sam2.http.v1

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

public class ServiceAreasResult(
  service_areas: List<ServiceArea> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServiceAreasResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.sam2.http.v1.ServiceArea#ADAPTER",
    jsonName = "serviceAreas",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is copied into an immutable list, so later changes to the caller's
   * list do not reach this message.
   */
  public val service_areas: List<ServiceArea> = immutableCopyOf("service_areas", service_areas)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws an AssertionError and is hidden from Kotlin callers; use copy to derive a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ServiceAreasResult) return false
    if (unknownFields != other.unknownFields) return false
    if (service_areas != other.service_areas) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means not yet computed, so a hash that really
    // comes out as 0 is worked out again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + service_areas.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out entirely, so a result with no areas prints as
    // ServiceAreasResult{}.
    if (service_areas.isNotEmpty()) result += """service_areas=$service_areas"""
    return result.joinToString(prefix = "ServiceAreasResult{", separator = ", ", postfix = "}")
  }

  public fun copy(
    service_areas: List<ServiceArea> = this.service_areas,
    unknownFields: ByteString = this.unknownFields,
  ): ServiceAreasResult = ServiceAreasResult(service_areas, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ServiceAreasResult> = object :
        ProtoAdapter<ServiceAreasResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      ServiceAreasResult::class, 
      "type.googleapis.com/sam2.http.v1.ServiceAreasResult", 
      PROTO_3, 
      null, 
      "sam2/http/v1/http.proto"
    ) {
      public override fun encodedSize(`value`: ServiceAreasResult): Int {
        var size = value.unknownFields.size
        // The repeated adapter adds up the tag, length prefix and body of each element; an empty
        // list adds nothing.
        size += ServiceArea.ADAPTER.asRepeated().encodedSizeWithTag(1, value.service_areas)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ServiceAreasResult) {
        ServiceArea.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.service_areas)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backward, so writing unknownFields first
      // places them after the list, which gives the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ServiceAreasResult) {
        writer.writeBytes(value.unknownFields)
        ServiceArea.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.service_areas)
      }

      public override fun decode(reader: ProtoReader): ServiceAreasResult {
        val service_areas = mutableListOf<ServiceArea>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each occurrence of tag 1 appends one element, so duplicate entries are kept rather
            // than merged, and wire order is preserved.
            1 -> service_areas.add(ServiceArea.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ServiceAreasResult(
          service_areas = service_areas,
          unknownFields = unknownFields
        )
      }

      // Each area is redacted through ServiceArea.ADAPTER and the unknown bytes are dropped.
      public override fun redact(`value`: ServiceAreasResult): ServiceAreasResult = value.copy(
        service_areas = value.service_areas.redactElements(ServiceArea.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
