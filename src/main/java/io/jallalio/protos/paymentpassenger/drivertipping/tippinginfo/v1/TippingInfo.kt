/*
 * Defines a proto3 tipping record for one trip as Wire messages. TippingInfo holds a trip id and
 * at most one of two nested states: a prepared offer, or the customer's recorded action.
 * TippingPrepared in turn holds at most one of two option kinds. Each message class has a
 * companion ADAPTER that sizes, encodes (forward and reverse), decodes and redacts it, handing
 * nested fields to the nested types' adapters and the action to the TippingAction enum adapter.
 * Tags an adapter does not recognise are kept in unknownFields, count in equality and hashing, and
 * are written back on encode, so such data round-trips unchanged.
 */
package io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1

import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField


import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

/**
 * The tipping offer info for customer
 */
class TippingInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "tripId",
        schemaIndex = 0
    )
    val trip_id: String = "",
    /**
     * Tipping prepared data
     */
    prepared: TippingPrepared? = null,
    considered: TippingConsidered? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TippingInfo, Nothing>(
    ADAPTER,
    unknownFields
) {
    /**
     * Member of the info one-of, under tag 2. Unlike trip_id it has no identity label, so any
     * non-null value is encoded with its tag, even one holding only defaults. That tag is what
     * tells a reader which case is selected.
     */
    @field:WireField(
        tag = 2,
        adapter =
            "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.TippingInfo${'$'}TippingPrepared#ADAPTER",
        oneofName = "info",
        schemaIndex = 1
    )
    val prepared: TippingPrepared? = prepared

    @field:WireField(
        tag = 3,
        adapter =
            "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.TippingInfo${'$'}TippingConsidered#ADAPTER",
        oneofName = "info",
        schemaIndex = 2
    )
    /**
     * Second member of the info one-of, under tag 3. It follows the same presence rule as
     * prepared.
     */
    val considered: TippingConsidered? = considered

    /**
     * Enforces the one-of at construction: if prepared and considered are both non-null, require
     * throws IllegalArgumentException. The constructor, copy and decode all pass through here.
     */
    init {
        require(
            countNonNull(
                prepared,
                considered
            ) <= 1
        ) { "At most one of prepared, considered may be non-null" }
    }

    /**
     * Builds a fresh instance, so the one-of check runs again. On a value whose considered is set,
     * copy(prepared = p) throws unless considered = null is passed as well.
     */
    fun copy(
        trip_id: String = this.trip_id,
        prepared: TippingPrepared? = this.prepared,
        considered: TippingConsidered? = this.considered,
        unknownFields: ByteString = this.unknownFields
    ): TippingInfo = TippingInfo(trip_id, prepared, considered, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TippingInfo) return false
        // Unknown fields are compared before the declared fields, so two messages that differ only
        // in preserved unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (trip_id != other.trip_id) return false
        if (prepared != other.prepared) return false
        if (considered != other.considered) return false
        return true
    }

    override fun hashCode(): Int {
        // Caches the result in the hashCode field inherited from Message, where 0 means not yet
        // computed. A message whose hash really is 0 is therefore recomputed on every call. The
        // cache relies on every field being immutable.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds the fields with multiplier 37. For example, if unknownFields hashed to 1 and
            // trip_id to 2, the result is 1*37+2 = 39. Two null one-of fields then give 39*37 =
            // 1443 and 1443*37 = 53391.
            result = result * 37 + trip_id.hashCode()
            result = result * 37 + (prepared?.hashCode() ?: 0)
            result = result * 37 + (considered?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // trip_id is always printed, even when empty, and goes through sanitize. One-of fields
        // appear only when set, using their own toString.
        result += """trip_id=${sanitize(trip_id)}"""
        if (prepared != null) result += """prepared=$prepared"""
        if (considered != null) result += """considered=$considered"""
        return result.joinToString(
            prefix = "TippingInfo{",
            separator = ", ",
            postfix = "}"
        )
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Builders are not available. This hidden override throws AssertionError on any call, so use
     * the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Prepared offer. It holds a service area id and a base amount, both marked deprecated but
     * still encoded, decoded and compared. It also holds at most one of absolute or relative
     * tipping options.
     */
    class TippingPrepared(
        @Deprecated(message = """service_area_uuid is deprecated""")
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "serviceAreaUuid",
            schemaIndex = 0
        )
        val service_area_uuid: String = "",
        @Deprecated(message = """base_amount is deprecated""")
        @field:WireField(
            tag = 2,
            adapter =
                "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.Money#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "baseAmount",
            schemaIndex = 1
        )
        val base_amount: Money? = null,
        absolute: AbsoluteTippingOptions? = null,
        relative: RelativeTippingOptions? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TippingPrepared, Nothing>(
        ADAPTER,
        unknownFields
    ) {
        // Member of the tipping_options one-of, under tag 3. Like TippingInfo's one-of fields, it
        // is written whenever it is non-null.
        @field:WireField(
            tag = 3,
            adapter =
                "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.AbsoluteTippingOptions#ADAPTER",
            oneofName = "tipping_options",
            schemaIndex = 2
        )
        val absolute: AbsoluteTippingOptions? = absolute

        @field:WireField(
            tag = 4,
            adapter =
                "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.RelativeTippingOptions#ADAPTER",
            oneofName = "tipping_options",
            schemaIndex = 3
        )
        val relative: RelativeTippingOptions? = relative

        // Same at-most-one rule as in TippingInfo, applied to absolute and relative, and likewise
        // throwing IllegalArgumentException.
        init {
            require(
                countNonNull(
                    absolute,
                    relative
                ) <= 1
            ) { "At most one of absolute, relative may be non-null" }
        }

        // Runs the one-of check again. To switch from absolute to relative options, pass absolute
        // = null together with the new relative.
        fun copy(
            service_area_uuid: String = this.service_area_uuid,
            base_amount: Money? = this.base_amount,
            absolute: AbsoluteTippingOptions? = this.absolute,
            relative: RelativeTippingOptions? = this.relative,
            unknownFields: ByteString = this.unknownFields
        ): TippingPrepared = TippingPrepared(
            service_area_uuid,
            base_amount,
            absolute,
            relative,
            unknownFields
        )

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TippingPrepared) return false
            if (unknownFields != other.unknownFields) return false
            if (service_area_uuid != other.service_area_uuid) return false
            if (base_amount != other.base_amount) return false
            if (absolute != other.absolute) return false
            if (relative != other.relative) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Same cached 37-multiplier fold as TippingInfo.hashCode, taken over the four
                // fields in declaration order after unknownFields.
                result = result * 37 + service_area_uuid.hashCode()
                result = result * 37 + (base_amount?.hashCode() ?: 0)
                result = result * 37 + (absolute?.hashCode() ?: 0)
                result = result * 37 + (relative?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result +=
                """service_area_uuid=${sanitize(service_area_uuid)}"""
            // base_amount is shown only when non-null, while service_area_uuid is always shown,
            // even when empty.
            if (base_amount != null) result +=
                """base_amount=$base_amount"""
            if (absolute != null) result += """absolute=$absolute"""
            if (relative != null) result += """relative=$relative"""
            return result.joinToString(
                prefix = "TippingPrepared{",
                separator = ", ",
                postfix = "}"
            )
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            // Treats this message as a length-delimited embedded field. The null argument means
            // message types have no identity value, so presence is decided by null versus
            // non-null.
            @JvmField
            val ADAPTER: ProtoAdapter<TippingPrepared> = object :
                ProtoAdapter<TippingPrepared>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TippingPrepared::class,
                    "type.googleapis.com/paymentpassenger.drivertipping.tippinginfo.v1.TippingInfo.TippingPrepared",
                    Syntax.PROTO_3,
                    null,
                    "paymentpassenger/drivertipping/tippinginfo/v1/tipping_info.proto"
                ) {
                override fun encodedSize(value: TippingPrepared): Int {
                    // Starts from the raw unknown bytes and adds each present field with its tag
                    // prefix. The forward writer uses this number as the length prefix of an
                    // embedded message, so it must match what encode writes byte for byte.
                    var size = value.unknownFields.size
                    // Empty string and null are proto3 defaults and are skipped at no cost. A
                    // 3-character ASCII id adds 1 tag byte, 1 length byte and 3 data bytes, which
                    // is 5.
                    if (value.service_area_uuid != "") size +=
                        ProtoAdapter.STRING.encodedSizeWithTag(
                            1,
                            value.service_area_uuid
                        )
                    if (value.base_amount != null) size +=
                        Money.ADAPTER.encodedSizeWithTag(
                            2,
                            value.base_amount
                        )
                    // One-of fields are added with no null check. For null, encodedSizeWithTag
                    // gives 0; for a non-null value it counts tag, length and body, even when the
                    // body is empty.
                    size += AbsoluteTippingOptions.ADAPTER.encodedSizeWithTag(
                        3,
                        value.absolute
                    )
                    size += RelativeTippingOptions.ADAPTER.encodedSizeWithTag(
                        4,
                        value.relative
                    )
                    return size
                }

                override fun encode(
                    writer: ProtoWriter,
                    value: TippingPrepared
                ) {
                    // Writes fields in ascending tag order with unknown fields last, the same
                    // order in which encodedSize counted them.
                    if (value.service_area_uuid != "")
                        ProtoAdapter.STRING.encodeWithTag(
                            writer,
                            1,
                            value.service_area_uuid
                        )
                    if (value.base_amount != null)
                        Money.ADAPTER.encodeWithTag(
                            writer,
                            2,
                            value.base_amount
                        )
                    // The adapter writes nothing for null. A set but empty options message still
                    // gets its tag and a zero length, which keeps the one-of case visible to
                    // readers.
                    AbsoluteTippingOptions.ADAPTER.encodeWithTag(
                        writer,
                        3,
                        value.absolute
                    )
                    RelativeTippingOptions.ADAPTER.encodeWithTag(
                        writer,
                        4,
                        value.relative
                    )
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so this writes in exact
                // reverse: unknown fields first and tag 1 last. The resulting bytes match the
                // forward encode.
                override fun encode(writer: ReverseProtoWriter,
                                    value: TippingPrepared) {
                    writer.writeBytes(value.unknownFields)
                    RelativeTippingOptions.ADAPTER.encodeWithTag(
                        writer,
                        4,
                        value.relative
                    )
                    AbsoluteTippingOptions.ADAPTER.encodeWithTag(
                        writer,
                        3,
                        value.absolute
                    )
                    if (value.base_amount != null)
                        Money.ADAPTER.encodeWithTag(
                            writer,
                            2,
                            value.base_amount
                        )
                    if (value.service_area_uuid != "")
                        ProtoAdapter.STRING.encodeWithTag(
                            writer,
                            1,
                            value.service_area_uuid
                        )
                }

                // Every field starts at its proto3 default, and tags are read until nextTag
                // returns -1. A repeated tag overwrites the earlier value, and any tag outside 1
                // to 4 is set aside by readUnknownField.
                override fun decode(reader: ProtoReader): TippingPrepared {
                    // service_area_uuid is declared deprecated; the suppression lets the decoder
                    // still fill it from tag 1.
                    @Suppress("DEPRECATION")
                    var service_area_uuid: String = ""
                    var base_amount: Money? = null
                    var absolute: AbsoluteTippingOptions? = null
                    var relative: RelativeTippingOptions? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> service_area_uuid =
                                ProtoAdapter.STRING.decode(reader)
                            2 -> base_amount = Money.ADAPTER.decode(reader)
                            // Input that carries both tag 3 and tag 4 sets both variables, so the
                            // constructor below rejects it with IllegalArgumentException.
                            3 -> absolute =
                                AbsoluteTippingOptions.ADAPTER.decode(reader)
                            4 -> relative =
                                RelativeTippingOptions.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // endMessageAndGetUnknownFields must be called after the loop. It closes the
                    // message opened with token and returns the bytes that readUnknownField
                    // collected.
                    return TippingPrepared(
                        service_area_uuid = service_area_uuid,
                        base_amount = base_amount,
                        absolute = absolute,
                        relative = relative,
                        unknownFields =
                            reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Empties unknownFields and passes each nested message through its own adapter's
                // redact. service_area_uuid is kept unchanged, since no field annotation here
                // requests removal.
                @Suppress("DEPRECATION")
                override fun redact(value: TippingPrepared): TippingPrepared =
                    value.copy(
                        base_amount = value.base_amount?.let {
                            Money.ADAPTER.redact(value = it)
                        },
                        absolute = value.absolute?.let {
                            AbsoluteTippingOptions.ADAPTER.redact(value = it)
                        },
                        relative = value.relative?.let {
                            RelativeTippingOptions.ADAPTER.redact(value = it)
                        },
                        unknownFields = ByteString.EMPTY
                    )
            }

            // Fixed serial version used when the message goes through Java serialization.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Records the customer's response to an offer as a single enum field. Its default,
     * TIPPING_ACTION_INVALID, is never written to the wire.
     */
    class TippingConsidered(
        @field:WireField(
            tag = 1,
            adapter =
                "io.jallalio.protos.paymentpassenger.drivertipping.tippinginfo.v1.TippingInfo${'$'}TippingAction#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val action: TippingAction = TippingAction.TIPPING_ACTION_INVALID,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TippingConsidered, Nothing>(
        ADAPTER,
        unknownFields
    ) {
        /**
         * There is no one-of here, so any combination of arguments is accepted.
         */
        fun copy(action: TippingAction = this.action, unknownFields:
        ByteString = this.unknownFields): TippingConsidered =
            TippingConsidered(action, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is TippingConsidered) return false
            if (unknownFields != other.unknownFields) return false
            if (action != other.action) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Enum hash codes are identity-based on the JVM, so this cached hash is consistent
                // within one process but not across runs.
                result = result * 37 + action.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // action is always printed by its constant name, including TIPPING_ACTION_INVALID.
            result += """action=$action"""
            return result.joinToString(
                prefix = "TippingConsidered{",
                separator = ", ",
                postfix = "}"
            )
        }

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TippingConsidered> = object :
                ProtoAdapter<TippingConsidered>(
                    FieldEncoding.LENGTH_DELIMITED,
                    TippingConsidered::class,
                    "type.googleapis.com/paymentpassenger.drivertipping.tippinginfo.v1.TippingInfo.TippingConsidered",
                    Syntax.PROTO_3,
                    null,
                    "paymentpassenger/drivertipping/tippinginfo/v1/tipping_info.proto"
                ) {
                override fun encodedSize(value: TippingConsidered): Int {
                    var size = value.unknownFields.size
                    // INVALID (number 0) is omitted. TIPPED adds 1 tag byte plus a 1-byte varint,
                    // which is 2 bytes.
                    if (value.action !=
                        TippingAction.TIPPING_ACTION_INVALID
                    ) size +=
                        TippingAction.ADAPTER.encodedSizeWithTag(
                            1,
                            value.action
                        )
                    return size
                }

                override fun encode(
                    writer: ProtoWriter,
                    value: TippingConsidered
                ) {
                    if (value.action !=
                        TippingAction.TIPPING_ACTION_INVALID
                    )
                        TippingAction.ADAPTER.encodeWithTag(
                            writer,
                            1,
                            value.action
                        )
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter,
                                    value: TippingConsidered) {
                    // Reverse order again: unknown fields first, then action, matching the forward
                    // layout once the buffer is read front to back.
                    writer.writeBytes(value.unknownFields)
                    if (value.action !=
                        TippingAction.TIPPING_ACTION_INVALID
                    )
                        TippingAction.ADAPTER.encodeWithTag(
                            writer,
                            1,
                            value.action
                        )
                }

                override fun decode(reader: ProtoReader):
                        TippingConsidered {
                    // Stays INVALID when tag 1 is absent from the input.
                    var action: TippingAction =
                        TippingAction.TIPPING_ACTION_INVALID
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            // A number that fromValue does not know, such as 7, raises
                            // EnumConstantNotFoundException. The number is then kept as an unknown
                            // varint under tag 1 and action keeps its previous value. Because
                            // INVALID is skipped on encode, the 7 is written back only from
                            // unknownFields.
                            1 -> try {
                                action =
                                    TippingAction.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(
                                    tag = tag,
                                    fieldEncoding = FieldEncoding.VARINT,
                                    value = e.value.toLong()
                                )
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return TippingConsidered(
                        action = action,
                        unknownFields =
                            reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Clears only the unknown fields. An unrecognised action number held there is
                // dropped, while action itself is left as it is.
                override fun redact(value: TippingConsidered):
                        TippingConsidered = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Wire enum whose value is the proto field number. fromValue is the only mapping from numbers
     * back to constants.
     */
    enum class TippingAction(
        override val `value`: Int
    ) : WireEnum {
        /**
         * Number 0 is the proto3 default and the identity passed to the adapter below, which is
         * why every encoder here skips it.
         */
        TIPPING_ACTION_INVALID(0),
        /**
         * The indicate that the customer tipped following the offer
         */
        TIPPING_ACTION_TIPPED(1),
        /**
         * The indicate that the customer did not tipped following the offer
         */
        TIPPING_ACTION_DISMISSED(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<TippingAction> =
                object : EnumAdapter<TippingAction>(
                    TippingAction::class,
                    Syntax.PROTO_3,
                    TIPPING_ACTION_INVALID
                ) {
                    // EnumAdapter calls this while decoding. A null result makes it throw
                    // EnumConstantNotFoundException, which TippingConsidered's decoder catches.
                    override fun fromValue(value: Int): TippingAction? =
                        TippingAction.fromValue(value)
                }

            /**
             * Returns null for any number other than 0, 1 or 2; for example, fromValue(3) is null.
             * A new constant needs a matching branch here, or it will decode as unknown.
             */
            @JvmStatic
            fun fromValue(value: Int): TippingAction? = when (value) {
                0 -> TippingAction.TIPPING_ACTION_INVALID
                1 -> TippingAction.TIPPING_ACTION_TIPPED
                2 -> TippingAction.TIPPING_ACTION_DISMISSED
                else -> null
            }
        }
    }

    companion object {
        /**
         * Top-level adapter. It uses the same length-delimited encoding and null identity as the
         * nested message adapters.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TippingInfo> = object :
            ProtoAdapter<TippingInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                TippingInfo::class,
                "type.googleapis.com/paymentpassenger.drivertipping.tippinginfo.v1.TippingInfo",
                Syntax.PROTO_3,
                null,
                "paymentpassenger/drivertipping/tippinginfo/v1/tipping_info.proto"
            ) {
            override fun encodedSize(value: TippingInfo): Int {
                var size = value.unknownFields.size
                // Worked size: a 10-character ASCII trip_id adds 1 + 1 + 10 = 12 bytes. A set
                // considered holding TIPPED adds 1 tag byte, 1 length byte and its 2-byte body,
                // which is 4 more.
                if (value.trip_id != "") size +=
                    ProtoAdapter.STRING.encodedSizeWithTag(
                        1,
                        value.trip_id
                    )
                // Passing null contributes 0, while a non-null prepared is counted even when all
                // of its own fields are defaults.
                size += TippingPrepared.ADAPTER.encodedSizeWithTag(
                    2, value.prepared
                )
                size += TippingConsidered.ADAPTER.encodedSizeWithTag(
                    3, value.considered
                )
                return size
            }

            override fun encode(
                writer: ProtoWriter,
                value: TippingInfo
            ) {
                // Forward order is tag 1, 2, 3 and then unknown fields. The one-of calls need no
                // null check because the adapter writes nothing for null.
                if (value.trip_id != "")
                    ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        1,
                        value.trip_id
                    )
                TippingPrepared.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.prepared
                )
                TippingConsidered.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.considered
                )
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter,
                                value: TippingInfo) {
                // Reverse writer: unknown fields first and trip_id last, which yields the same
                // bytes as the forward encode.
                writer.writeBytes(value.unknownFields)
                TippingConsidered.ADAPTER.encodeWithTag(
                    writer,
                    3, value.considered
                )
                TippingPrepared.ADAPTER.encodeWithTag(
                    writer,
                    2, value.prepared
                )
                if (value.trip_id != "")
                    ProtoAdapter.STRING.encodeWithTag(
                        writer,
                        1,
                        value.trip_id
                    )
            }

            // Same loop as the nested decoders. A second tag 2 replaces the earlier prepared
            // rather than merging into it. Input holding both tag 2 and tag 3 reaches the
            // constructor with both set and is rejected by the one-of check.
            override fun decode(reader: ProtoReader): TippingInfo {
                var trip_id: String = ""
                var prepared: TippingPrepared? = null
                var considered: TippingConsidered? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> trip_id = ProtoAdapter.STRING.decode(reader)
                        2 -> prepared =
                            TippingPrepared.ADAPTER.decode(reader)
                        3 -> considered =
                            TippingConsidered.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unknown fields are gathered only after the loop ends, closing the message opened
                // with token.
                return TippingInfo(
                    trip_id = trip_id,
                    prepared = prepared,
                    considered = considered,
                    unknownFields =
                        reader.endMessageAndGetUnknownFields(token)
                )
            }

            // trip_id is kept unchanged. Each one-of value is redacted by its own adapter, and let
            // keeps null as null, so the selected case never changes.
            override fun redact(value: TippingInfo): TippingInfo =
                value.copy(
                    prepared = value.prepared?.let {
                        TippingPrepared.ADAPTER.redact(value = it)
                    },
                    considered = value.considered?.let {
                        TippingConsidered.ADAPTER.redact(value = it)
                    },
                    unknownFields = ByteString.EMPTY
                )
        }

        /**
         * Fixed serial version for Java serialization of TippingInfo.
         */
        private const val serialVersionUID: Long = 0L
    }
}
