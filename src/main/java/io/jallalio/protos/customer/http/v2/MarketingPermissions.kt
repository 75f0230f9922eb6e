/*
 * Holds a customer's four marketing consent flags, a version string and two optional timestamps as
 * an immutable proto3 message, and converts it to and from protobuf bytes through the companion
 * ADAPTER. Decoding reads fields in any order into locals and builds one new instance, keeping
 * tags it does not know as unknownFields. Both encode overloads write only fields that differ from
 * their defaults, so false, empty and null values take no bytes. encodedSize checks the same
 * conditions, so the size it reports matches what encode writes. Instances are built through the
 * constructor or copy rather than a builder, and the hash is cached after first use.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.internal.sanitize
import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.time.Instant
import kotlin.DeprecationLevel

/**
 * Every boolean defaults to false, version to an empty string and both timestamps to null,
 * matching what decode starts from, so a message whose fields are all absent equals one built with
 * no arguments; unknownFields carries the bytes of unread tags so that re-encoding keeps them.
 */
public class MarketingPermissions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val email: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val pushNotification: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val textMessage: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val advertisement: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val version: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val lastModifiedDate: Instant? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val lastRequestForMarketingPermissionDate: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MarketingPermissions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Kotlin code cannot see this override and uses copy instead; any call that reaches it, for
  // example from Java, always throws AssertionError.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields are compared before the declared fields, so two messages that differ only in
  // tags this class does not read are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MarketingPermissions) return false
    if (unknownFields != other.unknownFields) return false
    if (email != other.email) return false
    if (pushNotification != other.pushNotification) return false
    if (textMessage != other.textMessage) return false
    if (advertisement != other.advertisement) return false
    if (version != other.version) return false
    if (lastModifiedDate != other.lastModifiedDate) return false
    if (lastRequestForMarketingPermissionDate != other.lastRequestForMarketingPermissionDate) return false
    return true
  }

  // The hash is cached in the base class field, with 0 meaning not yet computed, so a message
  // whose hash really is 0 is recomputed on every call; each step multiplies by 37 and adds the
  // next field's hash, and a null timestamp adds 0.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + email.hashCode()
      result = result * 37 + pushNotification.hashCode()
      result = result * 37 + textMessage.hashCode()
      result = result * 37 + advertisement.hashCode()
      result = result * 37 + version.hashCode()
      result = result * 37 + (lastModifiedDate?.hashCode() ?: 0)
      result = result * 37 + (lastRequestForMarketingPermissionDate?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Flags and version are always listed, with version passed through sanitize; timestamps appear
  // only when set, and unknownFields are never shown.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """email=$email"""
    result += """pushNotification=$pushNotification"""
    result += """textMessage=$textMessage"""
    result += """advertisement=$advertisement"""
    result += """version=${sanitize(version)}"""
    if (lastModifiedDate != null) result += """lastModifiedDate=$lastModifiedDate"""
    if (lastRequestForMarketingPermissionDate != null)
        result += """lastRequestForMarketingPermissionDate=$lastRequestForMarketingPermissionDate"""
    return result.joinToString(prefix = "MarketingPermissions{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this instance's value, unknownFields included; the result is a new
  // instance and this one is left unchanged.
  public fun copy(
    email: Boolean = this.email,
    pushNotification: Boolean = this.pushNotification,
    textMessage: Boolean = this.textMessage,
    advertisement: Boolean = this.advertisement,
    version: String = this.version,
    lastModifiedDate: Instant? = this.lastModifiedDate,
    lastRequestForMarketingPermissionDate: Instant? = this.lastRequestForMarketingPermissionDate,
    unknownFields: ByteString = this.unknownFields,
  ): MarketingPermissions = MarketingPermissions(email, pushNotification, textMessage, advertisement,
      version, lastModifiedDate, lastRequestForMarketingPermissionDate, unknownFields)

  public companion object {
    // This single adapter is passed to the Message base class and is also used by
    // MarketingPermissionsResponse to size, write, read and redact this type as its field 1.
    @JvmField
    public val ADAPTER: ProtoAdapter<MarketingPermissions> = object :
        ProtoAdapter<MarketingPermissions>(
      FieldEncoding.LENGTH_DELIMITED, 
      MarketingPermissions::class, 
      "type.googleapis.com/customer.http.v2.MarketingPermissions",
      Syntax.PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      // Starts from the byte count of unknownFields and adds tag plus value size for each
      // non-default field; for example, a message with only email set to true takes 1 tag byte
      // plus 1 value byte, 2 bytes in all.
      override fun encodedSize(value: MarketingPermissions): Int {
        var size = value.unknownFields.size
        if (value.email != false) size += BOOL.encodedSizeWithTag(1,
            value.email)
        if (value.pushNotification != false) size += BOOL.encodedSizeWithTag(2,
            value.pushNotification)
        if (value.textMessage != false) size += BOOL.encodedSizeWithTag(3,
            value.textMessage)
        if (value.advertisement != false) size += BOOL.encodedSizeWithTag(4,
            value.advertisement)
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.version)
        if (value.lastModifiedDate != null) size += INSTANT.encodedSizeWithTag(6,
            value.lastModifiedDate)
        if (value.lastRequestForMarketingPermissionDate != null) size += INSTANT.encodedSizeWithTag(7,
            value.lastRequestForMarketingPermissionDate)
        return size
      }

      // Writes the set fields in ascending tag order, then appends unknownFields last.
      override fun encode(writer: ProtoWriter, value: MarketingPermissions) {
        if (value.email != false) BOOL.encodeWithTag(writer, 1, value.email)
        if (value.pushNotification != false) BOOL.encodeWithTag(writer, 2, value.pushNotification)
        if (value.textMessage != false) BOOL.encodeWithTag(writer, 3, value.textMessage)
        if (value.advertisement != false) BOOL.encodeWithTag(writer, 4, value.advertisement)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.version)
        if (value.lastModifiedDate != null) INSTANT.encodeWithTag(writer, 6, value.lastModifiedDate)
        if (value.lastRequestForMarketingPermissionDate != null) INSTANT.encodeWithTag(writer, 7,
            value.lastRequestForMarketingPermissionDate)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so the steps run mirrored,
      // unknownFields first and then tag 7 down to tag 1, which yields the same byte order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: MarketingPermissions) {
        writer.writeBytes(value.unknownFields)
        if (value.lastRequestForMarketingPermissionDate != null) INSTANT.encodeWithTag(writer, 7,
            value.lastRequestForMarketingPermissionDate)
        if (value.lastModifiedDate != null) INSTANT.encodeWithTag(writer, 6,
            value.lastModifiedDate)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.version)
        if (value.advertisement != false) BOOL.encodeWithTag(writer, 4, value.advertisement)
        if (value.textMessage != false) BOOL.encodeWithTag(writer, 3, value.textMessage)
        if (value.pushNotification != false) BOOL.encodeWithTag(writer, 2, value.pushNotification)
        if (value.email != false) BOOL.encodeWithTag(writer, 1, value.email)
      }

      // Each local starts at its default, so an absent field decodes to the same value the
      // constructor would use; a tag seen more than once keeps the last value read.
      override fun decode(reader: ProtoReader): MarketingPermissions {
        var email: Boolean = false
        var pushNotification: Boolean = false
        var textMessage: Boolean = false
        var advertisement: Boolean = false
        var version: String = ""
        var lastModifiedDate: Instant? = null
        var lastRequestForMarketingPermissionDate: Instant? = null
        // The token returned here must be passed to endMessageAndGetUnknownFields after the loop,
        // which closes this message and returns the unknown tags it collected.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // -1 marks the end of the message.
          if (tag == -1) break
          when (tag) {
            1 -> email = BOOL.decode(reader)
            2 -> pushNotification = BOOL.decode(reader)
            3 -> textMessage = BOOL.decode(reader)
            4 -> advertisement = BOOL.decode(reader)
            5 -> version = ProtoAdapter.STRING.decode(reader)
            6 -> lastModifiedDate = INSTANT.decode(reader)
            7 -> lastRequestForMarketingPermissionDate = INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return MarketingPermissions(
          email = email,
          pushNotification = pushNotification,
          textMessage = textMessage,
          advertisement = advertisement,
          version = version,
          lastModifiedDate = lastModifiedDate,
          lastRequestForMarketingPermissionDate = lastRequestForMarketingPermissionDate,
          unknownFields = unknownFields
        )
      }

      // Flags and version are kept as they are, each timestamp that is set goes through INSTANT's
      // redact, and unknownFields are dropped, so unread tags never carry over into a redacted
      // copy.
      override fun redact(value: MarketingPermissions): MarketingPermissions = value.copy(
        lastModifiedDate = value.lastModifiedDate?.let(INSTANT::redact),
        lastRequestForMarketingPermissionDate =
            value.lastRequestForMarketingPermissionDate?.let(INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
