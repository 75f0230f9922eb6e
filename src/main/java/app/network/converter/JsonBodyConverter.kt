/*
 * Serializes a value to UTF-8 JSON with the mapper and wraps the bytes in a d0_2 body tagged as
 * application/json. A byte builder is created from the mapper's factory, and a generator writes
 * the value into it. The bytes are taken out before the builder's block is handed back. In both
 * stages, an IOException is rethrown as a JsonMappingException, while a JsonProcessingException
 * passes through unchanged.
 */
package app.network.converter

import com.fasterxml.jackson.core.JsonEncoding
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonMappingException
import ik0.d0_2
import ik0.y_2
import app.platform2.f_2
import java.io.IOException
import sc.v_2

class JsonBodyConverter<T>(private val mapper: v_2) : f_2<T, d0_2> {

    override fun a(value: T?): d0_2 {
        val factory = mapper.d
        val builder = try {
            rc.c_2(factory.m())
        } catch (e: JsonProcessingException) {
            throw e
        } catch (e: IOException) {
            throw JsonMappingException.g(e)
        }
        val bytes: ByteArray = try {
            val generator = factory.q(builder, JsonEncoding.UTF8)
            mapper.a(generator)
            mapper.c(generator, value)
            // The result is captured before o() runs and before the block goes to slot 2 of the
            // recycler, because after that the block can be reused.
            val result = builder.F()
            builder.o()
            // Hand the current block back to the buffer recycler.
            val recycler = builder.a
            if (recycler != null) {
                val block = builder.d
                if (block != null) {
                    recycler.a.set(2, block)
                    builder.d = null
                }
            }
            result
        } catch (e: JsonProcessingException) {
            throw e
        } catch (e: IOException) {
            throw JsonMappingException.g(e)
        }
        val length = bytes.size
        jk0.c_2.c(bytes.size, 0, length)
        return d0_2(JSON_MEDIA_TYPE, bytes, length, 0)
    }

    companion object {
        private val JSON_MEDIA_TYPE = y_2.a_2.a("application/json; charset=UTF-8")
    }
}
