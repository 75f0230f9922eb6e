/*
 * Models one message made of a version string, an optional creation timestamp and a
 * string-to-string map, and turns it into proto3 wire bytes and back. The companion ADAPTER does
 * all the byte work. encodedSize and the two encode methods emit only fields that differ from
 * their defaults, decode rebuilds an instance from tags 1 to 3, and redact produces a cut-down
 * copy. Bytes under tags the adapter does not know are kept in unknownFields, so a decode followed
 * by an encode carries them through; equality and hashing include them.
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

public class LatestVersionPrivacyPolicy(
  version: String = "",
  creationDate: Instant? = null,
  privacyUrlMap: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LatestVersionPrivacyPolicy, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  /**
   * Under OMIT_IDENTITY the empty string is the identity value, so a version of "" is never
   * written and a message without tag 1 decodes back to "".
   */
  public val version: String = version

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  /**
   * Null stands for an absent timestamp; it is written under tag 2 only when non-null.
   */
  public val creationDate: Instant? = creationDate

  /**
   * The map goes out as tag 3 with STRING adapters for both key and value, and an empty map means
   * no entries.
   */
  @field:WireField(
    tag = 3,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 2,
  )
  @Deprecated(message = "privacyUrlMap is deprecated")
  public val privacyUrlMap: Map<String, String> = immutableCopyOf("privacyUrlMap", privacyUrlMap)

  /**
   * Each parameter defaults to the current value, so copy(version = "2") changes only the version
   * and keeps the timestamp, map and unknown bytes.
   */
  public fun copy(
    version: String = this.version,
    creationDate: Instant? = this.creationDate,
    privacyUrlMap: Map<String, String> = this.privacyUrlMap,
    unknownFields: ByteString = this.unknownFields,
  ): LatestVersionPrivacyPolicy =
      LatestVersionPrivacyPolicy(version, creationDate, privacyUrlMap, unknownFields)

  /**
   * The unknown bytes are compared too, so two messages with equal known fields but different
   * unrecognised tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LatestVersionPrivacyPolicy) return false
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (creationDate != other.creationDate) return false
    if (privacyUrlMap != other.privacyUrlMap) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hashCode field inherited from Message caches the result, and 0 means "not yet computed",
    // so a hash that really is 0 is worked out again on every call. The value is built as
    // ((unknown*37 + version)*37 + timestamp-or-0)*37 + map.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + (creationDate?.hashCode() ?: 0)
      result = result * 37 + privacyUrlMap.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The version always appears, passed through sanitize, while a null timestamp and an empty map
   * are left out, e.g. "LatestVersionPrivacyPolicy{version=1}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """version=${sanitize(version)}"""
    if (creationDate != null) result += """creationDate=$creationDate"""
    if (privacyUrlMap.isNotEmpty()) result += """privacyUrlMap=${privacyUrlMap}"""
    return result.joinToString(prefix = "LatestVersionPrivacyPolicy{", separator = ", ", postfix =
        "}")
  }

  /**
   * Hidden from Kotlin callers, and any call throws AssertionError; use copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LatestVersionPrivacyPolicy> = object :
        ProtoAdapter<LatestVersionPrivacyPolicy>(
      FieldEncoding.LENGTH_DELIMITED, 
      LatestVersionPrivacyPolicy::class, 
      "type.googleapis.com/customer.http.v2.LatestVersionPrivacyPolicy", 
      PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      // Built on first use and then shared by encodedSize, both encode methods and decode.
      private val privacyUrlMapAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // Must agree byte for byte with encode: it adds the same fields under the same conditions,
      // plus the length of the stored unknown bytes.
      public override fun encodedSize(`value`: LatestVersionPrivacyPolicy): Int {
        var size = value.unknownFields.size
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.version)
        if (value.creationDate != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2,
            value.creationDate)
        size += privacyUrlMapAdapter.encodedSizeWithTag(3, value.privacyUrlMap)
        return size
      }

      // Writes fields in tag order 1, 2, 3 and appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: LatestVersionPrivacyPolicy): Unit {
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        if (value.creationDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
            value.creationDate)
        privacyUrlMapAdapter.encodeWithTag(writer, 3, value.privacyUrlMap)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its output from the end backwards, so the steps run in reverse
      // (unknown bytes, then 3, 2, 1), and the result has the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: LatestVersionPrivacyPolicy):
          Unit {
        writer.writeBytes(value.unknownFields)
        privacyUrlMapAdapter.encodeWithTag(writer, 3, value.privacyUrlMap)
        if (value.creationDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
            value.creationDate)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
      }

      // The locals start at the field defaults, so a tag missing from the input leaves version "",
      // timestamp null and the map empty. forEachTag hands back the bytes collected by
      // readUnknownField.
      public override fun decode(reader: ProtoReader): LatestVersionPrivacyPolicy {
        var version: String = ""
        var creationDate: Instant? = null
        val privacyUrlMap = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> creationDate = ProtoAdapter.INSTANT.decode(reader)
            // Each tag-3 record adds its entries through putAll, so a key seen again replaces the
            // earlier value.
            3 -> privacyUrlMap.putAll(privacyUrlMapAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return LatestVersionPrivacyPolicy(
          version = version,
          creationDate = creationDate,
          privacyUrlMap = privacyUrlMap,
          unknownFields = unknownFields
        )
      }

      // The timestamp goes through the INSTANT adapter's redact, unknown bytes are dropped, and
      // version and the map stay as they are.
      public override fun redact(`value`: LatestVersionPrivacyPolicy): LatestVersionPrivacyPolicy =
          value.copy(
        creationDate = value.creationDate?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed serial version of 0 for Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
