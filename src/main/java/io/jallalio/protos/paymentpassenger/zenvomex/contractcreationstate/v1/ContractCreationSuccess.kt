/*
 * Carries one payment_id string as a proto3 message, and its companion ADAPTER sizes, encodes,
 * decodes and redacts it. Field 1 omits its identity value, so an empty payment_id is never
 * written, and a missing field decodes to "". Unrecognized fields are kept in unknownFields across
 * decode and encode, and equals and hashCode include them.
 */
package io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1

import com.squareup.wire.internal.sanitize
import okio.ByteString
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import kotlin.jvm.JvmField

public class ContractCreationSuccess(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "paymentId",
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val payment_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ContractCreationSuccess, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Replaces only the given arguments. With no arguments it produces an equal instance.
   */
  public fun copy(payment_id: String = this.payment_id, unknownFields: ByteString =
      this.unknownFields): ContractCreationSuccess = ContractCreationSuccess(payment_id,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContractCreationSuccess) return false
    // Kept unknown bytes take part in equality, so messages with the same payment_id can still
    // differ.
    if (unknownFields != other.unknownFields) return false
    if (payment_id != other.payment_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning "not yet computed". The result is
    // unknownFields hash * 37 + payment_id hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_id.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // payment_id is passed through sanitize before it is printed. It is always listed, even when
    // empty.
    result += """payment_id=${sanitize(payment_id)}"""
    return result.joinToString(prefix = "ContractCreationSuccess{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ContractCreationSuccess> = object :
        ProtoAdapter<ContractCreationSuccess>(
      FieldEncoding.LENGTH_DELIMITED, 
      ContractCreationSuccess::class, 
      "type.googleapis.com/io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationSuccess", 
      PROTO_3, 
      null, 
      "paymentpassenger/zenvomex/contract-creation-state/v1/contract_creation_state_v1_0.proto"
    ) {
      public override fun encodedSize(`value`: ContractCreationSuccess): Int {
        var size = value.unknownFields.size
        // An empty id adds nothing. For "p1", it adds one tag byte, one length byte and two
        // content bytes, for 4 in total.
        if (value.payment_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.payment_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ContractCreationSuccess): Unit {
        // The empty-string check must match encodedSize, so the size reported equals the bytes
        // written.
        if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ContractCreationSuccess): Unit
          {
        // The reverse writer builds output from the end, so unknown bytes go first here and still
        // land after field 1.
        writer.writeBytes(value.unknownFields)
        if (value.payment_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.payment_id)
      }

      public override fun decode(reader: ProtoReader): ContractCreationSuccess {
        var payment_id: String = ""
        val token = reader.beginMessage()
        // Read fields until the end of the message is reached (tag -1)
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // If tag 1 appears more than once, the last value read is the one kept.
            1 -> payment_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ContractCreationSuccess(
          payment_id = payment_id,
          unknownFields = unknownFields)
      }

      // payment_id is returned unchanged. Only the kept unknown bytes are cleared.
      public override fun redact(`value`: ContractCreationSuccess): ContractCreationSuccess =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
