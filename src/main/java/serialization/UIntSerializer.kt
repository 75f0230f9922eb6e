package serialization

import binding.WriteProvider
import com.fasterxml.jackson.core.JsonGenerator
import ser.ValueSerializerBase

/**
 * Serializer used to serialize UInt as a Number/Value, that is, directly Number and
 * not as string of Number.
 */
internal object UIntSerializer : ValueSerializerBase<UInt>(UInt::class.java) {
    override fun serialize(gen: JsonGenerator, provider: WriteProvider, value: UInt) =
        gen.writeNumber(value.toLong())
}
