/*
 * ServiceArea is an immutable proto3 message with string identifiers, an optional version,
 * location attributes, three optional timestamps, a default language, a map of display names,
 * service parameters, a child age, and any unknown fields met while decoding. The companion
 * ADAPTER is the only path between instances and protobuf bytes. encodedSize and the two encode
 * methods skip every string equal to "" and every nullable field that is null, so their skip
 * conditions must stay in step. decode starts from those same defaults and builds one instance at
 * the end. Instances are never mutated; copy produces changed versions, and hashCode caches its
 * result in the Message base class.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

import java.time.Instant

/**
 * OMIT_IDENTITY on each scalar and message field means the field is not written when it equals its
 * default, "" or null, so a reader cannot tell an explicit empty value from an absent one. Tags
 * and schemaIndex differ from uuid onward: uuid uses tag 11 at index 2, and child_age uses tag 12
 * at index 11.
 */
class ServiceArea(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: String = "",
  @Deprecated(message = "legacy_uuid is deprecated")
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "legacyUuid",
    schemaIndex = 1,
  )
  val legacy_uuid: String = "",
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val uuid: String = "",
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.sam2.http.v1.Version#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val version: Version? = null,
  @field:WireField(
    tag = 4,
    adapter = "io.jallalio.protos.sam2.http.v1.LocationAttributes#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "locationAttributes",
    schemaIndex = 4,
  )
  val location_attributes: LocationAttributes? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val created: Instant? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val modified: Instant? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "validFrom",
    schemaIndex = 7,
  )
  val valid_from: Instant? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "defaultLanguage",
    schemaIndex = 8,
  )
  val default_language: String = "",
  display_names: Map<String, String> = emptyMap(),
  @field:WireField(
    tag = 10,
    adapter = "io.jallalio.protos.sam2.http.v1.ServiceParameters#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "serviceParameters",
    schemaIndex = 10,
  )
  val service_parameters: ServiceParameters? = null,
  @field:WireField(
    tag = 12,
    adapter = "io.jallalio.protos.sam2.http.v1.ChildAge#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "childAge",
    schemaIndex = 11,
  )
  val child_age: ChildAge? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ServiceArea, Nothing>(ADAPTER, unknownFields) {
  // The map's WireField sits on the body property rather than on the constructor parameter,
  // because the stored property is the value returned by immutableCopyOf, not the raw argument. It
  // has no label, and its key and value adapters are both STRING.
  @field:WireField(
    tag = 9,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "displayNames",
    schemaIndex = 9,
  )
  // Every construction path goes through this line, including copy and decode, which passes in its
  // mutable map. The name "display_names" is passed along with the map.
  val display_names: Map<String, String> = immutableCopyOf("display_names", display_names)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // It always throws an AssertionError and is hidden from Kotlin callers. Use copy with named
  // arguments to derive a changed message.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each argument defaults to the current value, so copy(uuid = "u2") keeps the other twelve
  // values and the unknown fields. The new instance goes back through the constructor, so
  // display_names passes through immutableCopyOf again.
  fun copy(
    id: String = this.id,
    legacy_uuid: String = this.legacy_uuid,
    uuid: String = this.uuid,
    version: Version? = this.version,
    location_attributes: LocationAttributes? = this.location_attributes,
    created: Instant? = this.created,
    modified: Instant? = this.modified,
    valid_from: Instant? = this.valid_from,
    default_language: String = this.default_language,
    display_names: Map<String, String> = this.display_names,
    service_parameters: ServiceParameters? = this.service_parameters,
    child_age: ChildAge? = this.child_age,
    unknownFields: ByteString = this.unknownFields,
  ): ServiceArea = ServiceArea(id, legacy_uuid, uuid, version, location_attributes, created,
      modified, valid_from, default_language, display_names, service_parameters, child_age,
      unknownFields)

  // unknownFields is compared first, so two messages whose known fields all match are still
  // unequal if they carried different unrecognised bytes. Any field added to the class must also
  // be added here and in hashCode.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ServiceArea) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (legacy_uuid != other.legacy_uuid) return false
    if (uuid != other.uuid) return false
    if (version != other.version) return false
    if (location_attributes != other.location_attributes) return false
    if (created != other.created) return false
    if (modified != other.modified) return false
    if (valid_from != other.valid_from) return false
    if (default_language != other.default_language) return false
    if (display_names != other.display_names) return false
    if (service_parameters != other.service_parameters) return false
    if (child_age != other.child_age) return false
    return true
  }

  // super.hashCode doubles as a cache, and 0 means "not computed yet". A message whose real hash
  // is 0 is recomputed on every call, which is still correct, only slower. Each step is result *
  // 37 + field hash, and a null field contributes 0.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + legacy_uuid.hashCode()
      result = result * 37 + uuid.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (location_attributes?.hashCode() ?: 0)
      result = result * 37 + (created?.hashCode() ?: 0)
      result = result * 37 + (modified?.hashCode() ?: 0)
      result = result * 37 + (valid_from?.hashCode() ?: 0)
      result = result * 37 + default_language.hashCode()
      result = result * 37 + display_names.hashCode()
      result = result * 37 + (service_parameters?.hashCode() ?: 0)
      result = result * 37 + (child_age?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // The three identifier strings and default_language are always listed, even when empty, and are
  // passed through sanitize. Nullable fields appear only when non-null, and display_names only
  // when it has entries. unknownFields never appears in the text.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=${sanitize(id)}"""
    result += """legacy_uuid=${sanitize(legacy_uuid)}"""
    result += """uuid=${sanitize(uuid)}"""
    if (version != null) result += """version=$version"""
    if (location_attributes != null) result += """location_attributes=$location_attributes"""
    if (created != null) result += """created=$created"""
    if (modified != null) result += """modified=$modified"""
    if (valid_from != null) result += """valid_from=$valid_from"""
    result += """default_language=${sanitize(default_language)}"""
    if (display_names.isNotEmpty()) result += """display_names=$display_names"""
    if (service_parameters != null) result += """service_parameters=$service_parameters"""
    if (child_age != null) result += """child_age=$child_age"""
    return result.joinToString(prefix = "ServiceArea{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * This is the single adapter instance that the constructor hands to Message, and that the
     * nested adapters of other messages refer to by its JvmField name.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<ServiceArea> = object : ProtoAdapter<ServiceArea>(
      FieldEncoding.LENGTH_DELIMITED, 
      ServiceArea::class, 
      "type.googleapis.com/sam2.http.v1.ServiceArea",
      PROTO_3, 
      null, 
      "sam2/http/v1/http.proto"
    ) {
      // The map adapter is created on first use and then reused. The wire format stores each map
      // entry as a separate tag-9 record.
      private val display_namesAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // The total must equal exactly what encode writes, because writers rely on it for length
      // prefixes. It starts from the raw unknown bytes and adds each field that encode would emit,
      // with the same skip conditions.
      override fun encodedSize(value: ServiceArea): Int {
        var size = value.unknownFields.size
        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        if (value.legacy_uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.legacy_uuid)
        if (value.uuid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.uuid)
        if (value.version != null) size += Version.ADAPTER.encodedSizeWithTag(3, value.version)
        if (value.location_attributes != null) size +=
            LocationAttributes.ADAPTER.encodedSizeWithTag(4, value.location_attributes)
        if (value.created != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5, value.created)
        if (value.modified != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6,
            value.modified)
        if (value.valid_from != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(7,
            value.valid_from)
        if (value.default_language != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
            value.default_language)
        // The map is added without a check because the map adapter walks its entries, so an empty
        // map adds nothing.
        size += display_namesAdapter.encodedSizeWithTag(9, value.display_names)
        if (value.service_parameters != null) size += ServiceParameters.ADAPTER.encodedSizeWithTag(10,
            value.service_parameters)
        if (value.child_age != null) size += ChildAge.ADAPTER.encodedSizeWithTag(12, value.child_age)
        return size
      }

      // Fields go out in ascending tag order, except uuid (tag 11), which follows legacy_uuid. The
      // order does not affect decoding, since decode dispatches on the tag.
      override fun encode(writer: ProtoWriter, value: ServiceArea) {
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        if (value.legacy_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.legacy_uuid)
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.uuid)
        if (value.version != null) Version.ADAPTER.encodeWithTag(writer, 3, value.version)
        if (value.location_attributes != null) LocationAttributes.ADAPTER.encodeWithTag(writer, 4,
            value.location_attributes)
        if (value.created != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.created)
        if (value.modified != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.modified)
        if (value.valid_from != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.valid_from)
        if (value.default_language != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.default_language)
        display_namesAdapter.encodeWithTag(writer, 9, value.display_names)
        if (value.service_parameters != null) ServiceParameters.ADAPTER.encodeWithTag(writer, 10,
            value.service_parameters)
        if (value.child_age != null) ChildAge.ADAPTER.encodeWithTag(writer, 12, value.child_age)
        // Unknown fields are appended after the known ones, so bytes this version did not
        // recognise survive a decode and re-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse tag order, unknown fields first.
      override fun encode(writer: ReverseProtoWriter, value: ServiceArea) {
        // ReverseProtoWriter fills its buffer from the end, so writing unknown fields first and id
        // last yields the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.child_age != null) ChildAge.ADAPTER.encodeWithTag(writer, 12, value.child_age)
        if (value.service_parameters != null) ServiceParameters.ADAPTER.encodeWithTag(writer, 10,
            value.service_parameters)
        // As in the forward path, the map is written unconditionally, and an empty map emits no
        // records.
        display_namesAdapter.encodeWithTag(writer, 9, value.display_names)
        if (value.default_language != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
            value.default_language)
        if (value.valid_from != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 7, value.valid_from)
        if (value.modified != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.modified)
        if (value.created != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5, value.created)
        if (value.location_attributes != null) LocationAttributes.ADAPTER.encodeWithTag(writer, 4,
            value.location_attributes)
        if (value.version != null) Version.ADAPTER.encodeWithTag(writer, 3, value.version)
        if (value.uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.uuid)
        if (value.legacy_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.legacy_uuid)
        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
      }

      // Locals start at the proto3 defaults, so a field missing from the input stays "" or null.
      // forEachTag walks every tag until the end of this message and returns the bytes gathered by
      // readUnknownField.
      override fun decode(reader: ProtoReader): ServiceArea {
        var id: String = ""
        var legacy_uuid: String = ""
        var uuid: String = ""
        var version: Version? = null
        var location_attributes: LocationAttributes? = null
        var created: Instant? = null
        var modified: Instant? = null
        var valid_from: Instant? = null
        var default_language: String = ""
        val display_names = mutableMapOf<String, String>()
        var service_parameters: ServiceParameters? = null
        var child_age: ChildAge? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // For a scalar or message tag seen twice, the later occurrence replaces the earlier
            // one. Nested messages are not merged here.
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> legacy_uuid = ProtoAdapter.STRING.decode(reader)
            11 -> uuid = ProtoAdapter.STRING.decode(reader)
            3 -> version = Version.ADAPTER.decode(reader)
            4 -> location_attributes = LocationAttributes.ADAPTER.decode(reader)
            5 -> created = ProtoAdapter.INSTANT.decode(reader)
            6 -> modified = ProtoAdapter.INSTANT.decode(reader)
            7 -> valid_from = ProtoAdapter.INSTANT.decode(reader)
            8 -> default_language = ProtoAdapter.STRING.decode(reader)
            // Each tag-9 record decodes to a one-entry map, and putAll accumulates them. If key
            // "en" arrives first with "Park" and then with "Parc", the result holds "en" ->
            // "Parc".
            9 -> display_names.putAll(display_namesAdapter.decode(reader))
            10 -> service_parameters = ServiceParameters.ADAPTER.decode(reader)
            12 -> child_age = ChildAge.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable display_names map is handed to the constructor, which stores
        // immutableCopyOf's result instead of this map.
        return ServiceArea(
          id = id,
          legacy_uuid = legacy_uuid,
          uuid = uuid,
          version = version,
          location_attributes = location_attributes,
          created = created,
          modified = modified,
          valid_from = valid_from,
          default_language = default_language,
          display_names = display_names,
          service_parameters = service_parameters,
          child_age = child_age,
          unknownFields = unknownFields
        )
      }

      // String fields and display_names are kept as they are. Nested messages and the three
      // timestamps go through their own adapters' redact, null stays null, and unknown fields are
      // discarded.
      override fun redact(value: ServiceArea): ServiceArea = value.copy(
        version = value.version?.let(Version.ADAPTER::redact),
        location_attributes = value.location_attributes?.let(LocationAttributes.ADAPTER::redact),
        created = value.created?.let(ProtoAdapter.INSTANT::redact),
        modified = value.modified?.let(ProtoAdapter.INSTANT::redact),
        valid_from = value.valid_from?.let(ProtoAdapter.INSTANT::redact),
        service_parameters = value.service_parameters?.let(ServiceParameters.ADAPTER::redact),
        child_age = value.child_age?.let(ChildAge.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This is a fixed serialization version identifier for Java serialization of the message
     * class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
