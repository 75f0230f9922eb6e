/*
 * Carries adult and child counts as an immutable proto3 message and turns it into protobuf bytes
 * and back through the companion ADAPTER. Both counts are signed INT32 fields under tags 1 and 2.
 * Either count is left out of the bytes when it is zero, so a decoded message cannot tell an
 * explicit zero from an absent field. Unrecognised tags read during decode are kept as
 * unknownFields and written again after the known fields on encode.
 */
package io.jallalio.protos.trippricereduction.app.v3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Parameters to describe the details of a passengers to get correct price information for them.
 */
public class PassengerInfo(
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
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PassengerInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and throws whenever it is called; use copy to get a changed
   * instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    adults: Int = this.adults,
    children: Int = this.children,
    unknownFields: ByteString = this.unknownFields,
  ): PassengerInfo = PassengerInfo(adults, children, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PassengerInfo) return false
    // Preserved unknown bytes take part in equality, so otherwise equal passenger counts can still
    // compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (adults != other.adults) return false
    if (children != other.children) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base Message after the first computation; zero means not yet
    // computed.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + adults.hashCode()
      result = result * 37 + children.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both counts are printed even when zero, e.g. PassengerInfo{adults=0, children=0}.
    result += """adults=$adults"""
    result += """children=$children"""
    return result.joinToString(prefix = "PassengerInfo{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<PassengerInfo> = object : ProtoAdapter<PassengerInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      PassengerInfo::class,
      "type.googleapis.com/trippricereduction.app.v3.PassengerInfo",
      PROTO_3,
      null,
      "trippricereduction/app/v3/app.proto"
    ) {
      // Zero counts add nothing. For adults = 2, the key and the value take 1 byte each, giving 2
      // bytes. A negative INT32 is sign-extended to a ten-byte varint, so children = -1 adds 11
      // bytes.
      public override fun encodedSize(`value`: PassengerInfo): Int {
        var size = value.unknownFields.size
        size += if (value.adults != 0) ProtoAdapter.INT32.encodedSizeWithTag(1, value.adults) else 0
        size += if (value.children != 0) ProtoAdapter.INT32.encodedSizeWithTag(2, value.children) else
            0
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PassengerInfo): Unit {
        if (value.adults != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.adults)
        if (value.children != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.children)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: PassengerInfo): Unit {
        // Written in reverse order (unknown bytes, then tag 2, then tag 1) because the reverse
        // writer prepends, giving the same final layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.children != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.children)
        if (value.adults != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.adults)
      }

      public override fun decode(reader: ProtoReader): PassengerInfo {
        var adults: Int = 0
        var children: Int = 0
        val token = reader.beginMessage()
        while (true) {
          // A result of -1 marks the end of this message's bytes.
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            // No range check is done here, so negative or very large counts decoded from the wire
            // are accepted as they are.
            1 -> adults = ProtoAdapter.INT32.decode(reader)
            2 -> children = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return PassengerInfo(adults, children, unknownFields)
      }

      // Only the unknown bytes are cleared; both counts survive redaction unchanged.
      public override fun redact(`value`: PassengerInfo): PassengerInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
