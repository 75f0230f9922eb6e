/*
 * Holds one shared Jackson ObjectMapper with Kotlin support and ExtraModule registered, which
 * ignores unknown JSON properties.
 */
package app.util3

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule
import modules.ExtraModule

object JsonMapperHolder {
    val mapper =
        ObjectMapper().apply {
            registerModule(KotlinModule.Builder().apply {
                // SingletonSupport makes deserialized Kotlin objects resolve to their existing
                // single instance.
                enable(KotlinFeature.SingletonSupport)
            }.build())
            registerModule(ExtraModule())
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        }
}
