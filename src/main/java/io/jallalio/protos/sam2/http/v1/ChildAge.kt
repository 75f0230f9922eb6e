/*
 * ChildAge holds two proto3 int32 fields, min and max, and its companion ADAPTER sizes, writes and
 * reads them in the protobuf wire format. A field equal to 0 is never written, so decoding an
 * empty message gives min 0 and max 0. Tags other than 1 and 2 are copied into unknownFields and
 * written back unchanged. The constructor and copy accept any pair of values, and nothing here
 * checks that min is at most max.
 */
package io.jallalio.protos.sam2.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class ChildAge(
  min: Int = 0,
  max: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChildAge, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val min: Int = min

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val max: Int = max

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ChildAge) return false
    if (unknownFields != other.unknownFields) return false
    if (min != other.min) return false
    if (max != other.max) return false
    return true
  }

  /**
   * Example: with unknown-field hash u, min 1 and max 2 give (u*37+1)*37+2. The result is cached
   * in hashCode unless it comes out 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + min.hashCode()
      result = result * 37 + max.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are printed even when 0, although the encoder omits zeros.
    result += "min=$min"
    result += "max=$max"
    return result.joinToString(prefix = "ChildAge{", separator = ", ", postfix = "}")
  }

  fun copy(
    min: Int = this.min,
    max: Int = this.max,
    unknownFields: ByteString = this.unknownFields,
  ): ChildAge = ChildAge(min, max, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ChildAge> = object : ProtoAdapter<ChildAge>(
      FieldEncoding.LENGTH_DELIMITED,
      ChildAge::class,
      "type.googleapis.com/sam2.http.v1.ChildAge",
      Syntax.PROTO_3,
      null,
      "sam2/http/v1/http.proto"
    ) {
      // Example: min 5, max 300 and no unknown fields take 2 bytes for tag 1 (key byte 8 plus one
      // varint byte) and 3 bytes for tag 2 (key byte 16 plus two varint bytes), 5 in all. A
      // negative int32 is sign-extended to a 10-byte varint.
      override fun encodedSize(`value`: ChildAge): Int {
        var size = value.unknownFields.size
        if (value.min != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.min)
        if (value.max != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.max)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ChildAge) {
        if (value.min != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.min)
        if (value.max != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are written last first because the reverse writer prepends, which gives the
      // same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ChildAge) {
        writer.writeBytes(value.unknownFields)
        if (value.max != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.max)
        if (value.min != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.min)
      }

      override fun decode(reader: ProtoReader): ChildAge {
        var min: Int = 0
        var max: Int = 0
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated tag overwrites the earlier value, so the last one read wins.
            1 -> min = ProtoAdapter.INT32.decode(reader)
            2 -> max = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ChildAge(
          min = min,
          max = max,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Only unknownFields is cleared; min and max are kept as they are.
      override fun redact(`value`: ChildAge): ChildAge = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
