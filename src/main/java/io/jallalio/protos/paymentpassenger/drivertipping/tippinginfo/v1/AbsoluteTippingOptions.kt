/*
 * Groups three optional AbsoluteTippingOption values, min, mid and max, into one protobuf message
 * under tags 1, 2 and 3, and serializes it through the ADAPTER companion. Each nested option is
 * handled by AbsoluteTippingOption.ADAPTER, which in turn delegates to Money's adapter. Sizing,
 * writing, decoding and redaction therefore recurse down that chain. Null options are absent on
 * the wire and are skipped by encode, encodedSize and toString. Tags the decoder does not
 * recognize are kept in unknownFields and written back after the known fields.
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
 * Nothing here checks how min, mid and max relate to each other. Each one may be set or null
 * independently of the others.
 */
public class AbsoluteTippingOptions(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.AbsoluteTippingOption#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val min: AbsoluteTippingOption? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.AbsoluteTippingOption#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val mid: AbsoluteTippingOption? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.AbsoluteTippingOption#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val max: AbsoluteTippingOption? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AbsoluteTippingOptions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only when unknownFields and all three options match. Two messages with identical options
   * but different raw extra bytes therefore compare unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AbsoluteTippingOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (min != other.min) return false
    if (mid != other.mid) return false
    if (max != other.max) return false
    return true
  }

  public override fun hashCode(): Int {
    // Fields are folded in declaration order with multiplier 37, and a null counts as 0, so
    // swapping min and max generally changes the hash. The result is cached in super.hashCode once
    // it is non-zero.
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

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (min != null) result += """min=$min"""
    if (mid != null) result += """mid=$mid"""
    if (max != null) result += """max=$max"""
    return result.joinToString(prefix = "AbsoluteTippingOptions{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named fields change, and passing
   * null explicitly clears an option.
   */
  public fun copy(
    min: AbsoluteTippingOption? = this.min,
    mid: AbsoluteTippingOption? = this.mid,
    max: AbsoluteTippingOption? = this.max,
    unknownFields: ByteString = this.unknownFields,
  ): AbsoluteTippingOptions = AbsoluteTippingOptions(min, mid, max, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<AbsoluteTippingOptions> = object :
        ProtoAdapter<AbsoluteTippingOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      AbsoluteTippingOptions::class, 
      "type.googleapis.com/paymentpassenger.drivertipping.tippinginfo.v1.AbsoluteTippingOptions", 
      PROTO_3, 
      null, 
      "paymentpassenger/drivertipping/tippinginfo/v1/tipping_info.proto"
    ) {
      // Sums only the present options. For example, min and max of 11 bytes each with mid null
      // give (1+1+11)*2 = 26, plus the unknownFields size.
      public override fun encodedSize(value: AbsoluteTippingOptions): Int {
        var size = value.unknownFields.size
        size += 
            value.min?.let{ AbsoluteTippingOption.ADAPTER.encodedSizeWithTag(1, it) } ?: 0
        size += 
            value.mid?.let{ AbsoluteTippingOption.ADAPTER.encodedSizeWithTag(2, it) } ?: 0
        size += 
            value.max?.let{ AbsoluteTippingOption.ADAPTER.encodedSizeWithTag(3, it) } ?: 0
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AbsoluteTippingOptions) {
        value.min?.let{ AbsoluteTippingOption.ADAPTER.encodeWithTag(writer, 1, it) }
        value.mid?.let{ AbsoluteTippingOption.ADAPTER.encodeWithTag(writer, 2, it) }
        value.max?.let{ AbsoluteTippingOption.ADAPTER.encodeWithTag(writer, 3, it) }
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front: unknownFields, then max, mid and min. The final bytes therefore read
      // min, mid, max, unknown, exactly as the ProtoWriter overload produces them.
      public override fun encode(writer: ReverseProtoWriter, value: AbsoluteTippingOptions) {
        writer.writeBytes(value.unknownFields)
        value.max?.let{ AbsoluteTippingOption.ADAPTER.encodeWithTag(writer, 3, it) }
        value.mid?.let{ AbsoluteTippingOption.ADAPTER.encodeWithTag(writer, 2, it) }
        value.min?.let{ AbsoluteTippingOption.ADAPTER.encodeWithTag(writer, 1, it) }
      }

      public override fun decode(reader: ProtoReader): AbsoluteTippingOptions {
        var min: AbsoluteTippingOption? = null
        var mid: AbsoluteTippingOption? = null
        var max: AbsoluteTippingOption? = null
        // forEachTag loops to the end of the message and returns the bytes of every field passed
        // to readUnknownField. A tag seen twice overwrites the earlier option instead of merging
        // with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> min = AbsoluteTippingOption.ADAPTER.decode(reader)
            2 -> mid = AbsoluteTippingOption.ADAPTER.decode(reader)
            3 -> max = AbsoluteTippingOption.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AbsoluteTippingOptions(
          min = min,
          mid = mid,
          max = max,
          unknownFields = unknownFields
        )
      }

      // Redacts each present option recursively, keeps null options null and also drops
      // unknownFields at this level.
      public override fun redact(value: AbsoluteTippingOptions): AbsoluteTippingOptions = value.copy(
        min = value.min?.let{ AbsoluteTippingOption.ADAPTER.redact(it) },
        mid = value.mid?.let{ AbsoluteTippingOption.ADAPTER.redact(it) },
        max = value.max?.let{ AbsoluteTippingOption.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
