/*
 * Returns a fresh random UUID string on each call.
 */
package data.sqlite

import java.util.UUID

internal object UuidHelper {
    fun generateUuid(message: String): String {
        return UUID.randomUUID().toString()
    }
}
