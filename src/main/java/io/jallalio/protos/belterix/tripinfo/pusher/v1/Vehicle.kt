/*
 * Holds a vehicle's id, label and fixed flag as an immutable proto3 message and turns it into and
 * out of protobuf bytes through the shared ADAPTER. The size method and both encode methods skip
 * any field still at its default of empty string or false. decode rebuilds an instance and keeps
 * tags it does not recognise as raw unknownFields bytes. Those bytes count in equals, hashCode and
 * re-encoding, so extra data survives a read and write unless redact strips it.
 */
package io.jallalio.protos.belterix.tripinfo.pusher.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Additional information for a vehicle
 */
public class Vehicle(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val label: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val fixed: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Vehicle, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    id: String = this.id,
    label: String = this.label,
    fixed: Boolean = this.fixed,
    unknownFields: ByteString = this.unknownFields,
  ): Vehicle = Vehicle(id, label, fixed, unknownFields)

  /**
   * Unknown bytes count too, so two vehicles with equal id, label and fixed are not equal if they
   * were decoded from inputs with different extra tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Vehicle) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (label != other.label) return false
    if (fixed != other.fixed) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that happens to come out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + label.hashCode()
      result = result * 37 + fixed.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """label=${sanitize(label)}"""
    result += """fixed=$fixed"""
    return result.joinToString(prefix = "Vehicle{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Vehicle> = object : ProtoAdapter<Vehicle>(
      FieldEncoding.LENGTH_DELIMITED, 
      Vehicle::class, 
      "type.googleapis.com/belterix.tripinfo.pusher.v1.Vehicle", 
      PROTO_3, 
      null, 
      "belterix/tripinfo/pusher/v1/tripinfo.proto"
    ) {
      override fun encodedSize(`value`: Vehicle): Int {
        // Each non-default field adds its key and payload: an id of "ab" costs one key byte, one
        // length byte and two data bytes, 4 in all, and fixed = true adds 2 more.
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
        if (value.fixed != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.fixed)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Vehicle) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.fixed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.fixed)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Vehicle) {
        // The reverse writer fills its buffer from the end, so writing unknown bytes first and tag
        // 1 last still lays out tags 1, 2, 3 and then the unknown bytes, matching the forward
        // encoder.
        writer.writeBytes(value.unknownFields)
        if (value.fixed != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.fixed)
        if (value.label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): Vehicle {
        // Absent tags leave these proto3 defaults in place, and a repeated tag overwrites the
        // earlier value, so the last occurrence wins.
        var id: String = ""
        var label: String = ""
        var fixed: Boolean = false
        // forEachTag returns the bytes gathered by readUnknownField for every tag other than 1 to
        // 3.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> label = ProtoAdapter.STRING.decode(reader)
            3 -> fixed = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Vehicle(
          id = id,
          label = label,
          fixed = fixed,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; id, label and fixed are kept as they are.
      override fun redact(`value`: Vehicle): Vehicle = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
