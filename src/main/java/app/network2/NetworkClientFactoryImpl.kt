package app.network2

import app.network2.ClientConfig.CacheMode
import app.network2.ClientConfig.ConverterDataType
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import java.io.File
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.wire.WireConverterFactory

/**
 * Builds one Retrofit client per [ClientConfig]: its host, the interceptors for its headers, its
 * converter, certificate pinning and cache.
 *
 * [backendUrl], when set, replaces the host of every client, so that all APIs go to one backend
 * (a local replacement for runs and tests); pinning is then off, as that backend has no pinned
 * certificate.
 */
class NetworkClientFactoryImpl(
    private val baseClient: OkHttpClient,
    private val interceptorFor: (ClientConfig.Header) -> Interceptor?,
    private val certificatePinnerConfig: CertificatePinnerConfig,
    private val cacheDirectory: File,
    private val backendUrl: String? = backendUrlSetting(),
) : NetworkClientFactory {

    private val objectMapper: ObjectMapper = ObjectMapper()
        .registerKotlinModule()
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    override fun <T> createClient(config: ClientConfig<T>): T {
        val host = backendUrl ?: config.host
        val client = baseClient.newBuilder().apply {
            config.interceptors.forEach { header -> interceptorFor(header)?.let { addInterceptor(it) } }
            retryOnConnectionFailure(config.isRetryOnConnectionFailureEnabled)
            if (config.isCertificatePinningEnabled && backendUrl == null) {
                certificatePinner(certificatePinner(host))
            }
            val dataType = config.converterDataType
            if (dataType is ConverterDataType.Proto) {
                // Wire writes plain protobuf; the API names its own protobuf media type.
                addNetworkInterceptor(mediaTypeInterceptor(dataType.contentType))
            }
            val cacheMode = config.cacheMode
            if (cacheMode is CacheMode.Enabled) {
                val folder = File(cacheDirectory, "http-${cacheMode.cacheLifetime.name.lowercase()}-${config.clientClass.simpleName}")
                cache(Cache(folder, cacheMode.cacheSizeInBytes))
            }
        }.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(host)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .apply {
                when (val dataType = config.converterDataType) {
                    is ConverterDataType.Json -> addConverterFactory(JacksonConverterFactory.create(objectMapper))
                    is ConverterDataType.Proto -> addConverterFactory(WireConverterFactory.create())
                    null -> Unit
                }
            }
            .build()
        return retrofit.create(config.clientClass)
    }

    private fun mediaTypeInterceptor(mediaType: String) = Interceptor { chain ->
        val request = chain.request()
        val builder = request.newBuilder().header("accept", mediaType)
        if (request.body != null) {
            builder.header("content-type", mediaType)
        }
        chain.proceed(builder.build())
    }

    private fun certificatePinner(host: String): CertificatePinner {
        val hostName = host.toHttpUrl().host
        return CertificatePinner.Builder().apply {
            certificatePinnerConfig.publicKeyHashes.forEach { add(hostName, it) }
        }.build()
    }

    companion object {
        /**
         * The system property that points every API host at one backend, e.g.
         * `-Dneptune.backend.url=http://127.0.0.1:8080/`.
         */
        const val BACKEND_URL_PROPERTY = "neptune.backend.url"

        fun backendUrlSetting(): String? = System.getProperty(BACKEND_URL_PROPERTY)?.takeIf { it.isNotBlank() }
    }
}
