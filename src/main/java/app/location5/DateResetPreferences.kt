/*
 * Exposes one optional date, with operations to mark it and reset it.
 */
package app.location5

import java.util.Date

interface DateResetPreferences {
    val date: Date?
    fun markDate()
    fun reset()
}
