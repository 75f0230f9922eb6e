/*
 * Serves service areas from the network API through ServiceAreaSource. Each method starts its own
 * fetch, so calling both makes two requests. One maps the response to the domain result, the other
 * to its text form and encoded bytes, and both turn failures into Error values instead of error
 * signals.
 */
package app.servicearea

import io.jallalio.protos.sam2.http.v1.ServiceAreasResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import logging.Logger
import service.area.GetServiceAreasBytesResult
import service.area.GetServiceAreasResult

class ServiceAreaRepositoryImpl(private val serviceAreaApiClient: ServiceAreaApi): ServiceAreaSource {
    override fun getServiceAreasWithFallback(): Single<GetServiceAreasResult> {
        // API failures become an Error result instead of an error signal.
        return serviceAreaApiClient.fetchServiceAreas()
            .map(ServiceAreaResultDomainMapper.INSTANCE)
            .onErrorReturn { GetServiceAreasResult.fromThrowable(it) }
    }

    override fun getServiceAreaData(): Single<GetServiceAreasBytesResult> {
        return serviceAreaApiClient.fetchServiceAreas()
            .map(ServiceAreaDataMapper.INSTANCE)
            .onErrorReturn {
                Logger.logError(it, "Failed to get service areas JSON")
                GetServiceAreasBytesResult.Error
            }
    }

    class ServiceAreaDataMapper<T, R>: Function<ServiceAreasResult, GetServiceAreasBytesResult> {
        override fun apply(result: ServiceAreasResult): GetServiceAreasBytesResult {
            // toString gives the message's text form; encode gives protobuf bytes of the kind
            // ServiceAreaStateMapper decodes again.
            return GetServiceAreasBytesResult.Success(result.toString(), result.encode())
        }

        companion object {
            val INSTANCE = ServiceAreaDataMapper<Any, Any>()
        }
    }
}
