/*
 * Turns every stored string setting whose key starts with moia_experiment_ and whose value is
 * non-empty into a request header, replacing underscores in the name with hyphens. Keys longer
 * than 64 characters are logged and skipped. When no setting matches, the original request is sent
 * as it is.
 */
package app.network3

import app.config.SettingsReader
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

private const val HEADER_PREFIX = "moia_experiment_"
/**
 * The limit is checked on the key before underscores are replaced, and the replacement does not
 * change the length.
 */
private const val HEADER_NAME_MAX_LENGTH = 64

class ExperimentHeaderInterceptor(
    private val configProvider: SettingsReader
) : Interceptor {

    /**
     * Unpacks a map entry so that the filter lambda can take the key and the value as two separate
     * arguments.
     */
    private fun Map.Entry<String, String>.filterKeysAndValues(
        predicate: (String, String) -> Boolean
    ) = predicate(key, value)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val experimentRequest = configProvider.readStrings()
            .filter { it.filterKeysAndValues { k, v -> k.startsWith(HEADER_PREFIX) && v.isNotEmpty() } }
            .takeUnless { it.isEmpty() }
            ?.let { experiments ->
                originalRequest.newBuilder().apply {
                    experiments.forEach {
                        if (it.key.length <= HEADER_NAME_MAX_LENGTH) {
                            // For example, the key moia_experiment_new_map becomes the header
                            // moia-experiment-new-map.
                            addHeader(it.key.replace("_", "-"), it.value)
                        } else {
                            Logger.warning("Skipped adding experiment header to API call, because name exceeds the configured limit of $HEADER_NAME_MAX_LENGTH characters: $it")
                        }
                    }
                }.build()
            }
            ?: originalRequest
        return chain.proceed(experimentRequest)
    }
}
