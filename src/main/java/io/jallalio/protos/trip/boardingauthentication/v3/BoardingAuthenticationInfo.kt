/*
 * Defines an immutable proto3 message for a trip's boarding authentication. It holds a trip id and
 * a status that is either a requested state (a simple-authentication flag plus an optional NFC
 * capability) or a confirmed state with no fields. Each class pairs a value type with a companion
 * ProtoAdapter. The outer adapter calls the nested adapters for nested fields, so size, encode,
 * decode and redact all recurse down the tree. Fields equal to their proto3 default are left off
 * the wire, and tags this code does not know are kept as unknownFields bytes and written back out
 * on encode.
 */
package io.jallalio.protos.trip.boardingauthentication.v3

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Top-level message; trip_id is a plain field with tag 1, while requested and confirmed share the
 * oneof boarding_authentication_status and are stored through the body properties below rather
 * than constructor vals.
 */
public class BoardingAuthenticationInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tripId",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val trip_id: String = "",
  requested: BoardingAuthenticationRequested? = null,
  confirmed: BoardingAuthenticationConfirmed? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BoardingAuthenticationInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Enforces the oneof rule on every construction path, including copy and decode. Passing both
   * requested and confirmed non-null throws IllegalArgumentException; leaving both null is allowed
   * and means no status is set.
   */
  init { require(countNonNull(requested, confirmed) <= 1) { "At most one of requested, confirmed may be non-null" } }

  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.trip.boardingauthentication.v3.BoardingAuthenticationInfo${'$'}BoardingAuthenticationRequested#ADAPTER",
    schemaIndex = 1,
    oneofName = "boarding_authentication_status",
  )
  /**
   * Oneof member with tag 2; it is null whenever confirmed is set or no status was given.
   */
  public val requested: BoardingAuthenticationRequested? = requested

  @field:WireField(
    tag = 4,
    adapter = "io.jallalio.protos.trip.boardingauthentication.v3.BoardingAuthenticationInfo${'$'}BoardingAuthenticationConfirmed#ADAPTER",
    schemaIndex = 2,
    oneofName = "boarding_authentication_status",
  )
  /**
   * Oneof member with tag 4. Tag 3 is not handled anywhere here, so a tag-3 field in the input
   * falls into unknownFields during decode.
   */
  public val confirmed: BoardingAuthenticationConfirmed? = confirmed

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError; use copy to derive a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields are compared first, so two messages with identical known fields but different
   * retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BoardingAuthenticationInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (trip_id != other.trip_id) return false
    if (requested != other.requested) return false
    if (confirmed != other.confirmed) return false
    return true
  }

  /**
   * The result is cached in the base Message's hashCode slot, where 0 means not yet computed, so a
   * message whose hash really is 0 is recomputed on each call. The value is ((u*37 + t)*37 + r)*37
   * + c, where u, t, r and c are the hashes of unknownFields, trip_id, requested and confirmed,
   * with a null member counting as 0. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + trip_id.hashCode()
      result = result * 37 + (requested?.hashCode() ?: 0)
      result = result * 37 + (confirmed?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * trip_id is always printed, even when empty, and passes through sanitize. The oneof members
   * appear only when non-null and use their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """trip_id=${sanitize(trip_id)}"""
    if (requested != null) result += """requested=$requested"""
    if (confirmed != null) result += """confirmed=$confirmed"""
    return result.joinToString(prefix = "BoardingAuthenticationInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Goes back through the constructor, so the oneof check runs again. Calling copy(requested = x)
   * on an instance that has confirmed set throws unless confirmed = null is also passed.
   */
  public fun copy(
    trip_id: String = this.trip_id,
    requested: BoardingAuthenticationRequested? = this.requested,
    confirmed: BoardingAuthenticationConfirmed? = this.confirmed,
    unknownFields: ByteString = this.unknownFields,
  ): BoardingAuthenticationInfo = BoardingAuthenticationInfo(trip_id, requested, confirmed, unknownFields)

  /**
   * Requested status. nfc has no OMIT_IDENTITY label, so null, not an empty message, is what marks
   * it absent.
   */
  public class BoardingAuthenticationRequested(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      jsonName = "simpleAuthenticationEnabled",
      label = OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val simple_authentication_enabled: Boolean = false,
    @field:WireField(
      tag = 2,
      adapter = "io.jallalio.protos.trip.boardingauthentication.v3.BoardingAuthenticationInfo${'$'}BoardingAuthenticationRequested${'$'}AuthenticationCapabilityNFC#ADAPTER",
      schemaIndex = 1,
    )
    public val nfc: AuthenticationCapabilityNFC? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BoardingAuthenticationRequested, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BoardingAuthenticationRequested) return false
      if (unknownFields != other.unknownFields) return false
      if (simple_authentication_enabled != other.simple_authentication_enabled) return false
      if (nfc != other.nfc) return false
      return true
    }

    // Uses the same lazy caching scheme as the outer hashCode, folding unknownFields, the flag and
    // nfc (0 when null) with multiplier 37.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + simple_authentication_enabled.hashCode()
        result = result * 37 + (nfc?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // The boolean flag is always printed, and nfc only when present.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """simple_authentication_enabled=$simple_authentication_enabled"""
      if (nfc != null) result += """nfc=$nfc"""
      return result.joinToString(prefix = "BoardingAuthenticationRequested{", separator = ", ", postfix = "}")
    }

    public fun copy(
      simple_authentication_enabled: Boolean = this.simple_authentication_enabled,
      nfc: AuthenticationCapabilityNFC? = this.nfc,
      unknownFields: ByteString = this.unknownFields,
    ): BoardingAuthenticationRequested = BoardingAuthenticationRequested(simple_authentication_enabled, nfc, unknownFields)

    // NFC capability holding a single string payload, tag 1, which is omitted on the wire when
    // empty.
    public class AuthenticationCapabilityNFC(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "authPayload",
        label = OMIT_IDENTITY,
        schemaIndex = 0,
      )
      public val auth_payload: String = "",
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<AuthenticationCapabilityNFC, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AuthenticationCapabilityNFC) return false
        if (unknownFields != other.unknownFields) return false
        if (auth_payload != other.auth_payload) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + auth_payload.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // The payload is passed through sanitize in the same way as trip_id before printing.
        result += """auth_payload=${sanitize(auth_payload)}"""
        return result.joinToString(prefix = "AuthenticationCapabilityNFC{", separator = ", ", postfix = "}")
      }

      public fun copy(
        auth_payload: String = this.auth_payload,
        unknownFields: ByteString = this.unknownFields,
      ): AuthenticationCapabilityNFC = AuthenticationCapabilityNFC(auth_payload, unknownFields)

      public companion object {
        // Length-delimited adapter registered under this type URL, proto3 syntax and the source
        // .proto path. Message uses it for serialization.
        @JvmField
        public val ADAPTER: ProtoAdapter<AuthenticationCapabilityNFC> = object : ProtoAdapter<AuthenticationCapabilityNFC>(
          FieldEncoding.LENGTH_DELIMITED, 
          AuthenticationCapabilityNFC::class, 
          "type.googleapis.com/trip.boardingauthentication.v3.BoardingAuthenticationInfo.BoardingAuthenticationRequested.AuthenticationCapabilityNFC", 
          PROTO_3, 
          null, 
          "trip/boardingauthentication/v3/pusher.proto"
        ) {
          override fun encodedSize(`value`: AuthenticationCapabilityNFC): Int {
            var size = value.unknownFields.size
            // The empty-string check must match the one in both encode overloads. If they
            // differed, the parent's length prefix would not agree with the bytes actually
            // written.
            if (value.auth_payload != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.auth_payload)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: AuthenticationCapabilityNFC) {
            if (value.auth_payload != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auth_payload)
            writer.writeBytes(value.unknownFields)
          }

          // A ReverseProtoWriter fills its buffer from the end, so fields are emitted in the
          // opposite order: unknownFields first, then tags in descending order. Read forward, the
          // bytes match the ProtoWriter output.
          override fun encode(writer: ReverseProtoWriter, `value`: AuthenticationCapabilityNFC) {
            writer.writeBytes(value.unknownFields)
            if (value.auth_payload != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.auth_payload)
          }

          // forEachTag loops until the message ends and returns the bytes of every field sent to
          // readUnknownField. A repeated tag 1 simply overwrites, so the last value wins.
          override fun decode(reader: ProtoReader): AuthenticationCapabilityNFC {
            var auth_payload: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> auth_payload = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return AuthenticationCapabilityNFC(
              auth_payload = auth_payload,
              unknownFields = unknownFields
            )
          }

          // No field here carries a redacted flag, so auth_payload survives and only the retained
          // unknown bytes are dropped.
          override fun redact(`value`: AuthenticationCapabilityNFC): AuthenticationCapabilityNFC = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<BoardingAuthenticationRequested> = object : ProtoAdapter<BoardingAuthenticationRequested>(
        FieldEncoding.LENGTH_DELIMITED, 
        BoardingAuthenticationRequested::class, 
        "type.googleapis.com/trip.boardingauthentication.v3.BoardingAuthenticationInfo.BoardingAuthenticationRequested", 
        PROTO_3, 
        null, 
        "trip/boardingauthentication/v3/pusher.proto"
      ) {
        override fun encodedSize(`value`: BoardingAuthenticationRequested): Int {
          var size = value.unknownFields.size
          // A false flag is the proto3 default and adds nothing; a true flag costs 2 bytes (1 key
          // byte, 1 varint byte).
          if (value.simple_authentication_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.simple_authentication_enabled)
          // No null check is needed here, because the Wire adapter's encodedSizeWithTag returns 0
          // for a null value and encodeWithTag writes nothing for one.
          size += AuthenticationCapabilityNFC.ADAPTER.encodedSizeWithTag(2, value.nfc)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: BoardingAuthenticationRequested) {
          if (value.simple_authentication_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.simple_authentication_enabled)
          AuthenticationCapabilityNFC.ADAPTER.encodeWithTag(writer, 2, value.nfc)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse order again: unknownFields, then tag 2, then tag 1, giving forward bytes in
        // ascending tag order.
        override fun encode(writer: ReverseProtoWriter, `value`: BoardingAuthenticationRequested) {
          writer.writeBytes(value.unknownFields)
          AuthenticationCapabilityNFC.ADAPTER.encodeWithTag(writer, 2, value.nfc)
          if (value.simple_authentication_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.simple_authentication_enabled)
        }

        override fun decode(reader: ProtoReader): BoardingAuthenticationRequested {
          var simple_authentication_enabled: Boolean = false
          var nfc: AuthenticationCapabilityNFC? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> simple_authentication_enabled = ProtoAdapter.BOOL.decode(reader)
              // A second tag 2 in the input replaces the earlier nfc outright rather than merging
              // the two messages.
              2 -> nfc = AuthenticationCapabilityNFC.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BoardingAuthenticationRequested(
            simple_authentication_enabled = simple_authentication_enabled,
            nfc = nfc,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into nfc when present and clears unknownFields at this level. The
        // boolean flag is kept.
        override fun redact(`value`: BoardingAuthenticationRequested): BoardingAuthenticationRequested = value.copy(
          nfc = value.nfc?.let(AuthenticationCapabilityNFC.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Confirmed status with no declared fields. Its presence in the parent's oneof is the whole
   * signal, and any fields it receives are kept only as unknownFields.
   */
  public class BoardingAuthenticationConfirmed(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<BoardingAuthenticationConfirmed, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BoardingAuthenticationConfirmed) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Computed on each call and not cached, since the only input is unknownFields.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The constant text omits unknownFields, so instances that are not equal can print the same.
     */
    override fun toString(): String = "BoardingAuthenticationConfirmed{}"

    public fun copy(
      unknownFields: ByteString = this.unknownFields,
    ): BoardingAuthenticationConfirmed = BoardingAuthenticationConfirmed(unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<BoardingAuthenticationConfirmed> = object : ProtoAdapter<BoardingAuthenticationConfirmed>(
        FieldEncoding.LENGTH_DELIMITED, 
        BoardingAuthenticationConfirmed::class, 
        "type.googleapis.com/trip.boardingauthentication.v3.BoardingAuthenticationInfo.BoardingAuthenticationConfirmed", 
        PROTO_3, 
        null, 
        "trip/boardingauthentication/v3/pusher.proto"
      ) {
        // This is 0 for an instance with no unknown bytes. Inside the parent it still costs 2
        // bytes: a key byte of 34, which is (4 << 3) | 2, followed by a length byte of 0.
        override fun encodedSize(`value`: BoardingAuthenticationConfirmed): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: BoardingAuthenticationConfirmed) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: BoardingAuthenticationConfirmed) {
          writer.writeBytes(value.unknownFields)
        }

        // With no declared tags, every field read goes through readUnknownField and ends up in the
        // returned unknownFields.
        override fun decode(reader: ProtoReader): BoardingAuthenticationConfirmed {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return BoardingAuthenticationConfirmed(
            unknownFields = unknownFields
          )
        }

        // Redaction leaves an empty marker, which keeps the oneof choice intact in a redacted
        // parent.
        override fun redact(`value`: BoardingAuthenticationConfirmed): BoardingAuthenticationConfirmed = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BoardingAuthenticationInfo> = object : ProtoAdapter<BoardingAuthenticationInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      BoardingAuthenticationInfo::class, 
      "type.googleapis.com/trip.boardingauthentication.v3.BoardingAuthenticationInfo", 
      PROTO_3, 
      null, 
      "trip/boardingauthentication/v3/pusher.proto"
    ) {
      // Worked example: with trip_id "T1", confirmed set, and no unknown bytes, the size is 4 (1
      // key, 1 length, 2 chars) plus 2 for the empty confirmed message, which gives 6. A set
      // requested adds its own size plus key and length bytes.
      override fun encodedSize(`value`: BoardingAuthenticationInfo): Int {
        var size = value.unknownFields.size
        if (value.trip_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.trip_id)
        size += BoardingAuthenticationRequested.ADAPTER.encodedSizeWithTag(2, value.requested)
        size += BoardingAuthenticationConfirmed.ADAPTER.encodedSizeWithTag(4, value.confirmed)
        return size
      }

      // Writes fields in ascending tag order and then appends the retained unknown bytes, so
      // fields this code does not know are re-emitted after the known ones.
      override fun encode(writer: ProtoWriter, `value`: BoardingAuthenticationInfo) {
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
        BoardingAuthenticationRequested.ADAPTER.encodeWithTag(writer, 2, value.requested)
        BoardingAuthenticationConfirmed.ADAPTER.encodeWithTag(writer, 4, value.confirmed)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encoder: unknownFields, tag 4, tag 2, tag 1, so the final bytes come
      // out identical.
      override fun encode(writer: ReverseProtoWriter, `value`: BoardingAuthenticationInfo) {
        writer.writeBytes(value.unknownFields)
        BoardingAuthenticationConfirmed.ADAPTER.encodeWithTag(writer, 4, value.confirmed)
        BoardingAuthenticationRequested.ADAPTER.encodeWithTag(writer, 2, value.requested)
        if (value.trip_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.trip_id)
      }

      // Each oneof tag is assigned independently. If the input carries both tag 2 and tag 4, both
      // locals end up non-null and the constructor's require throws, instead of one value
      // replacing the other.
      override fun decode(reader: ProtoReader): BoardingAuthenticationInfo {
        var trip_id: String = ""
        var requested: BoardingAuthenticationRequested? = null
        var confirmed: BoardingAuthenticationConfirmed? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> trip_id = ProtoAdapter.STRING.decode(reader)
            2 -> requested = BoardingAuthenticationRequested.ADAPTER.decode(reader)
            4 -> confirmed = BoardingAuthenticationConfirmed.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BoardingAuthenticationInfo(
          trip_id = trip_id,
          requested = requested,
          confirmed = confirmed,
          unknownFields = unknownFields
        )
      }

      // Redacts whichever oneof member is set through its own adapter and clears this level's
      // unknownFields. Because at most one member is non-null, the constructor check inside copy
      // still passes.
      override fun redact(`value`: BoardingAuthenticationInfo): BoardingAuthenticationInfo = value.copy(
        requested = value.requested?.let(BoardingAuthenticationRequested.ADAPTER::redact),
        confirmed = value.confirmed?.let(BoardingAuthenticationConfirmed.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
