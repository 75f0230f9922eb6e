/*
 * Wraps a repeated list of OfferReduction entries as a proto3 message and encodes it through the
 * companion ADAPTER. Each entry is read and written by OfferReduction.ADAPTER as its own tag-1
 * record, while other tags are kept in unknownFields. equals and hashCode compare the list by
 * content together with the unknown bytes.
 */
package io.jallalio.protos.trippricereduction.app.v3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class CalculateReductionResult(
    offer_reductions: List<OfferReduction> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CalculateReductionResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trippricereduction.app.v3.OfferReduction#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "offerReductions",
    schemaIndex = 0
  )
  /**
   * The list is copied into an immutable one, so later changes to the caller's list never reach
   * the message or change its cached hash.
   */
  val offer_reductions: List<OfferReduction> = immutableCopyOf("offer_reductions",
      offer_reductions)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalculateReductionResult) return false
    return unknownFields == other.unknownFields
        && offer_reductions == other.offer_reductions
  }

  /**
   * The hash is computed lazily and stored in the base class, with zero meaning "not yet
   * computed".
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + offer_reductions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty result prints as CalculateReductionResult{}.
    if (offer_reductions.isNotEmpty()) result += """offer_reductions=$offer_reductions"""
    return result.joinToString(prefix = "CalculateReductionResult{", separator = ", ", postfix = "}")
  }

  fun copy(
    offer_reductions: List<OfferReduction> = this.offer_reductions,
    unknownFields: ByteString = this.unknownFields
  ): CalculateReductionResult = CalculateReductionResult(offer_reductions, unknownFields)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CalculateReductionResult> = object :
        ProtoAdapter<CalculateReductionResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalculateReductionResult::class, 
      "type.googleapis.com/trippricereduction.app.v3.CalculateReductionResult", 
      PROTO_3, 
      null, 
      "trippricereduction/app/v3/app.proto"
    ) {
      override fun decode(reader: ProtoReader): CalculateReductionResult {
        // Elements are appended in wire order, one per tag-1 record; records with other tags
        // between them do not split the list.
        val offer_reductions = mutableListOf<OfferReduction>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> offer_reductions.add(OfferReduction.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built here is handed to the constructor, which copies it into the
        // immutable field.
        return CalculateReductionResult(
          offer_reductions = offer_reductions,
          unknownFields = unknownFields
        )
      }

      override fun encodedSize(value: CalculateReductionResult): Int {
        var result = value.unknownFields.size
        // The repeated adapter adds a tag and a length for each element, and an empty list adds
        // zero, so no default check is needed here as there is for scalar fields.
        result += OfferReduction.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.offer_reductions)
        return result
      }

      override fun encode(writer: ProtoWriter, value: CalculateReductionResult) {
        OfferReduction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.offer_reductions)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because the reverse writer builds from the end; the
      // repeated adapter handles element order, giving the same layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CalculateReductionResult) {
        writer.writeBytes(value.unknownFields)
        OfferReduction.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.offer_reductions)
      }

      // Each entry is redacted by OfferReduction.ADAPTER, and the unknown bytes are dropped
      // because their content cannot be inspected.
      override fun redact(value: CalculateReductionResult): CalculateReductionResult =
          value.copy(
        offer_reductions =
            value.offer_reductions.redactElements(OfferReduction.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
