package app.servicearea

import android.content.Context
import app.customer2.ErrorToResultMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import java.util.concurrent.TimeUnit
import service.area.GetServiceAreasBytesResult

class ContextServiceAreaRepository(
    val context: Context
): ServiceAreaSource {

    override fun getServiceAreasWithFallback(): SingleOnErrorReturn<*> {
        // Read or decode failures become a result from ErrorToResultMapper rather than an error
        // signal.
        return SingleOnErrorReturn(
            SingleMap(getServiceAreaData(), ServiceAreaStateMapper.INSTANCE),
            ErrorToResultMapper(1),
            null
        )
    }

    override fun getServiceAreaData(): Single<GetServiceAreasBytesResult> {
        // Bytes come from a bundled raw resource, not the network; the two-second delay runs on
        // the computation scheduler by default.
        return SingleFromCallable(ServiceAreaBytesFetcher(this)).delay(2, TimeUnit.SECONDS)
    }
}
