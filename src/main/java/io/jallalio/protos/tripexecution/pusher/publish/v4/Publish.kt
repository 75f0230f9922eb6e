/*
 * Defines an immutable proto3 message carrying a namespace, producer id and schema, plus an
 * optional correlation id, payload bytes, sequence number and storage deadline, together with the
 * Wire adapter that turns it into bytes and back. Callers build instances directly or through
 * copy, and the companion ADAPTER does all the wire work. encodedSize, the forward encode, the
 * reverse encode and decode all apply the same per-field conditions, so any field that is added or
 * changed has to be handled in all four. Tags this class does not model survive a decode and
 * re-encode in unknownFields.
 */
package io.jallalio.protos.tripexecution.pusher.publish.v4

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import java.time.Instant
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

/**
 * The three plain strings default to empty and are left off the wire when empty. The other four
 * are nullable, so null means absent, while a set value is always written. unknownFields holds the
 * raw bytes of tags that this class does not model.
 */
class Publish(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val namespace: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "producerId"
    )
    val producer_id: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY)
    val schema: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 3,
        jsonName = "correlationId"
    )
    val correlation_id: String? = null,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BYTES_VALUE", schemaIndex = 4)
    val payload: ByteString? = null,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT64_VALUE", schemaIndex = 5, jsonName = "seqNr")
    val seq_nr: Long? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "storedUntil"
    )
    val stored_until: Instant? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Publish, Nothing>(ADAPTER, unknownFields) {

    /**
     * Two messages are equal only when every field and the retained unknown bytes match, so an
     * instance decoded with unknown tags differs from one built with the same fields but none.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Publish) return false
        if (unknownFields != other.unknownFields) return false
        if (namespace != other.namespace) return false
        if (producer_id != other.producer_id) return false
        if (schema != other.schema) return false
        if (correlation_id != other.correlation_id) return false
        if (payload != other.payload) return false
        if (seq_nr != other.seq_nr) return false
        if (stored_until != other.stored_until) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, where 0 means not yet computed. Each
     * field folds in as result * 37 + fieldHash, and null fields add 0. A hash that itself works
     * out to 0 is recomputed on every call, and caching holds only because every field is
     * read-only.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + namespace.hashCode()
            result = result * 37 + producer_id.hashCode()
            result = result * 37 + schema.hashCode()
            result = result * 37 + (correlation_id?.hashCode() ?: 0)
            result = result * 37 + (payload?.hashCode() ?: 0)
            result = result * 37 + (seq_nr?.hashCode() ?: 0)
            result = result * 37 + (stored_until?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * The three plain strings are always listed and passed through sanitize, even when empty,
     * while the nullable fields appear only when set; a seq_nr of 5 adds the entry seq_nr=5 inside
     * Publish{...}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """namespace=${sanitize(namespace)}"""
        result += """producer_id=${sanitize(producer_id)}"""
        result += """schema=${sanitize(schema)}"""
        if (correlation_id != null) result += """correlation_id=$correlation_id"""
        if (payload != null) result += """payload=$payload"""
        if (seq_nr != null) result += """seq_nr=$seq_nr"""
        if (stored_until != null) result += """stored_until=$stored_until"""
        return result.joinToString(prefix = "Publish{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws, so there is no builder path; the HIDDEN level keeps Kotlin callers from
     * seeing it, and copy is the way to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each parameter defaults to this instance's value, so copy(seq_nr = 6) keeps every other
     * field and the unknown bytes and replaces only the sequence number.
     */
    fun copy(
        namespace: String = this.namespace,
        producer_id: String = this.producer_id,
        schema: String = this.schema,
        correlation_id: String? = this.correlation_id,
        payload: ByteString? = this.payload,
        seq_nr: Long? = this.seq_nr,
        stored_until: Instant? = this.stored_until,
        unknownFields: ByteString = this.unknownFields
    ): Publish = Publish(namespace, producer_id, schema, correlation_id, payload, seq_nr, stored_until, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // @JvmField exposes the adapter to Java as a static field. The constructor declares
        // length-delimited encoding, proto3 syntax, the type URL and the source file path that
        // identify this message type.
        @JvmField
        val ADAPTER: ProtoAdapter<Publish> = object : ProtoAdapter<Publish>(
            FieldEncoding.LENGTH_DELIMITED,
            Publish::class,
            "type.googleapis.com/tripexecution.pusher.publish.v4.Publish",
            PROTO_3,
            null,
            "tripexecution/pusher/publish/v4/publish.proto"
        ) {
            // Sums the exact byte count that encode emits, using the same skip conditions, so the
            // two must change together. For example, namespace "ab" with everything else absent
            // gives 0 unknown bytes plus one key byte, one length byte and two content bytes, for
            // a total of 4.
            override fun encodedSize(value: Publish): Int {
                var size = value.unknownFields.size
                if (value.namespace != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.namespace)
                if (value.producer_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.producer_id)
                if (value.schema != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.schema)
                if (value.correlation_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(
                    4,
                    value.correlation_id
                )
                if (value.payload != null) size += ProtoAdapter.BYTES_VALUE.encodedSizeWithTag(5, value.payload)
                if (value.seq_nr != null) size += ProtoAdapter.UINT64_VALUE.encodedSizeWithTag(6, value.seq_nr)
                if (value.stored_until != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(7, value.stored_until)
                return size
            }

            // Writes the fields in ascending tag order, skipping empty strings and nulls, then
            // appends the retained unknown bytes unchanged so that tags this class does not model
            // are written back out.
            override fun encode(writer: ProtoWriter, value: Publish) {
                if (value.namespace != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.namespace)
                if (value.producer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.producer_id)
                if (value.schema != "") ProtoAdapter.STRING.encodeWithTag(writer,
                        3,
                        value.schema
                )
                if (value.correlation_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        4,
                        value.correlation_id
                )
                if (value.payload != null) ProtoAdapter.BYTES_VALUE.encodeWithTag(writer, 5, value.payload)
                if (value.seq_nr != null) ProtoAdapter.UINT64_VALUE.encodeWithTag(writer,
                        6,
                        value.seq_nr
                )
                if (value.stored_until != null) ProtoAdapter.INSTANT.encodeWithTag(writer,
                        7,
                        value.stored_until
                )
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer emits fields back to front.
            override fun encode(writer: ReverseProtoWriter, value: Publish) {
                // Output is prepended, so writing the unknown bytes first and then tags 7 down to
                // 1 gives the same final byte order as the forward encode: fields by ascending
                // tag, followed by the unknown bytes.
                writer.writeBytes(value.unknownFields)
                if (value.stored_until != null) ProtoAdapter.INSTANT.encodeWithTag(writer,
                        7,
                        value.stored_until
                )
                if (value.seq_nr != null) ProtoAdapter.UINT64_VALUE.encodeWithTag(writer,
                        6,
                        value.seq_nr
                )
                if (value.payload != null) ProtoAdapter.BYTES_VALUE.encodeWithTag(writer,
                        5,
                        value.payload
                )
                if (value.correlation_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer,
                        4,
                        value.correlation_id
                )
                if (value.schema != "") ProtoAdapter.STRING.encodeWithTag(writer,
                        3,
                        value.schema
                )
                if (value.producer_id != "") ProtoAdapter.STRING.encodeWithTag(writer,
                        2,
                        value.producer_id
                )
                if (value.namespace != "") ProtoAdapter.STRING.encodeWithTag(writer,
                        1,
                        value.namespace
                )
            }

            // Starts from the proto3 defaults, so fields missing from the input come back as empty
            // strings or null. If a tag appears more than once, the later value overwrites the
            // earlier one.
            override fun decode(reader: ProtoReader): Publish {
                var namespace = ""
                var producer_id = ""
                var schema = ""
                var correlation_id: String? = null
                var payload: ByteString? = null
                var seq_nr: Long? = null
                var stored_until: Instant? = null
                val endMessageToken = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are used up. Any tag other than
                    // 1 to 7 is stored by readUnknownField and later collected by
                    // endMessageAndGetUnknownFields, using the token from beginMessage.
                    when (val nextTag = reader.nextTag()) {
                        -1 -> break
                        1 -> namespace = ProtoAdapter.STRING.decode(reader)
                        2 -> producer_id = ProtoAdapter.STRING.decode(reader)
                        3 -> schema = ProtoAdapter.STRING.decode(reader)
                        4 -> correlation_id = ProtoAdapter.STRING_VALUE.decode(reader)
                        5 -> payload = ProtoAdapter.BYTES_VALUE.decode(reader)
                        6 -> seq_nr = ProtoAdapter.UINT64_VALUE.decode(reader)
                        7 -> stored_until = ProtoAdapter.INSTANT.decode(reader)
                        else -> reader.readUnknownField(nextTag)
                    }
                }
                return Publish(
                    namespace = namespace,
                    producer_id = producer_id,
                    schema = schema,
                    correlation_id = correlation_id,
                    payload = payload,
                    seq_nr = seq_nr,
                    stored_until = stored_until,
                    unknownFields = reader.endMessageAndGetUnknownFields(endMessageToken)
                )
            }

            // Passes each set nullable field through its own adapter's redact and drops all
            // unknown bytes. namespace, producer_id and schema are copied unchanged, and null
            // fields stay null.
            override fun redact(value: Publish): Publish = value.copy(
                correlation_id = value.correlation_id?.let(ProtoAdapter.STRING_VALUE::redact),
                payload = value.payload?.let(ProtoAdapter.BYTES_VALUE::redact),
                seq_nr = value.seq_nr?.let(ProtoAdapter.UINT64_VALUE::redact),
                stored_until = value.stored_until?.let(ProtoAdapter.INSTANT::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
