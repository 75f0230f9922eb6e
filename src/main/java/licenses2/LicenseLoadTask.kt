/*
 * Builds the list of open-source licenses from two raw resources: a metadata file with one offset,
 * length and name per line, and a text file those offsets point into. call returns the
 * repository's cached success when there is one. Otherwise it reads both resources and cuts each
 * entry's text out of the licenses file. That text is kept as a URL when it parses as one, or as
 * license text otherwise. Only a success is cached, so a failed load is tried again on the next
 * call.
 */
package licenses2

import licenses.LicensesResult
import licenses.LicensesResult.LicensesError
import licenses.LicensesResult.LicensesSuccess
import licenses.SoftwareLicense
import licenses2.OssLicenseRepository.LoadResult
import licenses2.OssLicenseRepository.OssLicenceMetadata
import licenses2.OssLicenseRepository.TextResult
import timber.log.Timber
import java.io.BufferedReader
import java.io.IOException
import java.net.MalformedURLException
import java.net.URISyntaxException
import java.net.URL
import java.util.concurrent.Callable

internal class LicenseLoadTask(
    private val owner: OssLicenseRepository
) : Callable<LicensesResult> {
    override fun call(): LicensesResult {
        owner.cachedLicenses?.let { return it }

        val licensesResult: LicensesResult

        val loadResult: LoadResult = try {
            owner.openResource("third_party_license_metadata").use { reader ->
                val metadatas: List<OssLicenceMetadata?> =
                    reader.readLines().map { line -> owner.parseMetadata(line) }
                // Lines the parser cannot match become null and are dropped here, so a malformed
                // line loses one entry instead of failing the whole load.
                val metadataList: List<OssLicenceMetadata> = metadatas.filterNotNull()
                LoadResult.Success(metadataList)
            }
        } catch (e: IOException) {
            Timber.e(e, "Error while reading third_party_license_metadata")
            LoadResult.Error
        }
        val textResult: TextResult = try {
            TextResult.Success(owner.openResource("third_party_licenses").use(BufferedReader::readText))
        } catch (e: IOException) {
            Timber.e(e, "Error while reading third_party_licenses")
            TextResult.Error
        }
        // If either read failed, the result is LicensesError even when the other read succeeded.
        if (loadResult is LoadResult.Success && textResult is TextResult.Success) {
            val content: String = textResult.content
            val licenses: MutableList<SoftwareLicense> = mutableListOf()
            loadResult.ossLicensesMetadata.forEach { metadata ->
                val start: Int = OssLicenseRepository.findLineStart(content, metadata)
                val text: String = content.substring(startIndex = start, endIndex = start + metadata.length)
                val trimmedText: String = text.trim()
                // The text counts as a URL only if it parses both as a URL and as a URI; either
                // failure leaves url null.
                val url: String? = try {
                    URL(trimmedText).toURI()
                    trimmedText
                } catch (e: MalformedURLException) {
                    null
                } catch (e: URISyntaxException) {
                    null
                }
                // Exactly one of url and licenseContent is non-null for each entry.
                val licenseContent: String? = if (url == null) text.trim() else null
                // Splits at the last colon: "a:b:c" gives ("a:b", "c"), while a name with no colon
                // or only a leading one gives (null, whole name).
                val splittedName = metadata.name.lastIndexOf(":").let { colonIndex ->
                    if (colonIndex > 0 && colonIndex < metadata.name.length) {
                        metadata.name.substring(0, colonIndex) to metadata.name.substring(colonIndex + 1)
                    } else {
                        null to metadata.name
                    }
                }
                licenses.add(SoftwareLicense(splittedName.first, splittedName.second, url, licenseContent))
            }
            // The order comes from SoftwareLicense's own natural ordering.
            licenses.sort()
            licensesResult = LicensesSuccess(licenses)
        } else {
            licensesResult = LicensesError
        }
        owner.cachedLicenses = licensesResult as? LicensesSuccess
        return licensesResult
    }
}
