/*
 * Holds the result of fetching categories as a proto3 message with one repeated field,
 * negative_categories, and turns it into wire bytes and back. The companion ADAPTER sizes and
 * encodes the list as one tag-1 entry per Category, and Category.ADAPTER handles each element.
 * Decoding collects every tag-1 entry into a list, in the order the entries arrive. Other tags are
 * kept in unknownFields and written back out on encoding. Redaction delegates to Category.ADAPTER
 * for each element.
 */
package io.jallalio.protos.stopnetwork.cylalio.http.v1

import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.immutableCopyOf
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

public class FetchCylaLioCategoriesResult(
  negative_categories: List<Category> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchCylaLioCategoriesResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.stopnetwork.cylalio.http.v1.Category#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "negativeCategories",
    schemaIndex = 0,
  )
  /**
   * The field name is passed to immutableCopyOf along with the list, and the result stored here is
   * what equals, hashCode and encoding read.
   */
  public val negative_categories: List<Category> = immutableCopyOf("negative_categories",
      negative_categories)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and Kotlin callers cannot see it; use copy to change fields.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    negative_categories: List<Category> = this.negative_categories,
    unknownFields: ByteString = this.unknownFields,
  ): FetchCylaLioCategoriesResult = FetchCylaLioCategoriesResult(negative_categories,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchCylaLioCategoriesResult) return false
    // Unread fields count toward equality, so lists that match are not enough for two results to
    // be equal.
    if (unknownFields != other.unknownFields) return false
    if (negative_categories != other.negative_categories) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached with 0 as "not computed", the same as in other messages; a true hash of 0
    // is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + negative_categories.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty result prints as "FetchCylaLioCategoriesResult{}".
    if (negative_categories.isNotEmpty())
        result += """negative_categories=$negative_categories"""
    return result.joinToString(prefix = "FetchCylaLioCategoriesResult{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FetchCylaLioCategoriesResult> = object :
        ProtoAdapter<FetchCylaLioCategoriesResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      FetchCylaLioCategoriesResult::class, 
      "type.googleapis.com/stopnetwork.cylalio.http.v1.FetchCylaLioCategoriesResult", 
      PROTO_3, 
      null, 
      "stopnetwork/cylalio/http/v1/cylalio_v1.proto"
    ) {
      public override fun encodedSize(`value`: FetchCylaLioCategoriesResult): Int {
        var size = value.unknownFields.size
        // Each element is counted as its own tag-1 length-delimited entry, so an empty list adds 0
        // bytes and three categories add three tagged entries.
        size += Category.ADAPTER.asRepeated().encodedSizeWithTag(1, value.negative_categories)
        return size
      }


      public override fun encode(writer: ProtoWriter, `value`: FetchCylaLioCategoriesResult): Unit
          {
        // Elements are written in list order, with unknownFields after them, which is the same
        // layout that encodedSize measured.
        Category.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.negative_categories)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: FetchCylaLioCategoriesResult):
          Unit {
        // The reverse writer builds from the end, so unknownFields go first here and still land
        // after the categories in the output.
        writer.writeBytes(value.unknownFields)
        Category.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.negative_categories)
      }

      public override fun decode(reader: ProtoReader): FetchCylaLioCategoriesResult {
        val negative_categories = mutableListOf<Category>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 entry appends one Category, so duplicates are kept and the wire order is
            // preserved; there is no packed form for message elements.
            1 -> negative_categories.add(Category.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchCylaLioCategoriesResult(
          negative_categories = negative_categories,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: FetchCylaLioCategoriesResult):
          FetchCylaLioCategoriesResult = value.copy(
        negative_categories = value.negative_categories.redactElements(Category.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
