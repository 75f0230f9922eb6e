package app.servicearea

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import service.area.GetServiceAreasBytesResult

interface ServiceAreaSource {
    /**
     * Errors are folded into a result value instead of reaching subscribers as onError.
     */
    fun getServiceAreasWithFallback(): SingleOnErrorReturn<*>
    fun getServiceAreaData(): Single<GetServiceAreasBytesResult>
}
