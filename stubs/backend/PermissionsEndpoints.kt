/*
 * Local backend stand-in (see LocalBackend): the customer feature allowlist of
 * `customer/permissions/PermissionsApi` (`GET permissions`). It answers the features held in
 * `allowlisted` (a test or debug tool adds them) as a `GetPermissionsResult`.
 */
package backend

import io.jallalio.protos.customer.featureallowlisting.customer.v1.Feature
import io.jallalio.protos.customer.featureallowlisting.customer.v1.GetPermissionsResult
import java.util.concurrent.CopyOnWriteArrayList

class PermissionsEndpoints(backend: LocalBackend) {

    val allowlisted: MutableList<Feature> = CopyOnWriteArrayList()

    init {
        backend.route("GET", "permissions") {
            LocalBackend.Response.proto(GetPermissionsResult(features = allowlisted.toList()), CONTENT_TYPE)
        }
    }

    private companion object {
        const val CONTENT_TYPE = "application/vnd.example.v1+x-protobuf"
    }
}
