/*
 * Models a proto3 message with one string field, content at tag 1, and converts it to and from
 * protobuf bytes through the companion ADAPTER. The empty default is never written, and a decoded
 * message that lacks tag 1 gets that default back. Tags the decoder does not know are kept as
 * unknownFields bytes and are written again after content. Equality and the cached hash cover
 * content plus those bytes, and redaction only strips the unknown bytes.
 */
package io.jallalio.protos.pusher.testmessage.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class TestMessage(
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    tag = 1,
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val content: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TestMessage, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TestMessage) return false
    return unknownFields == other.unknownFields &&
            content == other.content
  }

  override fun hashCode(): kotlin.Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The hash is cached in the base class the first time, so later calls skip this block unless
      // the result was 0.
      result = result * 37 + content.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the optional field elsewhere, content is printed even when empty, and it is passed
    // through sanitize first.
    result += """content=${sanitize(content)}"""
    return result.joinToString(prefix = "TestMessage{", separator = ", ", postfix = "}")
  }

  public fun copy(content: String = this.content, unknownFields: ByteString = this.unknownFields):
      TestMessage = TestMessage(content, unknownFields)

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TestMessage> = object : ProtoAdapter<TestMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      TestMessage::class, 
      "type.googleapis.com/tripexecution.pusher.testmessage.v1.TestMessage", 
      PROTO_3, 
      null, 
      "tripexecution/pusher/testmessage/v1/testmessage.proto"
    ) {
      override fun encodedSize(`value`: TestMessage): Int {
        var size = value.unknownFields.size
        // Worked size: content "hi" costs 1 key byte plus 1 length byte plus 2 data bytes, which
        // is 4, while an empty string costs 0.
        size += if (value.content != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.content) else 0
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: TestMessage) {
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
        writer.writeBytes(value.unknownFields)
      }

      // The writer fills its buffer backwards, so the unknown bytes go in first and end up after
      // content, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: TestMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
      }

      // Reads until nextTag returns -1 at the end of the message; a repeated tag 1 keeps the last
      // string read.
      override fun decode(reader: ProtoReader): TestMessage {
        var content: String = ""
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> content = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TestMessage(
          content = content,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Content is kept unchanged; only the retained unknown bytes are removed.
      override fun redact(`value`: TestMessage): TestMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: kotlin.Long = 0L
  }
}
