/*
 * Supplies the raw-resource access, metadata line parsing and result cache that LicenseLoadTask
 * relies on to load third-party licenses. loadLicenses wraps a new task in a deferred single, so
 * nothing is read until it is subscribed to. The task opens files through openResource, parses
 * lines with parseMetadata, locates text with findLineStart and stores successes in
 * cachedLicenses.
 */
package licenses2

import android.content.Context
import android.content.res.Resources
import app.animation.getResourceIdentifier
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import licenses.LicensesResult
import licenses.LicensesResult.LicensesSuccess
import timber.log.Timber
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.regex.Matcher
import java.util.regex.Pattern

internal class OssLicenseRepository(private val context: Context) : LicenseSource {
    /**
     * The whole line must match "start:length name", e.g. "120:45 Some Library" gives start 120,
     * length 45 and name "Some Library".
     */
    private val metadataPattern: Pattern = Pattern.compile("(\\d+):(\\d+)\\s+(.+)")

    /**
     * Holds only successful results, set by LicenseLoadTask; while it is null, each run of the
     * task reads the resources again.
     */
    var cachedLicenses: LicensesSuccess? = null

    /**
     * The lock covers only creating the single; the task itself runs when subscribed, outside this
     * lock.
     */
    @Synchronized
    override fun loadLicenses(): SingleFromCallable<LicensesResult> = SingleFromCallable(
        LicenseLoadTask(this)
    )

    fun parseMetadata(line: String?): OssLicenceMetadata? {
        if (line == null) {
            Timber.e("Cannot parse '$line', skipping")
            return null
        }

        val matcher: Matcher = metadataPattern.matcher(line)
        return if (matcher.matches()) {
            // Both groups are digits by the pattern, so the 0 fallback applies only to an absent
            // group, and a number too large for Int throws NumberFormatException.
            val start: Int = matcher.group(1)?.toInt() ?: 0
            val length: Int = matcher.group(2)?.toInt() ?: 0
            val name: String = matcher.group(3).orEmpty()
            OssLicenceMetadata(start, length, name)
        } else {
            null
        }
    }

    /**
     * The name is looked up as a raw resource identifier, and the caller must close the returned
     * reader, as LicenseLoadTask does with use.
     */
    fun openResource(resourceName: String): BufferedReader {
        val resources: Resources = context.resources
        val id: Int = context.getResourceIdentifier(resourceName, "raw")
        return BufferedReader(InputStreamReader(resources.openRawResource(id)))
    }

    sealed class LoadResult {
        data class Success(val ossLicensesMetadata: List<OssLicenceMetadata>) : LoadResult()
        data object Error : LoadResult()
    }

    data class OssLicenceMetadata(
        val start: Int,
        val length: Int,
        val name: String
    )

    sealed class TextResult {
        data class Success(val content: String) : TextResult()
        data object Error : TextResult()
    }

    companion object {
        /**
         * Walks back from the offset to just after the nearest preceding newline, e.g. content
         * "ab\ncd" with start 4 returns 3; if no newline precedes it, the original offset is
         * returned, not 0.
         */
        fun findLineStart(content: String, metadata: OssLicenceMetadata): Int {
            var start: Int = metadata.start
            // move to the start of the line
            if (start == 0 || content[start - 1] == '\n') {
                return start
            }
            while (start > 0) {
                if (content[start - 1] == '\n') {
                    return start
                }
                start--
            }
            return metadata.start
        }
    }
}
