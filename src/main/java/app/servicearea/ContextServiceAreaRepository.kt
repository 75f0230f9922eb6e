/*
 * Serves service areas from a bundled raw resource through ServiceAreaSource: getServiceAreaData
 * reads the bytes through ServiceAreaBytesFetcher after a delay, and getServiceAreasWithFallback
 * decodes those same bytes into the domain result.
 */
package app.servicearea

import android.content.Context
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import service.area.GetServiceAreasBytesResult
import service.area.GetServiceAreasResult

class ContextServiceAreaRepository(
    val context: Context
): ServiceAreaSource {

    override fun getServiceAreasWithFallback(): Single<GetServiceAreasResult> {
        // Read or decode failures become an Error result rather than an error signal.
        return getServiceAreaData()
            .map(ServiceAreaStateMapper.INSTANCE)
            .onErrorReturn { GetServiceAreasResult.fromThrowable(it) }
    }

    override fun getServiceAreaData(): Single<GetServiceAreasBytesResult> {
        // The read runs on subscription; only the success is then held back two seconds on
        // RxJava's computation scheduler, while an error from the read is passed on without that
        // wait.
        return Single.fromCallable(ServiceAreaBytesFetcher(this)).delay(2, TimeUnit.SECONDS)
    }
}
