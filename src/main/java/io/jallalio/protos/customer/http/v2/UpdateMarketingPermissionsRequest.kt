/*
 * Holds a proto3 request with four on/off flags, a version string and an optional timestamp, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Each field defaults to its
 * proto3 identity value (false, empty string or null), and the adapter skips those values when
 * sizing and writing, so a default field costs no bytes and decodes back to the same default. Tags
 * the decoder does not recognise are kept as raw unknownFields bytes and written back after the
 * known fields. Instances are immutable, so changed values come from copy, and redact strips the
 * unknown bytes and redacts the timestamp.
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
import okio.ByteString
import java.time.Instant
import kotlin.DeprecationLevel

/**
 * Immutable message: each WireField tag fixes the field number on the wire, and OMIT_IDENTITY
 * means the default value is left out when encoding.
 */
class UpdateMarketingPermissionsRequest(
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1,
  )
  val email: Boolean = false,
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    tag = 2,
  )
  val pushNotification: Boolean = false,
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    tag = 3,
  )
  val textMessage: Boolean = false,
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
    tag = 4,
  )
  val advertisement: Boolean = false,
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
    tag = 5,
  )
  val version: String = "",
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
    tag = 6,
  )
  val lastRequestForMarketingPermissionDate: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateMarketingPermissionsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws and is hidden from Kotlin callers, so copy is the only way to derive a changed
   * instance here.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two messages that differ only in unrecognised tags
   * compare as unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateMarketingPermissionsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (email != other.email) return false
    if (pushNotification != other.pushNotification) return false
    if (textMessage != other.textMessage) return false
    if (advertisement != other.advertisement) return false
    if (version != other.version) return false
    if (lastRequestForMarketingPermissionDate !=
        other.lastRequestForMarketingPermissionDate) return false
    return true
  }

  /**
   * The value is cached in the base class's hashCode field, with 0 meaning "not computed yet". A
   * combined hash that happens to be 0 is recomputed on each call, but the result stays the same
   * because all fields are immutable.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + pushNotification.hashCode()
      result = result * 37 + textMessage.hashCode()
      result = result * 37 + advertisement.hashCode()
      result = result * 37 + version.hashCode()
      // A null timestamp adds 0, so it is never dereferenced.
      result = result * 37 + (lastRequestForMarketingPermissionDate?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The timestamp appears only when set, and unknownFields are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "email=$email"
    result += "pushNotification=$pushNotification"
    result += "textMessage=$textMessage"
    result += "advertisement=$advertisement"
    // The version is passed through sanitize before it is printed, unlike the booleans.
    result += """version=${sanitize(version)}"""
    if (lastRequestForMarketingPermissionDate != null) {
      result += """lastRequestForMarketingPermissionDate=$lastRequestForMarketingPermissionDate"""
    }
    return result.joinToString(prefix = "UpdateMarketingPermissionsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including unknownFields, so a copy still
   * carries unrecognised tags unless they are replaced.
   */
  fun copy(
    email: Boolean = this.email,
    pushNotification: Boolean = this.pushNotification,
    textMessage: Boolean = this.textMessage,
    advertisement: Boolean = this.advertisement,
    version: String = this.version,
    lastRequestForMarketingPermissionDate: Instant? = this.lastRequestForMarketingPermissionDate,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateMarketingPermissionsRequest = UpdateMarketingPermissionsRequest(email, pushNotification,
      textMessage, advertisement, version, lastRequestForMarketingPermissionDate, unknownFields)

  companion object {
    // Registered as LENGTH_DELIMITED so the message can be nested inside others, with proto3
    // syntax and a type URL used when it is packed into an Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateMarketingPermissionsRequest> = object :
        ProtoAdapter<UpdateMarketingPermissionsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateMarketingPermissionsRequest::class, 
      "type.googleapis.com/customer.http.v2.UpdateMarketingPermissionsRequest", 
      Syntax.PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      // Starts from the raw unknown byte count and adds only fields that encode will actually
      // write, so it must skip exactly the same defaults. Example: with only email=true, the tag
      // byte for field 1 plus one varint byte gives 2.
      override fun encodedSize(`value`: UpdateMarketingPermissionsRequest): Int {
        var size = value.unknownFields.size
        if (value.email != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.email)
        if (value.pushNotification != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.pushNotification)
        if (value.textMessage != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3,
            value.textMessage)
        if (value.advertisement != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.advertisement)
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.version)
        if (value.lastRequestForMarketingPermissionDate != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(6, value.lastRequestForMarketingPermissionDate)
        return size
      }

      // Known fields are written in ascending tag order, and the preserved unknown bytes are
      // appended after them.
      override fun encode(writer: ProtoWriter, `value`: UpdateMarketingPermissionsRequest) {
        if (value.email != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.email)
        if (value.pushNotification != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.pushNotification)
        if (value.textMessage != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.textMessage)
        if (value.advertisement != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.advertisement)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.version)
        if (value.lastRequestForMarketingPermissionDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.lastRequestForMarketingPermissionDate)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output back to front, so steps run in the mirror order of the
      // forward encode. The final bytes still list tags 1 to 6 first and the unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, `value`: UpdateMarketingPermissionsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.lastRequestForMarketingPermissionDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 6, value.lastRequestForMarketingPermissionDate)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.version)
        if (value.advertisement != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.advertisement)
        if (value.textMessage != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.textMessage)
        if (value.pushNotification != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.pushNotification)
        if (value.email != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.email)
      }

      // Locals start at the defaults, so absent fields stay default. A tag that repeats overwrites
      // the earlier value, and forEachTag returns the bytes collected by readUnknownField for
      // unmatched tags.
      override fun decode(reader: ProtoReader): UpdateMarketingPermissionsRequest {
        var email: Boolean = false
        var pushNotification: Boolean = false
        var textMessage: Boolean = false
        var advertisement: Boolean = false
        var version: String = ""
        var lastRequestForMarketingPermissionDate: Instant? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> email = ProtoAdapter.BOOL.decode(reader)
            2 -> pushNotification = ProtoAdapter.BOOL.decode(reader)
            3 -> textMessage = ProtoAdapter.BOOL.decode(reader)
            4 -> advertisement = ProtoAdapter.BOOL.decode(reader)
            5 -> version = ProtoAdapter.STRING.decode(reader)
            6 -> lastRequestForMarketingPermissionDate = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateMarketingPermissionsRequest(
          email = email,
          pushNotification = pushNotification,
          textMessage = textMessage,
          advertisement = advertisement,
          version = version,
          lastRequestForMarketingPermissionDate = lastRequestForMarketingPermissionDate,
          unknownFields = unknownFields
        )
      }

      // Flags and version are kept unchanged. The timestamp goes through INSTANT redaction only
      // when present, and unknownFields are dropped.
      override fun redact(`value`: UpdateMarketingPermissionsRequest): UpdateMarketingPermissionsRequest = value.copy(
        lastRequestForMarketingPermissionDate = value.lastRequestForMarketingPermissionDate?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
