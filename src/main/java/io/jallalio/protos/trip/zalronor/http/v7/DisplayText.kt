/*
 * Models a proto3 message carrying two strings, header_ on tag 1 and text on tag 2, and moves it
 * to and from protobuf bytes through the companion ADAPTER. Encoding skips any field equal to the
 * empty string. Decoding starts each field at the empty string, so an omitted field and an empty
 * one read back the same. Tags the adapter does not know are kept as raw bytes in unknownFields.
 * These bytes are written after the known fields, compared by equals and hashCode, and dropped
 * only by redact.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.internal.sanitize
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
 * The property keeps its trailing underscore, while declaredName keeps header as its schema name.
 */
class DisplayText(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "header",
    schemaIndex = 0
  )
  val header_: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val text: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayText, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, so Kotlin callers make changed values through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayText) return false
    // Unrecognised bytes count here, so two messages with equal strings but different unknown
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (header_ != other.header_) return false
    if (text != other.text) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a hash that works out to
    // 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + header_.hashCode()
      result = result * 37 + text.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """header_=${sanitize(header_)}"""
    result += """text=${sanitize(text)}"""
    return result.joinToString(prefix = "DisplayText{", separator = ", ", postfix = "}")
  }

  public fun copy(
    header_: String = this.header_,
    text: String = this.text,
    unknownFields: ByteString = this.unknownFields
  ): DisplayText = DisplayText(header_, text, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DisplayText> = object : ProtoAdapter<DisplayText>(
      FieldEncoding.LENGTH_DELIMITED, 
      DisplayText::class, 
      "type.googleapis.com/trip.zalronor.http.v7.DisplayText", 
      PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      public override fun encodedSize(`value`: DisplayText): Int {
        // This must match what encode writes. For example, header_ "Hi" costs one tag byte, one
        // length byte and two UTF-8 bytes, 4 in all, and an empty text adds nothing.
        var size = value.unknownFields.size
        if (value.header_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.header_)
        if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.text)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: DisplayText) {
        if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so unknowns go in first and header_ last, giving
      // the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: DisplayText) {
        writer.writeBytes(value.unknownFields)
        if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.text)
        if (value.header_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_)
      }

      public override fun decode(reader: ProtoReader): DisplayText {
        val tag = reader.beginMessage()
        var header_ = ""
        var text = ""
        while (true) {
          // -1 ends the message. A tag seen twice overwrites the earlier value, so the last one
          // wins.
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            1 -> header_ = ProtoAdapter.STRING.decode(reader)
            2 -> text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplayText(
          header_ = header_,
          text = text,
          unknownFields = reader.endMessageAndGetUnknownFields(tag)
        )
      }

      // Only the unknown bytes are cleared; header_ and text pass through unchanged.
      public override fun redact(`value`: DisplayText): DisplayText = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
