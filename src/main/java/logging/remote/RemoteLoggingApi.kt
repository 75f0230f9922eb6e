/*
 * Defines the Retrofit endpoint that posts a LogList as JSON, plus two client configurations that
 * point it at separate hosts. The two configurations differ only in host and in that the authed
 * one adds an auth header between the installation and experiments headers.
 */
package logging.remote

import io.reactivex.rxjava3.core.Completable
import app.network2.ClientConfig
import app.network2.ClientConfig.ConverterDataType
import app.network2.ClientConfig.Header
import io.jallalio.neptune.core.logging.client.model.LogList
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface RemoteLoggingApi {
    @Headers(
        "accept: application/json",
        "content-type: application/json",
    )
    @POST("/app-log-forwarder")
    fun postLogs(@Body logs: LogList): Completable

    companion object {
        /**
         * This configuration sends no auth header, unlike authedApiClient below.
         */
        val apiClient = ClientConfig(
            host = "https://remote-logging.example/",
            interceptors = listOf(
                Header.TraceHeader,
                Header.AppSessionIdHeader,
                Header.InstallationIdHeader,
                Header.ExperimentsHeader,
            ),
            clientClass = RemoteLoggingApi::class.java,
            converterDataType = ConverterDataType.Json,
        )

        val authedApiClient = ClientConfig(
            host = "https://remote-logging-authed.example/",
            interceptors = listOf(
                Header.TraceHeader,
                Header.AppSessionIdHeader,
                Header.InstallationIdHeader,
                Header.AuthHeader(),
                Header.ExperimentsHeader,
            ),
            clientClass = RemoteLoggingApi::class.java,
            converterDataType = ConverterDataType.Json,
        )
    }
}
