/*
 * Declares the Retrofit endpoints of the feedback service, exchanging protobuf messages. It holds
 * a GET for categories and POSTs that create feedback and update it with details. The companion
 * holds the ClientConfig with the host, header interceptors and Proto converter used to build the
 * client.
 */
package trip.feedback.client

import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedback
import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedbackResult
import io.jallalio.protos.customer.telvozo.http.v2.RequestFeedbackCategoriesResult
import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedback
import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedbackResult
import app.network2.ClientConfig
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single
/**
 * Every endpoint has a suspend form and a Single form with the same path and headers, so a change to
 * one of a pair must be made to the other too.
 */
interface TelvoZoApi {

    /**
     * Both headers declare protobuf even on this GET, which has no body. They must stay equal to
     * the contentType given to the Proto converter in the companion.
     */
    @GET("feedback/categories")
    @Headers(
        "accept: application/x-protobuf",
        "content-type: application/x-protobuf"
    )
    suspend fun fetchFeedbackCategories(): RequestFeedbackCategoriesResult

    @GET("feedback/categories")
    @Headers(
        "accept: application/x-protobuf",
        "content-type: application/x-protobuf"
    )
    fun rxFeedbackCategories(): Single<RequestFeedbackCategoriesResult>

    @Headers(
        "accept: application/x-protobuf",
        "content-type: application/x-protobuf"
    )
    /**
     * The body type is written fully qualified, but it is the same protobuf CreateFeedback as the
     * import, not the repository's model type.
     */
    @POST("feedback")
    fun rxCreateFeedback(@Body createFeedback: io.jallalio.protos.customer.telvozo.http.v2.CreateFeedback):
        Single<CreateFeedbackResult>


    @Headers(
        "accept: application/x-protobuf",
        "content-type: application/x-protobuf"
    )
    /**
     * Shares the feedback/detailed path with updateFeedbackDetailed below. TelvoZoRepositoryImpl
     * reads nothing from this response and reports Success whenever the call completes.
     */
    @POST("feedback/detailed")
    fun rxUpdateFeedbackDetailed(@Body updateFeedback: UpdateFeedback):
        Single<UpdateFeedbackResult>


    @Headers(
        "accept: application/x-protobuf",
        "content-type: application/x-protobuf"
    )
    @POST("feedback/detailed")
    suspend fun updateFeedbackDetailed(@Body feedback: UpdateFeedback): UpdateFeedbackResult

    companion object {
        /**
         * The interceptor list sets the headers each request carries. AuthHeader is constructed
         * here, while the others are referenced as objects.
         */
        val client = ClientConfig(
            host = "https://api.trip-feedback2.customer.prd.example/",
            interceptors = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader
            ),
            clientClass = TelvoZoApi::class.java,
            converterDataType = ClientConfig.ConverterDataType.Proto(
                contentType = "application/x-protobuf"
            )
        )
    }

}
