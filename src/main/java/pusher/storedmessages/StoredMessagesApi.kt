/*
 * Declares the Retrofit endpoint that posts a protobuf stored-messages query and returns the
 * protobuf response as a Single. Its companion holds the client configuration used to build that
 * API.
 */
package pusher.storedmessages

import app.network2.ClientConfig
import io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.GetStoredMessages
import io.jallalio.protos.tripexecution.pusher.getstoredmessages.v1.GetStoredMessagesResult
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface StoredMessagesApi {
    @Headers(
        "accept: application/vnd.example.v1+x-protobuf",
        "content-type: application/vnd.example.v1+x-protobuf"
    )
    /**
     * The path is relative to the base URL in clientBuilder; request and response bodies both use
     * the versioned protobuf media type set in the headers above.
     */
    @POST("data")
    fun getStoredMessages(@Body getStoredMessages: GetStoredMessages): Single<GetStoredMessagesResult>

    companion object {
        // Adds locale, auth and installation id headers and a protobuf converter matching the
        // media type declared on the endpoint.
        val clientBuilder =
            ClientConfig<StoredMessagesApi>(
                "https://pusher-service.api.trip.prd.example/",
                // User agent and app version go on every client (ClientHeadersInterceptor).
                interceptors =
                    listOf(
                        ClientConfig.Header.LocaleHeader,
                        ClientConfig.Header.AuthHeader(),
                        ClientConfig.Header.InstallationIdHeader
                    ),
                clientClass = StoredMessagesApi::class.java,
                converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.example.v1+x-protobuf")
            )
    }
}
