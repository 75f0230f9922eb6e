/*
 * Defines an immutable protobuf message that carries an optional trip request, an earliest and a
 * latest possible time, and a repeated list of blocked time windows, each with a from/to instant
 * and a numeric reason. Each message class has a companion ADAPTER that the Wire runtime uses to
 * size, encode (forward or reverse), decode and redact it. The outer adapter hands nested fields
 * to TripRequest.ADAPTER, ProtoAdapter.INSTANT and ImpossibleTime.ADAPTER. Decoding gathers fields
 * into locals and builds the message once at the end. Tags it does not recognise are kept as
 * unknownFields, so they are written back when the message is re-encoded.
 */
package io.jallalio.protos.trip.zalronor.http.v7

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements

import java.time.Instant

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

@Deprecated(
  message = "RequestTimeOptionsResult is deprecated"
)
/**
 * Fields marked OMIT_IDENTITY are written only when they differ from their default, which here
 * means only when they are non-null. impossible_times is a plain constructor parameter so that the
 * property declared below can store a copy of it.
 */
public class RequestTimeOptionsResult(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.trip.zalronor.http.v7.TripRequest#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tripRequest",
    schemaIndex = 0
  )
  public val trip_request: TripRequest? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "earliestPossibleTime",
    schemaIndex = 1
  )
  public val earliest_possible_time: Instant? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "latestPossibleTime",
    schemaIndex = 2
  )
  public val latest_possible_time: Instant? = null,
  impossible_times: List<ImpossibleTime> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RequestTimeOptionsResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "io.jallalio.protos.trip.zalronor.http.v7.RequestTimeOptionsResult${'$'}ImpossibleTime#ADAPTER",
    jsonName = "impossibleTimes",
    label = WireField.Label.REPEATED,
    schemaIndex = 3
  )
  /**
   * immutableCopyOf stores a copy of the given list, so later changes to the caller's list, such
   * as the decoder's mutable list, do not reach this message; the name string labels the field in
   * its error messages.
   */
  public val impossible_times: List<ImpossibleTime> = immutableCopyOf("impossible_times",
      impossible_times)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws, and is hidden from Kotlin callers; use copy to derive a changed message.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(latest_possible_time = t) replaces only
   * that field and keeps the retained unknownFields. The result goes back through the constructor,
   * so the list is copied again.
   */
  public fun copy(
    trip_request: TripRequest? = this.trip_request,
    earliest_possible_time: Instant? = this.earliest_possible_time,
    latest_possible_time: Instant? = this.latest_possible_time,
    impossible_times: List<ImpossibleTime> = this.impossible_times,
    unknownFields: ByteString = this.unknownFields,
  ): RequestTimeOptionsResult = RequestTimeOptionsResult(trip_request, earliest_possible_time,
      latest_possible_time, impossible_times, unknownFields)

  /**
   * Retained unknownFields take part, so two messages with identical known fields but different
   * unrecognised bytes are unequal. impossible_times is compared as a list, so element order
   * matters.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RequestTimeOptionsResult) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_request != other.trip_request) return false
    if (earliest_possible_time != other.earliest_possible_time) return false
    if (latest_possible_time != other.latest_possible_time) return false
    if (impossible_times != other.impossible_times) return false
    return true
  }

  /**
   * The result is cached in the hashCode field inherited from Message, where 0 means not yet
   * computed; a real result of 0 is simply recomputed on each call. Nulls add 0. For example, with
   * all fields null and an empty list (whose hash is 1), the result is ((h·37·37·37)+1), where h
   * is the unknownFields hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (trip_request?.hashCode() ?: 0)
      result = result * 37 + (earliest_possible_time?.hashCode() ?: 0)
      result = result * 37 + (latest_possible_time?.hashCode() ?: 0)
      result = result * 37 + impossible_times.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null fields and an empty list are left out, so a default message prints as
   * RequestTimeOptionsResult{}. unknownFields is never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (trip_request != null) result += """trip_request=$trip_request"""
    if (earliest_possible_time != null) result +=
        """earliest_possible_time=$earliest_possible_time"""
    if (latest_possible_time != null) result +=
        """latest_possible_time=$latest_possible_time"""
    if (impossible_times.isNotEmpty()) result += """impossible_times=$impossible_times"""
    return result.joinToString(prefix = "RequestTimeOptionsResult{", separator = ", ", postfix = "}")
  }

  /**
   * One blocked window. reason defaults to REASON_INVALID, the zero value, so a window with that
   * reason sends no reason field at all.
   */
  public class ImpossibleTime(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val from: Instant? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val to: Instant? = null,
    @field:WireField(
      tag = 3,
      adapter = "io.jallalio.protos.trip.zalronor.http.v7.RequestTimeOptionsResult${'$'}ImpossibleTime${'$'}Reason#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    public val reason: Reason = ImpossibleTime.Reason.REASON_INVALID,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ImpossibleTime, Nothing>(ADAPTER, unknownFields) {

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      from: Instant? = this.from,
      to: Instant? = this.to,
      reason: Reason = this.reason,
      unknownFields: ByteString = this.unknownFields,
    ): ImpossibleTime = ImpossibleTime(from, to, reason, unknownFields)

    /**
     * Same scheme as the outer equals: unknownFields first, then from, to and reason.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ImpossibleTime) return false
      if (unknownFields != other.unknownFields) return false
      if (from != other.from) return false
      if (to != other.to) return false
      if (reason != other.reason) return false
      return true
    }

    /**
     * reason.hashCode() is the enum's identity hash, so these values can differ between JVM runs
     * and should not be stored.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (from?.hashCode() ?: 0)
        result = result * 37 + (to?.hashCode() ?: 0)
        result = result * 37 + reason.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * reason is always printed, even at its default, while null from/to are left out.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (from != null) result += """from=$from"""
      if (to != null) result += """to=$to"""
      result += """reason=$reason"""
      return result.joinToString(prefix = "ImpossibleTime{", separator = ", ", postfix = "}")
    }

    /**
     * value is the integer written on the wire; fromValue below must list every constant for
     * decoding to map it back.
     */
    public enum class Reason(
      override val `value`: Int,
    ) : WireEnum {
      REASON_INVALID(0),
      REASON_OUT_OF_SERVICE_HOURS(1),
      REASON_EXISTING_PREBOOKING(2),
      REASON_TOO_CLOSE_BEFORE_PREBOOKING(3),
      REASON_TOO_CLOSE_AFTER_PREBOOKING(4),
      REASON_BUCKET_FULL(5),
      REASON_SERVICE_HOURS_ENDING_SOON(6),
      REASON_SERVICE_HOURS_JUST_STARTED(7),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Reason> = object : EnumAdapter<Reason>(
          Reason::class,
          PROTO_3,
          REASON_INVALID
        ) {
          override fun fromValue(`value`: Int): Reason? = Reason.fromValue(value)
        }

        @JvmStatic
        public fun fromValue(`value`: Int): Reason? = when (value) {
          0 -> REASON_INVALID
          1 -> REASON_OUT_OF_SERVICE_HOURS
          2 -> REASON_EXISTING_PREBOOKING
          3 -> REASON_TOO_CLOSE_BEFORE_PREBOOKING
          4 -> REASON_TOO_CLOSE_AFTER_PREBOOKING
          5 -> REASON_BUCKET_FULL
          6 -> REASON_SERVICE_HOURS_ENDING_SOON
          7 -> REASON_SERVICE_HOURS_JUST_STARTED
          else -> null
        }
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ImpossibleTime> = object : ProtoAdapter<ImpossibleTime>(
        FieldEncoding.LENGTH_DELIMITED,
        ImpossibleTime::class,
        "type.googleapis.com/trip.zalronor.http.v7.RequestTimeOptionsResult.ImpossibleTime",
        PROTO_3,
        null,
        "trip/zalronor/http/v7/http.proto"
      ) {
        // Starts from the byte count of the retained unknown fields and adds tag plus payload for
        // each field that encode will write. The two must agree because the writer uses this size
        // as the length prefix. For example, reason = REASON_BUCKET_FULL alone costs 2 bytes: key
        // 24 for field 3 as a varint, then the value 5.
        override fun encodedSize(`value`: ImpossibleTime): Int {
          var size = value.unknownFields.size
          if (value.from != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.from)
          if (value.to != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.to)
          if (value.reason != ImpossibleTime.Reason.REASON_INVALID) size +=
              ImpossibleTime.Reason.ADAPTER.encodedSizeWithTag(3, value.reason)
          return size
        }

        // Writes fields in tag order and appends the unknown bytes last, skipping exactly the
        // fields that encodedSize skips.
        override fun encode(writer: ProtoWriter, `value`: ImpossibleTime) {
          if (value.from != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.from)
          if (value.to != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.to)
          if (value.reason != ImpossibleTime.Reason.REASON_INVALID)
              ImpossibleTime.Reason.ADAPTER.encodeWithTag(writer, 3, value.reason)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its output from the end, so the steps run in the opposite
        // order: unknown bytes, then tags 3, 2 and 1. This gives the same byte layout as the
        // forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: ImpossibleTime) {
          writer.writeBytes(value.unknownFields)
          if (value.reason != ImpossibleTime.Reason.REASON_INVALID)
              ImpossibleTime.Reason.ADAPTER.encodeWithTag(writer, 3, value.reason)
          if (value.to != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2, value.to)
          if (value.from != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.from)
        }

        // Reads until nextTag returns -1. Fields that are absent keep their null or REASON_INVALID
        // defaults, and a repeated tag overwrites the earlier value.
        override fun decode(reader: ProtoReader): ImpossibleTime {
          var from: Instant? = null
          var to: Instant? = null
          var reason: ImpossibleTime.Reason = ImpossibleTime.Reason.REASON_INVALID
          val unknownFields = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> from = ProtoAdapter.INSTANT.decode(reader)
              2 -> to = ProtoAdapter.INSTANT.decode(reader)
              // An unmapped reason number is kept as an unknown varint field instead of failing
              // the whole message, so it survives a re-encode while reason stays at its previous
              // value.
              3 -> try {
                reason = ImpossibleTime.Reason.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return ImpossibleTime(
            from = from,
            to = to,
            reason = reason,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // from and to pass through INSTANT.redact, reason is kept unchanged, and the retained
        // unknown bytes are dropped.
        override fun redact(`value`: ImpossibleTime): ImpossibleTime = value.copy(
          from = value.from?.let(ProtoAdapter.INSTANT::redact),
          to = value.to?.let(ProtoAdapter.INSTANT::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RequestTimeOptionsResult> = object :
        ProtoAdapter<RequestTimeOptionsResult>(
      FieldEncoding.LENGTH_DELIMITED,
      RequestTimeOptionsResult::class,
      "type.googleapis.com/trip.zalronor.http.v7.RequestTimeOptionsResult",
      PROTO_3,
      null,
      "trip/zalronor/http/v7/http.proto"
    ) {
      // The repeated adapter adds the tag and length-delimited size for each list element; an
      // empty list adds 0.
      override fun encodedSize(`value`: RequestTimeOptionsResult): Int {
        var size = value.unknownFields.size
        if (value.trip_request != null) size += TripRequest.ADAPTER.encodedSizeWithTag(1,
            value.trip_request)
        if (value.earliest_possible_time != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(2, value.earliest_possible_time)
        if (value.latest_possible_time != null) size +=
            ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.latest_possible_time)
        size += ImpossibleTime.ADAPTER.asRepeated().encodedSizeWithTag(4, value.impossible_times)
        return size
      }

      // Tags 1 to 4 in order, with each ImpossibleTime written as its own tag-4 entry, followed by
      // the unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: RequestTimeOptionsResult) {
        if (value.trip_request != null) TripRequest.ADAPTER.encodeWithTag(writer, 1,
            value.trip_request)
        if (value.earliest_possible_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
            value.earliest_possible_time)
        if (value.latest_possible_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.latest_possible_time)
        ImpossibleTime.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.impossible_times)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode in reverse order, unknown bytes first and tag 1 last, so the
      // final bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: RequestTimeOptionsResult) {
        writer.writeBytes(value.unknownFields)
        ImpossibleTime.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.impossible_times)
        if (value.latest_possible_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3,
            value.latest_possible_time)
        if (value.earliest_possible_time != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 2,
            value.earliest_possible_time)
        if (value.trip_request != null) TripRequest.ADAPTER.encodeWithTag(writer, 1,
            value.trip_request)
      }

      // Each tag-4 entry appends one decoded window, keeping wire order; for tags 1 to 3 the last
      // occurrence wins. Unknown reason numbers inside a window are handled by
      // ImpossibleTime.ADAPTER, not here.
      override fun decode(reader: ProtoReader): RequestTimeOptionsResult {
        var trip_request: TripRequest? = null
        var earliest_possible_time: Instant? = null
        var latest_possible_time: Instant? = null
        val impossible_times = mutableListOf<ImpossibleTime>()
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> trip_request = TripRequest.ADAPTER.decode(reader)
            2 -> earliest_possible_time = ProtoAdapter.INSTANT.decode(reader)
            3 -> latest_possible_time = ProtoAdapter.INSTANT.decode(reader)
            4 -> impossible_times.add(ImpossibleTime.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor copies the mutable list through immutableCopyOf before storing it.
        return RequestTimeOptionsResult(
          trip_request = trip_request,
          earliest_possible_time = earliest_possible_time,
          latest_possible_time = latest_possible_time,
          impossible_times = impossible_times,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // The nested request and each window are redacted by their own adapters, the times are
      // redacted by INSTANT, and the unknownFields are cleared at this level too.
      override fun redact(`value`: RequestTimeOptionsResult): RequestTimeOptionsResult = value.copy(
        trip_request = value.trip_request?.let(TripRequest.ADAPTER::redact),
        earliest_possible_time = value.earliest_possible_time?.let(ProtoAdapter.INSTANT::redact),
        latest_possible_time = value.latest_possible_time?.let(ProtoAdapter.INSTANT::redact),
        impossible_times = value.impossible_times.redactElements(ImpossibleTime.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
