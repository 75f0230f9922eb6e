/*
 * Holds a protobuf message whose "value" oneof has two branches, each a nested message of int32
 * minute counts, together with the ProtoAdapter objects that read and write its wire bytes.
 * Decoding runs through the outer ADAPTER, which hands the bytes of tag 1 or tag 2 to the nested
 * adapter and passes both results, plus any unread bytes, to the constructor. The constructor's
 * init check then rejects a message with both branches set. Forward encoding writes tag 1, then
 * tag 2, then the kept unknown bytes; reverse encoding writes the same pieces in the opposite
 * order, so the finished buffers match. Instances are immutable: changes go through copy, and
 * hashCode caches its result in the base class.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.internal.countNonNull
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Walking duration, either a single number of minutes or a range. At most one of [single_duration] and
 * [duration_range] may be set.
 */
public class DallaTo(
  @field:WireField(
    adapter = "io.jallalio.protos.trip.zalronor.http.v7.DallaTo${'$'}SingleDuration#ADAPTER",
    oneofName = "value",
    jsonName = "singleDuration",
    tag = 1,
    schemaIndex = 0
  )
  public val single_duration: SingleDuration? = null,
  @field:WireField(
    adapter = "io.jallalio.protos.trip.zalronor.http.v7.DallaTo${'$'}DurationRange#ADAPTER",
    oneofName = "value",
    jsonName = "durationRange",
    tag = 2,
    schemaIndex = 1
  )
  public val duration_range: DurationRange? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DallaTo, Nothing>(ADAPTER, unknownFields) {
  /**
   * The check runs on every construction path, decode and copy included. A message whose bytes
   * carry both tag 1 and tag 2 therefore throws IllegalArgumentException when decoded, instead of
   * coming back with two branches set.
   */
  init {
    require(!(countNonNull(single_duration, duration_range) > 1)) {
      "At most one of single_duration, duration_range may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this always throws AssertionError, and Kotlin callers cannot see it; derive a changed
   * message with copy instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Retained unknownFields take part in equality, so two messages with the same branch values but
   * different unread bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DallaTo) return false
    return unknownFields == other.unknownFields &&
        single_duration == other.single_duration && duration_range == other.duration_range
  }

  public override fun hashCode(): Int {
    // The base class field is a cache in which 0 means "not yet computed". A hash that really
    // comes out as 0 is recomputed on each call, with the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // hashCode on a null branch returns 0, so an unset branch adds nothing beyond the
      // multiplication by 37.
      result = result * 37 + single_duration.hashCode()
      result = result * 37 + duration_range.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null branches of the oneof are left out. With neither set this prints "DallaTo{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (single_duration != null) result += """single_duration=$single_duration"""
    if (duration_range != null) result += """duration_range=$duration_range"""
    return result.joinToString(prefix = "DallaTo{", separator = ", ", postfix = "}")
  }

  /**
   * The result goes back through the constructor. Calling copy(duration_range = r) on a message
   * that already has single_duration set fails the init check unless single_duration = null is
   * also passed.
   */
  public fun copy(
    single_duration: SingleDuration? = this.single_duration,
    duration_range: DurationRange? = this.duration_range,
    unknownFields: ByteString = this.unknownFields
  ): DallaTo = DallaTo(single_duration, duration_range, unknownFields)

  /**
   * The minutes field uses OMIT_IDENTITY, so a value of 0 is never written, and an explicit 0
   * decodes the same as an absent field.
   */
  public class SingleDuration(
    @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      tag = 1,
      schemaIndex = 0
    )
    public val minutes: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SingleDuration, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SingleDuration) return false
      return unknownFields == other.unknownFields && minutes == other.minutes
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + minutes.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Unlike the outer toString, this prints minutes even when it is 0, for example
      // "SingleDuration{minutes=0}".
      result += """minutes=$minutes"""
      return result.joinToString(prefix = "SingleDuration{", separator = ", ", postfix =
          "}")
    }

    public fun copy(minutes: Int = this.minutes, unknownFields: ByteString = this.unknownFields):
        SingleDuration = SingleDuration(minutes, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SingleDuration> = object :
          ProtoAdapter<SingleDuration>(
        FieldEncoding.LENGTH_DELIMITED, 
        SingleDuration::class, 
        "type.googleapis.com/trip.zalronor.http.v7.DallaTo.SingleDuration", 
        Syntax.PROTO_3, 
        null, 
        "trip/zalronor/http/v7/http.proto"
      ) {
        // Tags are read until nextTag returns -1 at the end of this message. A repeated tag 1
        // overwrites the earlier value, so the last one wins, and any other tag is kept as an
        // unknown field.
        public override fun decode(reader: ProtoReader): SingleDuration {
          val token = reader.beginMessage()
          var minutes: Int = 0
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> minutes = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return SingleDuration(minutes, unknownFields)
        }

        public override fun encode(writer: ProtoWriter, `value`: SingleDuration):
            Unit {
          // Zero is skipped as the proto3 default. encodedSize applies the same test, so the size
          // it reports matches the bytes written here.
          if (`value`.minutes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, `value`.minutes)
          writer.writeBytes(`value`.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: SingleDuration):
            Unit {
          // The reverse writer fills its buffer from the end toward the front, so writing
          // unknownFields first puts them last, as the forward encode does.
          writer.writeBytes(`value`.unknownFields)
          if (`value`.minutes != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, `value`.minutes)
        }

        public override fun encodedSize(`value`: SingleDuration): Int {
          var size = `value`.unknownFields.size
          if (`value`.minutes != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, `value`.minutes)
          return size
        }

        // Redaction keeps minutes and drops only the retained unknown bytes.
        public override fun redact(`value`: SingleDuration): SingleDuration = `value`.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * No relation between the two bounds is checked, so any pair of int32 values is accepted,
   * including a minimum above the maximum or negative values.
   */
  public class DurationRange(
    @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "minutesMin",
      tag = 1,
      schemaIndex = 0
    )
    public val minutes_min: Int = 0,
    @field:WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "minutesMax",
      tag = 2,
      schemaIndex = 1
    )
    public val minutes_max: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DurationRange, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DurationRange) return false
      return unknownFields == other.unknownFields && minutes_min == other.minutes_min &&
          minutes_max == other.minutes_max
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + minutes_min.hashCode()
        result = result * 37 + minutes_max.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """minutes_min=$minutes_min"""
      result += """minutes_max=$minutes_max"""
      return result.joinToString(prefix = "DurationRange{", separator = ", ", postfix = "}")
    }

    public fun copy(
      minutes_min: Int = this.minutes_min,
      minutes_max: Int = this.minutes_max,
      unknownFields: ByteString = this.unknownFields
    ): DurationRange = DurationRange(minutes_min, minutes_max, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<DurationRange> = object :
          ProtoAdapter<DurationRange>(
        FieldEncoding.LENGTH_DELIMITED, 
        DurationRange::class, 
        "type.googleapis.com/trip.zalronor.http.v7.DallaTo.DurationRange", 
        Syntax.PROTO_3, 
        null, 
        "trip/zalronor/http/v7/http.proto"
      ) {
        public override fun decode(reader: ProtoReader): DurationRange {
          val token = reader.beginMessage()
          // Both bounds start at 0, so a tag missing from the bytes reads as 0, just as an omitted
          // zero does.
          var minutes_min: Int = 0
          var minutes_max: Int = 0
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> minutes_min = ProtoAdapter.INT32.decode(reader)
              2 -> minutes_max = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(token)
          return DurationRange(minutes_min, minutes_max, unknownFields)
        }

        public override fun encode(writer: ProtoWriter, `value`: DurationRange): Unit {
          if (`value`.minutes_min != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, `value`.minutes_min)
          if (`value`.minutes_max != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, `value`.minutes_max)
          writer.writeBytes(`value`.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: DurationRange): Unit {
          writer.writeBytes(`value`.unknownFields)
          // Tag 2 is written before tag 1 because the reverse writer prepends, which leaves the
          // final bytes ordered tag 1, tag 2.
          if (`value`.minutes_max != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, `value`.minutes_max)
          if (`value`.minutes_min != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, `value`.minutes_min)
        }

        public override fun encodedSize(`value`: DurationRange): Int {
          var size = `value`.unknownFields.size
          // Example: with minutes_min = 5, minutes_max = 20 and no unknown fields, each field
          // costs one key byte plus one varint byte, for a total of 4. A negative int32 is
          // sign-extended into a 10-byte varint, so that field alone would take 11.
          if (`value`.minutes_min != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1,
              `value`.minutes_min)
          if (`value`.minutes_max != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
              `value`.minutes_max)
          return size
        }

        public override fun redact(`value`: DurationRange): DurationRange = `value`.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DallaTo> = object :
        ProtoAdapter<DallaTo>(
      FieldEncoding.LENGTH_DELIMITED, 
      DallaTo::class, 
      "type.googleapis.com/trip.zalronor.http.v7.DallaTo", 
      Syntax.PROTO_3, 
      null, 
      "trip/zalronor/http/v7/http.proto"
    ) {
      // Each branch's bytes are decoded by the nested adapter. A second occurrence of the same tag
      // replaces the first, but one tag 1 and one tag 2 together make the constructor throw.
      public override fun decode(reader: ProtoReader): DallaTo {
        val token = reader.beginMessage()
        var single_duration: SingleDuration? = null
        var duration_range: DurationRange? = null
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> single_duration = SingleDuration.ADAPTER.decode(reader)
            2 -> duration_range = DurationRange.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return DallaTo(single_duration, duration_range, unknownFields)
      }

      public override fun encode(writer: ProtoWriter, `value`: DallaTo): Unit {
        // The outer message always calls both branch adapters and passes the branch value as it
        // stands, null or not. encodedSize calls the same adapters with the same tags, so the
        // length it reports agrees with these bytes.
        SingleDuration.ADAPTER.encodeWithTag(writer, 1, `value`.single_duration)
        DurationRange.ADAPTER.encodeWithTag(writer, 2, `value`.duration_range)
        writer.writeBytes(`value`.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: DallaTo): Unit {
        writer.writeBytes(`value`.unknownFields)
        // The branches are written in reverse tag order, after the unknown bytes, because this
        // writer prepends.
        DurationRange.ADAPTER.encodeWithTag(writer, 2, `value`.duration_range)
        SingleDuration.ADAPTER.encodeWithTag(writer, 1, `value`.single_duration)
      }

      public override fun encodedSize(`value`: DallaTo): Int {
        var size = `value`.unknownFields.size
        size += SingleDuration.ADAPTER.encodedSizeWithTag(1, `value`.single_duration)
        size += DurationRange.ADAPTER.encodedSizeWithTag(2, `value`.duration_range)
        return size
      }

      // Redaction recurses into whichever branch is set, through that branch's adapter. It keeps
      // the branch choice and minute values and clears unknownFields at both levels; ?.let leaves
      // an unset branch null.
      public override fun redact(`value`: DallaTo): DallaTo = `value`.copy(
        single_duration = `value`.single_duration?.let(SingleDuration.ADAPTER::redact),
        duration_range = `value`.duration_range?.let(DurationRange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
