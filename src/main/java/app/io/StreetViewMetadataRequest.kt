package app.io

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * Asks the Street View metadata service at [url] whether imagery exists and reads the answer's
 * status. It blocks on the connection, so it runs on an I/O dispatcher (`withContext`); a failed
 * connection or an unknown status throws.
 */
class StreetViewMetadataRequest(private val url: String) : suspend (CoroutineScope) -> StreetViewStatus {
    override suspend fun invoke(scope: CoroutineScope): StreetViewStatus {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            val answer = connection.inputStream.bufferedReader().use { it.readText() }
            return StreetViewStatus.valueOf(JSONObject(answer).getString("status"))
        } finally {
            connection.disconnect()
        }
    }
}
