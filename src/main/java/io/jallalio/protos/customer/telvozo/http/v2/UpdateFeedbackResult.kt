/*
 * Models a proto3 message with no declared fields that holds only the raw bytes of any fields it
 * does not recognize, so those bytes survive a decode and re-encode. The nested ADAPTER treats
 * every incoming tag as unknown, writes the kept bytes back unchanged, and reports their length as
 * the encoded size.
 */
package io.jallalio.protos.customer.telvozo.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

public class UpdateFeedbackResult(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateFeedbackResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so callers must build instances through the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; " +
          "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): UpdateFeedbackResult =
      UpdateFeedbackResult(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateFeedbackResult) return false
    // Equality rests only on the kept unknown bytes, so two instances decoded from different
    // unknown content compare unequal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints no content, even when unknown bytes are present.
   */
  override fun toString(): String = "UpdateFeedbackResult{}"

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateFeedbackResult> = object :
        ProtoAdapter<UpdateFeedbackResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateFeedbackResult::class, 
      "type.googleapis.com/customer.telvozo.http.v2.UpdateFeedbackResult", 
      Syntax.PROTO_3, 
      null, 
      "customer/telvozo/http/v2/http.proto"
    ) {
      override fun encodedSize(`value`: UpdateFeedbackResult): Int {
        // The size is just the unknown-byte count, so a fresh instance encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateFeedbackResult) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: UpdateFeedbackResult) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdateFeedbackResult {
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 at the end of the message, and every other tag is buffered as
          // unknown for endMessageAndGetUnknownFields.
          if (tag == -1) break
          reader.readUnknownField(tag)
        }
        return UpdateFeedbackResult(
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction drops the unknown bytes, leaving an empty message.
      override fun redact(`value`: UpdateFeedbackResult): UpdateFeedbackResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
