/*
 * Models a proto3 message holding two optional Location points, two strings and a Profile enum,
 * and supplies the Wire ProtoAdapter that sizes, encodes, decodes and redacts it. The string and
 * enum fields follow proto3 identity rules: an empty string or PROFILE_INVALID is left off the
 * wire and comes back as that default on decode, so "unset" and "default" cannot be told apart.
 * Tags the decoder doesn't know are kept as raw bytes in unknownFields and written back after the
 * known fields. Instances never change; copy builds altered ones, and hashCode caches its result
 * in the base class.
 */
package io.jallalio.protos.belterix.calculatedirections.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

/**
 * Only start and end use null to mean "not set". The other fields use their proto3 defaults
 * instead, and unknownFields holds the encoded bytes of any tags not listed here.
 */
class CalculateDirections(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.belterix.calculatedirections.v1.Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val start: Location? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.belterix.calculatedirections.v1.Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val end: Location? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tripId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val trip_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "serviceAreaUuid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val service_area_uuid: String = "",
  @field:WireField(
    tag = 5,
    adapter = "io.jallalio.protos.belterix.calculatedirections.v1.Profile#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val profile: Profile = Profile.PROFILE_INVALID,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CalculateDirections, Nothing>(ADAPTER, unknownFields) {

  /**
   * This method is hidden from Kotlin and always throws, so copy is the only way to derive a
   * changed message.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Equality also compares unknownFields, so two messages with the same known fields but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalculateDirections) return false
    if (unknownFields != other.unknownFields) return false
    if (start != other.start) return false
    if (end != other.end) return false
    if (trip_id != other.trip_id) return false
    if (service_area_uuid != other.service_area_uuid) return false
    if (profile != other.profile) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value 0 means "not yet computed". A message whose hash really is 0 is recomputed
    // on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + hash, and a null Location adds 0.
      result = result * 37 + (start?.hashCode() ?: 0)
      result = result * 37 + (end?.hashCode() ?: 0)
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + service_area_uuid.hashCode()
      result = result * 37 + profile.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unset locations are left out of the text, but the strings and the profile are always
    // printed, even at their defaults.
    if (start != null) result += """start=$start"""
    if (end != null) result += """end=$end"""
    result += """trip_id=${sanitize(trip_id)}"""
    result += """service_area_uuid=${sanitize(service_area_uuid)}"""
    result += """profile=$profile"""
    return result.joinToString(prefix = "CalculateDirections{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, including unknownFields, so preserved bytes survive
   * an edit.
   */
  fun copy(
    start: Location? = this.start,
    end: Location? = this.end,
    trip_id: String = this.trip_id,
    service_area_uuid: String = this.service_area_uuid,
    profile: Profile = this.profile,
    unknownFields: ByteString = this.unknownFields,
  ): CalculateDirections = CalculateDirections(start, end, trip_id, service_area_uuid, profile, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CalculateDirections> = object : ProtoAdapter<CalculateDirections>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalculateDirections::class, 
      "type.googleapis.com/belterix.calculatedirections.v1.CalculateDirections", 
      PROTO_3, 
      null, 
      "belterix/calculatedirections/v1/calculate_directions.proto"
    ) {
      // This must count exactly the bytes that encode writes, using the same skip tests. For
      // example, a message holding only trip_id "ab" takes 1 key byte, 1 length byte and 2 data
      // bytes, which is 4, plus unknownFields.size.
      override fun encodedSize(value: CalculateDirections): Int {
        var size = value.unknownFields.size
        if (value.start != null) size += Location.ADAPTER.encodedSizeWithTag(1, value.start)
        if (value.end != null) size += Location.ADAPTER.encodedSizeWithTag(2, value.end)
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.trip_id)
        if (value.service_area_uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.service_area_uuid)
        if (value.profile != Profile.PROFILE_INVALID) size += Profile.ADAPTER.encodedSizeWithTag(5, value.profile)
        return size
      }

      // Known fields are written in ascending tag order, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: CalculateDirections) {
        value.start?.let { Location.ADAPTER.encodeWithTag(writer, 1, it) }
        value.end?.let { Location.ADAPTER.encodeWithTag(writer, 2, it) }
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.trip_id)
        if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.service_area_uuid)
        if (value.profile != Profile.PROFILE_INVALID) Profile.ADAPTER.encodeWithTag(writer, 5, value.profile)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse to produce
      // the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CalculateDirections) {
        writer.writeBytes(value.unknownFields)
        if (value.profile != Profile.PROFILE_INVALID) Profile.ADAPTER.encodeWithTag(writer, 5, value.profile)
        if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.service_area_uuid)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.trip_id)
        value.end?.let { Location.ADAPTER.encodeWithTag(writer, 2, it) }
        value.start?.let { Location.ADAPTER.encodeWithTag(writer, 1, it) }
      }

      // Every local starts at its default, so a tag missing from the input decodes to the default.
      // A tag seen twice keeps only the last value read.
      override fun decode(reader: ProtoReader): CalculateDirections {
        var start: Location? = null
        var end: Location? = null
        var trip_id: String = ""
        var service_area_uuid: String = ""
        var profile: Profile = Profile.PROFILE_INVALID
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> start = Location.ADAPTER.decode(reader)
            2 -> end = Location.ADAPTER.decode(reader)
            3 -> trip_id = ProtoAdapter.STRING.decode(reader)
            4 -> service_area_uuid = ProtoAdapter.STRING.decode(reader)
            // If the number has no Profile constant, profile keeps its previous value and the raw
            // number is stored as an unknown varint field, so re-encoding writes it back.
            5 -> try { profile = Profile.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
            else -> reader.readUnknownField(tag)
          }
        }
        return CalculateDirections(
          start = start, 
          end = end, 
          trip_id = trip_id, 
          service_area_uuid = service_area_uuid, 
          profile = profile, 
          unknownFields = unknownFields
        )
      }

      // Nested locations are redacted through their own adapter, and unknownFields are dropped.
      // The strings and the profile are copied unchanged.
      override fun redact(value: CalculateDirections): CalculateDirections = value.copy(
        start = value.start?.let { Location.ADAPTER.redact(it) },
        end = value.end?.let { Location.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
