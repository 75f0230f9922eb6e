/*
 * Models a proto3 cancellation-fee message for the Wire runtime: an optional Instant from which
 * the fee applies, plus a oneof that picks one of three variant messages. Only the basic variant
 * carries data, a Money amount. Each class pairs an immutable value type with a companion
 * ProtoAdapter: callers build or copy values, and the adapter turns them into protobuf bytes and
 * back. The outer adapter hands each variant to that variant's own ADAPTER. Bytes under tags the
 * decoder does not recognise are kept in unknownFields and written back on encode, so a round trip
 * keeps them. The oneof rule is checked in the constructor, so decode and copy both pass through
 * it.
 */
package io.jallalio.protos.trip.fees.pusher.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import java.time.Instant
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Immutable: every field is a val set from a constructor argument, and changes go through copy,
 * which builds a new instance and so runs the oneof check in init again.
 */
class CancellationFeeInfo(
    applicable_from: Instant? = null,
    free: FreeVariant? = null,
    educational: EducationalVariant? = null,
    basic: BasicVariant? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CancellationFeeInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * OMIT_IDENTITY means a null timestamp is not written at all; the adapter below checks for
     * null itself before encoding tag 1.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INSTANT", jsonName = "applicableFrom",
            label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val applicable_from: Instant? = applicable_from

    /**
     * Tags 2 to 4 share oneofName variant; whichever field is non-null tells which case applies,
     * and all three null means no variant was chosen.
     */
    @field:WireField(adapter = "io.jallalio.protos.trip.fees.pusher.v1.CancellationFeeInfo${'$'}FreeVariant#ADAPTER",
            oneofName = "variant", schemaIndex = 1, tag = 2)
    val free: FreeVariant? = free

    @field:WireField(adapter = "io.jallalio.protos.trip.fees.pusher.v1.CancellationFeeInfo${'$'}EducationalVariant#ADAPTER",
            oneofName = "variant", schemaIndex = 2, tag = 3)
    val educational: EducationalVariant? = educational

    @field:WireField(adapter = "io.jallalio.protos.trip.fees.pusher.v1.CancellationFeeInfo${'$'}BasicVariant#ADAPTER",
            oneofName = "variant", schemaIndex = 3, tag = 4)
    val basic: BasicVariant? = basic

    /**
     * Runs on every construction, including decode and copy, and throws IllegalArgumentException
     * when two or more variants are non-null.
     */
    init {
        // The variants form a oneof: at most one of them may be set.
        require(countNonNull(free, educational, basic) <= 1) {
            "At most one of free, educational, basic may be non-null"
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws AssertionError; build values with the
     * constructor or copy instead.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Any argument left out keeps the current value. Switching variants needs the old one passed
     * as null: copy(free = FreeVariant()) on a value that holds basic fails the init check.
     */
    public fun copy(
        applicable_from: Instant? = this.applicable_from,
        free: FreeVariant? = this.free,
        educational: EducationalVariant? = this.educational,
        basic: BasicVariant? = this.basic,
        unknownFields: ByteString = this.unknownFields
    ): CancellationFeeInfo = CancellationFeeInfo(applicable_from, free, educational, basic,
            unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CancellationFeeInfo) return false
        // Unknown fields take part in equality, so two values with the same known fields but
        // different kept bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (applicable_from != other.applicable_from) return false
        if (free != other.free) return false
        if (educational != other.educational) return false
        if (basic != other.basic) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class field, and 0 means not yet computed, so a hash that
        // comes out as 0 is recomputed on every call. Int arithmetic wraps on overflow.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, or 0 for null. With an
            // unknownFields hash of 1 and only free set, with hash 5, the result goes 37, then
            // 37*37+5=1374, then 50838, then 1881006.
            result = result * 37 + (applicable_from?.hashCode() ?: 0)
            result = result * 37 + (free?.hashCode() ?: 0)
            result = result * 37 + (educational?.hashCode() ?: 0)
            result = result * 37 + (basic?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so a value with nothing set prints as
     * CancellationFeeInfo{}; unknownFields never appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (applicable_from != null) result += """applicable_from=$applicable_from"""
        if (free != null) result += """free=$free"""
        if (educational != null) result += """educational=$educational"""
        if (basic != null) result += """basic=$basic"""
        return result.joinToString(prefix = "CancellationFeeInfo{", separator = ", ", postfix = "}")
    }

    public companion object {
        /**
         * The adapter is the single entry point for encoding, decoding and redaction, and every
         * Message instance keeps a reference to it. The type URL names this message when it is
         * packed into a google.protobuf.Any.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<CancellationFeeInfo> = object : ProtoAdapter<CancellationFeeInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            CancellationFeeInfo::class, 
            "type.googleapis.com/trip.fees.pusher.v1.CancellationFeeInfo", 
            PROTO_3, 
            null, 
            "trip/fees/pusher/v1/cancellationfeeinfo.proto"
        ) {
            // The size is the sum of each present field's key, length prefix and body, plus the
            // kept unknown bytes. For example, free set with no unknown fields of its own encodes
            // to zero bytes, so tag 2 costs one key byte plus one length byte of 0, giving 2. The
            // empty variant still takes up bytes, so its presence survives decoding.
            override fun encodedSize(`value`: CancellationFeeInfo): Int {
                var size = value.unknownFields.size
                size += if (value.applicable_from != null) ProtoAdapter.INSTANT.encodedSizeWithTag(1,
                        value.applicable_from) else 0
                // The variant adapters are called even for null fields. Wire's encodedSizeWithTag
                // gives 0 for a null value and encodeWithTag writes nothing for one, so only the
                // chosen variant adds bytes.
                size += FreeVariant.ADAPTER.encodedSizeWithTag(2, value.free)
                size += EducationalVariant.ADAPTER.encodedSizeWithTag(3, value.educational)
                size += BasicVariant.ADAPTER.encodedSizeWithTag(4, value.basic)
                return size
            }

            // The forward writer emits fields in tag order 1 to 4 and appends unknown fields last,
            // matching what encodedSize counts.
            override fun encode(writer: ProtoWriter, `value`: CancellationFeeInfo) {
                if (value.applicable_from != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1,
                        value.applicable_from)
                FreeVariant.ADAPTER.encodeWithTag(writer, 2, value.free)
                EducationalVariant.ADAPTER.encodeWithTag(writer, 3, value.educational)
                BasicVariant.ADAPTER.encodeWithTag(writer, 4, value.basic)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order, unknown fields first and tag 1 last, to produce the same bytes as the forward
            // encoder. A new field has to go in at the mirrored position in both encode methods.
            override fun encode(writer: ReverseProtoWriter, `value`: CancellationFeeInfo) {
                writer.writeBytes(value.unknownFields)
                BasicVariant.ADAPTER.encodeWithTag(writer, 4, value.basic)
                EducationalVariant.ADAPTER.encodeWithTag(writer, 3, value.educational)
                FreeVariant.ADAPTER.encodeWithTag(writer, 2, value.free)
                if (value.applicable_from != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1,
                        value.applicable_from)
            }

            // Reads fields until this message ends. A tag seen twice keeps only the later value,
            // because each branch replaces the variable. A stream carrying two different variant
            // tags, say 2 and 4, sets both locals, and the constructor call then throws
            // IllegalArgumentException.
            override fun decode(reader: ProtoReader): CancellationFeeInfo {
                var applicable_from: Instant? = null
                var free: FreeVariant? = null
                var educational: EducationalVariant? = null
                var basic: BasicVariant? = null
                val token = reader.beginMessage()
                var tag: Int 
                // nextTag returns -1 once the bytes of this message are used up. Any unhandled tag
                // goes to readUnknownField, which stores its bytes for
                // endMessageAndGetUnknownFields.
                while ((reader.nextTag().also { tag = it }) != -1) {
                    when (tag) {
                        1 -> applicable_from = ProtoAdapter.INSTANT.decode(reader)
                        2 -> free = FreeVariant.ADAPTER.decode(reader)
                        3 -> educational = EducationalVariant.ADAPTER.decode(reader)
                        4 -> basic = BasicVariant.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Must come after the loop: it closes the scope that beginMessage opened with the
                // same token and returns the unknown bytes gathered inside it.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return CancellationFeeInfo(
                    applicable_from = applicable_from,
                    free = free,
                    educational = educational,
                    basic = basic,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy without unknown fields, passing each present nested value through its
            // own adapter's redact; null fields stay null.
            override fun redact(`value`: CancellationFeeInfo): CancellationFeeInfo = value.copy(
                applicable_from = value.applicable_from?.let { ProtoAdapter.INSTANT.redact(it) },
                free = value.free?.let { FreeVariant.ADAPTER.redact(it) },
                educational = value.educational?.let { EducationalVariant.ADAPTER.redact(it) },
                basic = value.basic?.let { BasicVariant.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY)
        }

        /**
         * Fixes the Java serialization version of this class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }

    /**
     * The only variant with data: an optional Money amount under tag 1. It uses the same encode,
     * decode and hashing scheme as the outer message.
     */
    public class BasicVariant(
        amount: Money? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<BasicVariant, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(adapter = "io.jallalio.protos.trip.fees.pusher.v1.Money#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
        /**
         * Null means no amount; it is left out of the encoding rather than written as an empty
         * message.
         */
        val amount: Money? = amount

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop " +
                "build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public fun copy(amount: Money? = this.amount, unknownFields: ByteString =
                this.unknownFields): BasicVariant = BasicVariant(amount, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is BasicVariant) return false
            if (unknownFields != other.unknownFields) return false
            if (amount != other.amount) return false
            return true
        }

        /**
         * Cached like the outer hash: with an unknownFields hash of 1 and an amount hash of 5, the
         * result is 1*37+5=42, stored for later calls.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (amount?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (amount != null) result += """amount=$amount"""
            return result.joinToString(prefix = "BasicVariant{", separator = ", ", postfix = "}")
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<BasicVariant> = object : ProtoAdapter<BasicVariant>(
                FieldEncoding.LENGTH_DELIMITED, 
                BasicVariant::class, 
                "type.googleapis.com/trip.fees.pusher.v1.CancellationFeeInfo.BasicVariant", 
                PROTO_3, 
                null, 
                "trip/fees/pusher/v1/cancellationfeeinfo.proto"
            ) {
                override fun encodedSize(`value`: BasicVariant): Int {
                    var size = value.unknownFields.size
                    // For example, an amount whose own encoding is 3 bytes costs 5 here: one key
                    // byte for tag 1, one length byte, then the 3 body bytes.
                    size += if (value.amount != null) Money.ADAPTER.encodedSizeWithTag(1, value.amount)
                            else 0
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: BasicVariant) {
                    if (value.amount != null) Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order again: the unknown bytes are written first so that in the output
                // they end up after the amount.
                override fun encode(writer: ReverseProtoWriter, `value`: BasicVariant) {
                    writer.writeBytes(value.unknownFields)
                    if (value.amount != null) Money.ADAPTER.encodeWithTag(writer, 1, value.amount)
                }

                override fun decode(reader: ProtoReader): BasicVariant {
                    var amount: Money? = null
                    val token = reader.beginMessage()
                    var tag: Int 
                    while ((reader.nextTag().also { tag = it }) != -1) {
                        when (tag) {
                            // Money.ADAPTER reads the length-delimited body; if tag 1 repeats,
                            // only the last amount is kept.
                            1 -> amount = Money.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return BasicVariant(
                        amount = amount,
                        unknownFields = unknownFields
                    )
                }

                // Drops unknown fields and redacts the amount through Money's adapter, keeping
                // null as null.
                override fun redact(`value`: BasicVariant): BasicVariant = value.copy(
                    amount = value.amount?.let { Money.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Has no fields of its own. Its only state is unknownFields, so it works as a marker whose
     * presence in the outer oneof selects the educational case.
     */
    public class EducationalVariant(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<EducationalVariant, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop " +
                "build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public fun copy(unknownFields: ByteString = this.unknownFields): EducationalVariant =
                EducationalVariant(unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is EducationalVariant) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Not cached, unlike the other hashes; it is just the hash of the kept bytes. Every
         * instance with empty unknownFields therefore hashes and compares equal to every other.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        /**
         * Always prints EducationalVariant{}, since unknownFields are never shown.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "EducationalVariant{", separator = ", ", postfix =
                    "}")
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<EducationalVariant> = object : ProtoAdapter<EducationalVariant>(
                FieldEncoding.LENGTH_DELIMITED, 
                EducationalVariant::class, 
                "type.googleapis.com/trip.fees.pusher.v1.CancellationFeeInfo.EducationalVariant", 
                PROTO_3, 
                null, 
                "trip/fees/pusher/v1/cancellationfeeinfo.proto"
            ) {
                // Only kept unknown bytes count. With none the size is 0, which the outer adapter
                // still wraps in a key and a zero length.
                override fun encodedSize(`value`: EducationalVariant): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: EducationalVariant) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: EducationalVariant) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): EducationalVariant {
                    val token = reader.beginMessage()
                    var tag: Int 
                    // No tag is known inside this message, so each one is kept in unknownFields
                    // rather than dropped.
                    while ((reader.nextTag().also { tag = it }) != -1) {
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return EducationalVariant(
                        unknownFields = unknownFields
                    )
                }

                // Redaction leaves an empty instance, since there are no known fields to redact.
                override fun redact(`value`: EducationalVariant): EducationalVariant = value.copy(
                    unknownFields = ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Same shape as EducationalVariant: no fields, only unknownFields, and its presence under tag
     * 2 selects the free case.
     */
    public class FreeVariant(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FreeVariant, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        public override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop " +
                "build; see https://square.github.io/wire/wire_compiler/#kotlin")

        public fun copy(unknownFields: ByteString = this.unknownFields): FreeVariant =
                FreeVariant(unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FreeVariant) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String {
            val result = mutableListOf<String>()
            return result.joinToString(prefix = "FreeVariant{", separator = ", ", postfix = "}")
        }

        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<FreeVariant> = object : ProtoAdapter<FreeVariant>(
                FieldEncoding.LENGTH_DELIMITED, 
                FreeVariant::class, 
                "type.googleapis.com/trip.fees.pusher.v1.CancellationFeeInfo.FreeVariant", 
                PROTO_3, 
                null, 
                "trip/fees/pusher/v1/cancellationfeeinfo.proto"
            ) {
                override fun encodedSize(`value`: FreeVariant): Int {
                    var size = value.unknownFields.size
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: FreeVariant) {
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: FreeVariant) {
                    writer.writeBytes(value.unknownFields)
                }

                // As with the educational variant, no tag is known, so the loop only gathers
                // unknown bytes.
                override fun decode(reader: ProtoReader): FreeVariant {
                    val token = reader.beginMessage()
                    var tag: Int 
                    while ((reader.nextTag().also { tag = it }) != -1) {
                        when (tag) {
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return FreeVariant(
                        unknownFields = unknownFields
                    )
                }

                // A redacted free variant is always empty and so encodes to 0 bytes of its own.
                override fun redact(`value`: FreeVariant): FreeVariant = value.copy(
                    unknownFields = ByteString.EMPTY)
            }

            private const val serialVersionUID: Long = 0L
        }
    }
}
