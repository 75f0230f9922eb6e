/*
 * Holds a version record of four fields and converts it to and from the protobuf wire format
 * through the companion ADAPTER, which the Message base class receives in the constructor.
 * Encoding asks encodedSize for the length, then one of the two encode methods writes fields 1 to
 * 4 followed by any preserved unknown bytes. Decode rebuilds an instance from tags in any order.
 * The two strings follow proto3 identity rules, so an empty string is not written and decodes back
 * as empty, while the nullable fields are written only when non-null.
 */
package io.jallalio.protos.sam2.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * SAM-2 version object
 */
public class Version(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "versionId"
  )
  public val version_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "versionLabel"
  )
  public val version_label: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "publishedDate"
  )
  public val published_date: Instant? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 3,
    jsonName = "previousPublishedVersionId"
  )
  public val previous_published_version_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Version, Nothing>(ADAPTER, unknownFields) {
  /**
   * unknownFields are compared too, so two versions with equal named fields but different unread
   * wire bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Version) return false
    if (unknownFields != other.unknownFields) return false
    if (version_id != other.version_id) return false
    if (version_label != other.version_label) return false
    if (published_date != other.published_date) return false
    if (previous_published_version_id != other.previous_published_version_id) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed, so a hash that
   * really comes out as 0 is recomputed on every call. A null date or previous id adds 0 through
   * Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version_id.hashCode()
      result = result * 37 + version_label.hashCode()
      result = result * 37 + published_date.hashCode()
      result = result * 37 + previous_published_version_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Both strings always appear, even when empty, while the nullable fields are left out when null,
   * e.g. Version{version_id=a, version_label=b}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """version_id=${sanitize(version_id)}"""
    result += """version_label=${sanitize(version_label)}"""
    if (published_date != null) result += """published_date=$published_date"""
    if (previous_published_version_id != null) result +=
        """previous_published_version_id=$previous_published_version_id"""
    return result.joinToString(prefix = "Version{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin callers; new values come from the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(version_label = "x") keeps the other
   * fields and the unknown bytes unchanged.
   */
  public fun copy(
    version_id: String = this.version_id,
    version_label: String = this.version_label,
    published_date: Instant? = this.published_date,
    previous_published_version_id: String? = this.previous_published_version_id,
    unknownFields: ByteString = this.unknownFields
  ): Version = Version(version_id, version_label, published_date, previous_published_version_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Version> = object : ProtoAdapter<Version>(
      FieldEncoding.LENGTH_DELIMITED, 
      Version::class, 
      "type.googleapis.com/sam2.http.v1.Version", 
      PROTO_3, 
      null, 
      "sam2/http/v1/http.proto"
    ) {
      // Must equal the byte count encode writes, so each field is counted under the same condition
      // encode uses. For example, a version_id of "ab" adds one tag byte, one length byte and two
      // data bytes, 4 in total.
      override fun encodedSize(`value`: Version): Int {
        var size = value.unknownFields.size
        if (value.version_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version_id)
        if (value.version_label != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.version_label)
        if (value.published_date != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.published_date)
        // The id is counted as a wrapper value whenever it is non-null, so an empty but present id
        // still takes space, unlike the two plain string fields.
        if (value.previous_published_version_id != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.previous_published_version_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Version) {
        if (value.version_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version_id)
        if (value.version_label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.version_label)
        if (value.published_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.published_date)
        if (value.previous_published_version_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
            4, value.previous_published_version_id)
        // Unknown bytes kept from decoding go after the known fields, so fields this type does not
        // declare survive a decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // This writer fills its buffer from the end, so the steps run in reverse, unknown bytes
      // first and tag 1 last. That yields the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: Version) {
        writer.writeBytes(value.unknownFields)
        if (value.previous_published_version_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
            4, value.previous_published_version_id)
        if (value.published_date != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.published_date)
        if (value.version_label != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.version_label)
        if (value.version_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version_id)
      }

      // Fields start at their defaults, so a missing tag leaves "" or null, and a repeated tag
      // overwrites the earlier value.
      override fun decode(reader: ProtoReader): Version {
        var version_id: String = ""
        var version_label: String = ""
        var published_date: Instant? = null
        var previous_published_version_id: String? = null
        // forEachTag reads until the message ends and returns the bytes of every tag handed to
        // readUnknownField; these become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> version_id = ProtoAdapter.STRING.decode(reader)
            2 -> version_label = ProtoAdapter.STRING.decode(reader)
            3 -> published_date = ProtoAdapter.INSTANT.decode(reader)
            4 -> previous_published_version_id = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Version(
          version_id = version_id,
          version_label = version_label,
          published_date = published_date,
          previous_published_version_id = previous_published_version_id,
          unknownFields = unknownFields
        )
      }

      // Only the date and the previous id go through their adapters' redact. Both strings are kept
      // as they are, and unknown bytes are dropped entirely.
      override fun redact(`value`: Version): Version = value.copy(
        published_date = value.published_date?.let(ProtoAdapter.INSTANT::redact),
        previous_published_version_id = value.previous_published_version_id?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
