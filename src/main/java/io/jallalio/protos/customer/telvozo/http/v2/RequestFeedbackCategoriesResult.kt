/*
 * Holds a list of feedback categories as an immutable proto3 message and supplies the adapter that
 * converts it to and from wire bytes. Equality, hashing and the text form all cover the list
 * together with any unrecognized fields kept from decoding. Decoding in ADAPTER loops over tags.
 * It collects every tag-1 element through FeedbackCategory's adapter, keeps other tags as unknown
 * fields, and then builds the message. Both encoders produce the same layout: categories first,
 * then unknown fields. The reverse writer gets there by writing those pieces in the opposite
 * order.
 */
package io.jallalio.protos.customer.telvozo.http.v2

import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField


import kotlin.DeprecationLevel

import okio.ByteString

class RequestFeedbackCategoriesResult(
  categories: List<FeedbackCategory> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RequestFeedbackCategoriesResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    adapter = "io.jallalio.protos.customer.telvozo.http.v2.FeedbackCategory#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
    tag = 1
  )
  /**
   * The property holds the result of immutableCopyOf, labelled "categories", rather than the
   * constructor argument itself; equals, hashCode and toString all read this property.
   */
  val categories: List<FeedbackCategory> = immutableCopyOf("categories", categories)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestFeedbackCategoriesResult) return false
    if (unknownFields != other.unknownFields) return false
    if (categories != other.categories) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means "not yet computed", so a hash that really comes out as 0 is
    // recomputed on every call instead of being stored.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The two parts are combined by multiplying by 37 before adding the list's hash, so both the
      // list and the unknown fields affect the result.
      result = result * 37 + categories.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a default instance prints as
    // RequestFeedbackCategoriesResult{}.
    if (categories.isNotEmpty()) result += """categories=$categories"""
    return result.joinToString(prefix = "RequestFeedbackCategoriesResult{", separator = ", ",
      postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this always throws; use copy to derive a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    categories: List<FeedbackCategory> = this.categories,
    unknownFields: ByteString = this.unknownFields
  ): RequestFeedbackCategoriesResult = RequestFeedbackCategoriesResult(categories, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RequestFeedbackCategoriesResult> = object :
        ProtoAdapter<RequestFeedbackCategoriesResult>(
      FieldEncoding.LENGTH_DELIMITED, RequestFeedbackCategoriesResult::class,
      "type.googleapis.com/customer.telvozo.http.v2.RequestFeedbackCategoriesResult",
      Syntax.PROTO_3,
      null,
      "customer/telvozo/http/v2/http.proto"
    ) {
      // The size adds the retained unknown bytes to the tagged size of every category, so an empty
      // default message has size 0.
      override fun encodedSize(value: RequestFeedbackCategoriesResult): Int {
        var size = value.unknownFields.size
        size += FeedbackCategory.ADAPTER.asRepeated().encodedSizeWithTag(1, value.categories)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RequestFeedbackCategoriesResult) {
        FeedbackCategory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.categories)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end backwards, so unknown fields go in first and
      // end up after the categories, matching the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: RequestFeedbackCategoriesResult) {
        writer.writeBytes(value.unknownFields)
        FeedbackCategory.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.categories)
      }

      override fun decode(reader: ProtoReader): RequestFeedbackCategoriesResult {
        val categories = mutableListOf<FeedbackCategory>()
        // The token from beginMessage must be passed back to endMessageAndGetUnknownFields once
        // the loop finishes.
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // nextTag returns -1 when the message's bytes are used up.
          if (tag == -1) break
          when (tag) {
            // Each tag-1 occurrence appends one decoded element, so three entries on the wire
            // yield a three-item list in wire order.
            1 -> categories.add(FeedbackCategory.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RequestFeedbackCategoriesResult(
          categories = categories,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redaction runs FeedbackCategory's redact on every element and drops all unknown fields.
      override fun redact(value: RequestFeedbackCategoriesResult): RequestFeedbackCategoriesResult =
          value.copy(
        categories = value.categories.redactElements( FeedbackCategory.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
