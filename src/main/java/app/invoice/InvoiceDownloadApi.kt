package app.invoice

import app.network2.ClientConfig
import app.network2.ClientConfig.Header
import ik0.g0_2
import app.platform2.b0_2
import nl0.f_2
import nl0.k_2
import nl0.s_2

interface InvoiceDownloadApi {
    /**
     * The path is just the short invoice id appended to baseUrl; accept requests a PDF body.
     */
    @f_2("{invoiceIdShort}")
    @k_2("accept: application/pdf")
    suspend fun downloadInvoice(
        @s_2("invoiceIdShort") invoiceIdShort: String,
    ): b0_2<g0_2>

    companion object {
        // Unlike the note client, no converter type is set for this response.
        val client = ClientConfig(
            baseUrl = "https://financial-documents-app.api.trip.example/app/financialdocuments/",
            interceptors = listOf(
                Header.TraceHeader.instance,
                Header.AppSessionIdHeader.instance,
                Header.InstallationIdHeader.instance,
                Header.AuthHeader(),
                Header.ExperimentsHeader.instance,
            ),
            apiClass = InvoiceDownloadApi::class.java,
            converterDataType = null,
        )
    }
}
