/*
 * Carries a version string, an optional creation timestamp and a string-to-string map, and
 * converts this message to and from the proto3 wire format. Data enters through the constructor or
 * ADAPTER.decode and leaves through ADAPTER.encode. encodedSize has to predict exactly what encode
 * writes. Fields left at their defaults are skipped on the wire, and tags the adapter does not
 * recognise are kept as raw bytes in unknownFields, so re-encoding passes them on unchanged. The
 * instance is read-only; copy makes changed versions.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import java.time.Instant
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

public class LatestVersionTermsAndConditions(
  version: String = "",
  creationDate: Instant? = null,
  termsUrlMap: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LatestVersionTermsAndConditions, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * With OMIT_IDENTITY an empty version is treated as unset: encode skips it, and decode yields ""
   * when tag 1 is absent.
   */
  public val version: String = version

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * A null timestamp is not written at all; any other value is encoded under tag 2.
   */
  public val creationDate: Instant? = creationDate

  /**
   * Tag 3 holds the map with string keys and string values; when it is empty, no tag-3 bytes are
   * produced.
   */
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  @Deprecated(message = "termsUrlMap is deprecated")
  public val termsUrlMap: Map<String, String> = immutableCopyOf("termsUrlMap", termsUrlMap)

  /**
   * Unspecified arguments keep the current values, including the raw unknown bytes.
   */
  public fun copy(
    version: String = this.version,
    creationDate: Instant? = this.creationDate,
    termsUrlMap: Map<String, String> = this.termsUrlMap,
    unknownFields: ByteString = this.unknownFields,
  ): LatestVersionTermsAndConditions =
      LatestVersionTermsAndConditions(version, creationDate, termsUrlMap, unknownFields)

  /**
   * Unknown bytes are checked before the known fields, and a difference in any of the four makes
   * the messages unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LatestVersionTermsAndConditions) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (creationDate != other.creationDate) return false
    if (termsUrlMap != other.termsUrlMap) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the inherited hashCode field; a computed hash of exactly 0 is indistinguishable
    // from "not computed" and is recomputed. Each field folds in as result*37 + fieldHash, with a
    // null timestamp counting as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + (creationDate?.hashCode() ?: 0)
      result = result * 37 + termsUrlMap.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Omits a null timestamp and an empty map but always shows the sanitized version, e.g.
   * "LatestVersionTermsAndConditions{version=}" when the version is empty.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """version=${sanitize(version)}"""
    if (creationDate != null) result += """creationDate=$creationDate"""
    if (termsUrlMap.isNotEmpty()) result += """termsUrlMap=${termsUrlMap}"""
    return result.joinToString(prefix = "LatestVersionTermsAndConditions{", separator = ", ", postfix
        = "}")
  }

  /**
   * Not callable from Kotlin, and it throws AssertionError if reached.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LatestVersionTermsAndConditions> = object :
        ProtoAdapter<LatestVersionTermsAndConditions>(
      FieldEncoding.LENGTH_DELIMITED, 
      LatestVersionTermsAndConditions::class, 
      "type.googleapis.com/customer.http.v2.LatestVersionTermsAndConditions", 
      PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      // Created lazily once and reused for every size, encode and decode call.
      private val termsUrlMapAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // Starts from the length of the unknown bytes and adds each field that encode would write,
      // under the same conditions.
      public override fun encodedSize(`value`: LatestVersionTermsAndConditions): Int {
        var size = value.unknownFields.size
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        if (value.creationDate != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2,
            value.creationDate)
        size += termsUrlMapAdapter.encodedSizeWithTag(3, value.termsUrlMap)
        return size
      }

      // Forward order: tags 1, 2, 3, then the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: LatestVersionTermsAndConditions):
          Unit {
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        if (value.creationDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
            value.creationDate)
        termsUrlMapAdapter.encodeWithTag(writer, 3, value.termsUrlMap)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so writing the unknown bytes first and tag 1 last gives the
      // same final layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: LatestVersionTermsAndConditions): Unit {
        writer.writeBytes(value.unknownFields)
        termsUrlMapAdapter.encodeWithTag(writer, 3, value.termsUrlMap)
        if (value.creationDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
            value.creationDate)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
      }

      // Defaults are set before reading so that absent tags produce identity values; the unknown
      // bytes gathered by forEachTag become the new message's unknownFields.
      public override fun decode(reader: ProtoReader): LatestVersionTermsAndConditions {
        var version: String = ""
        var creationDate: Instant? = null
        val termsUrlMap = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value.
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> creationDate = ProtoAdapter.INSTANT.decode(reader)
            // Entries from every tag-3 record are merged; a duplicate key keeps the value read
            // last.
            3 -> termsUrlMap.putAll(termsUrlMapAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LatestVersionTermsAndConditions(
          version = version,
          creationDate = creationDate,
          termsUrlMap = termsUrlMap,
          unknownFields = unknownFields
        )
      }

      // Drops all unknown bytes, sends the timestamp through INSTANT's redact, and leaves version
      // and termsUrlMap untouched.
      public override fun redact(`value`: LatestVersionTermsAndConditions):
          LatestVersionTermsAndConditions = value.copy(
        creationDate = value.creationDate?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pinned to 0 so serialized forms carry a constant class version.
    private const val serialVersionUID: Long = 0L
  }
}
