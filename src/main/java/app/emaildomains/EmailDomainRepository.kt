/*
 * Loads the bundled list of common email domains on the I/O dispatcher, one entry per line of the
 * raw resource.
 */
package app.emaildomains

import android.content.Context
import io.jallalio.neptune.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EmailDomainRepository(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
) : EmailDomainRequest {
    override suspend fun invoke(): List<String> {
        return withContext(ioDispatcher) {
            val inputStream = context.resources.openRawResource(R.raw.common_email_domains)
            val reader = inputStream.bufferedReader()
            // use closes the reader even if reading throws; blank lines come back as empty
            // strings.
            return@withContext reader.use { it.readLines() }
        }
    }
}
