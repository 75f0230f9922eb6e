/*
 * Holds an immutable proto3 message with a version string and an optional confirmation timestamp,
 * plus the Wire adapter that converts it to and from bytes. Equality, hashing and toString cover
 * both fields and the retained unknown-field bytes, and copy is how an altered instance is made.
 * The adapter sizes and writes only fields that differ from their defaults. Decoding reads tags
 * until the message ends and keeps unrecognized tags as unknown fields, so they survive a decode
 * and re-encode.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import java.time.Instant
import okio.ByteString

/**
 * Empty version and null confirmationDate are the defaults; with OMIT_IDENTITY neither is written
 * to the wire, so after decoding an absent field looks the same as one explicitly set to its
 * default.
 */
class TermsAndConditions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val version: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val confirmationDate: Instant? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TermsAndConditions, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Any call throws, and the member is hidden from Kotlin callers; use copy to derive a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TermsAndConditions) return false
    // Retained unknown bytes take part in equality, so two messages with the same version and date
    // but different unknown fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (version != other.version) return false
    if (confirmationDate != other.confirmationDate) return false
    return true
  }

  override fun hashCode(): Int {
    // The hashCode property inherited from Message caches the result, with 0 meaning "not yet
    // computed"; a message whose hash really is 0 is recomputed on each call but still gives the
    // same value.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The fields are folded in a fixed order as ((u*37)+v)*37+d, where a null date adds 0;
      // reordering the steps would change every hash.
      result = result * 37 + version.hashCode()
      result = result * 37 + (confirmationDate?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """version=${sanitize(version)}"""
    // Version is always printed, passed through sanitize; the date appears only when it is set.
    if (confirmationDate != null) result += """confirmationDate=$confirmationDate"""
    return result.joinToString(prefix = "TermsAndConditions{", separator = ", ", postfix = "}")
  }

  fun copy(
    version: String = this.version,
    confirmationDate: Instant? = this.confirmationDate,
    unknownFields: ByteString = this.unknownFields
  ): TermsAndConditions = TermsAndConditions(version, confirmationDate, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TermsAndConditions> = object :
        ProtoAdapter<TermsAndConditions>(
      FieldEncoding.LENGTH_DELIMITED, 
      TermsAndConditions::class, 
      "type.googleapis.com/customer.http.v2.TermsAndConditions", 
      PROTO_3, 
      null, 
      "customer/http/v2/customer.proto"
    ) {
      override fun encodedSize(value: TermsAndConditions): Int {
        // Counting starts with the unknown bytes because both encode methods write them back out;
        // this total must match what encode actually produces.
        var size = value.unknownFields.size
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.version)
        if (value.confirmationDate != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2,
            value.confirmationDate)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TermsAndConditions) {
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
        if (value.confirmationDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
            value.confirmationDate)
        // Unknown fields go after the known ones, so re-encoding a decoded message keeps bytes
        // this schema does not recognize.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknowns first, then tag 2,
      // then tag 1 gives the same byte order as the forward encode: tag 1, tag 2, unknowns.
      override fun encode(writer: ReverseProtoWriter, value: TermsAndConditions) {
        writer.writeBytes(value.unknownFields)
        if (value.confirmationDate != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
            value.confirmationDate)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.version)
      }

      override fun decode(reader: ProtoReader): TermsAndConditions {
        var version: String = ""
        var confirmationDate: Instant? = null
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields, which
        // closes this same message and returns the unknown bytes collected in the loop.
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 once this message's bytes are used up.
          if (tag == -1) break
          when (tag) {
            // If a tag repeats, the later value overwrites the earlier one.
            1 -> version = ProtoAdapter.STRING.decode(reader)
            2 -> confirmationDate = ProtoAdapter.INSTANT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return TermsAndConditions(
          version = version,
          confirmationDate = confirmationDate,
          unknownFields = unknownFields
        )
      }

      // Version is kept as is, while the date goes through the INSTANT adapter's redact and
      // unknown bytes are dropped, because their contents cannot be inspected.
      override fun redact(value: TermsAndConditions): TermsAndConditions = value.copy(
        confirmationDate = value.confirmationDate?.let(ProtoAdapter.INSTANT::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
