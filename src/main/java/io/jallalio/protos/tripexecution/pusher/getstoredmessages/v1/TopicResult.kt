/*
 * Defines an immutable proto3 message that carries three string fields and a "message_payload"
 * oneof whose value is one of two nested messages or raw bytes. The companion ADAPTER is the only
 * route to and from the wire: it measures, writes forward or in reverse, decodes and redacts.
 * Every instance, whether built directly, through copy or by decode, passes through the
 * constructor's oneof check. equals, hashCode and toString all cover the same six fields, and
 * equals and hashCode also cover the retained unknown fields.
 */
package io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField

import listutil.StringFieldAppender


import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

import util.resources.HashCombiner

/**
 * The three strings default to "" and are left off the wire when empty. The three payload fields
 * share one oneof, so at most one of them is non-null.
 */
class TopicResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  @JvmField
  val namespace: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "producerId",
    schemaIndex = 1,
  )
  @JvmField
  val producer_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  @JvmField
  val schema: String = "",
  @field:WireField(
    tag = 4,
    adapter = "io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.NoMessage#ADAPTER",
    jsonName = "noMessage",
    oneofName = "message_payload",
    schemaIndex = 3,
  )
  @JvmField
  val no_message: NoMessage? = null,
  @field:WireField(
    tag = 5,
    adapter = "io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.MessageUpToDate#ADAPTER",
    jsonName = "messageUpToDate",
    oneofName = "message_payload",
    schemaIndex = 4,
  )
  @JvmField
  val message_up_to_date: MessageUpToDate? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    jsonName = "latestMessage",
    oneofName = "message_payload",
    schemaIndex = 5,
  )
  @JvmField
  val latest_message: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TopicResult, Nothing>(ADAPTER, unknownFields) {
  init {
    // This check runs on every construction path, including decode. Input that carries, for
    // example, both tag 4 and tag 6 fills both locals, so decoding it throws
    // IllegalArgumentException.
    require(countNonNull(no_message, message_up_to_date, latest_message) <= 1) {
      "At most one of no_message, message_up_to_date, latest_message may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws, and is hidden from Kotlin callers. Use copy or the constructor instead.
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  // Because this builds a new instance through the constructor, switching payloads needs the old
  // one cleared too. copy(latest_message = b) on a value holding no_message throws unless
  // no_message = null is also passed.
  fun copy(
    namespace: String = this.namespace,
    producer_id: String = this.producer_id,
    schema: String = this.schema,
    no_message: NoMessage? = this.no_message,
    message_up_to_date: MessageUpToDate? = this.message_up_to_date,
    latest_message: ByteString? = this.latest_message,
    unknownFields: ByteString = this.unknownFields,
  ): TopicResult = TopicResult(namespace, producer_id, schema, no_message, message_up_to_date,
      latest_message, unknownFields)

  // unknownFields are compared too, so two messages with identical known fields but different
  // unrecognized tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TopicResult) return false
    if (unknownFields != other.unknownFields) return false
    if (namespace != other.namespace) return false
    if (producer_id != other.producer_id) return false
    if (schema != other.schema) return false
    if (no_message != other.no_message) return false
    if (message_up_to_date != other.message_up_to_date) return false
    if (latest_message != other.latest_message) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the inherited hashCode field, and 0 means not yet computed. A
    // message whose hash works out to exactly 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode() * 37
      result = HashCombiner.combine(namespace, result, 37)
      result = HashCombiner.combine(producer_id, result, 37)
      result = HashCombiner.combine(schema, result, 37)
      // Each payload adds 0 when absent and the running total is then multiplied by 37, so the
      // payload's position affects the hash.
      result = (result + (no_message?.hashCode() ?: 0)) * 37
      result = (result + (message_up_to_date?.hashCode() ?: 0)) * 37
      result += latest_message?.hashCode() ?: 0
      hashCode = result
    }
    return result
  }

  // Payload fields are listed only when non-null. The output takes the form "TopicResult{...}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    StringFieldAppender.appendField("namespace=", sanitize(namespace), result)
    StringFieldAppender.appendField("producer_id=", sanitize(producer_id), result)
    StringFieldAppender.appendField("schema=", sanitize(schema), result)
    if (no_message != null) result += """no_message=$no_message"""
    if (message_up_to_date != null) result += """message_up_to_date=$message_up_to_date"""
    if (latest_message != null) result += """latest_message=$latest_message"""
    return result.joinToString(prefix = "TopicResult{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TopicResult> = object : ProtoAdapter<TopicResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      TopicResult::class, 
      "type.googleapis.com/tripexecution.pusher.getstoredmessages.v1.TopicResult", 
      PROTO_3, 
      null, 
      "tripexecution/pusher/getstoredmessages/v1/pusher_get_stored_messages.proto"
    ) {
      // Empty strings add nothing here, matching encode. Wire's encodedSizeWithTag returns 0 for a
      // null payload, so only the set oneof member counts.
      override fun encodedSize(`value`: TopicResult): Int {
        var size = value.unknownFields.size
        if (value.namespace != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.namespace)
        if (value.producer_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.producer_id)
        if (value.schema != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.schema)
        size += NoMessage.ADAPTER.encodedSizeWithTag(4, value.no_message)
        size += MessageUpToDate.ADAPTER.encodedSizeWithTag(5, value.message_up_to_date)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.latest_message)
        return size
      }

      // Fields go out in ascending tag order, and the retained unknown bytes are written last.
      override fun encode(writer: ProtoWriter, `value`: TopicResult) {
        if (value.namespace != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.namespace)
        if (value.producer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.producer_id)
        if (value.schema != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.schema)
        NoMessage.ADAPTER.encodeWithTag(writer, 4, value.no_message)
        MessageUpToDate.ADAPTER.encodeWithTag(writer, 5, value.message_up_to_date)
        ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.latest_message)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so fields are written in the opposite
      // order. Unknown fields go first and tag 1 goes last, which yields the same byte layout as
      // the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: TopicResult) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.latest_message)
        MessageUpToDate.ADAPTER.encodeWithTag(writer, 5, value.message_up_to_date)
        NoMessage.ADAPTER.encodeWithTag(writer, 4, value.no_message)
        if (value.schema != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.schema)
        if (value.producer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.producer_id)
        if (value.namespace != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.namespace)
      }

      override fun decode(reader: ProtoReader): TopicResult {
        var namespace: String = ""
        var producer_id: String = ""
        var schema: String = ""
        var no_message: NoMessage? = null
        var message_up_to_date: MessageUpToDate? = null
        var latest_message: ByteString? = null
        // forEachTag returns the bytes that readUnknownField collected for unrecognized tags. A
        // tag seen twice keeps its last value, and absent strings stay "".
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> namespace = ProtoAdapter.STRING.decode(reader)
            2 -> producer_id = ProtoAdapter.STRING.decode(reader)
            3 -> schema = ProtoAdapter.STRING.decode(reader)
            4 -> no_message = NoMessage.ADAPTER.decode(reader)
            5 -> message_up_to_date = MessageUpToDate.ADAPTER.decode(reader)
            6 -> latest_message = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TopicResult(
          namespace = namespace,
          producer_id = producer_id,
          schema = schema,
          no_message = no_message,
          message_up_to_date = message_up_to_date,
          latest_message = latest_message,
          unknownFields = unknownFields
        )
      }

      // Strings and latest_message are kept unchanged, set nested messages are replaced by their
      // own adapter's redaction, and unknown fields are dropped entirely.
      override fun redact(`value`: TopicResult): TopicResult = value.copy(
        no_message = value.no_message?.let(NoMessage.ADAPTER::redact),
        message_up_to_date = value.message_up_to_date?.let(MessageUpToDate.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed value of 0 keeps the serialized form's version identifier constant.
     */
    private const val serialVersionUID: Long = 0L
  }
}
