/*
 * Carries a proto3 message of a string key and two string-to-string maps, and its companion
 * ADAPTER sizes, writes, reads and redacts it in Wire's format. decode gathers map entries one
 * record at a time and hands the maps to the constructor, which stores them through
 * immutableCopyOf. unknownFields collects tags this schema lacks; encode writes them back, and
 * equals and the cached hash include them.
 */
package io.jallalio.protos.stopnetwork.cylalio.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * One feedback option of a category: a key, and title and description by language.
 */
class FeedbackOption(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val key: String = "",
  title: Map<String, String> = emptyMap(),
  description: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FeedbackOption, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  /**
   * Declared in the body so that each map argument, including the mutable maps built in decode,
   * goes through immutableCopyOf under its field name; description below does the same.
   */
  val title: Map<String, String> = immutableCopyOf("title", title)

  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  val description: Map<String, String> = immutableCopyOf("description", description)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; Kotlin callers cannot see it and derive changed messages with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeedbackOption) return false
    // Unknown bytes are checked first, so options equal in key and maps but not in unknown fields
    // are unequal; map equality ignores entry order.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (title != other.title) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, 0 meaning not yet computed; a map's hash is the sum of its
    // entry hashes, so entry order does not affect it.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + key.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // key is always listed, even when empty, through sanitize; each map is listed only when
    // non-empty and printed by its own toString.
    result += """key=${sanitize(key)}"""
    if (title.isNotEmpty()) result += """title=$title"""
    if (description.isNotEmpty()) result += """description=$description"""
    return result.joinToString(prefix = "FeedbackOption{", separator = ", ", postfix = "}")
  }

  fun copy(
    key: String = this.key,
    title: Map<String, String> = this.title,
    description: Map<String, String> = this.description,
    unknownFields: ByteString = this.unknownFields,
  ): FeedbackOption = FeedbackOption(key, title, description, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FeedbackOption> = object : ProtoAdapter<FeedbackOption>(
      FieldEncoding.LENGTH_DELIMITED,
      FeedbackOption::class,
      "type.googleapis.com/stopnetwork.cylalio.http.v1.FeedbackOption",
      PROTO_3,
      null,
      "stopnetwork/cylalio/http/v1/cylalio_v1.proto"
    ) {
      private val titleAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      private val descriptionAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      override fun encodedSize(`value`: FeedbackOption): Int {
        var size = value.unknownFields.size
        // Only the key is checked for empty, as in both encoders. A map needs no check: each entry
        // is its own tagged record, so an empty map adds 0. Key "ok" adds 4 bytes, and title
        // {"en": "Hi"} adds 10: two 4-byte string fields inside the entry, plus its tag byte and
        // length byte.
        if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += titleAdapter.encodedSizeWithTag(2, value.title)
        size += descriptionAdapter.encodedSizeWithTag(3, value.description)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: FeedbackOption) {
        if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        titleAdapter.encodeWithTag(writer, 2, value.title)
        descriptionAdapter.encodeWithTag(writer, 3, value.description)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: FeedbackOption) {
        // This writer prepends, so fields go in reverse to produce the forward encoder's bytes:
        // key, title entries, description entries, unknown bytes.
        writer.writeBytes(value.unknownFields)
        descriptionAdapter.encodeWithTag(writer, 3, value.description)
        titleAdapter.encodeWithTag(writer, 2, value.title)
        if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
      }

      override fun decode(reader: ProtoReader): FeedbackOption {
        var key: String = ""
        val title = mutableMapOf<String, String>()
        val description = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 keeps the last key. Each tag 2 or 3 record carries one entry merged
            // with putAll, so a map key seen twice keeps the later value, and a missing tag leaves
            // the map empty.
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> title.putAll(titleAdapter.decode(reader))
            3 -> description.putAll(descriptionAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FeedbackOption(
          key = key,
          title = title,
          description = description,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is cleared; key, title and description are returned as they are.
      override fun redact(`value`: FeedbackOption): FeedbackOption = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
