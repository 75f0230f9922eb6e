/*
 * Holds one trip's payment verification state as an immutable proto3 message: a trip id, a
 * prebooked flag and a "state" oneof of three nested messages. Each class has a companion
 * ProtoAdapter that measures, encodes (forward or reverse), decodes and redacts it, and the outer
 * adapter hands each oneof member to that member's own adapter. Tags that decode does not
 * recognise are kept as unknownFields and written back out on encode, while redact drops them.
 * Every constructor call, including those made by copy and decode, checks that at most one oneof
 * member is set.
 */
package io.jallalio.protos.paymentpassenger.trippayment.verificationstate.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.AnyMessage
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
 * trip_id and prebooked are marked OMIT_IDENTITY, so their default values ("" and false) are left
 * off the wire. The three oneof members are nullable instead and are written only when non-null.
 * As a result, a decoded message cannot tell an unset trip id from an empty one.
 */
public class TripPaymentVerificationState(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "tripId",
    schemaIndex = 0,
  )
  public val trip_id: String = "",
  @field:WireField(
    tag = 2,
    adapter =
        "io.jallalio.protos.paymentpassenger.trippayment.verificationstate.v1.TripPaymentVerificationState${'$'}VerificationRequired#ADAPTER",
    oneofName = "state",
    jsonName = "verificationRequired",
    schemaIndex = 1,
  )
  public val verification_required: VerificationRequired? = null,
  @field:WireField(
    tag = 3,
    adapter =
        "io.jallalio.protos.paymentpassenger.trippayment.verificationstate.v1.TripPaymentVerificationState${'$'}VerificationSuccess#ADAPTER",
    oneofName = "state",
    jsonName = "verificationSuccess",
    schemaIndex = 2,
  )
  public val verification_success: VerificationSuccess? = null,
  @field:WireField(
    tag = 4,
    adapter =
        "io.jallalio.protos.paymentpassenger.trippayment.verificationstate.v1.TripPaymentVerificationState${'$'}VerificationFailure#ADAPTER",
    oneofName = "state",
    jsonName = "verificationFailure",
    schemaIndex = 3,
  )
  public val verification_failure: VerificationFailure? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val prebooked: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TripPaymentVerificationState, Nothing>(ADAPTER, unknownFields) {
  // This check runs on every construction, including copy and decode, and throws
  // IllegalArgumentException when two or more members are non-null. For example, calling
  // copy(verification_success = s) on a value that already has verification_required set throws
  // unless that same call also passes verification_required = null.
  init {
    // The fields of the "state" oneof are mutually exclusive.
    require(listOfNotNull(verification_required, verification_success, verification_failure).size
        <= 1) {
      "At most one of verification_required, verification_success, verification_failure may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Callable only from Java, because HIDDEN removes it from Kotlin. It always throws
  // AssertionError, so changes must be made with copy.
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields takes part in equality. Two states with identical known fields but different
  // preserved unknown bytes are therefore not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TripPaymentVerificationState) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    if (verification_required != other.verification_required) return false
    if (verification_success != other.verification_success) return false
    if (verification_failure != other.verification_failure) return false
    if (prebooked != other.prebooked) return false
    return true
  }

  // The hash is cached in the Message base, where 0 means not yet computed. A result that happens
  // to be 0 is simply recomputed on each call. Each step multiplies by 37 with ordinary Int
  // overflow, starting from the unknownFields hash, and an unset oneof member contributes 0.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + (verification_required?.hashCode() ?: 0)
      result = result * 37 + (verification_success?.hashCode() ?: 0)
      result = result * 37 + (verification_failure?.hashCode() ?: 0)
      result = result * 37 + prebooked.hashCode()
      super.hashCode = result
    }
    return result
  }

  // trip_id is passed through sanitize, and prebooked is always printed. Oneof members appear only
  // when set. For example, trip_id "t1" with nothing else set prints
  // "TripPaymentVerificationState{trip_id=t1, prebooked=false}".
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """trip_id=${sanitize(trip_id)}"""
    if (verification_required != null) result += """verification_required=$verification_required"""
    if (verification_success != null) result += """verification_success=$verification_success"""
    if (verification_failure != null) result += """verification_failure=$verification_failure"""
    result += """prebooked=$prebooked"""
    return result.joinToString(prefix = "TripPaymentVerificationState{", separator = ", ",
        postfix = "}")
  }

  // Builds a new instance through the primary constructor, so the oneof check in init applies to
  // the combined arguments.
  public fun copy(
    trip_id: String = this.trip_id,
    verification_required: VerificationRequired? = this.verification_required,
    verification_success: VerificationSuccess? = this.verification_success,
    verification_failure: VerificationFailure? = this.verification_failure,
    prebooked: Boolean = this.prebooked,
    unknownFields: ByteString = this.unknownFields,
  ): TripPaymentVerificationState = TripPaymentVerificationState(trip_id, verification_required,
      verification_success, verification_failure, prebooked, unknownFields)

  // A oneof member that carries an optional AnyMessage at tag 2. Its presence is decided by null
  // rather than by a default value, so an empty AnyMessage and null differ on the wire.
  public class VerificationRequired(
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.AnyMessage#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "verificationInquiry",
      schemaIndex = 0,
    )
    public val verification_inquiry: AnyMessage? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VerificationRequired, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields, then the AnyMessage by its own equals.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VerificationRequired) return false
      if (unknownFields != other.unknownFields) return false
      if (verification_inquiry != other.verification_inquiry) return false
      return true
    }

    // Uses the same lazy caching as the outer hashCode. With no inquiry set, the result equals the
    // unknownFields hash.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (verification_inquiry?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // Omits the inquiry when it is null, so an empty instance prints "VerificationRequired{}".
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (verification_inquiry != null) result +=
          """verification_inquiry=$verification_inquiry"""
      return result.joinToString(prefix = "VerificationRequired{", separator = ", ", postfix = "}")
    }

    // Defaults keep the current inquiry and unknown bytes, so copy() with no arguments yields an
    // equal instance.
    public fun copy(verification_inquiry: AnyMessage? = this.verification_inquiry,
        unknownFields: ByteString = this.unknownFields): VerificationRequired =
        VerificationRequired(verification_inquiry, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<VerificationRequired> =
          object : ProtoAdapter<VerificationRequired>(
        FieldEncoding.LENGTH_DELIMITED, 
        VerificationRequired::class, 
        "type.googleapis.com/paymentpassenger.trippayment.verificationstate.v1.TripPaymentVerificationState.VerificationRequired", 
        PROTO_3, 
        null, 
        "paymentpassenger/trippayment/verificationstate/v1/verification_state.proto"
      ) {
        // The size is the preserved unknown bytes plus the tagged AnyMessage, counted only when it
        // is present. This must agree with what encode writes, because a parent adapter uses it to
        // frame this message.
        public override fun encodedSize(value: VerificationRequired): Int {
          var size = value.unknownFields.size
          if (value.verification_inquiry != null) size +=
              AnyMessage.ADAPTER.encodedSizeWithTag(2, value.verification_inquiry)
          return size
        }

        // Writes the known field first and the unknown bytes last.
        public override fun encode(writer: ProtoWriter, value: VerificationRequired) {
          if (value.verification_inquiry != null) AnyMessage.ADAPTER.encodeWithTag(writer, 2,
              value.verification_inquiry)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the back, so steps are written in the opposite
        // order to the forward encode. Here the unknown bytes are written first so that they still
        // come last in the output.
        public override fun encode(writer: ReverseProtoWriter, value: VerificationRequired) {
          writer.writeBytes(value.unknownFields)
          if (value.verification_inquiry != null) AnyMessage.ADAPTER.encodeWithTag(writer, 2,
              value.verification_inquiry)
        }

        // nextTag returns -1 at the end of this message's bytes. A repeated tag 2 overwrites the
        // earlier value, so the last one read wins. The token from beginMessage must be passed
        // back to endMessageAndGetUnknownFields to collect any bytes skipped by readUnknownField.
        public override fun decode(reader: ProtoReader): VerificationRequired {
          var verification_inquiry: AnyMessage? = null
          val unknownFields = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            when (tag) {
              -1 -> break
              2 -> verification_inquiry = AnyMessage.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return VerificationRequired(
            verification_inquiry = verification_inquiry,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // Redacts the nested AnyMessage through its adapter when present, and replaces the unknown
        // bytes with an empty ByteString.
        public override fun redact(`value`: VerificationRequired): VerificationRequired = value.copy(
          verification_inquiry = value.verification_inquiry?.let(AnyMessage.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // A oneof member with no fields of its own. Its only content is unknownFields, so any two
  // instances without unknown bytes are equal, and it is the choice of tag 3 that carries meaning.
  public class VerificationSuccess(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VerificationSuccess, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VerificationSuccess) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Not cached, unlike the messages with fields, because this is a single ByteString hash.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String =
        "VerificationSuccess{}"

    public fun copy(unknownFields: ByteString = this.unknownFields): VerificationSuccess =
        VerificationSuccess(unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<VerificationSuccess> =
          object : ProtoAdapter<VerificationSuccess>(
        FieldEncoding.LENGTH_DELIMITED, 
        VerificationSuccess::class, 
        "type.googleapis.com/paymentpassenger.trippayment.verificationstate.v1.TripPaymentVerificationState.VerificationSuccess", 
        PROTO_3, 
        null, 
        "paymentpassenger/trippayment/verificationstate/v1/verification_state.proto"
      ) {
        // With no unknown bytes this is 0, but when set as the oneof member the parent still adds
        // its tag and a zero length prefix.
        public override fun encodedSize(value: VerificationSuccess): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, value: VerificationSuccess) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, value: VerificationSuccess) {
          writer.writeBytes(value.unknownFields)
        }

        // Every tag is unknown here, so anything present in the input is kept verbatim in
        // unknownFields.
        public override fun decode(reader: ProtoReader): VerificationSuccess {
          val unknownFields = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            when (tag) {
              -1 -> break
              else -> reader.readUnknownField(tag)
            }
          }
          return VerificationSuccess(
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // Redaction leaves an instance with empty unknownFields, which equals a freshly
        // constructed VerificationSuccess.
        public override fun redact(`value`: VerificationSuccess): VerificationSuccess = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Shaped like VerificationSuccess: it has no fields and is told apart only by its oneof tag 4 in
  // the parent.
  public class VerificationFailure(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VerificationFailure, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VerificationFailure) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Hashes only the unknown bytes, so it stays consistent with equals, which compares only those
     * bytes.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String =
        "VerificationFailure{}"

    public fun copy(unknownFields: ByteString = this.unknownFields): VerificationFailure =
        VerificationFailure(unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<VerificationFailure> =
          object : ProtoAdapter<VerificationFailure>(
        FieldEncoding.LENGTH_DELIMITED, 
        VerificationFailure::class, 
        "type.googleapis.com/paymentpassenger.trippayment.verificationstate.v1.TripPaymentVerificationState.VerificationFailure", 
        PROTO_3, 
        null, 
        "paymentpassenger/trippayment/verificationstate/v1/verification_state.proto"
      ) {
        // Returns only the preserved unknown bytes, which is 0 for an instance built with the
        // default.
        public override fun encodedSize(value: VerificationFailure): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, value: VerificationFailure) {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, value: VerificationFailure) {
          writer.writeBytes(value.unknownFields)
        }

        // Skips and keeps every tag until nextTag returns -1.
        public override fun decode(reader: ProtoReader): VerificationFailure {
          val unknownFields = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            when (tag) {
              -1 -> break
              else -> reader.readUnknownField(tag)
            }
          }
          return VerificationFailure(
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // Drops the unknown bytes, which are the only content this message can hold.
        public override fun redact(`value`: VerificationFailure): VerificationFailure = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // The outer adapter. It writes the scalar fields itself and passes each oneof member, null or
  // not, to that member's adapter with its tag. The library's tagged calls skip a null value.
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TripPaymentVerificationState> = object :
        ProtoAdapter<TripPaymentVerificationState>(
      FieldEncoding.LENGTH_DELIMITED, 
      TripPaymentVerificationState::class, 
      "type.googleapis.com/paymentpassenger.trippayment.verificationstate.v1.TripPaymentVerificationState", 
      PROTO_3, 
      null, 
      "paymentpassenger/trippayment/verificationstate/v1/verification_state.proto"
    ) {
      public override fun encodedSize(value: TripPaymentVerificationState): Int {
        var size = value.unknownFields.size
        // A non-empty trip_id costs key, length and bytes. For example, "abc" takes 1 + 1 + 3 = 5
        // bytes.
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        // A null member adds 0 here, and a set VerificationSuccess with no unknown bytes adds 2
        // (one key byte and one zero-length byte).
        size += VerificationRequired.ADAPTER.encodedSizeWithTag(2, value.verification_required)
        size += VerificationSuccess.ADAPTER.encodedSizeWithTag(3, value.verification_success)
        size += VerificationFailure.ADAPTER.encodedSizeWithTag(4, value.verification_failure)
        // Only true is counted, at 2 bytes: one key byte and one varint byte.
        if (value.prebooked != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.prebooked)
        return size
      }

      // Fields are written in the order 1, 5, 2, 3, 4, followed by the unknown bytes, which is not
      // tag order. Decoding accepts any order, but the reverse encode below must mirror this
      // sequence.
      public override fun encode(writer: ProtoWriter, value: TripPaymentVerificationState) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        if (value.prebooked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.prebooked)
        VerificationRequired.ADAPTER.encodeWithTag(writer, 2, value.verification_required)
        VerificationSuccess.ADAPTER.encodeWithTag(writer, 3, value.verification_success)
        VerificationFailure.ADAPTER.encodeWithTag(writer, 4, value.verification_failure)
        writer.writeBytes(value.unknownFields)
      }

      // Writing the unknown bytes, then 4, 3, 2, 5 and 1 from the back of the buffer gives the
      // final order 1, 5, 2, 3, 4 followed by the unknown bytes. This is the same layout as the
      // forward encode, so any reordering must be applied to both.
      public override fun encode(writer: ReverseProtoWriter, value: TripPaymentVerificationState) {
        writer.writeBytes(value.unknownFields)
        VerificationFailure.ADAPTER.encodeWithTag(writer, 4, value.verification_failure)
        VerificationSuccess.ADAPTER.encodeWithTag(writer, 3, value.verification_success)
        VerificationRequired.ADAPTER.encodeWithTag(writer, 2, value.verification_required)
        if (value.prebooked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.prebooked)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      // Each local starts at the value used when its tag is absent. If the input carries more than
      // one of tags 2, 3 and 4, every one of them is assigned, and the constructor's oneof check
      // then rejects the message with IllegalArgumentException. A repeated scalar tag simply keeps
      // the last value read.
      public override fun decode(reader: ProtoReader): TripPaymentVerificationState {
        var trip_id: String = ""
        var verification_required: VerificationRequired? = null
        var verification_success: VerificationSuccess? = null
        var verification_failure: VerificationFailure? = null
        var prebooked: Boolean = false
        val unknownFields = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            2 -> verification_required = VerificationRequired.ADAPTER.decode(reader)
            3 -> verification_success = VerificationSuccess.ADAPTER.decode(reader)
            4 -> verification_failure = VerificationFailure.ADAPTER.decode(reader)
            5 -> prebooked = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Unknown tags collected during the loop are attached here, so a later encode writes them
        // back after the known fields.
        return TripPaymentVerificationState(
          trip_id = trip_id,
          verification_required = verification_required,
          verification_success = verification_success,
          verification_failure = verification_failure,
          prebooked = prebooked,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Keeps trip_id and prebooked as they are and redacts whichever oneof member is set through
      // its own adapter. Null members stay null, so the oneof rule still holds, and all unknown
      // bytes are dropped at this level and inside nested members.
      public override fun redact(`value`: TripPaymentVerificationState): TripPaymentVerificationState = value.copy(
        verification_required = value.verification_required?.let(VerificationRequired.ADAPTER::redact),
        verification_success = value.verification_success?.let(VerificationSuccess.ADAPTER::redact),
        verification_failure = value.verification_failure?.let(VerificationFailure.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
