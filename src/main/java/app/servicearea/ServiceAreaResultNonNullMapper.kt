/*
 * RxJava mapping function, with the same body as ServiceAreaResultDomainMapper, that turns a
 * decoded protobuf ServiceAreasResult into the domain result for ContextServiceAreaResultProvider.
 */
package app.servicearea

import app.locations.toServiceAreas
import io.jallalio.protos.sam2.http.v1.ServiceAreasResult
import io.reactivex.rxjava3.functions.Function
import service.area.GetServiceAreasResult

class ServiceAreaResultNonNullMapper<T, R>: Function<ServiceAreasResult, GetServiceAreasResult> {
    override fun apply(result: ServiceAreasResult): GetServiceAreasResult {
        return result.toServiceAreas()
    }

    companion object {
        val INSTANCE = ServiceAreaResultNonNullMapper<Any, Any>()
    }
}
