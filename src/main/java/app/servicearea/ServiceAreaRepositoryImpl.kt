package app.servicearea

import app.customer2.ConfirmTermsErrorMapper
import app.customer2.LoginFlowErrorMapper
import io.jallalio.protos.sam2.http.v1.ServiceAreasResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import service.area.GetServiceAreasBytesResult

class ServiceAreaRepositoryImpl(private val serviceAreaApiClient: ServiceAreaApi): ServiceAreaSource {
    override fun getServiceAreasWithFallback(): SingleOnErrorReturn<*> {
        // API failures become a value from LoginFlowErrorMapper instead of an error signal; the
        // null third argument means no fixed default value.
        return SingleOnErrorReturn(
            SingleMap(serviceAreaApiClient.fetchServiceAreas(), ServiceAreaResultDomainMapper.INSTANCE),
            LoginFlowErrorMapper(1),
            null
        )
    }

    /**
     * Same request as above, but keeps the encoded response bytes instead of mapping to domain
     * areas.
     */
    override fun getServiceAreaData(): Single<GetServiceAreasBytesResult> {
        return serviceAreaApiClient.fetchServiceAreas()
            .map(ServiceAreaDataMapper.INSTANCE)
            .onErrorReturn(ConfirmTermsErrorMapper(1))
    }

    class ServiceAreaDataMapper<T, R>: Function<ServiceAreasResult, GetServiceAreasBytesResult> {
        override fun apply(result: ServiceAreasResult): GetServiceAreasBytesResult {
            // Carries a readable text form plus the wire bytes, which ServiceAreaStateMapper can
            // decode later.
            return GetServiceAreasBytesResult.Success(result.toString(), result.encode())
        }

        companion object {
            val INSTANCE = ServiceAreaDataMapper<Any, Any>()
        }
    }
}
