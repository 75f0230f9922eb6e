/*
 * Represents a customer profile as an immutable proto3 message and converts it to and from the
 * protobuf wire format with Wire. CustomerProfile holds strings and flags plus an optional nested
 * SeverelyDisabled message, which in turn holds an optional timestamp and an Eligibility enum.
 * Each class's companion ADAPTER sizes, encodes (forward and reverse), decodes and redacts values.
 * Each class also hands its ADAPTER to its Message base, so encoding a message calls back into
 * that adapter. Fields at their default value are skipped when writing and restored as defaults
 * when reading, and unrecognized tags are kept as unknownFields and written back unchanged.
 */
package io.jallalio.protos.customer.http.v2

import com.squareup.wire.internal.sanitize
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


import java.time.Instant

import okio.ByteString

import kotlin.jvm.JvmField

/**
 * The suppressions silence warnings across the class, including DEPRECATION, which the adapter and
 * copy trigger by reading the deprecated blockedByWhitelisting field.
 */
@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "RedundantVisibilityModifier"
)
/**
 * Tags do not follow declaration order: id is tag 7 and visualImpairment is tag 8. The tag
 * numbers, not this order or schemaIndex, decide the bytes, so changing a tag breaks reading data
 * already encoded. Every field except visualImpairment and severelyDisabled uses OMIT_IDENTITY, so
 * an empty string or false cannot be told apart from an unset field.
 */
public class CustomerProfile(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 7)
    val id: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 1)
    val firstName: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 2)
    val lastName: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 3)
    val phoneNumber: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 4)
    val email: String = "",
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5, tag = 5)
    val locale: String = "",
    @Deprecated(message = "blockedByWhitelisting is deprecated")
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6, tag = 6)
    val blockedByWhitelisting: Boolean = false,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7, tag = 9)
    val phoneVerified: Boolean = false,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8, tag = 10)
    val emailVerified: Boolean = false,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE", schemaIndex = 9, tag = 8)
    val visualImpairment: Boolean? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10, tag = 11)
    val extendedWalkingTime: Boolean = false,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11, tag = 12)
    val wheelchairAccess: Boolean = false,
    @field:WireField(adapter = "io.jallalio.protos.customer.http.v2.CustomerProfile${'$'}SeverelyDisabled#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12, tag = 13)
    val severelyDisabled: SeverelyDisabled? = null,
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13, tag = 14)
    val brivaTorActive: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CustomerProfile, Nothing>(ADAPTER, unknownFields) {

    // Companion members act as statics; @JvmField exposes ADAPTER to Java as a plain static field.
    public companion object {
        /**
         * The arguments give the encoding used when this message is embedded (a length-prefixed
         * block), the type URL, proto3 syntax, no identity value and the .proto source path.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<CustomerProfile> = object : ProtoAdapter<CustomerProfile>(
            FieldEncoding.LENGTH_DELIMITED,
            CustomerProfile::class,
            "type.googleapis.com/customer.http.v2.CustomerProfile",
            Syntax.PROTO_3,
            null,
            "customer/http/v2/customer.proto"
        ) {
            // Must return exactly the byte count that encode(ProtoWriter) produces, because an
            // embedding writer uses it as the length prefix, so each condition mirrors one in
            // encode. Example: firstName "Ann" costs 1 key byte ((1 shl 3) or 2 = 10), 1 length
            // byte and 3 data bytes, 5 in all. phoneVerified true costs key 72 plus value 1, 2
            // bytes. Every tag here is at most 14, so each key fits in one byte.
            override fun encodedSize(value: CustomerProfile): Int {
                // Unknown bytes kept from decoding count in full, since encode writes them back
                // verbatim.
                var size = value.unknownFields.size
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.id)
                if (value.firstName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.firstName)
                if (value.lastName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.lastName)
                if (value.phoneNumber != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.phoneNumber)
                if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.email)
                if (value.locale != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.locale)
                if (value.blockedByWhitelisting != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.blockedByWhitelisting)
                if (value.phoneVerified != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.phoneVerified)
                if (value.emailVerified != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.emailVerified)
                // visualImpairment is a BoolValue wrapper, so a non-null false still produces a
                // tagged entry, and null and false stay distinct after a round trip.
                if (value.visualImpairment != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(8, value.visualImpairment)
                if (value.extendedWalkingTime != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.extendedWalkingTime)
                if (value.wheelchairAccess != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.wheelchairAccess)
                // A non-null severelyDisabled is counted even when all its fields are defaults;
                // its body is then empty and the entry costs 2 bytes, key 106 and length 0.
                if (value.severelyDisabled != null) size += SeverelyDisabled.ADAPTER.encodedSizeWithTag(13, value.severelyDisabled)
                if (value.brivaTorActive != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.brivaTorActive)
                return size
            }

            // Writes fields in declaration order, so id (tag 7) comes first; decode matches on tag
            // values alone, so the order does not matter to the reader.
            override fun encode(writer: ProtoWriter, value: CustomerProfile) {
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.id)
                if (value.firstName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.firstName)
                if (value.lastName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lastName)
                if (value.phoneNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phoneNumber)
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.locale)
                if (value.blockedByWhitelisting != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.blockedByWhitelisting)
                if (value.phoneVerified != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.phoneVerified)
                if (value.emailVerified != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.emailVerified)
                if (value.visualImpairment != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 8, value.visualImpairment)
                if (value.extendedWalkingTime != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.extendedWalkingTime)
                if (value.wheelchairAccess != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.wheelchairAccess)
                if (value.severelyDisabled != null) SeverelyDisabled.ADAPTER.encodeWithTag(writer, 13, value.severelyDisabled)
                if (value.brivaTorActive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.brivaTorActive)
                // Unknown fields go after every known field, so a re-encoded message still carries
                // each tag it was decoded with.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer expects the fields in the opposite order.
            override fun encode(writer: ReverseProtoWriter, value: CustomerProfile) {
                // Writing unknownFields first here places them last in the finished bytes, which
                // matches the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.brivaTorActive != false) ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.brivaTorActive)
                if (value.severelyDisabled != null) SeverelyDisabled.ADAPTER.encodeWithTag(writer, 13, value.severelyDisabled)
                if (value.wheelchairAccess != false) ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.wheelchairAccess)
                if (value.extendedWalkingTime != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.extendedWalkingTime)
                if (value.visualImpairment != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 8, value.visualImpairment)
                if (value.emailVerified != false) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.emailVerified)
                if (value.phoneVerified != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.phoneVerified)
                if (value.blockedByWhitelisting != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.blockedByWhitelisting)
                if (value.locale != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.locale)
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.email)
                if (value.phoneNumber != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.phoneNumber)
                if (value.lastName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lastName)
                if (value.firstName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.firstName)
                // Written last, id ends up first in the output, as in the forward path.
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.id)
            }

            // Starts every local at its proto3 default and overwrites it for each tag seen. A
            // field absent from the input keeps its default, and a repeated tag keeps the last
            // value. That includes severelyDisabled, which is replaced rather than merged.
            override fun decode(reader: ProtoReader): CustomerProfile {
                var id: String = ""
                var first_name: String = ""
                var last_name: String = ""
                var phone_number: String = ""
                var email: String = ""
                var locale: String = ""
                var blocked_by_whitelisting: Boolean = false
                var phone_verified: Boolean = false
                var email_verified: Boolean = false
                // Starts as null rather than false, so a missing tag 8 stays "not given" and is
                // not taken as an explicit false.
                var visual_impairment: Boolean? = null
                var extended_walking_time: Boolean = false
                var wheelchair_access: Boolean = false
                var severely_disabled: SeverelyDisabled? = null
                // Tag 14 is collected here and passed on as brivaTorActive.
                var hvv_partnership_active: Boolean = false
                // The token must go to endMessageAndGetUnknownFields after the loop; that pairing
                // limits reads to this message's bytes and hands back the skipped fields.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop.
                    if (tag == -1) break
                    // Tags outside 1..14 go to readUnknownField instead of failing; a tag 15
                    // entry, for example, is stored and later re-encoded unchanged.
                    when (tag) {
                        7 -> id = ProtoAdapter.STRING.decode(reader)
                        1 -> first_name = ProtoAdapter.STRING.decode(reader)
                        2 -> last_name = ProtoAdapter.STRING.decode(reader)
                        3 -> phone_number = ProtoAdapter.STRING.decode(reader)
                        4 -> email = ProtoAdapter.STRING.decode(reader)
                        5 -> locale = ProtoAdapter.STRING.decode(reader)
                        6 -> blocked_by_whitelisting = ProtoAdapter.BOOL.decode(reader)
                        9 -> phone_verified = ProtoAdapter.BOOL.decode(reader)
                        10 -> email_verified = ProtoAdapter.BOOL.decode(reader)
                        8 -> visual_impairment = ProtoAdapter.BOOL_VALUE.decode(reader)
                        11 -> extended_walking_time = ProtoAdapter.BOOL.decode(reader)
                        12 -> wheelchair_access = ProtoAdapter.BOOL.decode(reader)
                        13 -> severely_disabled = SeverelyDisabled.ADAPTER.decode(reader)
                        14 -> hvv_partnership_active = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Unknown fields are fetched last, after the loop, with the token from
                // beginMessage.
                return CustomerProfile(
                    id = id,
                    firstName = first_name,
                    lastName = last_name,
                    phoneNumber = phone_number,
                    email = email,
                    locale = locale,
                    blockedByWhitelisting = blocked_by_whitelisting,
                    phoneVerified = phone_verified,
                    emailVerified = email_verified,
                    visualImpairment = visual_impairment,
                    extendedWalkingTime = extended_walking_time,
                    wheelchairAccess = wheelchair_access,
                    severelyDisabled = severely_disabled,
                    brivaTorActive = hvv_partnership_active,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Returns a copy with unknownFields dropped and each nullable nested value run through
            // its own adapter's redact. No field here is marked redacted, so the strings and plain
            // flags are copied unchanged.
            override fun redact(value: CustomerProfile): CustomerProfile = value.copy(
                visualImpairment = value.visualImpairment?.let(ProtoAdapter.BOOL_VALUE::redact),
                severelyDisabled = value.severelyDisabled?.let(SeverelyDisabled.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Java serialization version of this class.
         */
        private const val serialVersionUID: Long = 0L
    }

    // Two profiles with equal fields but different unknownFields bytes are not equal; nullable
    // fields use structural ==, so null equals only null.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CustomerProfile) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (phoneNumber != other.phoneNumber) return false
        if (email != other.email) return false
        if (locale != other.locale) return false
        if (blockedByWhitelisting != other.blockedByWhitelisting) return false
        if (phoneVerified != other.phoneVerified) return false
        if (emailVerified != other.emailVerified) return false
        if (visualImpairment != other.visualImpairment) return false
        if (extendedWalkingTime != other.extendedWalkingTime) return false
        if (wheelchairAccess != other.wheelchairAccess) return false
        if (severelyDisabled != other.severelyDisabled) return false
        if (brivaTorActive != other.brivaTorActive) return false
        return true
    }

    // Caches the result in the inherited hashCode field, with 0 meaning "not computed yet". A
    // profile whose hash really is 0 is recomputed on every call. Each field is mixed in as result
    // * 37 + next, and Int overflow wraps silently. All fields are vals, so the cached value stays
    // valid.
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + firstName.hashCode()
        result = result * 37 + lastName.hashCode()
        result = result * 37 + phoneNumber.hashCode()
        result = result * 37 + email.hashCode()
        result = result * 37 + locale.hashCode()
        result = result * 37 + blockedByWhitelisting.hashCode()
        result = result * 37 + phoneVerified.hashCode()
        result = result * 37 + emailVerified.hashCode()
        // A null field contributes 0, the same as a field whose hash is 0.
        result = result * 37 + (visualImpairment?.hashCode() ?: 0)
        result = result * 37 + extendedWalkingTime.hashCode()
        result = result * 37 + wheelchairAccess.hashCode()
        result = result * 37 + (severelyDisabled?.hashCode() ?: 0)
        result = result * 37 + brivaTorActive.hashCode()
        hashCode = result
        return result
    }

    // Lists fields as name=value joined by ", " inside CustomerProfile{...}. Strings go through
    // sanitize. visualImpairment and severelyDisabled appear only when non-null, and the nested
    // message prints through its own toString, for example
    // severelyDisabled=SeverelyDisabled{eligibility=ELIGIBILITY_CUSTOMER}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "id=${sanitize(id)}"
        result += "firstName=${sanitize(firstName)}"
        result += "lastName=${sanitize(lastName)}"
        result += "phoneNumber=${sanitize(phoneNumber)}"
        result += "email=${sanitize(email)}"
        result += "locale=${sanitize(locale)}"
        result += "blockedByWhitelisting=$blockedByWhitelisting"
        result += "phoneVerified=$phoneVerified"
        result += "emailVerified=$emailVerified"
        if (visualImpairment != null) result += "visualImpairment=$visualImpairment"
        result += "extendedWalkingTime=$extendedWalkingTime"
        result += "wheelchairAccess=$wheelchairAccess"
        if (severelyDisabled != null) result += "severelyDisabled=$severelyDisabled"
        result += "brivaTorActive=$brivaTorActive"
        return result.joinToString(", ", "CustomerProfile{", "}")
    }

    // Every parameter defaults to the current value, unknownFields included, so copy(email = x)
    // changes only email and keeps the preserved unknown bytes. redact passes ByteString.EMPTY to
    // drop them.
    public fun copy(
        id: String = this.id,
        firstName: String = this.firstName,
        lastName: String = this.lastName,
        phoneNumber: String = this.phoneNumber,
        email: String = this.email,
        locale: String = this.locale,
        blockedByWhitelisting: Boolean = this.blockedByWhitelisting,
        phoneVerified: Boolean = this.phoneVerified,
        emailVerified: Boolean = this.emailVerified,
        visualImpairment: Boolean? = this.visualImpairment,
        extendedWalkingTime: Boolean = this.extendedWalkingTime,
        wheelchairAccess: Boolean = this.wheelchairAccess,
        severelyDisabled: SeverelyDisabled? = this.severelyDisabled,
        brivaTorActive: Boolean = this.brivaTorActive,
        unknownFields: ByteString = this.unknownFields
    ): CustomerProfile = CustomerProfile(
        id = id, firstName = firstName, lastName = lastName, phoneNumber = phoneNumber, email = email, locale = locale, blockedByWhitelisting = blockedByWhitelisting, phoneVerified = phoneVerified, emailVerified = emailVerified, visualImpairment = visualImpairment, extendedWalkingTime = extendedWalkingTime, wheelchairAccess = wheelchairAccess, severelyDisabled = severelyDisabled, brivaTorActive = brivaTorActive,
        unknownFields = unknownFields
    )

    // Both fields use OMIT_IDENTITY, so a null validUntil and ELIGIBILITY_INVALID are not written,
    // and an instance with neither set encodes to zero bytes of its own. validUntil is read and
    // written as a google.protobuf.Timestamp through the INSTANT adapter.
    public class SeverelyDisabled(
        @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INSTANT", label = WireField.Label.OMIT_IDENTITY,  schemaIndex = 0, tag = 1)
        val validUntil: Instant? = null,
        @field:WireField(adapter = "io.jallalio.protos.customer.http.v2.CustomerProfile${'$'}SeverelyDisabled${'$'}Eligibility#ADAPTER", label = WireField.Label.OMIT_IDENTITY,  schemaIndex = 1, tag = 2)
        val eligibility: Eligibility = io.jallalio.protos.customer.http.v2.CustomerProfile.SeverelyDisabled.Eligibility.ELIGIBILITY_INVALID,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SeverelyDisabled, Nothing>(ADAPTER, unknownFields) {

        // The outer severelyDisabled WireField string names this ADAPTER as
        // CustomerProfile$SeverelyDisabled#ADAPTER, so the name must stay as it is.
        public companion object {
            @JvmField
            public val ADAPTER: ProtoAdapter<SeverelyDisabled> = object : ProtoAdapter<SeverelyDisabled>(
                FieldEncoding.LENGTH_DELIMITED,
                SeverelyDisabled::class,
                "type.googleapis.com/customer.http.v2.CustomerProfile.SeverelyDisabled",
                Syntax.PROTO_3,
                null,
                "customer/http/v2/customer.proto"
            ) {
                // Example: eligibility ELIGIBILITY_CARETAKER and no validUntil gives key 16 ((2
                // shl 3) or 0) plus one varint byte for 3, 2 bytes in all.
                override fun encodedSize(value: SeverelyDisabled): Int {
                    var size = value.unknownFields.size
                    if (value.validUntil != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(1, value.validUntil)
                    if (value.eligibility != io.jallalio.protos.customer.http.v2.CustomerProfile.SeverelyDisabled.Eligibility.ELIGIBILITY_INVALID) size += SeverelyDisabled.Eligibility.ADAPTER.encodedSizeWithTag(2, value.eligibility)
                    return size
                }

                // Forward order writes tag 1 then tag 2, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: SeverelyDisabled) {
                    if (value.validUntil != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.validUntil)
                    if (value.eligibility != io.jallalio.protos.customer.http.v2.CustomerProfile.SeverelyDisabled.Eligibility.ELIGIBILITY_INVALID) SeverelyDisabled.Eligibility.ADAPTER.encodeWithTag(writer, 2, value.eligibility)
                    writer.writeBytes(value.unknownFields)
                }

                // Unknown bytes go first, then tag 2, then tag 1, so the finished output matches
                // the forward encode.
                override fun encode(writer: ReverseProtoWriter, value: SeverelyDisabled) {
                    writer.writeBytes(value.unknownFields)
                    if (value.eligibility != io.jallalio.protos.customer.http.v2.CustomerProfile.SeverelyDisabled.Eligibility.ELIGIBILITY_INVALID) SeverelyDisabled.Eligibility.ADAPTER.encodeWithTag(writer, 2, value.eligibility)
                    if (value.validUntil != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 1, value.validUntil)
                }

                // eligibility starts as ELIGIBILITY_INVALID, the value an absent tag 2 means in
                // proto3.
                override fun decode(reader: ProtoReader): SeverelyDisabled {
                    var eligibility: Eligibility =
                        io.jallalio.protos.customer.http.v2.CustomerProfile.SeverelyDisabled.Eligibility.ELIGIBILITY_INVALID
                    val token = reader.beginMessage()
                    var valid_until: Instant? = null
                    while (true) {
                        val tag = reader.nextTag()
                        if (tag == -1) break
                        when (tag) {
                            1 -> valid_until = ProtoAdapter.INSTANT.decode(reader)
                            // An enum number with no constant, such as 7, makes fromValue return
                            // null and the adapter throw. Catching that keeps the number as an
                            // unknown varint under tag 2, so it is re-encoded. eligibility keeps
                            // its prior value: ELIGIBILITY_INVALID, unless an earlier tag 2 set
                            // it.
                            2 -> try { eligibility = SeverelyDisabled.Eligibility.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong() ) }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Unknown fields, including any out-of-range eligibility number added above,
                    // are collected with the token from beginMessage.
                    return SeverelyDisabled(
                        validUntil = valid_until, eligibility = eligibility, unknownFields = reader.endMessageAndGetUnknownFields(token) )
                }

                // Clearing unknownFields also drops any out-of-range eligibility number kept
                // there; validUntil passes through INSTANT's redact, and eligibility is copied
                // unchanged.
                override fun redact(value: SeverelyDisabled): SeverelyDisabled = value.copy(
                    validUntil = value.validUntil?.let(ProtoAdapter.INSTANT::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }

        // Because unknownFields are compared, an unrecognized eligibility number stored there
        // makes two otherwise equal instances unequal.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is SeverelyDisabled) return false
            if (unknownFields != other.unknownFields) return false
            if (validUntil != other.validUntil) return false
            if (eligibility != other.eligibility) return false
            return true
        }

        // Uses the same caching as the outer hashCode: 0 means not yet computed.
        override fun hashCode(): Int {
            var result = hashCode
            if (result != 0) return result
            result = unknownFields.hashCode()
            result = result * 37 + (validUntil?.hashCode() ?: 0)
            result = result * 37 + eligibility.hashCode()
            hashCode = result
            return result
        }

        // validUntil is listed only when non-null; eligibility is always listed, by its constant
        // name.
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (validUntil != null) result += "validUntil=$validUntil"
            result += "eligibility=$eligibility"
            return result.joinToString(", ", "SeverelyDisabled{", "}")
        }

        // Defaults keep every current value, unknownFields included.
        public fun copy(
            validUntil: Instant? = this.validUntil,
            eligibility: Eligibility = this.eligibility,
            unknownFields: ByteString = this.unknownFields
        ): SeverelyDisabled = SeverelyDisabled(
            validUntil = validUntil, eligibility = eligibility, unknownFields = unknownFields
        )

        // Always throws AssertionError, and the HIDDEN level removes it from Kotlin callers; use
        // copy or the constructor instead.
        @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
        public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and " +
                    "only available in a javaInterop build; see " +
                    "https://square.github.io/wire/wire_compiler/#kotlin")

        // Each constant carries its wire number in value, which WireEnum exposes to the adapter
        // for encoding; ELIGIBILITY_INVALID (0) is the proto3 default and is never written.
        public enum class Eligibility(
            override val value: Int
        ) : WireEnum {
            ELIGIBILITY_INVALID(0),
            ELIGIBILITY_CUSTOMER(1),
            ELIGIBILITY_CUSTOMER_PLUS_CARETAKER(2),
            ELIGIBILITY_CARETAKER(3);

            public companion object {
                /**
                 * ELIGIBILITY_INVALID is the adapter's identity value, and number lookup is
                 * delegated to fromValue below; a null from there is what leads to the
                 * EnumConstantNotFoundException caught in decode.
                 */
                @JvmField
                public val ADAPTER: ProtoAdapter<Eligibility> = object : EnumAdapter<Eligibility>(
                    Eligibility::class,
                    Syntax.PROTO_3,
                    ELIGIBILITY_INVALID
                ) {
                    override fun fromValue(value: Int): Eligibility? = Eligibility.fromValue(value)
                }

                @JvmStatic
                public fun fromValue(value: Int): Eligibility? = when (value) {
                    0 -> ELIGIBILITY_INVALID
                    1 -> ELIGIBILITY_CUSTOMER
                    2 -> ELIGIBILITY_CUSTOMER_PLUS_CARETAKER
                    3 -> ELIGIBILITY_CARETAKER
                    else -> null
                }
            }
        }
    }

    // These annotations apply to the outer newBuilder below, which, like the nested one, throws
    // AssertionError and is hidden from Kotlin.
    @Suppress(
        "UNCHECKED_CAST",
        "DEPRECATION",
        "REDUNDANT_PROJECTION",
        "RedundantVisibilityModifier"
    )
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and " +
                "only available in a javaInterop build; see " +
                "https://square.github.io/wire/wire_compiler/#kotlin")
}
