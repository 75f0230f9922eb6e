/*
 * Declares the Retrofit endpoint that posts a protobuf SimpleBoardingAuthentication to
 * simple/authenticate, with the shared client configuration that serves it. The headers and the
 * converter use the same protobuf media type.
 */
package app.boarding

import app.network2.ClientConfig
import io.jallalio.protos.trip.boardingauthentication.v1.SimpleBoardingAuthentication
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BoardingAuthenticationApi {

    @POST("simple/authenticate")
    @Headers(
        "accept: application/vnd.moia.v1+x-protobuf",
        "content-type: application/vnd.moia.v1+x-protobuf"
    )
    /**
     * Returns a Response with no body, so a successful call carries no payload.
     */
    suspend fun authenticate(@Body request: SimpleBoardingAuthentication): Response<Unit>

    companion object {
        // Attaches trace, session, installation, auth and experiment headers to calls made through
        // this client.
        val client = ClientConfig(
            host = "https://api.boarding-authentication.example/",
            clientClass = BoardingAuthenticationApi::class.java,
            converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.moia.v1+x-protobuf"),
            interceptors = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader
            )
        )
    }
}
