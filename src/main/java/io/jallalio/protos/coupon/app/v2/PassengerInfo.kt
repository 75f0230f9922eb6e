/*
 * Holds two proto3 int32 counts, adults and children, as an immutable message, and turns it into
 * protobuf wire bytes and back through ADAPTER. Decoding starts in ADAPTER.decode, which builds
 * the instance. Sizing, both encoders and redaction then read the same two fields plus the kept
 * unknownFields bytes. copy is the only way shown to derive a changed instance.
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

class PassengerInfo(
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
  val adults: Int = 0,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
  val children: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PassengerInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * unknownFields takes part in equality, so two messages with equal counts but different
   * preserved unknown bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PassengerInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (adults != other.adults) return false
    if (children != other.children) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode field inherited from Message uses 0 to mean "not computed yet", so a message
    // whose real hash is 0 recomputes it on every call. Fields are folded in declaration order
    // with the multiplier 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + adults.hashCode()
      result = result * 37 + children.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "adults=$adults"
    result += "children=$children"
    return result.joinToString(prefix = "PassengerInfo{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, and the HIDDEN level keeps it out of Kotlin callers; use copy to change fields.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    adults: Int = this.adults,
    children: Int = this.children,
    unknownFields: ByteString = this.unknownFields,
  ): PassengerInfo = PassengerInfo(adults, children, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PassengerInfo> = object : ProtoAdapter<PassengerInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      PassengerInfo::class, 
      "type.googleapis.com/coupon.app.v2.PassengerInfo", 
      Syntax.PROTO_3, 
      null, 
      "coupon/app/v2/app.proto"
    ) {
      // Must match what encode writes byte for byte. For adults=2, children=0 and no unknown
      // bytes, this adds one key byte for tag 1 and one varint byte for 2, giving 2; children adds
      // nothing because zero is never written. A negative count such as -1 needs a ten-byte
      // varint, so 11 bytes with its key.
      override fun encodedSize(value: PassengerInfo): Int {
        var size = value.unknownFields.size
        if (value.adults != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.adults)
        if (value.children != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.children)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PassengerInfo) {
        if (value.adults != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.adults)
        if (value.children != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.children)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields are written first and
      // the tags run 2 then 1. This yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PassengerInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.children != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.children)
        if (value.adults != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.adults)
      }

      override fun decode(reader: ProtoReader): PassengerInfo {
        var adults: Int = 0
        var children: Int = 0
        // The token returned by beginMessage must be handed to endMessageAndGetUnknownFields after
        // the loop; that call returns the bytes gathered by readUnknownField for unrecognised
        // tags.
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If a tag appears twice, the later value overwrites the earlier one. A tag that never
            // appears leaves the count at 0.
            1 -> adults = ProtoAdapter.INT32.decode(reader)
            2 -> children = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PassengerInfo(
          adults = adults,
          children = children,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Only unknownFields are cleared; both counts are kept unchanged.
      override fun redact(value: PassengerInfo): PassengerInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
