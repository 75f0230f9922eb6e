package mapping

import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Turns the stored authentication values into JSON and back with the given Jackson mapper.
 */
class AddressMapper(private val objectMapper: ObjectMapper) {
    fun toJson(value: Any): String = objectMapper.writeValueAsString(value)

    fun <T> fromJson(type: Class<T>, json: String): T = objectMapper.readValue(json, type)
}
