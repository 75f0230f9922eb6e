/*
 * Describes one topic of a stored-messages request as an immutable Wire proto3 message: three
 * plain strings plus a sequence number in an Int64Value wrapper. The companion ADAPTER sizes,
 * writes and reads tags 1 to 4. It skips empty strings and a null sequence number, and keeps other
 * tags in unknownFields to write them back after the known fields. jsonName gives producer_id and
 * last_sequence_nr camel-case keys for Wire's JSON mapping, while Kotlin keeps the snake-case
 * names. copy derives changed instances, and hashCode caches its result in the base class, which
 * relies on the fields never changing.
 */
package io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * A topic to fetch stored messages for. last_sequence_nr uses the Int64Value wrapper: null means
 * no message of the topic has been seen yet.
 */
class Topic(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val namespace: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "producerId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val producer_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val schema: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "lastSequenceNr",
    schemaIndex = 3,
  )
  val last_sequence_nr: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Topic, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin; a call that reaches it throws, so copy is the way to change a field.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes take part, and a null sequence number is unequal to 0.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Topic) return false
    if (unknownFields != other.unknownFields) return false
    if (namespace != other.namespace) return false
    if (producer_id != other.producer_id) return false
    if (schema != other.schema) return false
    if (last_sequence_nr != other.last_sequence_nr) return false
    return true
  }

  /**
   * Cached in the base class field, where 0 means not yet computed; a null sequence number adds 0
   * in the last step.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + namespace.hashCode()
      result = result * 37 + producer_id.hashCode()
      result = result * 37 + schema.hashCode()
      result = result * 37 + (last_sequence_nr?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """namespace=${sanitize(namespace)}"""
    result += """producer_id=${sanitize(producer_id)}"""
    result += """schema=${sanitize(schema)}"""
    // Strings go through sanitize, while the number is printed as is and only when it is set.
    if (last_sequence_nr != null) result += """last_sequence_nr=$last_sequence_nr"""
    return result.joinToString(prefix = "Topic{", separator = ", ", postfix = "}")
  }

  /**
   * Example: copy(last_sequence_nr = 42) keeps all three strings and the unknown bytes.
   */
  fun copy(
    namespace: String = this.namespace,
    producer_id: String = this.producer_id,
    schema: String = this.schema,
    last_sequence_nr: Long? = this.last_sequence_nr,
    unknownFields: ByteString = this.unknownFields,
  ): Topic = Topic(namespace, producer_id, schema, last_sequence_nr, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Topic> = object : ProtoAdapter<Topic>(
      FieldEncoding.LENGTH_DELIMITED,
      Topic::class,
      "type.googleapis.com/tripexecution.pusher.getstoredmessages.v1.Topic",
      PROTO_3,
      null,
      "tripexecution/pusher/getstoredmessages/v1/pusher_get_stored_messages.proto"
    ) {
      // Must match what encode writes; for example, namespace "ab" adds 4 bytes, and a
      // last_sequence_nr of 1 adds 4: a tag, a length, then a two-byte wrapper holding the number
      // as its field 1.
      override fun encodedSize(`value`: Topic): Int {
        var size = value.unknownFields.size
        if (value.namespace != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.namespace)
        if (value.producer_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.producer_id)
        if (value.schema != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.schema)
        // Tests for null, not zero, so a sequence number of 0 is still written and decodes as 0
        // rather than null.
        if (value.last_sequence_nr != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.last_sequence_nr)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Topic) {
        if (value.namespace != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.namespace)
        if (value.producer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.producer_id)
        if (value.schema != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.schema)
        if (value.last_sequence_nr != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.last_sequence_nr)
        // Unknown bytes follow the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order of the forward encode, so the resulting bytes are the same.
      override fun encode(writer: ReverseProtoWriter, `value`: Topic) {
        writer.writeBytes(value.unknownFields)
        if (value.last_sequence_nr != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.last_sequence_nr)
        if (value.schema != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.schema)
        if (value.producer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.producer_id)
        if (value.namespace != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.namespace)
      }

      // The defaults match the constructor's, and a repeated tag overwrites the earlier value.
      override fun decode(reader: ProtoReader): Topic {
        var namespace: String = ""
        var producer_id: String = ""
        var schema: String = ""
        var last_sequence_nr: Long? = null
        // forEachTag returns the bytes that readUnknownField kept for tags outside 1 to 4.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> namespace = ProtoAdapter.STRING.decode(reader)
            2 -> producer_id = ProtoAdapter.STRING.decode(reader)
            3 -> schema = ProtoAdapter.STRING.decode(reader)
            4 -> last_sequence_nr = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Topic(
          namespace = namespace,
          producer_id = producer_id,
          schema = schema,
          last_sequence_nr = last_sequence_nr,
          unknownFields = unknownFields
        )
      }

      // Keeps the three strings, passes a present sequence number through the wrapper adapter's
      // redact, leaves a null one null, and clears unknown fields.
      override fun redact(`value`: Topic): Topic = value.copy(
        last_sequence_nr = value.last_sequence_nr?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version number for Java serialization of this class.
    private const val serialVersionUID: Long = 0L
  }
}
