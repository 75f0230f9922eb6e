/*
 * Describes a feature by id, optional name and optional description as a proto3 message, with its
 * codec in the companion ADAPTER. id gets proto3 default handling. Name and description track
 * presence: null means absent and is never written, but an empty string is written and decodes
 * back as "" rather than null. Any other tag is kept in unknownFields and written back after the
 * known fields.
 */
package io.jallalio.protos.customer.featureallowlisting.customer.v1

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

public class Feature(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
  )
  public val name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  public val description: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Feature, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * For name and description, null and "" are different values, so Feature("a", name = null) does
   * not equal Feature("a", name = "").
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Feature) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (name != other.name) return false
    if (description != other.description) return false
    return true
  }

  /**
   * A null name or description adds 0 before the next multiply by 37. The result is cached in
   * super.hashCode, where 0 is read as not yet computed.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * id is always printed, while a null name or description is left out. An empty name still prints
   * as name=.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    if (name != null) result += """name=${sanitize(name)}"""
    if (description != null) result += """description=${sanitize(description)}"""
    return result.joinToString(prefix = "Feature{", separator = ", ", postfix = "}")
  }

  public fun copy(
    id: String = this.id,
    name: String? = this.name,
    description: String? = this.description,
    unknownFields: ByteString = this.unknownFields,
  ): Feature = Feature(id, name, description, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Feature> = object : ProtoAdapter<Feature>(
      FieldEncoding.LENGTH_DELIMITED,
      Feature::class,
      "type.googleapis.com/customer.featureallowlisting.customer.v1.Feature",
      PROTO_3,
      null,
      "customer/featureallowlisting/customer/v1/customer.proto"
    ) {
      // Only id is tested against "". Name and description are tested against null, so name = ""
      // still costs 2 bytes: one tag byte and a zero length. For id "x", name "Beta" and
      // description null, the size is 3 + 6 = 9 before unknown bytes.
      public override fun encodedSize(`value`: Feature): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.name != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.description != null) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Feature): Unit {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.description != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        writer.writeBytes(value.unknownFields)
      }

      // Description, then name, then id are written after the unknown bytes because the reverse
      // writer prepends. The output matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Feature): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.description != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.name != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Name and description start as null, so a missing tag stays null while a present empty
      // string becomes "". A repeated tag keeps its last value.
      public override fun decode(reader: ProtoReader): Feature {
        var id: String = ""
        var name: String? = null
        var description: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Feature(id, name, description, unknownFields)
      }

      // Keeps id, name and description, nulls included, and drops only the unknown bytes.
      public override fun redact(`value`: Feature): Feature =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
