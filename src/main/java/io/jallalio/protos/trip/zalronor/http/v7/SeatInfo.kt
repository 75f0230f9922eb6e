/*
 * Holds six passenger and seat counts as an immutable proto3 message and converts it to and from
 * protobuf bytes through the Wire library. The companion ADAPTER does the wire work for the
 * Message base class. encodedSize and both encode methods write a count only when it is nonzero.
 * decode rebuilds an instance from tags 1 to 6 and keeps any other tags as unknownFields, and
 * redact clears those bytes. equals and hashCode cover the counts plus unknownFields, toString
 * prints only the counts, and copy builds a changed instance because every field is read-only.
 */
package io.jallalio.protos.trip.zalronor.http.v7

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
import okio.ByteString

/**
 * OMIT_IDENTITY means a count of 0 is treated as unset and is never written, so an absent field
 * and an explicit 0 read back the same. unknownFields carries bytes for unrecognised tags, so they
 * survive a decode followed by an encode.
 */
public class SeatInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val adults: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val children: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val seats: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "childSeats",
    schemaIndex = 3,
  )
  public val child_seats: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "boosterSeats",
    schemaIndex = 4,
  )
  public val booster_seats: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val wheelchairs: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SeatInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * The HIDDEN level makes this override unusable from Kotlin source, and the Nothing return type
   * shows it never returns normally.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages with equal counts but different unknownFields bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SeatInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (adults != other.adults) return false
    if (children != other.children) return false
    if (seats != other.seats) return false
    if (child_seats != other.child_seats) return false
    if (booster_seats != other.booster_seats) return false
    if (wheelchairs != other.wheelchairs) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is the cached field from Message, and 0 means not yet computed. If the computed
    // hash is itself 0, it is recomputed on each call and gives the same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next count, with Int wrapping on overflow. With
      // unknownFields hash h, adults=2 gives h*37+2, and children=1 then gives (h*37+2)*37+1.
      result = result * 37 + adults.hashCode()
      result = result * 37 + children.hashCode()
      result = result * 37 + seats.hashCode()
      result = result * 37 + child_seats.hashCode()
      result = result * 37 + booster_seats.hashCode()
      result = result * 37 + wheelchairs.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Prints the counts in tag order under their snake_case names, e.g. SeatInfo{adults=2,
   * children=0, seats=0, child_seats=0, booster_seats=0, wheelchairs=0}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """adults=$adults"""
    result += """children=$children"""
    result += """seats=$seats"""
    result += """child_seats=$child_seats"""
    result += """booster_seats=$booster_seats"""
    result += """wheelchairs=$wheelchairs"""
    return result.joinToString(prefix = "SeatInfo{", separator = ", ", postfix = "}")
  }

  /**
   * An omitted argument keeps this instance's value, unknownFields included; redact relies on this
   * to replace only the unknown bytes.
   */
  public fun copy(
    adults: Int = this.adults,
    children: Int = this.children,
    seats: Int = this.seats,
    child_seats: Int = this.child_seats,
    booster_seats: Int = this.booster_seats,
    wheelchairs: Int = this.wheelchairs,
    unknownFields: ByteString = this.unknownFields,
  ): SeatInfo = SeatInfo(adults, children, seats, child_seats, booster_seats, wheelchairs,
      unknownFields)

  public companion object {
    // LENGTH_DELIMITED is used because a message is carried as a byte block when nested in another
    // message. @JvmField exposes the adapter to Java as a static field.
    @JvmField
    public val ADAPTER: ProtoAdapter<SeatInfo> = object : ProtoAdapter<SeatInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SeatInfo::class, 
      "type.googleapis.com/trip.zalronor.http.v7.SeatInfo", 
      Syntax.PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      // Must agree byte for byte with both encode methods. For example, adults=2 alone adds one
      // tag byte and one varint byte, so the size is 2 plus the unknownFields size. A negative
      // count encodes as a 10-byte varint under INT32.
      public override fun encodedSize(`value`: SeatInfo): Int {
        var size = value.unknownFields.size
        if (value.adults != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.adults)
        if (value.children != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.children)
        if (value.seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.seats)
        if (value.child_seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.child_seats)
        if (value.booster_seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
            value.booster_seats)
        if (value.wheelchairs != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.wheelchairs)
        return size
      }

      // Writes the nonzero counts in ascending tag order, then appends unknownFields last.
      public override fun encode(writer: ProtoWriter, `value`: SeatInfo) {
        if (value.adults != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.adults)
        }
        if (value.children != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.children)
        }
        if (value.seats != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.seats)
        }
        if (value.child_seats != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.child_seats)
        }
        if (value.booster_seats != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 5, value.booster_seats)
        }
        if (value.wheelchairs != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 6, value.wheelchairs)
        }
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backward. Running the steps in the
      // opposite order, with unknownFields first and tags 6 down to 1, yields the same bytes as
      // the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: SeatInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.wheelchairs != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 6, value.wheelchairs)
        }
        if (value.booster_seats != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 5, value.booster_seats)
        }
        if (value.child_seats != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.child_seats)
        }
        if (value.seats != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.seats)
        }
        if (value.children != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.children)
        }
        if (value.adults != 0) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.adults)
        }
      }

      // Locals start at 0, so a field missing from the input decodes as 0, which matches the
      // encoders skipping zeros.
      public override fun decode(reader: ProtoReader): SeatInfo {
        var adults: Int = 0
        var children: Int = 0
        var seats: Int = 0
        var child_seats: Int = 0
        var booster_seats: Int = 0
        var wheelchairs: Int = 0
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields so the
        // reader can close this message and return the unknown bytes it buffered.
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> adults = ProtoAdapter.INT32.decode(reader)
            2 -> children = ProtoAdapter.INT32.decode(reader)
            3 -> seats = ProtoAdapter.INT32.decode(reader)
            4 -> child_seats = ProtoAdapter.INT32.decode(reader)
            5 -> booster_seats = ProtoAdapter.INT32.decode(reader)
            6 -> wheelchairs = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SeatInfo(
          adults = adults,
          children = children,
          seats = seats,
          child_seats = child_seats,
          booster_seats = booster_seats,
          wheelchairs = wheelchairs,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // All six counts are kept; only the unknown bytes are dropped.
      public override fun redact(`value`: SeatInfo): SeatInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
