/*
 * Holds five unsigned 32-bit calendar fields as a proto3 message and carries its own codec in the
 * companion ADAPTER. Decoding starts each field at 0 and keeps unrecognized tags in unknownFields.
 * Encoding skips zeros and appends those unknown bytes last, so a decode followed by an encode
 * keeps every value. Nothing here checks the ranges, so any Int is stored and written as given.
 */
package io.jallalio.protos.coupon.app.v2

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
 * A date and time of day without a zone (month 1 to 12, hour 0 to 24). A 0 field is not written.
 */
class LocalDateTime(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val year: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val month: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val day: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val hour: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val minute: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LocalDateTime, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers. If it is reached anyway, it throws AssertionError, so changed
   * values must be derived with copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared too, so two equal dates carrying different unknown fields are
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocalDateTime) return false
    if (unknownFields != other.unknownFields) return false
    if (year != other.year) return false
    if (month != other.month) return false
    if (day != other.day) return false
    if (hour != other.hour) return false
    if (minute != other.minute) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that works
   * out to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + year.hashCode()
      result = result * 37 + month.hashCode()
      result = result * 37 + day.hashCode()
      result = result * 37 + hour.hashCode()
      result = result * 37 + minute.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints every field, zeros included, as in LocalDateTime{year=2024, month=7, day=15, hour=9,
   * minute=30}, and leaves unknownFields out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """year=$year"""
    result += """month=$month"""
    result += """day=$day"""
    result += """hour=$hour"""
    result += """minute=$minute"""
    return result.joinToString(prefix = "LocalDateTime{", separator = ", ", postfix = "}")
  }

  fun copy(
    year: Int = this.year,
    month: Int = this.month,
    day: Int = this.day,
    hour: Int = this.hour,
    minute: Int = this.minute,
    unknownFields: ByteString = this.unknownFields,
  ): LocalDateTime = LocalDateTime(year, month, day, hour, minute, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocalDateTime> = object : ProtoAdapter<LocalDateTime>(
      FieldEncoding.LENGTH_DELIMITED,
      LocalDateTime::class,
      "type.googleapis.com/coupon.app.v2.LocalDateTime",
      PROTO_3,
      null,
      "coupon/app/v2/app.proto"
    ) {
      // Must match what both encoders write. A nonzero field costs one tag byte plus its varint.
      // Year 2024 needs two varint bytes, so it takes 3, and month 7, day 15, hour 9 and minute 30
      // take 2 each, giving 11 bytes before unknown bytes. A negative Int is sized as unsigned
      // 32-bit, which takes five varint bytes.
      override fun encodedSize(`value`: LocalDateTime): Int {
        var size = value.unknownFields.size
        if (value.year != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.year)
        if (value.month != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.month)
        if (value.day != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.day)
        if (value.hour != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.hour)
        if (value.minute != 0) size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.minute)
        return size
      }

      // Writes tags in ascending order and then the unknown bytes unchanged, so tags this class
      // does not know survive a re-encode.
      override fun encode(writer: ProtoWriter, `value`: LocalDateTime) {
        if (value.year != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.year)
        if (value.month != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.month)
        if (value.day != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.day)
        if (value.hour != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.hour)
        if (value.minute != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.minute)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends each write. Writing the unknown bytes first and then minute
      // down to year therefore yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: LocalDateTime) {
        writer.writeBytes(value.unknownFields)
        if (value.minute != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.minute)
        if (value.hour != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.hour)
        if (value.day != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.day)
        if (value.month != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.month)
        if (value.year != 0) ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.year)
      }

      // A missing tag leaves its field at 0, the same value the encoders skip. A repeated tag
      // overwrites the earlier value, so the last one wins, and any other tag is kept in
      // unknownFields.
      override fun decode(reader: ProtoReader): LocalDateTime {
        var year: Int = 0
        var month: Int = 0
        var day: Int = 0
        var hour: Int = 0
        var minute: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> year = ProtoAdapter.UINT32.decode(reader)
            2 -> month = ProtoAdapter.UINT32.decode(reader)
            3 -> day = ProtoAdapter.UINT32.decode(reader)
            4 -> hour = ProtoAdapter.UINT32.decode(reader)
            5 -> minute = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocalDateTime(
          year = year,
          month = month,
          day = day,
          hour = hour,
          minute = minute,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; all five date fields are kept as they are.
      override fun redact(`value`: LocalDateTime): LocalDateTime = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
