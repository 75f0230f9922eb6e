/*
 * Declares a Retrofit endpoint that fetches the caller's permissions as a protobuf result, plus
 * the client configuration needed to build it.
 */
package customer.permissions

import app.network2.ClientConfig
import io.jallalio.protos.customer.featureallowlisting.customer.v1.GetPermissionsResult
import retrofit2.http.GET
import retrofit2.http.Headers

interface PermissionsApi {

    @GET("permissions")
    @Headers("accept: $PROTO", "content-type: $PROTO")
    suspend fun fetchPermissions(): GetPermissionsResult

    companion object {
        private const val API_VERSION = "v1"
        /**
         * This type is used for the accept header, the content-type header and the proto
         * converter, so changing API_VERSION changes all three together.
         */
        private const val PROTO = "application/vnd.example.$API_VERSION+x-protobuf"

        val config = ClientConfig(
            host = "https://permissions.api.example/",
            interceptors = listOf(
                ClientConfig.Header.TraceHeader,
                ClientConfig.Header.AppSessionIdHeader,
                ClientConfig.Header.InstallationIdHeader,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader,
            ),
            clientClass = PermissionsApi::class.java,
            converterDataType = ClientConfig.ConverterDataType.Proto(PROTO),
        )
    }
}
