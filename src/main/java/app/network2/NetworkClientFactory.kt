/*
 * Builds an API client of type T from a ClientConfig.
 */
package app.network2

interface NetworkClientFactory {

    fun <T> createClient(
        config: ClientConfig<T>,
    ): T
}
