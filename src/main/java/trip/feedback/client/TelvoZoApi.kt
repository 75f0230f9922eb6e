package trip.feedback.client

import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedback
import io.jallalio.protos.customer.telvozo.http.v2.CreateFeedbackResult
import io.jallalio.protos.customer.telvozo.http.v2.RequestFeedbackCategoriesResult
import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedback
import io.jallalio.protos.customer.telvozo.http.v2.UpdateFeedbackResult
import app.network2.ClientConfig
import nl0.a_2
import nl0.f_2
import nl0.k_2
import nl0.o_2
import si0.q_2

/**
 * Every endpoint has a suspend form and a q_2 form with the same path and headers, so a change to
 * one of a pair must be made to the other too.
 */
interface TelvoZoApi {

    @f_2("feedback/categories")
    @k_2(
        "accept: application/x-protobuf",
        "content-type: application/x-protobuf"
    )
    suspend fun fetchFeedbackCategories(): RequestFeedbackCategoriesResult

    @f_2("feedback/categories")
    @k_2(
        "accept: application/x-protobuf",
        "content-type: application/x-protobuf"
    )
    fun rxFeedbackCategories(): q_2<RequestFeedbackCategoriesResult>

    @k_2(
        "accept: application/x-protobuf",
        "content-type: application/x-protobuf"
    )
    /**
     * Creating posts to "feedback", while both update methods post to "feedback/detailed". Bodies
     * are protobuf messages, not the model types.
     */
    @o_2("feedback")
    fun rxCreateFeedback(@a_2 createFeedback: io.jallalio.protos.customer.telvozo.http.v2.CreateFeedback):
        q_2<CreateFeedbackResult>


    @k_2(
        "accept: application/x-protobuf",
        "content-type: application/x-protobuf"
    )
    @o_2("feedback/detailed")
    fun rxUpdateFeedbackDetailed(@a_2 updateFeedback: UpdateFeedback):
        q_2<UpdateFeedbackResult>


    @k_2(
        "accept: application/x-protobuf",
        "content-type: application/x-protobuf"
    )
    @o_2("feedback/detailed")
    suspend fun updateFeedbackDetailed(@a_2 feedback: UpdateFeedback): UpdateFeedbackResult

    companion object {
        /**
         * The proto converter's content type matches the accept and content-type headers declared
         * on every method, so change them together.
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
            converterDataType = ClientConfig.ConverterDataType.ProtoConverter(
                contentType = "application/x-protobuf"
            )
        )
    }

}
