/*
 * RxJava mapping function that turns a bytes result into the domain result: Success bytes are
 * decoded as protobuf and converted, while Error maps straight to the domain Error.
 */
package app.servicearea

import app.locations.toServiceAreas
import io.jallalio.protos.sam2.http.v1.ServiceAreasResult
import io.reactivex.rxjava3.functions.Function
import service.area.GetServiceAreasBytesResult
import service.area.GetServiceAreasResult

class ServiceAreaStateMapper<T, R>: Function<GetServiceAreasBytesResult, GetServiceAreasResult> {
    override fun apply(result: GetServiceAreasBytesResult): GetServiceAreasResult {
        // The when has no else branch, so any new GetServiceAreasBytesResult subtype needs its own
        // case here; decode failures throw into the enclosing Single.
        return when (result) {
            is GetServiceAreasBytesResult.Success ->
                ServiceAreasResult.ADAPTER.decode(result.serviceAreasBytes).toServiceAreas()
            is GetServiceAreasBytesResult.Error -> GetServiceAreasResult.Error
        }
    }

    companion object {
        val INSTANCE = ServiceAreaStateMapper<Any, Any>()
    }
}
