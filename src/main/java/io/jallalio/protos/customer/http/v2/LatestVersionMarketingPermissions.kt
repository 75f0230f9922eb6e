/*
 * LatestVersionMarketingPermissions is a proto3 message pairing a version string with an optional
 * creation instant, and its ADAPTER converts between instances and wire bytes. Default values (""
 * for version, null for creationDate) are skipped on encode and restored on decode, so a field
 * left at its default cannot be told apart from an absent one. Equality, hashing, copy and
 * toString cover both fields plus any unknown fields, which decode keeps so they can be written
 * back out.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.time.Instant
import okio.ByteString

/**
 * Tag 1 carries version and tag 2 carries creationDate. OMIT_IDENTITY marks that a field is left
 * off the wire while it holds its default value.
 */
public class LatestVersionMarketingPermissions(
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1,
  )
  public val version: String = "",
  @field:WireField(
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2,
  )
  public val creationDate: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LatestVersionMarketingPermissions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LatestVersionMarketingPermissions) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (creationDate != other.creationDate) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed. Because the fields
    // are vals, the cached value stays valid. A combination that really hashes to 0 is simply
    // recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      // A null creationDate contributes 0, so a null date and a date whose hash is 0 feed the same
      // value into the result.
      result = result * 37 + (creationDate?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Version is always listed and passed through sanitize. creationDate is listed only when
    // present, so an instance without a date shows just the version entry.
    result += """version=${sanitize(version)}"""
    if (creationDate != null) result += """creationDate=$creationDate"""
    return result.joinToString(prefix = "LatestVersionMarketingPermissions{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    version: String = this.version,
    creationDate: Instant? = this.creationDate,
    unknownFields: ByteString = this.unknownFields,
  ): LatestVersionMarketingPermissions = LatestVersionMarketingPermissions(version, creationDate,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LatestVersionMarketingPermissions> = object :
        ProtoAdapter<LatestVersionMarketingPermissions>(
      FieldEncoding.LENGTH_DELIMITED,
      LatestVersionMarketingPermissions::class,
      "type.googleapis.com/customer.http.v2.LatestVersionMarketingPermissions",
      Syntax.PROTO_3,
      null,
      "customer/http/v2/customer.proto"
    ) {
      public override fun encodedSize(`value`: LatestVersionMarketingPermissions): Int {
        var size = 0
        size += `value`.unknownFields.size
        // These checks must mirror the ones in both encode methods, or the length prefix written
        // for this message would not match the bytes that follow.
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        if (value.creationDate != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.creationDate)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LatestVersionMarketingPermissions) {
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        if (value.creationDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.creationDate)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknown fields, then tag 2,
      // then tag 1 yields the same byte order as the forward encode: tag 1, tag 2, then unknown
      // fields.
      public override fun encode(writer: ReverseProtoWriter, `value`: LatestVersionMarketingPermissions) {
        writer.writeBytes(value.unknownFields)
        if (value.creationDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.creationDate)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
      }

      public override fun decode(reader: ProtoReader): LatestVersionMarketingPermissions {
        var version: String = ""
        var creationDate: Instant? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If a tag appears more than once, each assignment overwrites the earlier one, so the
            // last value read wins.
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> creationDate = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Any field whose tag never appeared keeps its default, which matches how encode leaves
        // out defaults.
        return LatestVersionMarketingPermissions(
          version = version,
          creationDate = creationDate,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // The version is kept as is, a present creationDate goes through the INSTANT adapter's
      // redact, and unknown fields are dropped because their content cannot be inspected.
      public override fun redact(`value`: LatestVersionMarketingPermissions):
          LatestVersionMarketingPermissions = value.copy(
        creationDate = value.creationDate?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
