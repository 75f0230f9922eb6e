/*
 * Holds an immutable proto3 message with an id string and two string-to-string maps, text and url,
 * plus bytes read for unknown tags. The companion ADAPTER is used by AlriRio.ADAPTER for each
 * element of its items list. Each map goes through its own lazily built map adapter. On decode,
 * every tag-2 or tag-3 record is merged into a mutable map, and one instance is built once the
 * reader runs out of tags. equals and hashCode cover unknownFields, id, text and url, and toString
 * leaves out empty maps.
 */
package io.jallalio.protos.belterix.alririo.pusher.v1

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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * id defaults to "", which the adapter never writes, so an empty id does not survive as a present
 * field.
 */
class AlriRioItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val id: String = "",
  text: Map<String, String> = emptyMap(),
  url: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AlriRioItem, Nothing>(
    ADAPTER,
    unknownFields
) {
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  /**
   * The map passed in is not kept as is; the decoder passes a mutable map here, and this property
   * holds the result of immutableCopyOf instead.
   */
  val text: Map<String, String> = immutableCopyOf("text", text)

  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2
  )
  val url: Map<String, String> = immutableCopyOf("url", url)

  fun copy(
    id: String = this.id,
    text: Map<String, String> = this.text,
    url: Map<String, String> = this.url,
    unknownFields: ByteString = this.unknownFields
  ): AlriRioItem = AlriRioItem(id, text, url, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AlriRioItem) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (text != other.text) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    // Same lazy caching as in AlriRio: 0 marks an unset hash, so a true hash of 0 is simply
    // recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + text.hashCode()
      result = result * 37 + url.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (text.isNotEmpty()) result += """text=$text"""
    if (url.isNotEmpty()) result += """url=$url"""
    return result.joinToString(prefix = "AlriRioItem{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AlriRioItem> = object : ProtoAdapter<AlriRioItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      AlriRioItem::class, 
      "type.googleapis.com/belterix.alririo.pusher.v1.AlriRioItem", 
      PROTO_3, 
      null, 
      "belterix/alririo/pusher/v1/trip_guidance.proto"
    ) {
      // Built on first use rather than when the adapter object is created. text and url use
      // separate but identically configured adapters.
      private val textAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      private val urlAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      override fun encodedSize(value: AlriRioItem): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        // The map adapter writes each entry as its own tag-2 record, so the size grows per entry
        // and an empty map adds nothing.
        size += textAdapter.encodedSizeWithTag(2, value.text)
        size += urlAdapter.encodedSizeWithTag(3, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AlriRioItem) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        textAdapter.encodeWithTag(writer, 2, value.text)
        urlAdapter.encodeWithTag(writer, 3, value.url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer emits fields from last to first.
      override fun encode(writer: ReverseProtoWriter, value: AlriRioItem) {
        writer.writeBytes(value.unknownFields)
        // url is written before text here because the reverse writer flips the order, giving tags
        // 1, 2, 3 in the final bytes.
        urlAdapter.encodeWithTag(writer, 3, value.url)
        textAdapter.encodeWithTag(writer, 2, value.text)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      override fun decode(reader: ProtoReader): AlriRioItem {
        var id: String = ""
        val text = mutableMapOf<String, String>()
        val url = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            // Each record yields the entries it holds and putAll merges them. Entries "en"→"a" and
            // then "en"→"b" therefore leave "en"→"b", with the later record winning.
            2 -> text.putAll(textAdapter.decode(reader))
            // url is merged the same way as text, so repeated keys also keep the value read last.
            3 -> url.putAll(urlAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AlriRioItem(
          id = id,
          text = text,
          url = url,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; id, text and url are copied over unchanged.
      override fun redact(value: AlriRioItem): AlriRioItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
