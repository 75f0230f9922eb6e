/*
 * Adds a random trace id, a client identifier built from the version config, an Accept-Language
 * list and, when the JVM reports one, a user-agent header to each request. The id and the language
 * list are built again on every call.
 */
package app.network3

import android.os.LocaleList
import io.jallalio.neptune.contract.model.VersionConfig
import network.useragent.UserAgents
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Random

class ClientHeadersInterceptor(private val versionConfig: VersionConfig) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val uniqueTrackingId = generateUniqueTrackingId()
        // The system property may be missing, so the user-agent header is added only when a value
        // is present.
        val userAgent: String? = System.getProperty("http.agent")
        val clientIdentifier = UserAgents.buildUserAgent(versionConfig)

        val request = chain.request()

        val builder = request.newBuilder()
            .addHeader("trace-id", uniqueTrackingId)
            .addHeader("moia-client-identifier", clientIdentifier)
            .addHeader("accept-language", getAcceptLanguages())

        userAgent?.let { builder.addHeader("user-agent", it) }

        return chain.proceed(builder.build())
    }

    /**
     * Builds eight characters from the 62 digits and letters behind an apa_ prefix, giving values
     * such as apa_x3Kf9QbA.
     */
    private fun generateUniqueTrackingId(): String {
        // Seeded independently on each call, so two calls within the same millisecond yield
        // different ids.
        val random = Random()
        val charPool = ('0'..'9') + ('a'..'z') + ('A'..'Z')
        val trackingId = (1..8)
            .map { charPool[random.nextInt(charPool.size)] }
            .joinToString("")

        return "apa_$trackingId"
    }

    // Each further language gets a quality 0.1 lower than the one before it, down to 0.1.
    private fun getAcceptLanguages(): String {
        val localeList: LocaleList = LocaleList.getAdjustedDefault()
        var quality = 10
        // Tags "de-DE,en-US,fr" become "de-DE,en-US;q=0.9,fr;q=0.8", with no q on the first tag,
        // and the tenth tag onward all get q=0.1. split always returns at least one element, so
        // reduce never runs on an empty list.
        return localeList.toLanguageTags()
            .split(",")
            .map { it.trim() }
            .reduce { languages, language ->
                quality = maxOf(quality - 1, 1)
                "$languages,$language;q=0.$quality"
            }
    }
}
