/*
 * Holds the answer to a directions calculation as an immutable proto3 message: an ordered list of
 * Location points, an optional Duration, and any unrecognized bytes kept as unknownFields. The
 * companion ADAPTER turns instances into wire bytes and back. decode gathers tag 1 entries into a
 * mutable list, and the constructor copies it into an immutable one. encode and encodedSize must
 * agree on which fields they emit. equals, hashCode, toString, copy, encode, decode and redact
 * each list the fields by hand, so a new field has to be added to every one of them.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import java.time.Duration
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Result of the calculation
 */
public class CalculateDirectionsResult(
  path: List<Location> = emptyList(),
  /**
   * Estimated duration of the path
   */
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#DURATION", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
  public val duration: Duration? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CalculateDirectionsResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * Path of the directions
   */
  @field:WireField(tag = 1, adapter = "io.jallalio.protos.belterix.calculatedirections.v1.Location#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
  public val path: List<Location> = immutableCopyOf("path", path)

  /**
   * unknownFields takes part in the comparison, so two results with the same path and duration but
   * different unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalculateDirectionsResult) return false
    return unknownFields == other.unknownFields
        && path == other.path
        && duration == other.duration
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A result
    // whose real hash is 0 is recomputed on each call, which gives the same answer because every
    // field is read-only.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field. For example, hashes 1, 2 and 0
      // give (1*37+2)*37+0 = 1443.
      result = result * 37 + path.hashCode()
      result = result * 37 + (duration?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty path and a null duration are left out, so an empty result prints as
    // CalculateDirectionsResult{}.
    if (path.isNotEmpty()) result += """path=$path"""
    if (duration != null) result += """duration=$duration"""
    return result.joinToString(prefix = "CalculateDirectionsResult{", separator = ", ", postfix = "}")
  }

  /**
   * The path passed in goes through the constructor again, so the copy holds its own immutable
   * list.
   */
  public fun copy(
    path: List<Location> = this.path,
    duration: Duration? = this.duration,
    unknownFields: ByteString = this.unknownFields
  ): CalculateDirectionsResult = CalculateDirectionsResult(path, duration, unknownFields)

  /**
   * @suppress
   * Kotlin protos have no builders, so this always throws. Use [copy] to derive a changed
   * instance instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CalculateDirectionsResult> = object : ProtoAdapter<CalculateDirectionsResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalculateDirectionsResult::class, 
      "type.googleapis.com/belterix.calculatedirections.v1.CalculateDirectionsResult", 
      PROTO_3, 
      null, 
      "belterix/calculatedirections/v1/calculate_directions.proto"
    ) {
      // This must equal the byte count that encode writes. Every Location is counted as its own
      // tag 1 entry, and an empty path adds nothing.
      override fun encodedSize(`value`: CalculateDirectionsResult): Int {
        var size = value.unknownFields.size + Location.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.path)
        // Only null is skipped, so a zero Duration that is set still counts and is still written.
        if (value.duration != null) size += ProtoAdapter.DURATION.encodedSizeWithTag(2, value.duration)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CalculateDirectionsResult) {
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.path)
        if (value.duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 2, value.duration)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run backwards:
      // unknownFields, then tag 2, then tag 1. The resulting bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: CalculateDirectionsResult) {
        writer.writeBytes(value.unknownFields)
        if (value.duration != null) ProtoAdapter.DURATION.encodeWithTag(writer, 2, value.duration)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.path)
      }

      override fun decode(reader: ProtoReader): CalculateDirectionsResult {
        val path = mutableListOf<Location>()
        var duration: Duration? = null
        // forEachTag returns the bytes of every tag handed to readUnknownField, and these become
        // the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 occurrence appends one Location, which keeps the wire order. If tag 2
            // appears more than once, the last value wins.
            1 -> path.add(Location.ADAPTER.decode(reader))
            2 -> duration = ProtoAdapter.DURATION.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CalculateDirectionsResult(
          path = path,
          duration = duration,
          unknownFields = unknownFields
        )
      }

      // Each path element is redacted through Location.ADAPTER and the duration is redacted if it
      // is set. Unknown bytes are dropped because their content can't be checked.
      @Suppress("DEPRECATION")
      override fun redact(`value`: CalculateDirectionsResult): CalculateDirectionsResult = value.copy(
        path = value.path.redactElements(Location.ADAPTER),
        duration = value.duration?.let(ProtoAdapter.DURATION::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
