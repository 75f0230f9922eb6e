/*
 * Defines a message holding the oneof type: a ProgressMission, a BinaryMission, or neither, along
 * with its Wire adapter. The constructor rejects an instance with both set, so copy and decode are
 * checked as well. Each nested message is sized, written, read and redacted through its own type's
 * adapter. Equality and the cached hash cover both cases plus retained unknown bytes.
 */
package io.jallalio.protos.customer.moiamissions.http.v2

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
 * Holds at most one of a progress mission or a binary mission.
 */
class Mission(
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.customer.moiamissions.http.v2.ProgressMission#ADAPTER",
        jsonName = "progressMission",
        oneofName = "type",
        schemaIndex = 0,
    )
    public val progress_mission: ProgressMission? = null,
    @field:WireField(
        tag = 2,
        adapter = "io.jallalio.protos.customer.moiamissions.http.v2.BinaryMission#ADAPTER",
        jsonName = "binaryMission",
        oneofName = "type",
        schemaIndex = 1,
    )
    public val binary_mission: BinaryMission? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Mission, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError. Callers change instances with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * require throws IllegalArgumentException when both cases are non-null. Because copy and
     * decode both build through this constructor, a copy that sets one case must pass null for the
     * other.
     */
    init {
        require(countNonNull(progress_mission, binary_mission) <= 1) {
                "At most one of progress_mission, binary_mission may be non-null" }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Mission) return false
        if (unknownFields != other.unknownFields) return false
        if (progress_mission != other.progress_mission) return false
        if (binary_mission != other.binary_mission) return false
        return true
    }

    /**
     * A null case adds 0 before the multiply-by-37 step. A stored hash of zero is recomputed on
     * each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (progress_mission?.hashCode() ?: 0)
            result = result * 37 + (binary_mission?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only the case that is set is listed, so an empty Mission prints as Mission{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (progress_mission != null) result += """progress_mission=$progress_mission"""
        if (binary_mission != null) result += """binary_mission=$binary_mission"""
        return result.joinToString(prefix = "Mission{", separator = ", ", postfix = "}")
    }

    public fun copy(
        progress_mission: ProgressMission? = this.progress_mission,
        binary_mission: BinaryMission? = this.binary_mission,
        unknownFields: ByteString = this.unknownFields,
    ): Mission = Mission(progress_mission, binary_mission, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Mission> = object : ProtoAdapter<Mission>(
            FieldEncoding.LENGTH_DELIMITED, 
            Mission::class, 
            "type.googleapis.com/customer.moiamissions.http.v2.Mission", 
            Syntax.PROTO_3, 
            null, 
            "customer/moiamissions/http/v2/http.proto"
        ) {
            override fun encodedSize(`value`: Mission): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag adds 0 for a null value, so only the set case counts. Unlike
                // the error message, no default check is needed, because absence is null.
                size += ProgressMission.ADAPTER.encodedSizeWithTag(1, value.progress_mission)
                size += BinaryMission.ADAPTER.encodedSizeWithTag(2, value.binary_mission)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: Mission) {
                // encodeWithTag writes nothing for null, so at most one nested message is emitted,
                // followed by the unknown bytes.
                ProgressMission.ADAPTER.encodeWithTag(writer, 1, value.progress_mission)
                BinaryMission.ADAPTER.encodeWithTag(writer, 2, value.binary_mission)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: Mission) {
                writer.writeBytes(value.unknownFields)
                BinaryMission.ADAPTER.encodeWithTag(writer, 2, value.binary_mission)
                // The reverse writer needs the steps in the opposite order, so tag 1 still ends up
                // first in the output.
                ProgressMission.ADAPTER.encodeWithTag(writer, 1, value.progress_mission)
            }

            // Each tag overwrites its variable instead of merging. If the input carries both tags,
            // both variables are set and the constructor throws IllegalArgumentException.
            override fun decode(reader: ProtoReader): Mission {
                var progress_mission: ProgressMission? = null
                var binary_mission: BinaryMission? = null
                val token = reader.beginMessage()
                loop@ while (true) {
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break@loop
                        1 -> progress_mission = ProgressMission.ADAPTER.decode(reader)
                        2 -> binary_mission = BinaryMission.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return Mission(
                    progress_mission = progress_mission,
                    binary_mission = binary_mission,
                    unknownFields = unknownFields,
                )
            }

            // Unlike the error message's redaction, this descends into whichever case is set and
            // applies that type's own redaction. It also drops this message's unknown bytes.
            override fun redact(`value`: Mission): Mission = value.copy(
                progress_mission = value.progress_mission?.let(ProgressMission.ADAPTER::redact),
                binary_mission = value.binary_mission?.let(BinaryMission.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
