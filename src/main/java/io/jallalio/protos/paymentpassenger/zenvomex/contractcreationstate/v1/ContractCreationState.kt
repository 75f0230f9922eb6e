/*
 * Holds a single outcome for a contract-creation attempt (success, failure or interruption) as a
 * proto3 message whose three fields share the oneof named state. The constructor enforces that at
 * most one outcome is set. The companion ADAPTER turns instances into wire bytes and back.
 * Decoding reads fields by tag and keeps unrecognized ones as raw unknownFields bytes, then builds
 * the instance through that same check. Encoding writes each set outcome under tags 1 to 3 plus
 * the kept unknown bytes. equals, hashCode and copy all include unknownFields, while redact drops
 * it and redacts each nested outcome.
 */
package io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1

import com.squareup.wire.internal.countNonNull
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

public class ContractCreationState(
  @field:WireField(
    tag = 1,
    adapter = "io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationSuccess#ADAPTER",
    jsonName = "contractCreationSuccess",
    oneofName = "state",
  )
  public val contract_creation_success: ContractCreationSuccess? = null,
  @field:WireField(
    tag = 2,
    adapter = "io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationFailure#ADAPTER",
    jsonName = "contractCreationFailure",
    oneofName = "state",
  )
  public val contract_creation_failure: ContractCreationFailure? = null,
  @field:WireField(
    tag = 3,
    adapter = "io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationInterruption#ADAPTER",
    jsonName = "contractCreationInterruption",
    oneofName = "state",
  )
  public val contract_creation_interruption: ContractCreationInterruption? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ContractCreationState, Nothing>(ADAPTER, unknownFields) {
  /**
   * This runs on every construction, including copy and decode, and allows zero or one outcome.
   * Calling copy(contract_creation_failure = f) on an instance that already holds a success gives
   * a count of 2, so the constructor throws IllegalArgumentException.
   */
  init {
    require(countNonNull(contract_creation_success, contract_creation_failure, contract_creation_interruption) <= 1) {
      "At most one of " +
      "contract_creation_success, contract_creation_failure, contract_creation_interruption may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and the HIDDEN deprecation keeps it out of Kotlin code, so callers build
   * changed instances with copy instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value. Because the result goes through the constructor,
   * switching outcome needs the old one set to null in the same call.
   */
  public fun copy(
    contract_creation_success: ContractCreationSuccess? = this.contract_creation_success,
    contract_creation_failure: ContractCreationFailure? = this.contract_creation_failure,
    contract_creation_interruption: ContractCreationInterruption? = this.contract_creation_interruption,
    unknownFields: ByteString = this.unknownFields,
  ): ContractCreationState =
      ContractCreationState(contract_creation_success, contract_creation_failure,
      contract_creation_interruption, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContractCreationState) return false
    // Two states with the same outcome but different kept unknown bytes compare as unequal.
    if (unknownFields != other.unknownFields) return false
    if (contract_creation_success != other.contract_creation_success) return false
    if (contract_creation_failure != other.contract_creation_failure) return false
    if (contract_creation_interruption != other.contract_creation_interruption) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
    // state whose hash really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An absent outcome adds 0. With unknown-bytes hash h and only a failure with hash f set,
      // the result is ((h*37+0)*37+f)*37+0.
      result = result * 37 + (contract_creation_success?.hashCode() ?: 0)
      result = result * 37 + (contract_creation_failure?.hashCode() ?: 0)
      result = result * 37 + (contract_creation_interruption?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only outcomes that are set are listed, and unknownFields is never shown. An empty state
    // prints as ContractCreationState{}.
    val result = mutableListOf<String>()
    if (contract_creation_success != null)
        result += """contract_creation_success=$contract_creation_success"""
    if (contract_creation_failure != null)
        result += """contract_creation_failure=$contract_creation_failure"""
    if (contract_creation_interruption != null)
        result += """contract_creation_interruption=$contract_creation_interruption"""
    return result.joinToString(prefix = "ContractCreationState{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ContractCreationState> = object :
        ProtoAdapter<ContractCreationState>(
      FieldEncoding.LENGTH_DELIMITED, 
      ContractCreationState::class, 
      "type.googleapis.com/io.jallalio.protos.paymentpassenger.zenvomex.contractcreationstate.v1.ContractCreationState", 
      PROTO_3, 
      null, 
      "paymentpassenger/zenvomex/contract-creation-state/v1/contract_creation_state_v1_0.proto"
    ) {
      public override fun encodedSize(`value`: ContractCreationState): Int {
        // Starts from the count of kept unknown bytes. Each outcome adds its tag, length prefix
        // and body size, and an absent outcome adds nothing.
        var size = value.unknownFields.size
        size += ContractCreationSuccess.ADAPTER.encodedSizeWithTag(1, value.contract_creation_success)
        size += ContractCreationFailure.ADAPTER.encodedSizeWithTag(2, value.contract_creation_failure)
        size +=
            ContractCreationInterruption.ADAPTER.encodedSizeWithTag(3,
            value.contract_creation_interruption)
        return size
      }

      // Writes tags 1, 2, 3 in ascending order, then appends the unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: ContractCreationState): Unit {
        ContractCreationSuccess.ADAPTER.encodeWithTag(writer, 1, value.contract_creation_success)
        ContractCreationFailure.ADAPTER.encodeWithTag(writer, 2, value.contract_creation_failure)
        ContractCreationInterruption.ADAPTER.encodeWithTag(writer, 3,
            value.contract_creation_interruption)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing the unknown bytes first and then
      // tags 3, 2, 1 therefore yields the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ContractCreationState): Unit {
        writer.writeBytes(value.unknownFields)
        ContractCreationInterruption.ADAPTER.encodeWithTag(writer, 3,
            value.contract_creation_interruption)
        ContractCreationFailure.ADAPTER.encodeWithTag(writer, 2, value.contract_creation_failure)
        ContractCreationSuccess.ADAPTER.encodeWithTag(writer, 1, value.contract_creation_success)
      }

      public override fun decode(reader: ProtoReader): ContractCreationState {
        var contract_creation_success: ContractCreationSuccess? = null
        var contract_creation_failure: ContractCreationFailure? = null
        var contract_creation_interruption: ContractCreationInterruption? = null
        val token = reader.beginMessage()
        // Read fields until the end of the message is reached (tag -1)
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          // A repeated tag overwrites the earlier value instead of merging. Input that carries two
          // different outcome tags leaves two locals set, so the constructor call below throws.
          when (tag) {
            1 -> contract_creation_success =
                ContractCreationSuccess.ADAPTER.decode(reader)
            2 -> contract_creation_failure =
                ContractCreationFailure.ADAPTER.decode(reader)
            3 -> contract_creation_interruption =
                ContractCreationInterruption.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Returns the bytes of every field skipped by readUnknownField, so they survive a decode
        // and re-encode round trip.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ContractCreationState(
          contract_creation_success = contract_creation_success,
          contract_creation_failure = contract_creation_failure,
          contract_creation_interruption = contract_creation_interruption,
          unknownFields = unknownFields)
      }

      // Each present outcome is replaced by its own adapter's redacted form, and the kept unknown
      // bytes are discarded.
      public override fun redact(`value`: ContractCreationState): ContractCreationState =
          value.copy(
        contract_creation_success = value.contract_creation_success?.let(ContractCreationSuccess.ADAPTER::redact),
        contract_creation_failure = value.contract_creation_failure?.let(ContractCreationFailure.ADAPTER::redact),
        contract_creation_interruption =
            value.contract_creation_interruption?.let(ContractCreationInterruption.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
