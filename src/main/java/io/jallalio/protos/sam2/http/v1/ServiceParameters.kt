/*
 * ServiceParameters is an immutable proto3 message that carries three Int32 seat counts under tags
 * 1 to 3, along with any unrecognised bytes. ADAPTER's encodedSize and both encode methods skip
 * any count equal to 0, and decode starts every count at 0, so a zero count and an absent tag read
 * back the same way. equals, hashCode and copy cover all three counts plus unknownFields, while
 * redact only clears the unknown bytes.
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
import okio.ByteString
import kotlin.DeprecationLevel

/**
 * Each count defaults to 0, the proto3 default, and OMIT_IDENTITY marks that a 0 value is left off
 * the wire. Negative counts are not rejected here, and an Int32 varint for a negative value takes
 * ten bytes.
 */
public class ServiceParameters(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "maxSeats",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val max_seats: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "childSeats",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val child_seats: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "wheelchairSeats",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val wheelchair_seats: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServiceParameters, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws an AssertionError and is hidden from Kotlin; copy is the way to derive a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ServiceParameters) return false
    if (unknownFields != other.unknownFields) return false
    if (max_seats != other.max_seats) return false
    if (child_seats != other.child_seats) return false
    if (wheelchair_seats != other.wheelchair_seats) return false
    return true
  }

  public override fun hashCode(): Int {
    // The value is cached in super.hashCode, with 0 meaning not yet computed. The counts are
    // folded in with a factor of 37 in tag order, so swapping child_seats and wheelchair_seats
    // generally changes the hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + max_seats.hashCode()
      result = result * 37 + child_seats.hashCode()
      result = result * 37 + wheelchair_seats.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the list in ServiceAreasResult, every count is printed even when it is 0, for example
    // ServiceParameters{max_seats=0, child_seats=0, wheelchair_seats=0}. Unknown fields never
    // appear in the output.
    result += """max_seats=$max_seats"""
    result += """child_seats=$child_seats"""
    result += """wheelchair_seats=$wheelchair_seats"""
    return result.joinToString(prefix = "ServiceParameters{", separator = ", ", postfix = "}")
  }

  public fun copy(
    max_seats: Int = this.max_seats,
    child_seats: Int = this.child_seats,
    wheelchair_seats: Int = this.wheelchair_seats,
    unknownFields: ByteString = this.unknownFields,
  ): ServiceParameters = ServiceParameters(max_seats, child_seats, wheelchair_seats, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ServiceParameters> = object : ProtoAdapter<ServiceParameters>(
      FieldEncoding.LENGTH_DELIMITED, 
      ServiceParameters::class, 
      "type.googleapis.com/sam2.http.v1.ServiceParameters", 
      PROTO_3, 
      null, 
      "sam2/http/v1/http.proto"
    ) {
      public override fun encodedSize(`value`: ServiceParameters): Int {
        var size = value.unknownFields.size
        // Each non-zero field costs one tag byte plus its varint. For example, max_seats=4 adds
        // 1+1=2 bytes, 300 adds 1+2=3, and -1 adds 1+10=11.
        if (value.max_seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.max_seats)
        if (value.child_seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.child_seats)
        if (value.wheelchair_seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
            value.wheelchair_seats)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ServiceParameters) {
        // These zero checks match encodedSize exactly, which keeps the reported size equal to the
        // number of bytes actually written.
        if (value.max_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.max_seats)
        if (value.child_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.child_seats)
        if (value.wheelchair_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.wheelchair_seats)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ServiceParameters) {
        // The fields are written in reverse (unknown bytes, then 3, 2, 1) because the writer fills
        // from the end, so the output reads 1, 2, 3 and then the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.wheelchair_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.wheelchair_seats)
        if (value.child_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.child_seats)
        if (value.max_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.max_seats)
      }

      public override fun decode(reader: ProtoReader): ServiceParameters {
        // The counts start at 0 so that an absent tag yields the default. If a tag appears more
        // than once, the last value read wins.
        var max_seats: Int = 0
        var child_seats: Int = 0
        var wheelchair_seats: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> max_seats = ProtoAdapter.INT32.decode(reader)
            2 -> child_seats = ProtoAdapter.INT32.decode(reader)
            3 -> wheelchair_seats = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ServiceParameters(
          max_seats = max_seats,
          child_seats = child_seats,
          wheelchair_seats = wheelchair_seats,
          unknownFields = unknownFields
        )
      }

      // The seat counts are kept unchanged; only the unknown bytes are cleared.
      public override fun redact(`value`: ServiceParameters): ServiceParameters = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
