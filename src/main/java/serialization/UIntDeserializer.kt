package serialization

import binding.ReadContext
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.exc.InputCoercionException
import deser.ValueDeserializerBase

/**
 * Deserializes a UInt from a numeric value, failing when the value is out of the UInt range.
 */
internal object UIntDeserializer : ValueDeserializerBase(UInt::class.java) {
    /**
     * Out-of-range values, e.g. -1 or 4294967296, make toUIntOrNull return null and raise
     * InputCoercionException instead of wrapping.
     */
    override fun deserialize(parser: JsonParser, ctxt: ReadContext): UInt =
        parser.t0().toUIntOrNull()
            ?: throw InputCoercionException(parser, "Numeric value (${parser.N0()}) out of range of UInt (0 - ${UInt.MAX_VALUE}).")
}
