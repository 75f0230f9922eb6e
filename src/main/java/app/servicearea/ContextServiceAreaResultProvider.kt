package app.servicearea

import android.content.Context
import io.reactivex.rxjava3.core.Single
import service.area.GetServiceAreasResult

class ContextServiceAreaResultProvider(
    val context: Context
): ServiceAreaResultProvider {

    override fun getServiceAreasWithFallback(): Single<GetServiceAreasResult> {
        // Unlike ContextServiceAreaRepository, the resource is read without delay; failures become
        // an Error result instead of an error signal.
        return Single.fromCallable(ServiceAreaResultCallable(this))
            .map(ServiceAreaResultNonNullMapper.INSTANCE)
            .onErrorReturn { GetServiceAreasResult.fromThrowable(it) }
    }
}
