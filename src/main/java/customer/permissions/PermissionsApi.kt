package customer.permissions

import app.network2.ClientConfig
import io.jallalio.protos.customer.featureallowlisting.customer.v1.GetPermissionsResult
import nl0.f_2
import nl0.k_2

interface PermissionsApi {

    @f_2("permissions")
    @k_2("accept: $PROTO", "content-type: $PROTO")
    suspend fun fetchPermissions(): GetPermissionsResult

    companion object {
        private const val API_VERSION = "v1"
        /**
         * With API_VERSION "v1" this is "application/vnd.example.v1+x-protobuf", shared by both
         * headers and the proto converter.
         */
        private const val PROTO = "application/vnd.example.$API_VERSION+x-protobuf"

        /**
         * AuthHeader is built fresh for this config, while the other headers reuse shared
         * instances.
         */
        val config = ClientConfig(
            baseUrl = "https://permissions.api.example/",
            headers = listOf(
                ClientConfig.Header.TraceHeader.instance,
                ClientConfig.Header.AppSessionIdHeader.instance,
                ClientConfig.Header.InstallationIdHeader.instance,
                ClientConfig.Header.AuthHeader(),
                ClientConfig.Header.ExperimentsHeader.instance,
            ),
            clientInterface = PermissionsApi::class.java,
            converterDataType = ClientConfig.ConverterDataType.ProtoConverter(PROTO),
        )
    }
}
