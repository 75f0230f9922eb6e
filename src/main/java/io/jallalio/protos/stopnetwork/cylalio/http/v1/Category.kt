/*
 * Holds a category with a string key, two string-to-string maps and a list of options, and
 * converts it to and from the protobuf wire format through the companion ADAPTER. The constructor
 * passes the maps and the list through immutableCopyOf before storing them as properties. On the
 * wire, each map entry is its own record under tag 2 or 3, and each option is its own record under
 * tag 4. Decode gathers these records back into collections before building the instance. copy is
 * the way to change a field.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

public class Category(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val key: String = "",
  title: Map<String, String> = emptyMap(),
  description: Map<String, String> = emptyMap(),
  options: List<FeedbackOption> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Category, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1
  )
  public val title: Map<String, String> = immutableCopyOf("title", title)

  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2
  )
  public val description: Map<String, String> = immutableCopyOf("description", description)

  @field:WireField(
    tag = 4,
    adapter = "io.jallalio.protos.stopnetwork.cylalio.http.v1.FeedbackOption#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.REPEATED
  )
  public val options: List<FeedbackOption> = immutableCopyOf("options", options)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Category) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (options != other.options) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed. The maps and the
   * list hash by content, so categories with equal contents get equal hashes.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + key.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + options.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * key always appears, even when empty, as in Category{key=}, while empty maps and an empty
   * options list are omitted.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """key=${sanitize(key)}"""
    if (title.isNotEmpty()) result += """title=$title"""
    if (description.isNotEmpty()) result += """description=$description"""
    if (options.isNotEmpty()) result += """options=$options"""
    return result.joinToString(prefix = "Category{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; use the constructor or copy
   * instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(key = "k") keeps both maps, the options
   * and the unknown bytes.
   */
  public fun copy(
    key: String = this.key,
    title: Map<String, String> = this.title,
    description: Map<String, String> = this.description,
    options: List<FeedbackOption> = this.options,
    unknownFields: ByteString = this.unknownFields
  ): Category = Category(key, title, description, options, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Category> = object : ProtoAdapter<Category>(
      FieldEncoding.LENGTH_DELIMITED, 
      Category::class, 
      "type.googleapis.com/stopnetwork.cylalio.http.v1.Category", 
      PROTO_3, 
      null, 
      "stopnetwork/cylalio/http/v1/cylalio_v1.proto"
    ) {
      // Each map field has its own adapter, built on first use and then reused; it handles one
      // key/value entry per record under the field's tag.
      private val titleAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      private val descriptionAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      override fun encodedSize(`value`: Category): Int {
        var size = value.unknownFields.size
        if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        // Unlike key, the maps and options have no emptiness check here; their adapters count per
        // entry or element, so an empty collection adds nothing.
        size += titleAdapter.encodedSizeWithTag(2, value.title)
        size += descriptionAdapter.encodedSizeWithTag(3, value.description)
        size +=
            FeedbackOption.ADAPTER.asRepeated().encodedSizeWithTag(4, value.options)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Category) {
        if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        titleAdapter.encodeWithTag(writer, 2, value.title)
        descriptionAdapter.encodeWithTag(writer, 3, value.description)
        FeedbackOption.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.options)
        writer.writeBytes(value.unknownFields)
      }

      // The writer fills from the end, so unknown bytes go first and key last, which gives the
      // same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Category) {
        writer.writeBytes(value.unknownFields)
        FeedbackOption.ADAPTER.asRepeated().encodeWithTag(writer, 4,
            value.options)
        descriptionAdapter.encodeWithTag(writer, 3, value.description)
        titleAdapter.encodeWithTag(writer, 2, value.title)
        if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
      }

      // Collections start empty and grow as tags arrive, so records of one field may be scattered
      // among other fields. Options keep the order they were read in.
      override fun decode(reader: ProtoReader): Category {
        var key: String = ""
        val title = mutableMapOf<String, String>()
        val description = mutableMapOf<String, String>()
        val options = mutableListOf<FeedbackOption>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            // Each tag-2 record decodes to a single-entry map that is merged with putAll, so a
            // repeated title key keeps the last value read; tag 3 works the same way.
            2 -> title.putAll(titleAdapter.decode(reader))
            3 -> description.putAll(descriptionAdapter.decode(reader))
            4 -> options.add(FeedbackOption.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The working mutable collections are passed to the constructor, which runs them through
        // immutableCopyOf.
        return Category(
          key = key,
          title = title,
          description = description,
          options = options,
          unknownFields = unknownFields
        )
      }

      // key, title and description are kept as they are. Each option is redacted with its own
      // adapter, and unknown bytes are dropped.
      override fun redact(`value`: Category): Category = value.copy(
        options = value.options.redactElements(FeedbackOption.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
