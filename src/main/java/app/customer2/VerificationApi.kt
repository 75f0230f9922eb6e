package app.customer2

import app.network2.ClientConfig
import nl0.k_2
import nl0.p_2
import nl0.t_2

internal interface VerificationApi {

    @p_2("email-verification")
    @k_2(
        "accept: application/json",
        "content-type: application/json"
    )
    suspend fun submitVerificationCode(
        @t_2("code") verificationCode: String
    )

    /**
     * This is built once, when the companion object is first initialized, and all callers share
     * that single api value.
     */
    companion object ServiceHolder {
        val api = ClientConfig(
            "https://api.customer.prd.example/",
            listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.ExperimentsHeader
            ),
            VerificationApi::class.java,
            ClientConfig.ConverterDataType.JsonConverter
        )
    }
}
