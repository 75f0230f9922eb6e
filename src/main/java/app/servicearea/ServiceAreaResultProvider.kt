/*
 * Contract for sources that supply only the domain service-area result as a Single.
 */
package app.servicearea

import io.reactivex.rxjava3.core.Single
import service.area.GetServiceAreasResult

interface ServiceAreaResultProvider {
    fun getServiceAreasWithFallback(): Single<GetServiceAreasResult>
}
