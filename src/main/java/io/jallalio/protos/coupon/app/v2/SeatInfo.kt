/*
 * Holds three proto3 int32 counts (seats, child_seats, wheelchairs) as an immutable message and
 * converts it to and from protobuf wire bytes through ADAPTER. The class and each field carry
 * @Deprecated at the default WARNING level, so any Kotlin use still compiles but warns.
 * ADAPTER.decode builds instances. encodedSize, the two encoders and redact all walk the same
 * three tags plus the retained unknownFields bytes. Zero counts are left off the wire and come
 * back as 0 on decode.
 */
package io.jallalio.protos.coupon.app.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

@Deprecated(
  message = "SeatInfo is deprecated"
)
class SeatInfo(
  @Deprecated(
    message = "seats is deprecated"
  )
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
  val seats: Int = 0,
  @Deprecated(
    message = "child_seats is deprecated"
  )
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, jsonName = "childSeats", tag = 2)
  val child_seats: Int = 0,
  @Deprecated(
    message = "wheelchairs is deprecated"
  )
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
  val wheelchairs: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SeatInfo, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SeatInfo) return false
    // Equality also compares preserved unknown bytes, not just the three counts.
    if (unknownFields != other.unknownFields) return false
    if (seats != other.seats) return false
    if (child_seats != other.child_seats) return false
    if (wheelchairs != other.wheelchairs) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 counts as "not computed", so a true hash of 0 is recomputed on each
    // call. Each field is folded in with the multiplier 37 in declaration order.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + seats.hashCode()
      result = result * 37 + child_seats.hashCode()
      result = result * 37 + wheelchairs.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "seats=$seats"
    result += "child_seats=$child_seats"
    result += "wheelchairs=$wheelchairs"
    return result.joinToString(prefix = "SeatInfo{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; copy is how a changed SeatInfo is made.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    seats: Int = this.seats,
    child_seats: Int = this.child_seats,
    wheelchairs: Int = this.wheelchairs,
    unknownFields: ByteString = this.unknownFields,
  ): SeatInfo = SeatInfo(seats, child_seats, wheelchairs, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SeatInfo> = object : ProtoAdapter<SeatInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      SeatInfo::class, 
      "type.googleapis.com/coupon.app.v2.SeatInfo", 
      Syntax.PROTO_3, 
      null, 
      "coupon/app/v2/app.proto"
    ) {
      // Must agree with encode, or a length-prefixed parent would frame the bytes wrongly. For
      // seats=3, child_seats=0, wheelchairs=1 and no unknown bytes, tags 1 and 3 each cost one key
      // byte plus one value byte, so 4; the zero child_seats adds nothing.
      override fun encodedSize(value: SeatInfo): Int {
        var size = value.unknownFields.size
        if (value.seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.seats)
        if (value.child_seats != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.child_seats)
        if (value.wheelchairs != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.wheelchairs)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SeatInfo) {
        if (value.seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.seats)
        if (value.child_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.child_seats)
        if (value.wheelchairs != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.wheelchairs)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SeatInfo) {
        // Back-to-front writing means unknown bytes first, then tags 3, 2, 1, so the output
        // matches the forward encode's order.
        writer.writeBytes(value.unknownFields)
        if (value.wheelchairs != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.wheelchairs)
        if (value.child_seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.child_seats)
        if (value.seats != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.seats)
      }

      override fun decode(reader: ProtoReader): SeatInfo {
        var seats: Int = 0
        var child_seats: Int = 0
        var wheelchairs: Int = 0
        // This token pairs with endMessageAndGetUnknownFields below, which returns the bytes
        // skipped by readUnknownField.
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated tag keeps its last value. Missing tags leave the local at 0, matching the
            // omitted-zero rule in encode.
            1 -> seats = ProtoAdapter.INT32.decode(reader)
            2 -> child_seats = ProtoAdapter.INT32.decode(reader)
            3 -> wheelchairs = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SeatInfo(
          seats = seats,
          child_seats = child_seats,
          wheelchairs = wheelchairs,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redaction drops only the unknown bytes; all three counts pass through unchanged.
      override fun redact(value: SeatInfo): SeatInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
