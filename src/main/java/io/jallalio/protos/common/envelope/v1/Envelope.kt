/*
 * Models an envelope as immutable proto3 messages: an opaque byte payload sits beside structured
 * metadata and a trace context, and Wire ProtoAdapter objects size, encode, decode and redact each
 * type. Every message class keeps its field values plus the raw bytes of any tag it did not
 * recognize. Its companion ADAPTER is the path between the class and the wire format. Envelope's
 * adapter delegates to those of Metadata and TraceContext, and Metadata's in turn to those of
 * ProducerInfo, AppIdentifier, Experiment and MessageScope. Each adapter's encodedSize, forward
 * encode and reverse encode must agree field for field, because the forward path writes a nested
 * message's length prefix from its computed size. Instances never change, so a modified value
 * always comes from copy, and hash codes are cached after the first nonzero computation.
 */
package io.jallalio.protos.common.envelope.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import io.jallalio.protos.common.envelope.v1.Envelope.Metadata.MessageScope.MESSAGE_SCOPE_INVALID
import java.time.Instant
import okio.ByteString

/**
 * Top-level message with three parts tagged 1 to 3; unknownFields holds the bytes of any other tag
 * met during decode, so they survive a decode-then-encode round trip. Under OMIT_IDENTITY a null
 * metadata, a null trace_context and an empty payload are all left off the wire, so an Envelope
 * built from defaults encodes to nothing but its unknown bytes.
 */
class Envelope(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.common.envelope.v1.Envelope${'$'}Metadata#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val metadata: Metadata? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val payload: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.common.envelope.v1.TraceContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "traceContext",
    schemaIndex = 2
  )
  val trace_context: TraceContext? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Envelope, Nothing>(ADAPTER, unknownFields) {
  /**
   * Value equality that also compares the retained unknown bytes, so two envelopes with identical
   * metadata, payload and trace context but different unknownFields are unequal; nested messages
   * are compared with their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Envelope) return false
    if (unknownFields != other.unknownFields) return false
    if (metadata != other.metadata) return false
    if (payload != other.payload) return false
    if (trace_context != other.trace_context) return false
    return true
  }

  /**
   * Computes the hash once and stores it in the inherited hashCode field, with 0 meaning not yet
   * computed; a hash that happens to come out as 0 is simply recomputed on every call. Each step
   * multiplies the running value by 37, wrapping on Int overflow, and adds the next field, with a
   * null field contributing 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (metadata?.hashCode() ?: 0)
      result = result * 37 + payload.hashCode()
      result = result * 37 + (trace_context?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Builds a brace-wrapped, comma-separated description in which null metadata or trace_context is
   * left out while payload is always listed through ByteString's own toString; unknown fields are
   * never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (metadata != null) result += """metadata=$metadata"""
    result += """payload=$payload"""
    if (trace_context != null) result += """trace_context=$trace_context"""
    return result.joinToString(prefix = "Envelope{", separator = ", ", postfix = "}")
  }

  /**
   * Returns a new Envelope with the given arguments replacing current values; unknownFields
   * carries over by default, so passing ByteString.EMPTY is how redact drops them.
   */
  fun copy(
    metadata: Metadata? = this.metadata,
    payload: ByteString = this.payload,
    trace_context: TraceContext? = this.trace_context,
    unknownFields: ByteString = this.unknownFields
  ): Envelope = Envelope(metadata, payload, trace_context, unknownFields)

  /**
   * The HIDDEN level keeps this out of reach for Kotlin callers; a Java caller that still invokes
   * it gets an AssertionError, so instances are made through the constructor or copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Header with thirteen tagged fields. Strings and ints under OMIT_IDENTITY are left off the wire
   * when empty or zero, so after decoding an empty id and a missing id look the same. traceId,
   * operator_tenant and customer_tenant carry no such label, so for them null means absent and an
   * empty string is still written. scope starts at MESSAGE_SCOPE_INVALID, the zero value, which is
   * also what decode yields when tag 11 never arrives.
   */
  class Metadata(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val id: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    val schema: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
    )
    val majorVersion: Int = 0,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
    )
    val minorVersion: Int = 0,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4
    )
    val timestamp: Instant? = null,
    @field:WireField(
      tag = 6,
      adapter = "io.jallalio.protos.common.envelope.v1.Envelope${'$'}Metadata${'$'}ProducerInfo#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5
    )
    val producer: ProducerInfo? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 6
    )
    val traceId: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "io.jallalio.protos.common.envelope.v1.Envelope${'$'}Metadata${'$'}AppIdentifier#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7
    )
    val appIdentifier: AppIdentifier? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 8
    )
    val payloadType: String = "",
    experiments: List<Experiment> = emptyList(),
    @field:WireField(
      tag = 11,
      adapter = "io.jallalio.protos.common.envelope.v1.Envelope${'$'}Metadata${'$'}MessageScope#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 10
    )
    val scope: MessageScope = MESSAGE_SCOPE_INVALID,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "operatorTenant",
      schemaIndex = 11
    )
    val operator_tenant: String? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "customerTenant",
      schemaIndex = 12
    )
    val customer_tenant: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Metadata, Nothing>(ADAPTER, unknownFields) {
    // The annotation sits on this body property because experiments in the constructor is a plain
    // parameter, not a property; REPEATED means each element is written as its own tag-10 entry
    // and an empty list writes nothing.
    @field:WireField(
      tag = 10,
      adapter = "io.jallalio.protos.common.envelope.v1.Envelope${'$'}Metadata${'$'}Experiment#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 9
    )
    // Stores an immutable copy of the incoming list, so neither the MutableList filled by decode
    // nor a list a caller edits later can change this message.
    val experiments: List<Experiment> = immutableCopyOf("experiments", experiments)

    // Checks unknown bytes first, then every field; experiments is compared as an ordered list, so
    // the same experiments in another order make two Metadata unequal.
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Metadata) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (schema != other.schema) return false
      if (majorVersion != other.majorVersion) return false
      if (minorVersion != other.minorVersion) return false
      if (timestamp != other.timestamp) return false
      if (producer != other.producer) return false
      if (traceId != other.traceId) return false
      if (appIdentifier != other.appIdentifier) return false
      if (payloadType != other.payloadType) return false
      if (experiments != other.experiments) return false
      if (scope != other.scope) return false
      if (operator_tenant != other.operator_tenant) return false
      if (customer_tenant != other.customer_tenant) return false
      return true
    }

    // Same cached 37-multiplier scheme as Envelope.hashCode over all thirteen fields; the two Int
    // versions are added directly and the list adds its order-dependent hash.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + schema.hashCode()
        result = result * 37 + majorVersion
        result = result * 37 + minorVersion
        result = result * 37 + (timestamp?.hashCode() ?: 0)
        result = result * 37 + (producer?.hashCode() ?: 0)
        result = result * 37 + (traceId?.hashCode() ?: 0)
        result = result * 37 + (appIdentifier?.hashCode() ?: 0)
        result = result * 37 + payloadType.hashCode()
        result = result * 37 + experiments.hashCode()
        result = result * 37 + scope.hashCode()
        result = result * 37 + (operator_tenant?.hashCode() ?: 0)
        result = result * 37 + (customer_tenant?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Plain string fields pass through sanitize, which escapes characters that would clash with
    // the braces and commas of this format. id, schema, both versions, payloadType and scope
    // always appear, even at their defaults, while the nullable fields appear only when set and
    // experiments only when non-empty.
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """id=${sanitize(id)}"""
      result += """schema=${sanitize(schema)}"""
      result += """majorVersion=$majorVersion"""
      result += """minorVersion=$minorVersion"""
      if (timestamp != null) result += """timestamp=$timestamp"""
      if (producer != null) result += """producer=$producer"""
      if (traceId != null) result += """traceId=$traceId"""
      if (appIdentifier != null) result += """appIdentifier=$appIdentifier"""
      result += """payloadType=${sanitize(payloadType)}"""
      if (experiments.isNotEmpty()) result += """experiments=$experiments"""
      result += """scope=$scope"""
      if (operator_tenant != null) result += """operator_tenant=${sanitize(operator_tenant)}"""
      if (customer_tenant != null) result += """customer_tenant=${sanitize(customer_tenant)}"""
      return result.joinToString(prefix = "Metadata{", separator = ", ", postfix = "}")
    }

    // A replacement experiments list goes back through the constructor, so it is copied into an
    // immutable list just as at construction.
    fun copy(
      id: String = this.id,
      schema: String = this.schema,
      majorVersion: Int = this.majorVersion,
      minorVersion: Int = this.minorVersion,
      timestamp: Instant? = this.timestamp,
      producer: ProducerInfo? = this.producer,
      traceId: String? = this.traceId,
      appIdentifier: AppIdentifier? = this.appIdentifier,
      payloadType: String = this.payloadType,
      experiments: List<Experiment> = this.experiments,
      scope: MessageScope = this.scope,
      operator_tenant: String? = this.operator_tenant,
      customer_tenant: String? = this.customer_tenant,
      unknownFields: ByteString = this.unknownFields
    ): Metadata = Metadata(id, schema, majorVersion, minorVersion, timestamp, producer, traceId,
        appIdentifier, payloadType, experiments, scope, operator_tenant, customer_tenant,
        unknownFields)

    // As with Envelope.newBuilder, only a Java caller can reach this, and it always throws.
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing {
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    // Holds an id string and a seqNr counter, both left off the wire at their defaults. seqNr is a
    // proto uint64 kept in a signed Long, so values from 2^63 upward read as negative in Kotlin;
    // the largest uint64, for example, decodes as -1L.
    class ProducerInfo(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
      )
      val id: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      val seqNr: Long = 0L,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ProducerInfo, Nothing>(ADAPTER, unknownFields) {
      /**
       * Equal only when id, seqNr and the retained unknown bytes all match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProducerInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (seqNr != other.seqNr) return false
        return true
      }

      /**
       * seqNr contributes Long.hashCode, which folds its upper and lower 32 bits together; the
       * result is cached as in Envelope.hashCode.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + id.hashCode()
          result = result * 37 + seqNr.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Both fields always appear, the id escaped by sanitize and seqNr printed as a signed Long.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        result += """seqNr=$seqNr"""
        return result.joinToString(prefix = "ProducerInfo{", separator = ", ", postfix = "}")
      }

      fun copy(
        id: String = this.id,
        seqNr: Long = this.seqNr,
        unknownFields: ByteString = this.unknownFields
      ): ProducerInfo = ProducerInfo(id, seqNr, unknownFields)

      @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
      override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
      }

      companion object {
        /**
         * Adapter for ProducerInfo as a length-delimited proto3 message; the type URL is the name
         * used when the message is packed into a google.protobuf.Any, and the last argument names
         * the schema source file.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ProducerInfo> = object : ProtoAdapter<ProducerInfo>(
          FieldEncoding.LENGTH_DELIMITED, 
          ProducerInfo::class, 
          "type.googleapis.com/common.envelope.v1.Envelope.Metadata.ProducerInfo", 
          PROTO_3, 
          null, 
          "common/envelope/v1/envelope.proto"
        ) {
          // Adds the tagged size of each field that encode will actually write, plus the raw
          // unknown bytes. For id "ab", seqNr 300 and no unknown fields, tag 1 costs one key byte,
          // one length byte and two data bytes (4), and tag 2 costs one key byte and a two-byte
          // varint (3), giving 7.
          override fun encodedSize(value: ProducerInfo): Int {
            var size = value.unknownFields.size
            if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            if (value.seqNr != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.seqNr)
            return size
          }

          // Writes the fields in ascending tag order, then appends unknown bytes; the skip
          // conditions must match encodedSize exactly, or the length prefix written for the
          // enclosing Metadata would not fit its content.
          override fun encode(writer: ProtoWriter, value: ProducerInfo) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            if (value.seqNr != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.seqNr)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter builds output from the end backwards, so writing unknown bytes
          // first and tags in descending order yields the same byte sequence as the forward
          // encoder.
          override fun encode(writer: ReverseProtoWriter, value: ProducerInfo) {
            writer.writeBytes(value.unknownFields)
            if (value.seqNr != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.seqNr)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          }

          // Starts from the proto3 defaults, so a missing tag keeps its default; a repeated tag
          // overwrites the earlier value, and any other tag is skipped into the buffer that
          // forEachTag returns as unknownFields.
          override fun decode(reader: ProtoReader): ProducerInfo {
            var id: String = ""
            var seqNr: Long = 0L
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> seqNr = ProtoAdapter.UINT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ProducerInfo(
              id = id,
              seqNr = seqNr,
              unknownFields = unknownFields
            )
          }

          // No ProducerInfo field is marked redacted, so redaction only drops the retained unknown
          // bytes.
          override fun redact(value: ProducerInfo): ProducerInfo = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed version number used when the message goes through Java serialization.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    // Six independent string fields tagged 1 to 6, each left off the wire when empty, so decoding
    // cannot tell an empty string from a missing one.
    class AppIdentifier(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
      )
      val application: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      val operatingSystem: String = "",
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
      )
      val deviceIdentifier: String = "",
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
      )
      val appVersion: String = "",
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
      )
      val deviceName: String = "",
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
      )
      val deviceSoftwareVersion: String = "",
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<AppIdentifier, Nothing>(ADAPTER, unknownFields) {
      /**
       * Requires all six strings and the retained unknown bytes to match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppIdentifier) return false
        if (unknownFields != other.unknownFields) return false
        if (application != other.application) return false
        if (operatingSystem != other.operatingSystem) return false
        if (deviceIdentifier != other.deviceIdentifier) return false
        if (appVersion != other.appVersion) return false
        if (deviceName != other.deviceName) return false
        if (deviceSoftwareVersion != other.deviceSoftwareVersion) return false
        return true
      }

      /**
       * Cached like the other hashes; the six strings are folded in tag order, so swapping two
       * values changes the result.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + application.hashCode()
          result = result * 37 + operatingSystem.hashCode()
          result = result * 37 + deviceIdentifier.hashCode()
          result = result * 37 + appVersion.hashCode()
          result = result * 37 + deviceName.hashCode()
          result = result * 37 + deviceSoftwareVersion.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * All six strings are always printed, escaped by sanitize, including empty ones.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """application=${sanitize(application)}"""
        result += """operatingSystem=${sanitize(operatingSystem)}"""
        result += """deviceIdentifier=${sanitize(deviceIdentifier)}"""
        result += """appVersion=${sanitize(appVersion)}"""
        result += """deviceName=${sanitize(deviceName)}"""
        result += """deviceSoftwareVersion=${sanitize(deviceSoftwareVersion)}"""
        return result.joinToString(prefix = "AppIdentifier{", separator = ", ", postfix = "}")
      }

      fun copy(
        application: String = this.application,
        operatingSystem: String = this.operatingSystem,
        deviceIdentifier: String = this.deviceIdentifier,
        appVersion: String = this.appVersion,
        deviceName: String = this.deviceName,
        deviceSoftwareVersion: String = this.deviceSoftwareVersion,
        unknownFields: ByteString = this.unknownFields
      ): AppIdentifier = AppIdentifier(application, operatingSystem, deviceIdentifier, appVersion,
          deviceName, deviceSoftwareVersion, unknownFields)

      @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
      override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppIdentifier> = object : ProtoAdapter<AppIdentifier>(
          FieldEncoding.LENGTH_DELIMITED, 
          AppIdentifier::class, 
          "type.googleapis.com/common.envelope.v1.Envelope.Metadata.AppIdentifier", 
          PROTO_3, 
          null, 
          "common/envelope/v1/envelope.proto"
        ) {
          // Each non-empty string costs one key byte, since tags up to 15 fit in one, then a
          // varint length and its UTF-8 bytes; an appVersion of "1.2.3" adds 1 + 1 + 5 = 7. Length
          // is in UTF-8 bytes, so a non-ASCII string can cost more than its character count.
          override fun encodedSize(value: AppIdentifier): Int {
            var size = value.unknownFields.size
            if (value.application != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                value.application)
            if (value.operatingSystem != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(2, value.operatingSystem)
            if (value.deviceIdentifier != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(3, value.deviceIdentifier)
            if (value.appVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                value.appVersion)
            if (value.deviceName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
                value.deviceName)
            if (value.deviceSoftwareVersion != "") size +=
                ProtoAdapter.STRING.encodedSizeWithTag(6, value.deviceSoftwareVersion)
            return size
          }

          // Same empty-string checks as encodedSize, in ascending tag order, with unknown bytes
          // last.
          override fun encode(writer: ProtoWriter, value: AppIdentifier) {
            if (value.application != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.application)
            if (value.operatingSystem != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                value.operatingSystem)
            if (value.deviceIdentifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.deviceIdentifier)
            if (value.appVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.appVersion)
            if (value.deviceName != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                value.deviceName)
            if (value.deviceSoftwareVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                value.deviceSoftwareVersion)
            writer.writeBytes(value.unknownFields)
          }

          // Mirror of the forward encoder: unknown bytes first, then tags 6 down to 1.
          override fun encode(writer: ReverseProtoWriter, value: AppIdentifier) {
            writer.writeBytes(value.unknownFields)
            if (value.deviceSoftwareVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
                value.deviceSoftwareVersion)
            if (value.deviceName != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                value.deviceName)
            if (value.appVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                value.appVersion)
            if (value.deviceIdentifier != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                value.deviceIdentifier)
            if (value.operatingSystem != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                value.operatingSystem)
            if (value.application != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                value.application)
          }

          // Accepts the fields in any arrival order; a tag outside 1 to 6 goes to unknownFields
          // and is written out again by encode.
          override fun decode(reader: ProtoReader): AppIdentifier {
            var application: String = ""
            var operatingSystem: String = ""
            var deviceIdentifier: String = ""
            var appVersion: String = ""
            var deviceName: String = ""
            var deviceSoftwareVersion: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> application = ProtoAdapter.STRING.decode(reader)
                2 -> operatingSystem = ProtoAdapter.STRING.decode(reader)
                3 -> deviceIdentifier = ProtoAdapter.STRING.decode(reader)
                4 -> appVersion = ProtoAdapter.STRING.decode(reader)
                5 -> deviceName = ProtoAdapter.STRING.decode(reader)
                6 -> deviceSoftwareVersion = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return AppIdentifier(
              application = application,
              operatingSystem = operatingSystem,
              deviceIdentifier = deviceIdentifier,
              appVersion = appVersion,
              deviceName = deviceName,
              deviceSoftwareVersion = deviceSoftwareVersion,
              unknownFields = unknownFields
            )
          }

          // Redaction keeps all six strings and only clears the unknown bytes.
          override fun redact(value: AppIdentifier): AppIdentifier = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // A name and value_ string pair, held in Metadata's repeated experiments list; declaredName
    // records that the schema field is called value, and both strings are left off the wire when
    // empty.
    class Experiment(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
      )
      val name: String = "",
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        declaredName = "value",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
      )
      val value_: String = "",
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Experiment, Nothing>(ADAPTER, unknownFields) {
      /**
       * Equal only when name, value_ and the unknown bytes match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Experiment) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (value_ != other.value_) return false
        return true
      }

      /**
       * Cached like the other hashes, over name then value_.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + name.hashCode()
          result = result * 37 + value_.hashCode()
          hashCode = result
        }
        return result
      }

      /**
       * Prints the Kotlin property name value_, not the schema name value.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        result += """value_=${sanitize(value_)}"""
        return result.joinToString(prefix = "Experiment{", separator = ", ", postfix = "}")
      }

      fun copy(
        name: String = this.name,
        value_: String = this.value_,
        unknownFields: ByteString = this.unknownFields
      ): Experiment = Experiment(name, value_, unknownFields)

      @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
      override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Experiment> = object : ProtoAdapter<Experiment>(
          FieldEncoding.LENGTH_DELIMITED, 
          Experiment::class, 
          "type.googleapis.com/common.envelope.v1.Envelope.Metadata.Experiment", 
          PROTO_3, 
          null, 
          "common/envelope/v1/envelope.proto"
        ) {
          // Counts the body only; for name "a" and value_ "on" that is (1 + 1 + 1) + (1 + 1 + 2) =
          // 7 bytes, and Metadata's repeated encoder adds each element's own tag-10 key and length
          // prefix around it.
          override fun encodedSize(value: Experiment): Int {
            var size = value.unknownFields.size
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
            if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value_)
            return size
          }

          // Ascending tag order, then unknown bytes, matching encodedSize's conditions.
          override fun encode(writer: ProtoWriter, value: Experiment) {
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
            writer.writeBytes(value.unknownFields)
          }

          // Mirror of the forward encoder, tag 2 before tag 1.
          override fun encode(writer: ReverseProtoWriter, value: Experiment) {
            writer.writeBytes(value.unknownFields)
            if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value_)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          }

          // A repeated tag keeps its last value; unrecognized tags are kept in unknownFields.
          override fun decode(reader: ProtoReader): Experiment {
            var name: String = ""
            var value_: String = ""
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> value_ = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Experiment(
              name = name,
              value_ = value_,
              unknownFields = unknownFields
            )
          }

          // Only the unknown bytes are dropped; name and value_ stay.
          override fun redact(value: Experiment): Experiment = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    // Proto3 enum whose number, held in value, is what goes on the wire as a varint.
    enum class MessageScope(
      override val value: Int
    ) : WireEnum {
      /**
       * Zero constant: Metadata's encoders never write it, and decode leaves scope here when tag
       * 11 is absent or holds only unrecognized numbers.
       */
      MESSAGE_SCOPE_INVALID(0),
      MESSAGE_SCOPE_COMMERCIAL_OPERATIONS(1),
      MESSAGE_SCOPE_SHOWCASE(2),
      MESSAGE_SCOPE_USER_TESTING(3),
      MESSAGE_SCOPE_INTERNAL_TESTING(4);

      companion object {
        /**
         * EnumAdapter reads a varint and maps it through fromValue; a null result makes it throw
         * EnumConstantNotFoundException, which Metadata's decoder catches. MESSAGE_SCOPE_INVALID
         * is passed as the identity value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<MessageScope> = object : EnumAdapter<MessageScope>(
          MessageScope::class, 
          PROTO_3, 
          MESSAGE_SCOPE_INVALID
        ) {
          override fun fromValue(value: Int): MessageScope? = MessageScope.fromValue(value)
        }

        /**
         * Maps a wire number to its constant and returns null for anything else, such as 5 or -1,
         * instead of throwing; this table has to match the constants' value arguments whenever a
         * scope is added.
         */
        @JvmStatic
        fun fromValue(value: Int): MessageScope? = when (value) {
          0 -> MESSAGE_SCOPE_INVALID
          1 -> MESSAGE_SCOPE_COMMERCIAL_OPERATIONS
          2 -> MESSAGE_SCOPE_SHOWCASE
          3 -> MESSAGE_SCOPE_USER_TESTING
          4 -> MESSAGE_SCOPE_INTERNAL_TESTING
          else -> null
        }
      }
    }

    companion object {
      /**
       * Adapter for Metadata, combining the scalar adapters with those of ProducerInfo,
       * AppIdentifier, Experiment and MessageScope.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Metadata> = object : ProtoAdapter<Metadata>(
        FieldEncoding.LENGTH_DELIMITED, 
        Metadata::class, 
        "type.googleapis.com/common.envelope.v1.Envelope.Metadata", 
        PROTO_3, 
        null, 
        "common/envelope/v1/envelope.proto"
      ) {
        // Counts each field under the same condition encode uses to write it. A negative version
        // is a ten-byte varint, so majorVersion -1 costs 11 bytes with its key. Nested messages
        // cost a key, a length prefix and their body.
        override fun encodedSize(value: Metadata): Int {
          var size = value.unknownFields.size
          if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          if (value.schema != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.schema)
          if (value.majorVersion != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
              value.majorVersion)
          if (value.minorVersion != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
              value.minorVersion)
          if (value.timestamp != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(5,
              value.timestamp)
          if (value.producer != null) size += ProducerInfo.ADAPTER.encodedSizeWithTag(6,
              value.producer)
          // traceId goes through the StringValue wrapper, so any non-null value, even an empty
          // one, is written as a nested message; only null leaves tag 7 out.
          if (value.traceId != null) size +=
              ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.traceId)
          if (value.appIdentifier != null) size +=
              AppIdentifier.ADAPTER.encodedSizeWithTag(8, value.appIdentifier)
          if (value.payloadType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9,
              value.payloadType)
          // The repeated adapter sums one tagged entry per element and gives 0 for an empty list,
          // so no emptiness check is needed.
          size += Experiment.ADAPTER.asRepeated().encodedSizeWithTag(10, value.experiments)
          // scope is left out at its zero value, matching encode.
          if (value.scope != MESSAGE_SCOPE_INVALID) size +=
              MessageScope.ADAPTER.encodedSizeWithTag(11, value.scope)
          // No emptiness check: the tagged size is 0 for null, while an empty string still costs
          // two bytes (key and zero length), which keeps null and empty distinct on the wire.
          size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.operator_tenant)
          size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.customer_tenant)
          return size
        }

        // Forward encoder; every condition here must match encodedSize, since a parent Envelope
        // writes the tag-1 length prefix from encodedSize before these bytes.
        override fun encode(writer: ProtoWriter, value: Metadata) {
          if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          if (value.schema != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schema)
          if (value.majorVersion != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
              value.majorVersion)
          if (value.minorVersion != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
              value.minorVersion)
          if (value.timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5,
              value.timestamp)
          if (value.producer != null) ProducerInfo.ADAPTER.encodeWithTag(writer, 6,
              value.producer)
          if (value.traceId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
              value.traceId)
          if (value.appIdentifier != null) AppIdentifier.ADAPTER.encodeWithTag(writer, 8,
              value.appIdentifier)
          if (value.payloadType != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
              value.payloadType)
          // Writes each experiment as a separate tag-10 entry in list order, the same order decode
          // rebuilds.
          Experiment.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.experiments)
          if (value.scope != MESSAGE_SCOPE_INVALID) MessageScope.ADAPTER.encodeWithTag(writer, 11,
              value.scope)
          // Called even when null: the tagged encode writes nothing for null, so the tenant
          // strings appear only when set, empty strings included.
          ProtoAdapter.STRING.encodeWithTag(writer, 12, value.operator_tenant)
          ProtoAdapter.STRING.encodeWithTag(writer, 13, value.customer_tenant)
          writer.writeBytes(value.unknownFields)
        }

        // Reverse mirror of encode: unknown bytes, then tags 13 down to 1. A field added to the
        // forward encoder must be added here at the matching spot, or the two encoders will
        // produce different bytes.
        override fun encode(writer: ReverseProtoWriter, value: Metadata) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 13, value.customer_tenant)
          ProtoAdapter.STRING.encodeWithTag(writer, 12, value.operator_tenant)
          if (value.scope != MESSAGE_SCOPE_INVALID) MessageScope.ADAPTER.encodeWithTag(writer, 11,
              value.scope)
          Experiment.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.experiments)
          if (value.payloadType != "") ProtoAdapter.STRING.encodeWithTag(writer, 9,
              value.payloadType)
          if (value.appIdentifier != null) AppIdentifier.ADAPTER.encodeWithTag(writer, 8,
              value.appIdentifier)
          if (value.traceId != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7,
              value.traceId)
          if (value.producer != null) ProducerInfo.ADAPTER.encodeWithTag(writer, 6,
              value.producer)
          if (value.timestamp != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 5,
              value.timestamp)
          if (value.minorVersion != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
              value.minorVersion)
          if (value.majorVersion != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
              value.majorVersion)
          if (value.schema != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schema)
          if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        // Collects fields into local defaults, then builds one Metadata. A repeated scalar or
        // message tag keeps the last value read, while each tag 10 appends another Experiment.
        override fun decode(reader: ProtoReader): Metadata {
          var id: String = ""
          var schema: String = ""
          var majorVersion: Int = 0
          var minorVersion: Int = 0
          var timestamp: Instant? = null
          var producer: ProducerInfo? = null
          var traceId: String? = null
          var appIdentifier: AppIdentifier? = null
          var payloadType: String = ""
          val experiments: MutableList<Experiment> = mutableListOf()
          var scope: MessageScope = MESSAGE_SCOPE_INVALID
          var operator_tenant: String? = null
          var customer_tenant: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> schema = ProtoAdapter.STRING.decode(reader)
              3 -> majorVersion = ProtoAdapter.INT32.decode(reader)
              4 -> minorVersion = ProtoAdapter.INT32.decode(reader)
              5 -> timestamp = ProtoAdapter.INSTANT.decode(reader)
              6 -> producer = ProducerInfo.ADAPTER.decode(reader)
              7 -> traceId = ProtoAdapter.STRING_VALUE.decode(reader)
              8 -> appIdentifier = AppIdentifier.ADAPTER.decode(reader)
              9 -> payloadType = ProtoAdapter.STRING.decode(reader)
              10 -> experiments.add(Experiment.ADAPTER.decode(reader))
              // An unrecognized scope number, say 7, leaves scope as it was and is stored in
              // unknownFields as a tag-11 varint, so re-encoding emits it again after the known
              // fields.
              11 -> try {
                scope = MessageScope.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              12 -> operator_tenant = ProtoAdapter.STRING.decode(reader)
              13 -> customer_tenant = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable experiments list is handed to the constructor, which keeps an immutable
          // copy.
          return Metadata(
            id = id,
            schema = schema,
            majorVersion = majorVersion,
            minorVersion = minorVersion,
            timestamp = timestamp,
            producer = producer,
            traceId = traceId,
            appIdentifier = appIdentifier,
            payloadType = payloadType,
            experiments = experiments,
            scope = scope,
            operator_tenant = operator_tenant,
            customer_tenant = customer_tenant,
            unknownFields = unknownFields
          )
        }

        // Clears the unknown bytes and passes each present nested value through its own adapter's
        // redact; plain strings and ints are kept, since none of them is marked redacted.
        override fun redact(value: Metadata): Metadata = value.copy(
          timestamp = value.timestamp?.let(ProtoAdapter.INSTANT::redact),
          producer = value.producer?.let(ProducerInfo.ADAPTER::redact),
          traceId = value.traceId?.let(ProtoAdapter.STRING_VALUE::redact),
          appIdentifier = value.appIdentifier?.let(AppIdentifier.ADAPTER::redact),
          experiments = value.experiments.redactElements(Experiment.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed version number for Java serialization of Metadata.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Entry point for serializing an Envelope; tags 1 and 3 are handled by Metadata.ADAPTER and
     * TraceContext.ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Envelope> = object : ProtoAdapter<Envelope>(
      FieldEncoding.LENGTH_DELIMITED, 
      Envelope::class, 
      "type.googleapis.com/common.envelope.v1.Envelope", 
      PROTO_3, 
      null, 
      "common/envelope/v1/envelope.proto"
    ) {
      // For a metadata body of 200 bytes, tag 1 costs one key byte, a two-byte length varint and
      // the 200 bytes, 203 in total.
      override fun encodedSize(value: Envelope): Int {
        var size = value.unknownFields.size
        if (value.metadata != null) size += Metadata.ADAPTER.encodedSizeWithTag(1, value.metadata)
        // ByteString equality compares content, so any zero-length payload counts as empty and is
        // skipped.
        if (value.payload != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2,
            value.payload)
        if (value.trace_context != null) size +=
            TraceContext.ADAPTER.encodedSizeWithTag(3, value.trace_context)
        return size
      }

      // Ascending tag order with unknown bytes last, under the same conditions as encodedSize.
      override fun encode(writer: ProtoWriter, value: Envelope) {
        if (value.metadata != null) Metadata.ADAPTER.encodeWithTag(writer, 1, value.metadata)
        if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2,
            value.payload)
        if (value.trace_context != null) TraceContext.ADAPTER.encodeWithTag(writer, 3,
            value.trace_context)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encoder: unknown bytes, then tags 3, 2 and 1.
      override fun encode(writer: ReverseProtoWriter, value: Envelope) {
        writer.writeBytes(value.unknownFields)
        if (value.trace_context != null) TraceContext.ADAPTER.encodeWithTag(writer, 3,
            value.trace_context)
        if (value.payload != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2,
            value.payload)
        if (value.metadata != null) Metadata.ADAPTER.encodeWithTag(writer, 1, value.metadata)
      }

      // A second tag 1 or tag 3 replaces the earlier nested message rather than merging with it,
      // and a repeated tag 2 keeps only the last payload.
      override fun decode(reader: ProtoReader): Envelope {
        var metadata: Metadata? = null
        var payload: ByteString = ByteString.EMPTY
        var trace_context: TraceContext? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> metadata = Metadata.ADAPTER.decode(reader)
            2 -> payload = ProtoAdapter.BYTES.decode(reader)
            3 -> trace_context = TraceContext.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Envelope(
          metadata = metadata,
          payload = payload,
          trace_context = trace_context,
          unknownFields = unknownFields
        )
      }

      // payload is kept unchanged; only the nested metadata and trace context are redacted, and
      // the unknown bytes are dropped.
      override fun redact(value: Envelope): Envelope = value.copy(
        metadata = value.metadata?.let(Metadata.ADAPTER::redact),
        trace_context = value.trace_context?.let(TraceContext.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of Envelope.
     */
    private const val serialVersionUID: Long = 0L
  }
}
