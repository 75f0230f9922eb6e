/*
 * Models a proto3 message with three string identifiers and an exclusive choice between positive
 * and negative feedback, and converts it to and from protobuf bytes with Wire. Each class holds
 * immutable values plus the unknown-field bytes kept from decoding, and its companion ADAPTER
 * handles sizing, encoding through forward and reverse writers, decoding and redaction. The outer
 * adapter hands the feedback fields to the nested adapters, so one encode or decode call walks the
 * whole tree. Strings that equal the empty default are left off the wire, and the constructor
 * rejects having both feedback kinds set.
 */
package io.jallalio.protos.stopnetwork.cylalio.http.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Fields 4 and 5 belong to the oneof named feedback, so at most one may be set; the three strings
 * default to empty, and empty strings are never encoded.
 */
class CylaLio(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "stopId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val stop_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tripId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val trip_id: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "serviceAreaUuid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val service_area_uuid: String = "",
  @field:WireField(
    tag = 4,
    adapter = "io.jallalio.protos.stopnetwork.cylalio.http.v1.CylaLio${'$'}PositiveFeedback#ADAPTER",
    oneofName = "feedback",
    schemaIndex = 3,
  )
  val positive: CylaLio.PositiveFeedback? = null,
  @field:WireField(
    tag = 5,
    adapter = "io.jallalio.protos.stopnetwork.cylalio.http.v1.CylaLio${'$'}NegativeFeedback#ADAPTER",
    oneofName = "feedback",
    schemaIndex = 4,
  )
  val negative: CylaLio.NegativeFeedback? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CylaLio, Nothing>(ADAPTER, unknownFields) {
  init {
    // A message with both positive and negative set fails here with IllegalArgumentException,
    // whether it comes from the constructor, copy or decode.
    require(countNonNull(positive, negative) <= 1) {
      "At most one of positive, negative may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws AssertionError and is hidden from Kotlin callers; use copy to derive a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * copy goes back through the constructor, so the oneof check runs again: calling copy(positive =
   * p) on an instance whose negative is set throws unless negative = null is also passed.
   */
  fun copy(
    stop_id: String = this.stop_id,
    trip_id: String = this.trip_id,
    service_area_uuid: String = this.service_area_uuid,
    positive: CylaLio.PositiveFeedback? = this.positive,
    negative: CylaLio.NegativeFeedback? = this.negative,
    unknownFields: ByteString = this.unknownFields,
  ): CylaLio = CylaLio(stop_id, trip_id, service_area_uuid, positive, negative, unknownFields)

  /**
   * Unknown fields count toward equality, so two messages with the same known values but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CylaLio) return false
    if (unknownFields != other.unknownFields) return false
    if (stop_id != other.stop_id) return false
    if (trip_id != other.trip_id) return false
    if (service_area_uuid != other.service_area_uuid) return false
    if (positive != other.positive) return false
    if (negative != other.negative) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a hash
    // that really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, in the same order as equals;
      // Int overflow wraps without error, and a null feedback adds 0.
      result = result * 37 + stop_id.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + service_area_uuid.hashCode()
      result = result * 37 + (positive?.hashCode() ?: 0)
      result = result * 37 + (negative?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * String fields are always listed, even when empty, and feedback only when present, giving for
   * example CylaLio{stop_id=a, trip_id=, service_area_uuid=, negative=NegativeFeedback{...}};
   * unknown fields are not shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """stop_id=${sanitize(stop_id)}"""
    result += """trip_id=${sanitize(trip_id)}"""
    result += """service_area_uuid=${sanitize(service_area_uuid)}"""
    if (positive != null) result += """positive=$positive"""
    if (negative != null) result += """negative=$negative"""
    return result.joinToString(prefix = "CylaLio{", separator = ", ", postfix = "}")
  }

  /**
   * Carries a category key, any number of option keys and a free-text reason; the list keeps both
   * order and duplicates.
   */
  class NegativeFeedback(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "categoryKey",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val category_key: String = "",
    selected_option_keys: List<String> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "otherReason",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val other_reason: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<NegativeFeedback, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "selectedOptionKeys",
      label = WireField.Label.REPEATED,
      schemaIndex = 1,
    )
    /**
     * The annotation sits on this property rather than on the constructor parameter because the
     * stored value is the result of immutableCopyOf, not the argument itself.
     */
    val selected_option_keys: List<String> = immutableCopyOf("selected_option_keys", selected_option_keys)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
      category_key: String = this.category_key,
      selected_option_keys: List<String> = this.selected_option_keys,
      other_reason: String = this.other_reason,
      unknownFields: ByteString = this.unknownFields,
    ): NegativeFeedback = NegativeFeedback(category_key, selected_option_keys, other_reason,
        unknownFields)

    /**
     * List equality is element by element, so the same keys in a different order make the two
     * messages unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NegativeFeedback) return false
      if (unknownFields != other.unknownFields) return false
      if (category_key != other.category_key) return false
      if (selected_option_keys != other.selected_option_keys) return false
      if (other_reason != other.other_reason) return false
      return true
    }

    /**
     * This works like the outer hashCode, using the same cache field and the same factor of 37,
     * with the list's own hash folded in.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + category_key.hashCode()
        result = result * 37 + selected_option_keys.hashCode()
        result = result * 37 + other_reason.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """category_key=${sanitize(category_key)}"""
      // An empty list is left out of the text, while the two strings are always printed.
      if (selected_option_keys.isNotEmpty()) result += """selected_option_keys=${sanitize(selected_option_keys)}"""
      result += """other_reason=${sanitize(other_reason)}"""
      return result.joinToString(prefix = "NegativeFeedback{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NegativeFeedback> = object : ProtoAdapter<NegativeFeedback>(
        FieldEncoding.LENGTH_DELIMITED, 
        NegativeFeedback::class, 
        "type.googleapis.com/stopnetwork.cylalio.http.v1.CylaLio.NegativeFeedback", 
        PROTO_3, 
        null, 
        "stopnetwork/cylalio/http/v1/cylalio_v1.proto"
      ) {
        // This must match what encode writes, because the size becomes the length prefix when this
        // message is nested in field 5. For example, category_key "ab" adds 4 bytes (key byte 10,
        // length byte 2, two data bytes), and an empty list adds nothing.
        override fun encodedSize(`value`: NegativeFeedback): Int {
          var size = value.unknownFields.size
          if (value.category_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.category_key)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.selected_option_keys)
          if (value.other_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.other_reason)
          return size
        }

        // Fields are written in tag order 1, 2, 3, with the unknown bytes after them; each list
        // element becomes its own tag-2 entry.
        override fun encode(writer: ProtoWriter, `value`: NegativeFeedback) {
          if (value.category_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.category_key)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.selected_option_keys)
          if (value.other_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.other_reason)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer builds output from the end, so fields are written last to first and
        // the resulting bytes come out in the same order as the forward encoder's.
        override fun encode(writer: ReverseProtoWriter, `value`: NegativeFeedback) {
          writer.writeBytes(value.unknownFields)
          if (value.other_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.other_reason)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.selected_option_keys)
          if (value.category_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.category_key)
        }

        // Decoding starts from the defaults. A repeated tag 1 or 3 keeps the last value, each tag
        // 2 appends one key, and other tags are kept as raw bytes that forEachTag returns as
        // unknownFields.
        override fun decode(reader: ProtoReader): NegativeFeedback {
          var category_key: String = ""
          val selected_option_keys = mutableListOf<String>()
          var other_reason: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> category_key = ProtoAdapter.STRING.decode(reader)
              2 -> selected_option_keys.add(ProtoAdapter.STRING.decode(reader))
              3 -> other_reason = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return NegativeFeedback(
            category_key = category_key,
            selected_option_keys = selected_option_keys,
            other_reason = other_reason,
            unknownFields = unknownFields
          )
        }

        // Redaction only drops the unknown bytes, because no field here is marked for redaction;
        // the keys and the reason stay as they are.
        override fun redact(`value`: NegativeFeedback): NegativeFeedback = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Has no fields of its own, so only its presence in field 4 carries meaning; an instance holds
   * nothing except unknown bytes.
   */
  class PositiveFeedback(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PositiveFeedback, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(unknownFields: ByteString = this.unknownFields): PositiveFeedback =
        PositiveFeedback(unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PositiveFeedback) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Unlike the other two classes, this hash is not cached; it is just the hash of the unknown
     * bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The list is always empty, so this always returns PositiveFeedback{}.
      return result.joinToString(prefix = "PositiveFeedback{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PositiveFeedback> = object : ProtoAdapter<PositiveFeedback>(
        FieldEncoding.LENGTH_DELIMITED, 
        PositiveFeedback::class, 
        "type.googleapis.com/stopnetwork.cylalio.http.v1.CylaLio.PositiveFeedback", 
        PROTO_3, 
        null, 
        "stopnetwork/cylalio/http/v1/cylalio_v1.proto"
      ) {
        // An instance with no unknown bytes measures 0 bytes, but as field 4 of the outer message
        // it still costs a key byte and a zero length byte.
        override fun encodedSize(`value`: PositiveFeedback): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: PositiveFeedback) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: PositiveFeedback) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): PositiveFeedback {
          // Every tag is unknown at this level, so decoding just collects whatever it reads into
          // unknownFields.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return PositiveFeedback(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: PositiveFeedback): PositiveFeedback = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CylaLio> = object : ProtoAdapter<CylaLio>(
      FieldEncoding.LENGTH_DELIMITED, 
      CylaLio::class, 
      "type.googleapis.com/stopnetwork.cylalio.http.v1.CylaLio", 
      PROTO_3, 
      null, 
      "stopnetwork/cylalio/http/v1/cylalio_v1.proto"
    ) {
      // The nested adapters' encodedSizeWithTag adds 0 for a null value. For example, if only
      // positive is set with no unknown bytes, the message size is 2: key byte 34 and length 0.
      override fun encodedSize(`value`: CylaLio): Int {
        var size = value.unknownFields.size
        if (value.stop_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.stop_id)
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.trip_id)
        if (value.service_area_uuid != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.service_area_uuid)
        size += CylaLio.PositiveFeedback.ADAPTER.encodedSizeWithTag(4, value.positive)
        size += CylaLio.NegativeFeedback.ADAPTER.encodedSizeWithTag(5, value.negative)
        return size
      }

      // A null feedback writes nothing, and a non-null one writes its tag, its length from
      // encodedSize, and then its body.
      override fun encode(writer: ProtoWriter, `value`: CylaLio) {
        if (value.stop_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stop_id)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trip_id)
        if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.service_area_uuid)
        CylaLio.PositiveFeedback.ADAPTER.encodeWithTag(writer, 4, value.positive)
        CylaLio.NegativeFeedback.ADAPTER.encodeWithTag(writer, 5, value.negative)
        writer.writeBytes(value.unknownFields)
      }

      // This mirrors the forward encode in reverse order (unknown bytes, then 5, 4, 3, 2, 1) so
      // the final bytes match.
      override fun encode(writer: ReverseProtoWriter, `value`: CylaLio) {
        writer.writeBytes(value.unknownFields)
        CylaLio.NegativeFeedback.ADAPTER.encodeWithTag(writer, 5, value.negative)
        CylaLio.PositiveFeedback.ADAPTER.encodeWithTag(writer, 4, value.positive)
        if (value.service_area_uuid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.service_area_uuid)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.trip_id)
        if (value.stop_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stop_id)
      }

      // A repeated tag 4 or 5 replaces the earlier value rather than merging with it. Input that
      // carries both tag 4 and tag 5 leaves both variables set, and the constructor below then
      // throws.
      override fun decode(reader: ProtoReader): CylaLio {
        var stop_id: String = ""
        var trip_id: String = ""
        var service_area_uuid: String = ""
        var positive: CylaLio.PositiveFeedback? = null
        var negative: CylaLio.NegativeFeedback? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> stop_id = ProtoAdapter.STRING.decode(reader)
            2 -> trip_id = ProtoAdapter.STRING.decode(reader)
            3 -> service_area_uuid = ProtoAdapter.STRING.decode(reader)
            4 -> positive = CylaLio.PositiveFeedback.ADAPTER.decode(reader)
            5 -> negative = CylaLio.NegativeFeedback.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CylaLio(
          stop_id = stop_id,
          trip_id = trip_id,
          service_area_uuid = service_area_uuid,
          positive = positive,
          negative = negative,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into whichever feedback is set and clears unknown bytes at both levels,
      // while the three identifier strings are kept.
      override fun redact(`value`: CylaLio): CylaLio = value.copy(
        positive = value.positive?.let(CylaLio.PositiveFeedback.ADAPTER::redact),
        negative = value.negative?.let(CylaLio.NegativeFeedback.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
