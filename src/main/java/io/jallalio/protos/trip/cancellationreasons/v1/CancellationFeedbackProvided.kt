/*
 * Models cancellation feedback for a trip as an immutable protobuf message and converts it to and
 * from wire bytes. The message holds a trip identifier, an in-execution flag and at most one of
 * two nested responses, Skip or Reason. Each class pairs its fields with a companion ProtoAdapter.
 * The outer adapter hands tags 3 and 4 to the nested adapters, so size computation, encoding,
 * decoding and redaction all recurse through Skip and Reason. Tags a decoder does not recognise
 * are kept as unknownFields bytes and written back on encode, so a decode-then-encode round trip
 * keeps them.
 */
package io.jallalio.protos.trip.cancellationreasons.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField


import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

/**
 * Top-level message. trip_id and in_execution use proto3 identity omission, so "" and false are
 * never written. skip and reason are the two members of the "response" oneof.
 */
class CancellationFeedbackProvided(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "tripId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
  )
  val trip_id: String = "",
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "inExecution",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
  )
  val in_execution: Boolean = false,
  skip: Skip? = null,
  reason: Reason? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancellationFeedbackProvided, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so this class has no builder path; create changed instances with copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  @field:WireField(
      tag = 3,
      adapter = "io.jallalio.protos.trip.cancellationreasons.v1.CancellationFeedbackProvided${'$'}Skip#ADAPTER",
      oneofName = "response",
      schemaIndex = 2,
  )
  /**
   * Oneof member with tag 3; null means this branch is not set.
   */
  val skip: Skip? = skip

  @field:WireField(
      tag = 4,
      adapter = "io.jallalio.protos.trip.cancellationreasons.v1.CancellationFeedbackProvided${'$'}Reason#ADAPTER",
      oneofName = "response",
      schemaIndex = 3,
  )
  /**
   * Oneof member with tag 4; it is mutually exclusive with skip, which the init block enforces.
   */
  val reason: Reason? = reason

  init {
    // Setting both skip and reason throws IllegalArgumentException, while leaving both null is
    // allowed. This check also runs for decode and copy, because both go through this constructor.
    require(countNonNull(skip, reason) <= 1) { "At most one of skip, reason may be non-null" }
  }

  /**
   * Builds a new instance through the constructor, so the oneof check runs again. On an instance
   * with skip set, copy(reason = r) throws unless skip = null is passed too.
   */
  fun copy(
    trip_id: String = this.trip_id,
    in_execution: Boolean = this.in_execution,
    skip: Skip? = this.skip,
    reason: Reason? = this.reason,
    unknownFields: ByteString = this.unknownFields,
  ): CancellationFeedbackProvided = CancellationFeedbackProvided(
    trip_id = trip_id,
    in_execution = in_execution,
    skip = skip,
    reason = reason,
    unknownFields = unknownFields
  )

  /**
   * unknownFields are part of equality, so two messages with equal known fields but different
   * retained unknown bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancellationFeedbackProvided) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    if (in_execution != other.in_execution) return false
    if (skip != other.skip) return false
    if (reason != other.reason) return false
    return true
  }

  /**
   * The hash is cached in the base class slot, and 0 marks "not yet computed". A message whose
   * real hash is 0 is therefore recomputed on every call. Fields are folded in with a multiplier
   * of 37, and a null oneof member adds 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + in_execution.hashCode()
      result = result * 37 + (skip?.hashCode() ?: 0)
      result = result * 37 + (reason?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * trip_id goes through sanitize before printing. in_execution is always shown, and skip and
   * reason appear only when set.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "trip_id=${sanitize(trip_id)}"
    result += "in_execution=$in_execution"
    if (skip != null) result += "skip=$skip"
    if (reason != null) result += "reason=$reason"
    return result.joinToString(prefix = "CancellationFeedbackProvided{", separator = ", ", postfix = "}")
  }

  /**
   * Oneof branch for feedback that was skipped. It carries only the list of reason keys, repeated
   * under tag 1.
   */
  class Skip(
    provided_reason_keys: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Skip, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "providedReasonKeys",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    val provided_reason_keys: List<String> = immutableCopyOf("provided_reason_keys", provided_reason_keys)

    fun copy(provided_reason_keys: List<String> = this.provided_reason_keys, unknownFields: ByteString =
        this.unknownFields): Skip = Skip(provided_reason_keys, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Skip) return false
      if (unknownFields != other.unknownFields) return false
      if (provided_reason_keys != other.provided_reason_keys) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + provided_reason_keys.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // An empty key list is left out, so an empty Skip prints as "Skip{}".
      if (provided_reason_keys.isNotEmpty()) result += "provided_reason_keys=${sanitize(provided_reason_keys)}"
      return result.joinToString(prefix = "Skip{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Skip> = object : ProtoAdapter<Skip>(
        FieldEncoding.LENGTH_DELIMITED, 
        Skip::class, 
        "type.googleapis.com/trip.cancellationreasons.v1.CancellationFeedbackProvided.Skip", 
        PROTO_3, 
        null, 
        "trip/cancellationreasons/v1/domain.proto"
      ) {
        // Starts from the retained unknown bytes and adds one tagged entry per list element,
        // because repeated strings are never packed. For example, keys ["a","bc"] add (1+1+1) +
        // (1+1+2) = 7 bytes.
        override fun encodedSize(`value`: Skip): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.provided_reason_keys)
          return size
        }

        // Forward writer: known fields go in tag order, then the unknown bytes are appended last.
        override fun encode(writer: ProtoWriter, `value`: Skip) {
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.provided_reason_keys)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so steps run in the opposite order to
        // the forward encode and produce the same byte layout.
        override fun `encode`(writer: ReverseProtoWriter, `value`: Skip) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.provided_reason_keys)
        }

        // Each tag-1 occurrence appends to the list, so repeats add up in wire order. nextTag
        // returns -1 at the end of this message. Other tags are buffered by readUnknownField and
        // collected by endMessageAndGetUnknownFields, which must pair with beginMessage.
        override fun decode(reader: ProtoReader): Skip {
          val `provided_reason_keys` = mutableListOf<String>()
          val unknownFields = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> `provided_reason_keys`.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return Skip(
            provided_reason_keys = `provided_reason_keys`,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // Redaction keeps the reason keys and drops only the retained unknown bytes.
        override fun redact(`value`: Skip): Skip = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Oneof branch for a chosen reason. selected_key is omitted when "". additional_feedback_content
   * uses the STRING_VALUE wrapper, so null (absent) and "" (present but empty) stay distinct.
   */
  class Reason(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "selectedKey",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val selected_key: String = "",
    provided_reason_keys: List<String> = emptyList(),
    additional_feedback_content: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Reason, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "additionalFeedbackContent",
        schemaIndex = 2,
    )
    /**
     * Declared before provided_reason_keys although its tag is 3. Wire order comes from the tag
     * numbers in the adapter, not from declaration order.
     */
    val additional_feedback_content: String? = additional_feedback_content

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "providedReasonKeys",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    val provided_reason_keys: List<String> = immutableCopyOf("provided_reason_keys", provided_reason_keys)

    fun copy(
      selected_key: String = this.selected_key,
      provided_reason_keys: List<String> = this.provided_reason_keys,
      additional_feedback_content: String? = this.additional_feedback_content,
      unknownFields: ByteString = this.unknownFields,
    ): Reason = Reason(
      selected_key = selected_key,
      provided_reason_keys = provided_reason_keys,
      additional_feedback_content = additional_feedback_content,
      unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Reason) return false
      if (unknownFields != other.unknownFields) return false
      if (selected_key != other.selected_key) return false
      if (provided_reason_keys != other.provided_reason_keys) return false
      if (additional_feedback_content != other.additional_feedback_content) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + selected_key.hashCode()
        result = result * 37 + provided_reason_keys.hashCode()
        result = result * 37 + (additional_feedback_content?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * selected_key is always printed, sanitized. The key list is printed only when non-empty, and
     * the feedback text only when non-null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += "selected_key=${sanitize(selected_key)}"
      if (provided_reason_keys.isNotEmpty()) result += "provided_reason_keys=${sanitize(provided_reason_keys)}"
      if (additional_feedback_content != null) result += "additional_feedback_content=$additional_feedback_content"
      return result.joinToString(prefix = "Reason{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Reason> = object : ProtoAdapter<Reason>(
        FieldEncoding.LENGTH_DELIMITED, 
        Reason::class, 
        "type.googleapis.com/trip.cancellationreasons.v1.CancellationFeedbackProvided.Reason", 
        PROTO_3, 
        null, 
        "trip/cancellationreasons/v1/domain.proto"
      ) {
        // selected_key counts only when not "". The feedback text counts whenever it is non-null,
        // even when empty, because its wrapper presence is itself encoded. Each list element adds
        // its own tagged entry.
        override fun encodedSize(`value`: Reason): Int {
          var size = value.unknownFields.size
          if (value.selected_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.selected_key)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2,
              value.provided_reason_keys)
          if (value.additional_feedback_content != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.additional_feedback_content)
          return size
        }

        // Uses the same presence rules as encodedSize, so the bytes written match the size it
        // reports.
        override fun encode(writer: ProtoWriter, `value`: Reason) {
          if (value.selected_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.selected_key)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.provided_reason_keys)
          if (value.additional_feedback_content != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.additional_feedback_content)
          writer.writeBytes(value.unknownFields)
        }

        // Mirror of the forward encode: unknown bytes first, then tags 3, 2 and 1 in that order.
        override fun `encode`(writer: ReverseProtoWriter, `value`: Reason) {
          writer.writeBytes(value.unknownFields)
          if (value.additional_feedback_content != null)
              ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.additional_feedback_content)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.provided_reason_keys)
          if (value.selected_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.selected_key)
        }

        // For tags 1 and 3 the last occurrence on the wire wins, because each one reassigns. Tag 2
        // appends instead. Defaults of "", an empty list and null stand for fields that were
        // absent.
        override fun decode(reader: ProtoReader): Reason {
          var `selected_key`: String = ""
          val `provided_reason_keys` = mutableListOf<String>()
          var `additional_feedback_content`: String? = null
          val unknownFields = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> `selected_key` = ProtoAdapter.STRING.decode(reader)
              2 -> `provided_reason_keys`.add(ProtoAdapter.STRING.decode(reader))
              3 -> `additional_feedback_content` = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Reason(
            selected_key = `selected_key`,
            provided_reason_keys = `provided_reason_keys`,
            additional_feedback_content = `additional_feedback_content`,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // Only the free-text feedback goes through STRING_VALUE.redact, and unknown bytes are
        // dropped. selected_key and the key list are kept as they are.
        override fun redact(`value`: Reason): Reason = value.copy(
          additional_feedback_content = value.additional_feedback_content?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CancellationFeedbackProvided> = object :
        ProtoAdapter<CancellationFeedbackProvided>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancellationFeedbackProvided::class, 
      "type.googleapis.com/trip.cancellationreasons.v1.CancellationFeedbackProvided", 
      PROTO_3, 
      null, 
      "trip/cancellationreasons/v1/domain.proto"
    ) {
      // Sums the unknown bytes and the present fields. For example, trip_id "abc" adds 1 key + 1
      // length + 3 = 5 bytes, and in_execution true adds 1 key + 1 varint = 2. The nested adapters
      // receive the nullable oneof fields directly, with no presence check here unlike tags 1 and
      // 2.
      override fun encodedSize(`value`: CancellationFeedbackProvided): Int {
        var size = value.unknownFields.size
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        if (value.in_execution != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.in_execution)
        size += Skip.ADAPTER.encodedSizeWithTag(3, value.skip)
        size += Reason.ADAPTER.encodedSizeWithTag(4, value.reason)
        return size
      }

      // Writes tags 1 to 4 in order, then the unknown bytes. Each nested message is written
      // length-delimited under its tag through its own adapter.
      override fun encode(writer: ProtoWriter, `value`: CancellationFeedbackProvided) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        if (value.in_execution != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.in_execution)
        Skip.ADAPTER.encodeWithTag(writer, 3, value.skip)
        Reason.ADAPTER.encodeWithTag(writer, 4, value.reason)
        writer.writeBytes(value.unknownFields)
      }

      // Reverse order (unknown bytes, then 4, 3, 2, 1) so the reverse writer produces the forward
      // layout.
      override fun `encode`(writer: ReverseProtoWriter, `value`: CancellationFeedbackProvided) {
        writer.writeBytes(value.unknownFields)
        Reason.ADAPTER.encodeWithTag(writer, 4, value.reason)
        Skip.ADAPTER.encodeWithTag(writer, 3, value.skip)
        if (value.in_execution != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.in_execution)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      // Tags 1 and 2 keep their last value. A repeated tag 3 or 4 replaces the earlier nested
      // message rather than merging with it. Input carrying both tag 3 and tag 4 fills both
      // locals, so the constructor below rejects it with IllegalArgumentException.
      override fun decode(reader: ProtoReader): CancellationFeedbackProvided {
        var `trip_id`: String = ""
        var `in_execution`: Boolean = false
        var skip: Skip? = null
        var reason: Reason? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> `trip_id` = ProtoAdapter.STRING.decode(reader)
            2 -> `in_execution` = ProtoAdapter.BOOL.decode(reader)
            3 -> skip = Skip.ADAPTER.decode(reader)
            4 -> reason = Reason.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CancellationFeedbackProvided(
          trip_id = `trip_id`,
          in_execution = `in_execution`,
          skip = skip,
          reason = reason,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Redacts recursively: each non-null branch goes through its own adapter's redact, and
      // unknown bytes are dropped. trip_id and in_execution pass through unchanged.
      override fun redact(`value`: CancellationFeedbackProvided): CancellationFeedbackProvided =
          value.copy(
        skip = value.skip?.let(Skip.ADAPTER::redact),
        reason = value.reason?.let(Reason.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
