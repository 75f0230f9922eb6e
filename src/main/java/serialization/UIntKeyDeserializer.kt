package serialization

import binding.ReadContext
import com.fasterxml.jackson.core.exc.InputCoercionException
import deser.KeyDeserializerBase

/**
 * Deserializes UInt map keys, failing when the key is out of the UInt range.
 */
internal object UIntKeyDeserializer : KeyDeserializerBase(6, UInt::class.java, null) {
    override fun deserializeKey(ctxt: ReadContext, key: String?): Any? =
        (super.deserializeKey(ctxt, key) as Long?)?.let {
            it.toUIntOrNull()
                ?: throw InputCoercionException(null, "Numeric value ($key) out of range of UInt (0 - ${UInt.MAX_VALUE}).")
        }
}
