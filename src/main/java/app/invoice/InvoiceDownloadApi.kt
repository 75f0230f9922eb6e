/*
 * Retrofit interface that fetches an invoice as PDF by its short id, together with the
 * ClientConfig that builds it.
 */
package app.invoice

import app.network2.ClientConfig
import app.network2.ClientConfig.Header
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface InvoiceDownloadApi {
    /**
     * The id forms the whole relative path, so id ABC resolves to the host path followed by ABC.
     */
    @GET("{invoiceIdShort}")
    @Headers("accept: application/pdf")
    suspend fun downloadInvoice(
        @Path("invoiceIdShort") invoiceIdShort: String,
    ): Response<ResponseBody>

    companion object {
        // converterDataType is null because the body comes back as a raw ResponseBody and is not
        // converted.
        val client = ClientConfig(
            host = "https://financial-documents-app.api.trip.example/app/financialdocuments/",
            interceptors = listOf(
                Header.TraceHeader,
                Header.AppSessionIdHeader,
                Header.InstallationIdHeader,
                Header.AuthHeader(),
                Header.ExperimentsHeader,
            ),
            clientClass = InvoiceDownloadApi::class.java,
            converterDataType = null,
        )
    }
}
