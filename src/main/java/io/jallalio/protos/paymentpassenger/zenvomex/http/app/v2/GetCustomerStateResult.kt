/*
 * Defines an immutable proto3 message whose state is a oneof named state, held as three nullable
 * nested messages, of which at most one may be set. Every class keeps the bytes of fields it does
 * not recognize in unknownFields and pairs with a companion ProtoAdapter that measures, writes,
 * reads and redacts it. On encode or decode, the outer adapter handles tags 1 to 3 and hands each
 * payload to the matching nested adapter, which in turn delegates to PackageType or
 * PackageContract adapters. Equality covers unknownFields, and each hashCode is cached in the
 * inherited hashCode field.
 */
package io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import okio.ByteString

/**
 * Each property is one arm of the state oneof, and all three default to null, so a message with
 * nothing set is valid and means no state was given.
 */
class GetCustomerStateResult(
    @field:WireField(
        tag = 1,
        adapter = "io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetCustomerStateResult${'$'}CustomerContractable#ADAPTER",
        jsonName = "customerContractable",
        oneofName = "state",
        schemaIndex = 0
    )
    val customer_contractable: GetCustomerStateResult.CustomerContractable? = null,
    @field:WireField(
        tag = 2,
        adapter = "io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetCustomerStateResult${'$'}CustomerContracted#ADAPTER",
        jsonName = "customerContracted",
        oneofName = "state",
        schemaIndex = 1
    )
    val customer_contracted: GetCustomerStateResult.CustomerContracted? = null,
    @field:WireField(
        tag = 3,
        adapter = "io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.GetCustomerStateResult${'$'}ContractingSuspended#ADAPTER",
        jsonName = "contractingSuspended",
        oneofName = "state",
        schemaIndex = 2
    )
    val contracting_suspended: GetCustomerStateResult.ContractingSuspended? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetCustomerStateResult, Nothing>(ADAPTER, unknownFields) {
    init {
        // Two or more non-null arms make this throw IllegalArgumentException. The check reruns
        // through copy, so copy(customer_contracted = c) on an instance that already has
        // customer_contractable set fails unless customer_contractable = null is passed as well.
        // Decode also ends in this constructor, so bytes carrying two of tags 1 to 3 fail here.
        require(countNonNull(customer_contractable, customer_contracted, contracting_suspended) <= 1) {
            "At most one of customer_contractable, customer_contracted, contracting_suspended may be non-null"
        }
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin and always throws AssertionError when called, so new values are derived
     * with copy or the constructor rather than a builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so only the named arms change. The result is
     * built through the constructor, so the one-arm rule is checked again.
     */
    fun copy(
        customer_contractable: GetCustomerStateResult.CustomerContractable? = this.customer_contractable,
        customer_contracted: GetCustomerStateResult.CustomerContracted? = this.customer_contracted,
        contracting_suspended: GetCustomerStateResult.ContractingSuspended? = this.contracting_suspended,
        unknownFields: ByteString = this.unknownFields
    ): GetCustomerStateResult = GetCustomerStateResult(customer_contractable, customer_contracted,
            contracting_suspended, unknownFields)

    /**
     * unknownFields takes part in equality, so two results with the same set arm but different
     * retained unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetCustomerStateResult) return false
        if (unknownFields != other.unknownFields) return false
        if (customer_contractable != other.customer_contractable) return false
        if (customer_contracted != other.customer_contracted) return false
        if (contracting_suspended != other.contracting_suspended) return false
        return true
    }

    /**
     * A cached value of 0 means the hash has not been computed yet, and the field is only written
     * after computing. Unset arms add 0. With only customer_contracted set to c and u as the
     * unknown-field hash, the result is ((u*37 + 0)*37 + c.hashCode())*37 + 0. A hash that happens
     * to equal 0 is simply recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (customer_contractable?.hashCode() ?: 0)
            result = result * 37 + (customer_contracted?.hashCode() ?: 0)
            result = result * 37 + (contracting_suspended?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Null arms and unknownFields are left out, so a message with no arm set prints as
     * GetCustomerStateResult{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (customer_contractable != null) result += """customer_contractable=$customer_contractable"""
        if (customer_contracted != null) result += """customer_contracted=$customer_contracted"""
        if (contracting_suspended != null) result += """contracting_suspended=$contracting_suspended"""
        return result.joinToString(prefix = "GetCustomerStateResult{", separator = ", ", postfix = "}")
    }

    /**
     * Payload for tag 1 of the oneof: a repeated list of PackageType. The constructor parameter is
     * not the stored property. The property below is initialized from it through immutableCopyOf.
     */
    class CustomerContractable(
        package_types: List<PackageType> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CustomerContractable, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageType#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "packageTypes",
            schemaIndex = 0
        )
        /**
         * Copy passes this list back into the constructor, so it goes through immutableCopyOf
         * again.
         */
        val package_types: List<PackageType> = immutableCopyOf("package_types", package_types)

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(package_types: List<PackageType> = this.package_types, unknownFields: ByteString =
                this.unknownFields): CustomerContractable = CustomerContractable(package_types,
                unknownFields)

        /**
         * Lists are compared element by element in order, so the same package types in a different
         * order are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CustomerContractable) return false
            if (unknownFields != other.unknownFields) return false
            if (package_types != other.package_types) return false
            return true
        }

        /**
         * Uses the same lazy caching as the outer hashCode, where 0 marks a value not yet
         * computed.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + package_types.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // An empty list is omitted, so a message with no package types prints as
            // CustomerContractable{}.
            if (package_types.isNotEmpty()) result += """package_types=$package_types"""
            return result.joinToString(prefix = "CustomerContractable{", separator = ", ", postfix =
                    "}")
        }

        companion object {
            /**
             * Adapter for the nested message, declared as length-delimited proto3 and keyed by its
             * type URL and source proto path. The outer adapter calls it for tag 1.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<CustomerContractable> = object : ProtoAdapter<CustomerContractable>(

                FieldEncoding.LENGTH_DELIMITED, 
                CustomerContractable::class, 
                "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.GetCustomerStateResult.CustomerContractable", 
                PROTO_3, 
                null, 
                "paymentpassenger/zenvomex/http/app/v2/http.proto"
            ) {
                // The repeated adapter adds tag plus length-delimited bytes for each element, and
                // adds nothing for an empty list. This size must match what encode writes, because
                // a forward ProtoWriter uses it as the length prefix when this message is nested
                // under tag 1.
                override fun encodedSize(value: CustomerContractable): Int {
                    var size = value.unknownFields.size
                    size += PackageType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.package_types)
                    return size
                }

                // Known fields are written in tag order and retained unknown bytes go last, so a
                // decoded message re-encodes with its unknown data preserved.
                override fun encode(writer: ProtoWriter, value: CustomerContractable) {
                    PackageType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.package_types)
                    writer.writeBytes(value.unknownFields)
                }

                // A ReverseProtoWriter fills its buffer from the end toward the front, so the
                // steps run in the opposite order to the forward encode. Unknown bytes are written
                // first so they end up last, and the output matches the forward writer byte for
                // byte.
                override fun encode(writer: ReverseProtoWriter, value: CustomerContractable) {
                    writer.writeBytes(value.unknownFields)
                    PackageType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.package_types)
                }

                // Each tag-1 entry is appended in arrival order. Other tags are kept by
                // readUnknownField and collected by endMessageAndGetUnknownFields, which must
                // receive the token from beginMessage to close this same nested message.
                override fun decode(reader: ProtoReader): CustomerContractable {
                    val package_types = mutableListOf<PackageType>()
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> package_types.add(PackageType.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CustomerContractable(
                        package_types = package_types,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Each element is redacted through the PackageType adapter, and unknownFields is
                // cleared because its contents cannot be inspected.
                override fun redact(value: CustomerContractable): CustomerContractable = value.copy(
                    package_types = value.package_types.redactElements(PackageType.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
            /**
             * Fixed serialization version used when the message is serialized through Java
             * serialization.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Payload for tag 2 of the oneof: an optional single PackageContract. A null value means the
     * contract is absent and is never written.
     */
    class CustomerContracted(
        @field:WireField(
            tag = 1,
            adapter = "io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageContract#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "packageContract",
            schemaIndex = 0
        )
        val package_contract: PackageContract? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CustomerContracted, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        /**
         * Same as the outer newBuilder, so derive changed values with copy.
         */
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(package_contract: PackageContract? = this.package_contract, unknownFields: ByteString =
                this.unknownFields): CustomerContracted = CustomerContracted(package_contract,
                unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is CustomerContracted) return false
            if (unknownFields != other.unknownFields) return false
            if (package_contract != other.package_contract) return false
            return true
        }

        /**
         * A null contract adds 0, so an empty CustomerContracted hashes from unknownFields alone.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (package_contract?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * A null contract is omitted, giving CustomerContracted{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (package_contract != null) result += """package_contract=$package_contract"""
            return result.joinToString(prefix = "CustomerContracted{", separator = ", ", postfix =
                    "}")
        }

        companion object {
            /**
             * Adapter for the tag-2 payload. Its size, encode and decode steps skip the contract
             * when it is null.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<CustomerContracted> = object : ProtoAdapter<CustomerContracted>(

                FieldEncoding.LENGTH_DELIMITED, 
                CustomerContracted::class, 
                "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.GetCustomerStateResult.CustomerContracted", 
                PROTO_3, 
                null, 
                "paymentpassenger/zenvomex/http/app/v2/http.proto"
            ) {
                override fun encodedSize(value: CustomerContracted): Int {
                    var size = value.unknownFields.size
                    // The null check keeps the size in step with encode, which writes nothing for
                    // a missing contract.
                    if (value.package_contract != null) size += PackageContract.ADAPTER.encodedSizeWithTag(1, value.package_contract)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: CustomerContracted) {
                    // The contract is written before unknown bytes, in the same order the size was
                    // computed.
                    if (value.package_contract != null) PackageContract.ADAPTER.encodeWithTag(writer, 1, value.package_contract)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order of the forward encode, so the finished bytes are identical.
                override fun encode(writer: ReverseProtoWriter, value: CustomerContracted) {
                    writer.writeBytes(value.unknownFields)
                    if (value.package_contract != null) PackageContract.ADAPTER.encodeWithTag(writer, 1, value.package_contract)
                }

                // If tag 1 appears more than once, each later contract replaces the earlier one,
                // so the last occurrence is kept.
                override fun decode(reader: ProtoReader): CustomerContracted {
                    var package_contract: PackageContract? = null
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> package_contract = PackageContract.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return CustomerContracted(
                        package_contract = package_contract,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // A null contract stays null, and a present one is redacted by its own adapter
                // while unknown bytes are dropped.
                override fun redact(value: CustomerContracted): CustomerContracted = value.copy(
                    package_contract = value.package_contract?.let(PackageContract.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Payload for tag 3 of the oneof. It has the same shape as CustomerContractable, a repeated
     * PackageType list, but is a separate type so that it selects the contracting_suspended arm.
     */
    class ContractingSuspended(
        package_types: List<PackageType> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ContractingSuspended, Nothing>(ADAPTER, unknownFields) {
        @field:WireField(
            tag = 1,
            adapter = "io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageType#ADAPTER",
            label = WireField.Label.REPEATED,
            jsonName = "packageTypes",
            schemaIndex = 0
        )
        /**
         * Initialized from the constructor parameter through immutableCopyOf, as in
         * CustomerContractable.
         */
        val package_types: List<PackageType> = immutableCopyOf("package_types", package_types)

        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(package_types: List<PackageType> = this.package_types, unknownFields: ByteString =
                this.unknownFields): ContractingSuspended = ContractingSuspended(package_types,
                unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ContractingSuspended) return false
            if (unknownFields != other.unknownFields) return false
            if (package_types != other.package_types) return false
            return true
        }

        /**
         * Lazily cached like the other hashCode methods, with the list hash mixed in by
         * multiplying by 37.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + package_types.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // An empty list is left out of the text, giving ContractingSuspended{}.
            if (package_types.isNotEmpty()) result += """package_types=$package_types"""
            return result.joinToString(prefix = "ContractingSuspended{", separator = ", ", postfix =
                    "}")
        }

        companion object {
            /**
             * Adapter for the tag-3 payload. Apart from the type it handles, it works exactly like
             * the CustomerContractable adapter.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ContractingSuspended> = object : ProtoAdapter<ContractingSuspended>(

                FieldEncoding.LENGTH_DELIMITED, 
                ContractingSuspended::class, 
                "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.GetCustomerStateResult.ContractingSuspended", 
                PROTO_3, 
                null, 
                "paymentpassenger/zenvomex/http/app/v2/http.proto"
            ) {
                // An empty list adds nothing, and the total must equal the bytes encode produces
                // for the length prefix to be right.
                override fun encodedSize(value: ContractingSuspended): Int {
                    var size = value.unknownFields.size
                    size += PackageType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.package_types)
                    return size
                }

                override fun encode(writer: ProtoWriter, value: ContractingSuspended) {
                    PackageType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.package_types)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown bytes are written first because the reverse writer prepends, so they
                // land after the list.
                override fun encode(writer: ReverseProtoWriter, value: ContractingSuspended) {
                    writer.writeBytes(value.unknownFields)
                    PackageType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.package_types)
                }

                // Tag-1 entries accumulate in order, and every other tag is retained as unknown
                // data.
                override fun decode(reader: ProtoReader): ContractingSuspended {
                    val package_types = mutableListOf<PackageType>()
                    val token = reader.beginMessage()
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> package_types.add(PackageType.ADAPTER.decode(reader))
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ContractingSuspended(
                        package_types = package_types,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Redacts each list element and clears unknown bytes, and leaves the list length
                // unchanged.
                override fun redact(value: ContractingSuspended): ContractingSuspended = value.copy(
                    package_types = value.package_types.redactElements(PackageType.ADAPTER),
                    unknownFields = ByteString.EMPTY
                )
            }
            private const val serialVersionUID: Long = 0L
        }
    }
    companion object {
        /**
         * Top-level adapter. It dispatches tags 1 to 3 to the nested adapters and retains any
         * other tag as unknown data.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GetCustomerStateResult> = object : ProtoAdapter<GetCustomerStateResult>(

            FieldEncoding.LENGTH_DELIMITED, 
            GetCustomerStateResult::class, 
            "type.googleapis.com/paymentpassenger.zenvomex.http.app.v2.GetCustomerStateResult", 
            PROTO_3, 
            null, 
            "paymentpassenger/zenvomex/http/app/v2/http.proto"
        ) {
            // encodedSizeWithTag returns 0 for a null value, so only the set arm counts. A set arm
            // is counted even when it is empty: a CustomerContractable with no package types still
            // costs 2 bytes, one tag byte ((1 << 3) | 2 = 10) and one zero-length byte. That is
            // how the chosen arm survives a round trip.
            override fun encodedSize(value: GetCustomerStateResult): Int {
                var size = value.unknownFields.size
                size += GetCustomerStateResult.CustomerContractable.ADAPTER.encodedSizeWithTag(1, value.customer_contractable)
                size += GetCustomerStateResult.CustomerContracted.ADAPTER.encodedSizeWithTag(2, value.customer_contracted)
                size += GetCustomerStateResult.ContractingSuspended.ADAPTER.encodedSizeWithTag(3, value.contracting_suspended)
                return size
            }

            // Arms are written in tag order and null arms are skipped, followed by the unknown
            // bytes kept from decoding.
            override fun encode(writer: ProtoWriter, value: GetCustomerStateResult) {
                GetCustomerStateResult.CustomerContractable.ADAPTER.encodeWithTag(writer, 1, value.customer_contractable)
                GetCustomerStateResult.CustomerContracted.ADAPTER.encodeWithTag(writer, 2, value.customer_contracted)
                GetCustomerStateResult.ContractingSuspended.ADAPTER.encodeWithTag(writer, 3, value.contracting_suspended)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writer order: unknown bytes first, then tags 3, 2 and 1, so the buffer reads
            // back in the same order the forward writer produces.
            override fun encode(writer: ReverseProtoWriter, value: GetCustomerStateResult) {
                writer.writeBytes(value.unknownFields)
                GetCustomerStateResult.ContractingSuspended.ADAPTER.encodeWithTag(writer, 3, value.contracting_suspended)
                GetCustomerStateResult.CustomerContracted.ADAPTER.encodeWithTag(writer, 2, value.customer_contracted)
                GetCustomerStateResult.CustomerContractable.ADAPTER.encodeWithTag(writer, 1, value.customer_contractable)
            }

            // The three locals start null and each matching tag overwrites its own. A repeated tag
            // keeps its last payload, and payloads for different tags all stay set until the
            // constructor enforces the one-arm rule.
            override fun decode(reader: ProtoReader): GetCustomerStateResult {
                var customer_contractable: GetCustomerStateResult.CustomerContractable? = null
                var customer_contracted: GetCustomerStateResult.CustomerContracted? = null
                var contracting_suspended: GetCustomerStateResult.ContractingSuspended? = null
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> customer_contractable = GetCustomerStateResult.CustomerContractable.ADAPTER.decode(reader)
                        2 -> customer_contracted = GetCustomerStateResult.CustomerContracted.ADAPTER.decode(reader)
                        3 -> contracting_suspended = GetCustomerStateResult.ContractingSuspended.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passing the token back collects every unknown field seen in this message, and
                // the init check then runs on the decoded arms.
                return GetCustomerStateResult(
                    customer_contractable = customer_contractable,
                    customer_contracted = customer_contracted,
                    contracting_suspended = contracting_suspended,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction maps each arm through its own adapter and keeps nulls as nulls, so the set
            // arm stays the same while nested data and all unknown bytes are stripped.
            override fun redact(value: GetCustomerStateResult): GetCustomerStateResult = value.copy(
                customer_contractable = value.customer_contractable?.let(GetCustomerStateResult.CustomerContractable.ADAPTER::redact),
                customer_contracted = value.customer_contracted?.let(GetCustomerStateResult.CustomerContracted.ADAPTER::redact),
                contracting_suspended = value.contracting_suspended?.let(GetCustomerStateResult.ContractingSuspended.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Serialization version shared by the outer message, matching the nested classes' value of
         * 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
