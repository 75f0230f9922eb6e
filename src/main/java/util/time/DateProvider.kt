package util.time

import java.util.Date

/**
 * Provides [Date] instance.
 */
interface DateProvider {

    /**
     * Function providing [Date] instance.
     */
    fun getDate(): Date
}
