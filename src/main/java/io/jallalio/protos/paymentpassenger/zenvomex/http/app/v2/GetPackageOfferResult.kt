/*
 * Holds a package offer result (package type id, optional expiry instant, time zone id and
 * signature) as an immutable proto3 message, with a companion ProtoAdapter that sizes, writes,
 * reads and redacts it. A field equal to its default ("" or null) is never written, so an empty
 * string and an absent field decode to the same value. On decode, tags the adapter does not know
 * are kept as unknownFields and written again on encode, so a decode-then-encode round trip keeps
 * them. equals, hashCode and toString all cover the four fields, and equals and hashCode also
 * cover unknownFields.
 */
package io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2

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
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Tags 1 to 4 are the wire field numbers. OMIT_IDENTITY means a string field holding "" or a null
 * valid_until is left out of the encoded bytes.
 */
public class GetPackageOfferResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "packageTypeId",
    schemaIndex = 0,
  )
  public val package_type_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "validUntil",
    schemaIndex = 1,
  )
  public val valid_until: Instant? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "timeZoneId",
    schemaIndex = 2,
  )
  public val time_zone_id: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val signature: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPackageOfferResult, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; new values are made with the constructor or copy.
   */
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPackageOfferResult) return false
    // Retained unknown bytes take part in equality, so two results with the same four fields but
    // different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (package_type_id != other.package_type_id) return false
    if (valid_until != other.valid_until) return false
    if (time_zone_id != other.time_zone_id) return false
    if (signature != other.signature) return false
    return true
  }

  override fun hashCode(): Int {
    // The Message base caches the hash, and 0 means it has not been computed yet. Each step
    // multiplies by 37 and adds the next field's hash; a null valid_until adds 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + package_type_id.hashCode()
      result = result * 37 + (valid_until?.hashCode() ?: 0)
      result = result * 37 + time_zone_id.hashCode()
      result = result * 37 + signature.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """package_type_id=${sanitize(package_type_id)}"""
    // valid_until appears only when set, while the three strings always appear and are passed
    // through sanitize first.
    if (valid_until != null) result += """valid_until=$valid_until"""
    result += """time_zone_id=${sanitize(time_zone_id)}"""
    result += """signature=${sanitize(signature)}"""
    return result.joinToString(prefix = "GetPackageOfferResult{", separator = ", ", postfix = "}")
  }

  /**
   * Unnamed arguments keep this instance's values, including its unknownFields.
   */
  public fun copy(
    package_type_id: String = this.package_type_id,
    valid_until: Instant? = this.valid_until,
    time_zone_id: String = this.time_zone_id,
    signature: String = this.signature,
    unknownFields: ByteString = this.unknownFields,
  ): GetPackageOfferResult = GetPackageOfferResult(package_type_id, valid_until, time_zone_id, signature, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPackageOfferResult> = object : ProtoAdapter<GetPackageOfferResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPackageOfferResult::class, 
      "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.GetPackageOfferResult", 
      PROTO_3, 
      null, 
      "paymentpassenger/zenvomex/http/app/v2/http.proto"
    ) {
      // Must add up exactly what encode writes, using the same default checks, plus the raw size
      // of unknownFields.
      override fun encodedSize(value: GetPackageOfferResult): Int {
        var size = value.unknownFields.size
        if (value.package_type_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.package_type_id)
        if (value.valid_until != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.valid_until)
        if (value.time_zone_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.time_zone_id)
        if (value.signature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.signature)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetPackageOfferResult) {
        // Known fields go out in ascending tag order, followed by the retained unknown bytes.
        if (value.package_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_type_id)
        if (value.valid_until != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.valid_until)
        if (value.time_zone_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.time_zone_id)
        if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.signature)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetPackageOfferResult) {
        // The reverse writer fills its buffer from the back, so writing unknownFields first and
        // then tags 4 down to 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.signature)
        if (value.time_zone_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.time_zone_id)
        if (value.valid_until != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.valid_until)
        if (value.package_type_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.package_type_id)
      }

      override fun decode(reader: ProtoReader): GetPackageOfferResult {
        var package_type_id: String = ""
        var valid_until: Instant? = null
        var time_zone_id: String = ""
        var signature: String = ""
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields once the
        // loop ends. nextTag returns -1 when the message ends.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // If a tag appears twice, the later value overwrites the earlier one. Any other tag is
          // handed to readUnknownField, which keeps its bytes.
          when (tag) {
            1 -> package_type_id = ProtoAdapter.STRING.decode(reader)
            2 -> valid_until = ProtoAdapter.INSTANT.decode(reader)
            3 -> time_zone_id = ProtoAdapter.STRING.decode(reader)
            4 -> signature = ProtoAdapter.STRING.decode(reader)
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return GetPackageOfferResult(
          package_type_id = package_type_id,
          valid_until = valid_until,
          time_zone_id = time_zone_id,
          signature = signature,
          unknownFields = unknownFields
        )
      }

      // Only the instant is passed through the INSTANT adapter's redact, and the retained unknown
      // bytes are dropped. The three strings, signature included, are copied unchanged.
      override fun redact(value: GetPackageOfferResult): GetPackageOfferResult = value.copy(
        valid_until = value.valid_until?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for this Serializable message.
    private const val serialVersionUID: Long = 0L
  }
}
