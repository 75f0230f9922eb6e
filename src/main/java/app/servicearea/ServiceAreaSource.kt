/*
 * Contract for service-area sources offering both the domain result and the text-plus-bytes form,
 * implemented by the network and resource repositories.
 */
package app.servicearea

import io.reactivex.rxjava3.core.Single
import service.area.GetServiceAreasBytesResult
import service.area.GetServiceAreasResult

interface ServiceAreaSource {
    fun getServiceAreasWithFallback(): Single<GetServiceAreasResult>
    fun getServiceAreaData(): Single<GetServiceAreasBytesResult>
}
