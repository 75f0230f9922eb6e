/*
 * Declares the Retrofit endpoints for reading stop-vote categories and posting a vote, both
 * exchanged as protobuf, plus the client configuration that builds them. fetchCategories returns
 * the decoded body, so a non-2xx status is thrown as an HttpException, while submitVote returns
 * the raw Response, so a non-2xx status comes back as a value.
 */
package app.cylalio

import app.network2.ClientConfig
import io.jallalio.protos.stopnetwork.cylalio.http.v1.FetchCylaLioCategoriesResult
import io.jallalio.protos.stopnetwork.cylalio.http.v1.CylaLio
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

interface CylaLioApi {

    @Headers("accept: application/vnd.moia.v1+x-protobuf", "content-type: application/vnd.moia.v1+x-protobuf")
    @GET("stop-vote/categories")
    suspend fun fetchCategories(): FetchCylaLioCategoriesResult

    @Headers("accept: application/vnd.moia.v1+x-protobuf", "content-type: application/vnd.moia.v1+x-protobuf")
    @POST("stop-vote/votes")
    suspend fun submitVote(@Body cylaLio: CylaLio): Response<Unit>

    companion object {
        // The converter's media type and the per-endpoint accept and content-type headers name the
        // same protobuf type, so changing one requires changing the others.
        val client = ClientConfig(
            clientClass = CylaLioApi::class.java,
            host = "https://app-api.example/",
            converterDataType = ClientConfig.ConverterDataType.Proto("application/vnd.moia.v1+x-protobuf"),
            interceptors = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader,
            ),
        )
    }
}
