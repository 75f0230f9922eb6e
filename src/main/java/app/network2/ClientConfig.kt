package app.network2

import app.config.model.ConfigOptionBase

/**
 * Client specific configuration
 * @property host host to send network requests to
 * @property interceptors interceptors and headers to add to the client
 * @property converterDataType defines what kind of converterFactory is needed. If not needed can be set to Null
 * @property clientClass Api interface that will be used for requests, build from @property host param
 * @property isCertificatePinningEnabled whether certificate pinning is enabled
 * @property cacheMode choose between enabled or disabled cache and change cache lifetime
 */
data class ClientConfig<T>(
    val host: String,
    val interceptors: List<Header>,
    val clientClass: Class<T>,
    val converterDataType: ConverterDataType?,
    val isCertificatePinningEnabled: Boolean = true,
    val isRetryOnConnectionFailureEnabled: Boolean = true,
    val cacheMode: CacheMode = CacheMode.Disabled,
) {
    /**
     * A null converterDataType means no converter is needed; Proto also carries its content type.
     */
    sealed class ConverterDataType {
        data object Json : ConverterDataType()
        data class Proto(val contentType: String) : ConverterDataType()
    }

    sealed class Header {

        data class DebugHeader(
            val configOptionToEnableHeader: ConfigOptionBase<Boolean>,
            val headerName: String,
            val headerValue: String,
        ) : Header()

        /**
         * Defaults use the moia-auth header name and EnsureAuthenticated mode, so most clients can
         * add AuthHeader() with no arguments.
         */
        data class AuthHeader(
            val headerName: String = "moia-auth",
            val mode: auth2.AuthState = auth2.AuthState.EnsureAuthenticated,
        ) : Header()

        data object LocaleHeader : Header()
        data object InstallationIdHeader : Header()
        data object ExperimentsHeader : Header()
        data object TraceHeader : Header()
        data object AppSessionIdHeader : Header()
        /**
         * Kept as a Header even though it is an interceptor, because the interceptors list is
         * typed as List<Header>.
         */
        data object UseCacheOnErrorInterceptor : Header()
    }

    sealed class CacheMode {
        data object Disabled : CacheMode()
        /**
         * The default size is 10 * 1024 * 1024 = 10,485,760 bytes.
         */
        data class Enabled(
            val cacheSizeInBytes: Long = 10 * 1024 * 1024, // 10 MB by default
            val cacheLifetime: CacheLifetime = CacheLifetime.User,
        ) : CacheMode() {
            enum class CacheLifetime {
                User,
                App,
            }
        }
    }
}
