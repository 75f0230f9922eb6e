/*
 * Groups three relative tip choices, min, mid and max, into one protobuf message. Each slot is
 * optional and is encoded as a nested RelativeTippingOption through that type's ADAPTER. The
 * companion ADAPTER here handles only the framing and the order of the three slots, and leaves
 * each slot's contents to the nested adapter. Unknown tags read during decode are kept as raw
 * bytes and written back after the known slots. These bytes also count in equality and hashing.
 */
package io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

/**
 * Contains the min, mid and max relative tipping options.
 */
class RelativeTippingOptions(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.RelativeTippingOption#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val min: RelativeTippingOption? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.RelativeTippingOption#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val mid: RelativeTippingOption? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.RelativeTippingOption#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val max: RelativeTippingOption? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RelativeTippingOptions, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin; calling it always throws, so build changed values with copy.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality compares all three slots with RelativeTippingOption.equals and also the raw unknown
   * bytes, so two messages with the same options but different extra fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RelativeTippingOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (min != other.min) return false
    if (mid != other.mid) return false
    if (max != other.max) return false
    return true
  }

  /**
   * The hash is computed once and stored in the base class, with 0 meaning "not yet computed".
   * Null slots count as 0, so mid=null and mid present give different hashes unless the nested
   * hash is itself 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (min?.hashCode() ?: 0)
      result = result * 37 + (mid?.hashCode() ?: 0)
      result = result * 37 + (max?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only slots that are set appear, so a message with every slot empty prints as
   * RelativeTippingOptions{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (min != null) result += """min=$min"""
    if (mid != null) result += """mid=$mid"""
    if (max != null) result += """max=$max"""
    return result.joinToString(prefix = "RelativeTippingOptions{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep the current slots and unknown bytes; passing null clears that slot.
   */
  fun copy(
    min: RelativeTippingOption? = this.min,
    mid: RelativeTippingOption? = this.mid,
    max: RelativeTippingOption? = this.max,
    unknownFields: ByteString = this.unknownFields,
  ): RelativeTippingOptions = RelativeTippingOptions(min, mid, max, unknownFields)

  companion object {
    // Shared adapter used by the constructor and by anything that embeds this message.
    @JvmField
    val ADAPTER: ProtoAdapter<RelativeTippingOptions> = object :
        ProtoAdapter<RelativeTippingOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      RelativeTippingOptions::class, 
      "type.googleapis.com/paymentpassenger.drivertipping.tippinginfo.v1.RelativeTippingOptions", 
      PROTO_3, 
      null, 
      "paymentpassenger/drivertipping/tippinginfo/v1/tipping_info.proto"
    ) {
      // Each set slot costs a key byte, a length varint and the nested size. For example, min
      // holding only percent 15 has a nested size of 2, so it adds 1 + 1 + 2 = 4 bytes; empty
      // slots add nothing.
      override fun encodedSize(`value`: RelativeTippingOptions): Int {
        var size = value.unknownFields.size
        if (value.min != null) size += RelativeTippingOption.ADAPTER.encodedSizeWithTag(1, value.min)
        if (value.mid != null) size += RelativeTippingOption.ADAPTER.encodedSizeWithTag(2, value.mid)
        if (value.max != null) size += RelativeTippingOption.ADAPTER.encodedSizeWithTag(3, value.max)
        return size
      }

      // Writes slots in ascending tag order, min, mid, max, then the kept unknown bytes.
      // encodedSize must count the same slots for the length prefix to be right.
      override fun encode(writer: ProtoWriter, `value`: RelativeTippingOptions) {
        if (value.min != null) RelativeTippingOption.ADAPTER.encodeWithTag(writer, 1, value.min)
        if (value.mid != null) RelativeTippingOption.ADAPTER.encodeWithTag(writer, 2, value.mid)
        if (value.max != null) RelativeTippingOption.ADAPTER.encodeWithTag(writer, 3, value.max)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so writing unknown bytes first and max before min yields the
      // same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RelativeTippingOptions) {
        writer.writeBytes(value.unknownFields)
        if (value.max != null) RelativeTippingOption.ADAPTER.encodeWithTag(writer, 3, value.max)
        if (value.mid != null) RelativeTippingOption.ADAPTER.encodeWithTag(writer, 2, value.mid)
        if (value.min != null) RelativeTippingOption.ADAPTER.encodeWithTag(writer, 1, value.min)
      }

      // Each slot starts as null and stays null if its tag never appears, so an empty input
      // decodes to a message with no options.
      override fun decode(reader: ProtoReader): RelativeTippingOptions {
        var min: RelativeTippingOption? = null
        var mid: RelativeTippingOption? = null
        var max: RelativeTippingOption? = null
        val token = reader.beginMessage()
        while (true) {
          // A tag of -1 marks the end of the message
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated tag 1 replaces the earlier min entirely; the two nested messages are not
            // combined.
            1 -> min = RelativeTippingOption.ADAPTER.decode(reader)
            2 -> mid = RelativeTippingOption.ADAPTER.decode(reader)
            3 -> max = RelativeTippingOption.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Ends the nested read and collects the bytes of tags other than 1 to 3, which are then
        // stored on the result.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return RelativeTippingOptions(
          min = min,
          mid = mid,
          max = max,
          unknownFields = unknownFields
        )
      }

      // Each present slot is redacted by the nested adapter, which keeps its percent and redacts
      // its amount. Unknown bytes are dropped, and empty slots stay null.
      override fun redact(`value`: RelativeTippingOptions): RelativeTippingOptions =
          value.copy(
        min = value.min?.let(RelativeTippingOption.ADAPTER::redact),
        mid = value.mid?.let(RelativeTippingOption.ADAPTER::redact),
        max = value.max?.let(RelativeTippingOption.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
