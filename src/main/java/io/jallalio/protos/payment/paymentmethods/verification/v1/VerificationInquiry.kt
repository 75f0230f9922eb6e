/*
 * Holds an immutable proto3 message on the Wire runtime with three nested action messages
 * (Identify, Challenge, Redirect) that share one oneof, plus a mode enum and a deprecated string
 * id. Each message type pairs its fields with a companion ADAPTER that measures, writes (forward
 * or reverse), reads and redacts it. The outer adapter hands each action field to the nested
 * type's ADAPTER. Tags that a decoder does not recognise are kept as raw bytes in unknownFields,
 * so they are written back out on re-encode. Construction, including inside decode and copy,
 * enforces that at most one action is set.
 */
package io.jallalio.protos.payment.paymentmethods.verification.v1

import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.internal.sanitize

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Immutable message whose identify, challenge and redirect fields form the VerificationAction
 * oneof; fields marked OMIT_IDENTITY are left off the wire when they hold their default (NONE, or
 * the empty string).
 */
class VerificationInquiry(
    @field:com.squareup.wire.WireField(
        adapter = "io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationInquiry${'$'}Identify#ADAPTER",
        schemaIndex = 0,
        tag = 1,
        oneofName = "VerificationAction"
    )
    val identify: Identify? = null,
    @field:com.squareup.wire.WireField(
        adapter = "io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationInquiry${'$'}Challenge#ADAPTER",
        schemaIndex = 1,
        tag = 2,
        oneofName = "VerificationAction"
    )
    val challenge: Challenge? = null,
    @field:com.squareup.wire.WireField(
        adapter = "io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationInquiry${'$'}Redirect#ADAPTER",
        schemaIndex = 2,
        tag = 3,
        oneofName = "VerificationAction"
    )
    val redirect: Redirect? = null,
    @field:com.squareup.wire.WireField(
        adapter = "io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationInquiry${'$'}VerificationMode#ADAPTER",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 4
    )
    val verificationMode: VerificationMode = VerificationMode.NONE,
    @Deprecated(message = "id is deprecated", replaceWith = ReplaceWith(""))
    @field:com.squareup.wire.WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
        tag = 5
    )
    val id: String = "",
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<VerificationInquiry, Nothing>(ADAPTER, unknownFields) {
    // Hidden from Kotlin callers and always throws AssertionError; use copy to derive a changed
    // instance instead.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Runs on every construction, so decode and copy are checked too: passing both identify and
    // challenge, for example, gives a count of 2 and throws IllegalArgumentException with the
    // message below.
    init {
        // identify, challenge and redirect belong to the same oneof
        require(com.squareup.wire.internal.countNonNull(identify, challenge, redirect) <= 1) {
            "At most one of identify, challenge, redirect may be non-null"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VerificationInquiry) return false
        // Unknown field bytes take part in equality, so two inquiries with the same known fields
        // but different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (identify != other.identify) return false
        if (challenge != other.challenge) return false
        if (redirect != other.redirect) return false
        if (verificationMode != other.verificationMode) return false
        if (id != other.id) return false
        return true
    }

    // Caches the result in the inherited hashCode field, where 0 means not yet computed; a hash
    // that really comes out as 0 is recomputed on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash; an
            // absent oneof member adds 0, so with only redirect set the identify and challenge
            // steps just multiply.
            result = result * 37 + (identify?.hashCode() ?: 0)
            result = result * 37 + (challenge?.hashCode() ?: 0)
            result = result * 37 + (redirect?.hashCode() ?: 0)
            result = result * 37 + verificationMode.hashCode()
            result = result * 37 + id.hashCode()
            hashCode = result
        }
        return result
    }

    // Null oneof members are skipped, while verificationMode and id are always printed even at
    // their defaults.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (identify != null) result += """identify=$identify"""
        if (challenge != null) result += """challenge=$challenge"""
        if (redirect != null) result += """redirect=$redirect"""
        result += """verificationMode=$verificationMode"""
        // The string goes through Wire's sanitize helper rather than being printed raw.
        result += """id=${com.squareup.wire.internal.sanitize(id)}"""
        return result.joinToString(prefix = "VerificationInquiry{", separator = ", ", postfix = "}")
    }

    // Builds a new instance through the constructor, so the oneof check runs again: copying an
    // inquiry that has identify set and passing only a challenge throws, unless identify = null is
    // also passed.
    fun copy(
        identify: Identify? = this.identify,
        challenge: Challenge? = this.challenge,
        redirect: Redirect? = this.redirect,
        verificationMode: VerificationMode = this.verificationMode,
        id: String = this.id,
        unknownFields: okio.ByteString = this.unknownFields
    ): VerificationInquiry = VerificationInquiry(identify, challenge, redirect, verificationMode, id, unknownFields)

    // Nested action message with two string fields; its layout matches Identify, but the type
    // checks in equals keep instances of the two classes from ever comparing equal.
    class Challenge(
        @field:com.squareup.wire.WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            tag = 1
        )
        val token: String = "",
        @field:com.squareup.wire.WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
            tag = 2
        )
        val paymentData: String = "",
        unknownFields: okio.ByteString = okio.ByteString.EMPTY
    ) : com.squareup.wire.Message<Challenge, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Challenge) return false
            if (unknownFields != other.unknownFields) return false
            if (token != other.token) return false
            if (paymentData != other.paymentData) return false
            return true
        }

        // Example with empty unknown fields, token "a" and paymentData "": the result is h*37 +
        // 97, then multiplied by 37 and 0 added, where h is the empty ByteString's hash.
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + token.hashCode()
                result = result * 37 + paymentData.hashCode()
                hashCode = result
            }
            return result
        }

        // Unlike the outer toString, both fields are always printed, even when empty.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """token=${com.squareup.wire.internal.sanitize(token)}"""
            result += """paymentData=${com.squareup.wire.internal.sanitize(paymentData)}"""
            return result.joinToString(prefix = "Challenge{", separator = ", ", postfix = "}")
        }

        fun copy(
            token: String = this.token,
            paymentData: String = this.paymentData,
            unknownFields: okio.ByteString = this.unknownFields
        ): Challenge = Challenge(token, paymentData, unknownFields)

        // Adapter for the length-delimited Challenge message under proto3 rules; the outer adapter
        // calls it for tag 2.
        companion object {
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<Challenge> = object : com.squareup.wire.ProtoAdapter<Challenge>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
                Challenge::class, 
                "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationInquiry.Challenge", 
                PROTO_3, 
                null, 
                "payment/paymentmethods/verification/v1/verification.proto"
            ) {
                // Empty strings add nothing, matching encode; token "ab" adds 4 bytes: 1 for the
                // key of tag 1, 1 for the length, 2 for the characters.
                override fun encodedSize(value: Challenge): Int {
                    var size = value.unknownFields.size
                    if (value.token != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                    if (value.paymentData != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, value.paymentData)
                    return size
                }

                // Known fields go out in tag order, then the preserved unknown bytes are appended
                // unchanged.
                override fun encode(writer: com.squareup.wire.ProtoWriter, value: Challenge) {
                    if (value.token != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                    if (value.paymentData != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paymentData)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds output back to front, so the calls run in the opposite
                // order to the forward encode and the bytes come out in the same order.
                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: Challenge) {
                    writer.writeBytes(value.unknownFields)
                    if (value.paymentData != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paymentData)
                    if (value.token != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                }

                // Fields missing from the input keep their empty-string defaults; if a tag appears
                // more than once, the last value read wins.
                override fun decode(reader: com.squareup.wire.ProtoReader): Challenge {
                    var token: String = ""
                    var paymentData: String = ""
                    // Named token_ so the begin/end bookkeeping value does not clash with the
                    // token field being decoded; it must be handed back to
                    // endMessageAndGetUnknownFields.
                    val token_ = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> token = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            2 -> paymentData = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // The unknown bytes collected since beginMessage are attached, so they survive
                    // a re-encode.
                    return Challenge(
                        token = token,
                        paymentData = paymentData,
                        unknownFields = reader.endMessageAndGetUnknownFields(token_)
                    )
                }

                // Only the unknown bytes are dropped; token and paymentData carry no redaction
                // marker and are kept.
                override fun redact(value: Challenge): Challenge = value.copy(
                    unknownFields = okio.ByteString.EMPTY
                )
            }

            // Fixed serialization version for the Java-serializable message.
            private const val serialVersionUID: Long = 0L
        }
    }

    // Nested action message for tag 1 of the oneof; its fields, encoding and redaction follow the
    // same rules as Challenge.
    class Identify(
        @field:com.squareup.wire.WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            tag = 1
        )
        val token: String = "",
        @field:com.squareup.wire.WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
            tag = 2
        )
        val paymentData: String = "",
        unknownFields: okio.ByteString = okio.ByteString.EMPTY
    ) : com.squareup.wire.Message<Identify, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * The type check means an Identify and a Challenge with the same strings are still
         * unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Identify) return false
            if (unknownFields != other.unknownFields) return false
            if (token != other.token) return false
            if (paymentData != other.paymentData) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + token.hashCode()
                result = result * 37 + paymentData.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """token=${com.squareup.wire.internal.sanitize(token)}"""
            result += """paymentData=${com.squareup.wire.internal.sanitize(paymentData)}"""
            return result.joinToString(prefix = "Identify{", separator = ", ", postfix = "}")
        }

        fun copy(
            token: String = this.token,
            paymentData: String = this.paymentData,
            unknownFields: okio.ByteString = this.unknownFields
        ): Identify = Identify(token, paymentData, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<Identify> = object : com.squareup.wire.ProtoAdapter<Identify>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
                Identify::class, 
                "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationInquiry.Identify", 
                PROTO_3, 
                null, 
                "payment/paymentmethods/verification/v1/verification.proto"
            ) {
                // With both strings empty and no unknown bytes, the size is 0, so the outer
                // message writes only the key and a zero length for it.
                override fun encodedSize(value: Identify): Int {
                    var size = value.unknownFields.size
                    if (value.token != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                    if (value.paymentData != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, value.paymentData)
                    return size
                }

                override fun encode(writer: com.squareup.wire.ProtoWriter, value: Identify) {
                    if (value.token != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                    if (value.paymentData != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paymentData)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: Identify) {
                    writer.writeBytes(value.unknownFields)
                    if (value.paymentData != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paymentData)
                    if (value.token != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                }

                // Tags other than 1 and 2 are read as unknown fields instead of failing the
                // decode.
                override fun decode(reader: com.squareup.wire.ProtoReader): Identify {
                    var token: String = ""
                    var paymentData: String = ""
                    val token_ = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> token = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            2 -> paymentData = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Identify(
                        token = token,
                        paymentData = paymentData,
                        unknownFields = reader.endMessageAndGetUnknownFields(token_)
                    )
                }

                // Keeps both string fields and clears only the preserved unknown bytes.
                override fun redact(value: Identify): Identify = value.copy(
                    unknownFields = okio.ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Nested action message for tag 3 of the oneof, with a third string field, method, on tag 3.
    class Redirect(
        @field:com.squareup.wire.WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
            tag = 1
        )
        val url: String = "",
        @field:com.squareup.wire.WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
            tag = 2
        )
        val paymentData: String = "",
        @field:com.squareup.wire.WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = com.squareup.wire.WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
            tag = 3
        )
        val method: String = "",
        unknownFields: okio.ByteString = okio.ByteString.EMPTY
    ) : com.squareup.wire.Message<Redirect, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Redirect) return false
            if (unknownFields != other.unknownFields) return false
            if (url != other.url) return false
            if (paymentData != other.paymentData) return false
            if (method != other.method) return false
            return true
        }

        /**
         * Same 37-multiplier scheme as the other types, with a third step for method; an all-empty
         * Redirect hashes to the unknown-field hash times 37 cubed, with Int overflow wrapping.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + url.hashCode()
                result = result * 37 + paymentData.hashCode()
                result = result * 37 + method.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """url=${com.squareup.wire.internal.sanitize(url)}"""
            result += """paymentData=${com.squareup.wire.internal.sanitize(paymentData)}"""
            result += """method=${com.squareup.wire.internal.sanitize(method)}"""
            return result.joinToString(prefix = "Redirect{", separator = ", ", postfix = "}")
        }

        fun copy(
            url: String = this.url,
            paymentData: String = this.paymentData,
            method: String = this.method,
            unknownFields: okio.ByteString = this.unknownFields
        ): Redirect = Redirect(url, paymentData, method, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<Redirect> = object : com.squareup.wire.ProtoAdapter<Redirect>(
                com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
                Redirect::class, 
                "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationInquiry.Redirect", 
                PROTO_3, 
                null, 
                "payment/paymentmethods/verification/v1/verification.proto"
            ) {
                // For url "x", paymentData "" and method "GET": 3 bytes for url plus 5 bytes for
                // method (key, length, 3 characters) gives 8.
                override fun encodedSize(value: Redirect): Int {
                    var size = value.unknownFields.size
                    if (value.url != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                    if (value.paymentData != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, value.paymentData)
                    if (value.method != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(3, value.method)
                    return size
                }

                override fun encode(writer: com.squareup.wire.ProtoWriter, value: Redirect) {
                    if (value.url != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                    if (value.paymentData != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paymentData)
                    if (value.method != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order 3, 2, 1 after the unknown bytes yields the forward layout 1, 2, 3
                // and then unknown bytes.
                override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: Redirect) {
                    writer.writeBytes(value.unknownFields)
                    if (value.method != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, value.method)
                    if (value.paymentData != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paymentData)
                    if (value.url != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                }

                // All three strings default to empty, so an empty body decodes to Redirect() with
                // no unknown fields.
                override fun decode(reader: com.squareup.wire.ProtoReader): Redirect {
                    var url: String = ""
                    var paymentData: String = ""
                    var method: String = ""
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> url = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            2 -> paymentData = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            3 -> method = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Redirect(
                        url = url,
                        paymentData = paymentData,
                        method = method,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                    )
                }

                // Redaction drops only unknown bytes; url, paymentData and method pass through.
                override fun redact(value: Redirect): Redirect = value.copy(
                    unknownFields = okio.ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    // Proto3 enum whose numeric value is what goes on the wire as a varint.
    enum class VerificationMode(
        override val value: Int
    ) : com.squareup.wire.WireEnum {
        /**
         * Zero value and field default: an inquiry with mode NONE writes no tag 4 at all.
         */
        NONE(0),

        /**
         * Use 3D Secure verification flow
         */
        THREE_D_SECURE(1),

        /**
         * Use PayPal verification flow
         */
        PAY_PAL_REDIRECT(2);

        /**
         * Enum adapter with NONE as its default; values with no matching constant make it throw
         * EnumConstantNotFoundException, which the outer decode catches.
         */
        companion object {
            @JvmField
            val ADAPTER: com.squareup.wire.ProtoAdapter<VerificationMode> =
                object : com.squareup.wire.EnumAdapter<VerificationMode>(
                    VerificationMode::class,
                    PROTO_3,
                    VerificationMode.NONE
                ) {
                // Delegates to the static lookup so both paths share one number-to-constant table.
                override fun fromValue(value: Int): VerificationMode? = VerificationMode.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): VerificationMode? = when (value) {
                0 -> NONE
                1 -> THREE_D_SECURE
                2 -> PAY_PAL_REDIRECT
                else -> null
            }
        }
    }

    // Adapter for the top-level inquiry; every nested action is delegated to that type's own
    // ADAPTER.
    companion object {
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<VerificationInquiry> = object : com.squareup.wire.ProtoAdapter<VerificationInquiry>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, 
            VerificationInquiry::class, 
            "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationInquiry", 
            PROTO_3, 
            null, 
            "payment/paymentmethods/verification/v1/verification.proto"
        ) {
            // encodedSizeWithTag returns 0 for a null value, so unset oneof members need no
            // explicit check here.
            override fun encodedSize(value: VerificationInquiry): Int {
                var size = value.unknownFields.size
                size += Identify.ADAPTER.encodedSizeWithTag(1, value.identify)
                size += Challenge.ADAPTER.encodedSizeWithTag(2, value.challenge)
                size += Redirect.ADAPTER.encodedSizeWithTag(3, value.redirect)
                // A non-default mode costs 2 bytes: THREE_D_SECURE is the key for tag 4 plus the
                // one-byte varint 1.
                if (value.verificationMode != VerificationMode.NONE) size += VerificationMode.ADAPTER.encodedSizeWithTag(4, value.verificationMode)
                if (value.id != "") size += com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(5, value.id)
                return size
            }

            // Writes tags 4 and 5 before 1 to 3; a null action is skipped by encodeWithTag, so at
            // most one of the three calls emits bytes.
            override fun encode(writer: com.squareup.wire.ProtoWriter, value: VerificationInquiry) {
                if (value.verificationMode != VerificationMode.NONE) VerificationMode.ADAPTER.encodeWithTag(writer, 4, value.verificationMode)
                if (value.id != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 5, value.id)
                Identify.ADAPTER.encodeWithTag(writer, 1, value.identify)
                Challenge.ADAPTER.encodeWithTag(writer, 2, value.challenge)
                Redirect.ADAPTER.encodeWithTag(writer, 3, value.redirect)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse calls run unknown, 3, 2, 1, 5, 4, so the finished bytes read 4, 5, 1, 2, 3,
            // unknown, matching the forward encode exactly.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: VerificationInquiry) {
                writer.writeBytes(value.unknownFields)
                Redirect.ADAPTER.encodeWithTag(writer, 3, value.redirect)
                Challenge.ADAPTER.encodeWithTag(writer, 2, value.challenge)
                Identify.ADAPTER.encodeWithTag(writer, 1, value.identify)
                if (value.id != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 5, value.id)
                if (value.verificationMode != VerificationMode.NONE) VerificationMode.ADAPTER.encodeWithTag(writer, 4, value.verificationMode)
            }

            // Each field starts at its default, so an empty input decodes to an inquiry with no
            // action, mode NONE and an empty id.
            override fun decode(reader: com.squareup.wire.ProtoReader): VerificationInquiry {
                var identify: Identify? = null
                var challenge: Challenge? = null
                var redirect: Redirect? = null
                var verificationMode: VerificationMode = VerificationMode.NONE
                var id: String = ""
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each oneof tag only sets its own local and does not clear the others, so
                        // input carrying both tag 1 and tag 2 reaches the constructor with two
                        // non-null actions and fails its require check.
                        1 -> identify = Identify.ADAPTER.decode(reader)
                        2 -> challenge = Challenge.ADAPTER.decode(reader)
                        3 -> redirect = Redirect.ADAPTER.decode(reader)
                        // An unrecognised enum number makes the decode throw, and the catch keeps
                        // the rest of the message readable.
                        4 -> try {
                            verificationMode = VerificationMode.ADAPTER.decode(reader)
                        } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                            // The raw number is kept as an unknown varint on tag 4 and
                            // verificationMode keeps its earlier value; for example, a value of 7
                            // decodes as NONE but is written back as 7 on re-encode.
                            reader.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> id = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Going through the constructor applies the oneof check to decoded data as well.
                return VerificationInquiry(
                    identify = identify,
                    challenge = challenge,
                    redirect = redirect,
                    verificationMode = verificationMode,
                    id = id,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redacts whichever action is present through its own adapter and clears unknown
            // bytes; verificationMode and id are copied unchanged.
            override fun redact(value: VerificationInquiry): VerificationInquiry = value.copy(
                identify = value.identify?.let(Identify.ADAPTER::redact),
                challenge = value.challenge?.let(Challenge.ADAPTER::redact),
                redirect = value.redirect?.let(Redirect.ADAPTER::redact),
                unknownFields = okio.ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for the top-level message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
