package util

import java.io.BufferedReader
import java.io.IOException
import java.net.URL

/**
 * Reads the marketing SDK's downloaded content.
 */
object DownloadUtils {

    @JvmStatic
    fun readText(reader: BufferedReader): String = reader.readText()

    /** The text at [url], or null when it can't be read. */
    @JvmStatic
    fun readUrl(url: String): String? =
        try {
            URL(url).openStream().bufferedReader().use { readText(it) }
        } catch (e: IOException) {
            null
        }
}
