/*
 * Local backend stand-in (see LocalBackend): `app/servicearea/ServiceAreaApi` `GET customer/service-areas`
 * (proto `sam2`). Offers the service areas it holds (a test or debug tool adds them), in the order held.
 */
package backend

import io.jallalio.protos.sam2.http.v1.ServiceArea
import io.jallalio.protos.sam2.http.v1.ServiceAreasResult
import java.util.concurrent.CopyOnWriteArrayList

class ServiceAreaEndpoints(backend: LocalBackend) {

    val areas: MutableList<ServiceArea> = CopyOnWriteArrayList()

    init {
        backend.route("GET", "customer/service-areas") {
            LocalBackend.Response.proto(ServiceAreasResult(service_areas = areas.toList()), CONTENT_TYPE)
        }
    }

    private companion object {
        const val CONTENT_TYPE = "application/vnd.moia.v1+x-protobuf"
    }
}
