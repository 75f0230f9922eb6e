/*
 * Declares a Retrofit interface with one suspend PUT that sends a verification code, while the
 * companion builds a ClientConfig from a base URL, three headers, this interface class and the
 * Json converter type.
 */
package app.customer2

import app.network2.ClientConfig
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Query

interface VerificationApi {

    @PUT("email-verification")
    @Headers(
        "accept: application/json",
        "content-type: application/json"
    )
    /**
     * The code goes only in the query string. No request body is sent, and with a Unit return the
     * response body is ignored.
     */
    suspend fun submitVerificationCode(
        @Query("code") verificationCode: String
    )

    companion object ServiceHolder {
        val api = ClientConfig(
            "https://api.customer.prd.example/",
            listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.ExperimentsHeader
            ),
            VerificationApi::class.java,
            ClientConfig.ConverterDataType.Json
        )
    }
}
