package app.servicearea

import android.content.Context
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import trip.feedback.client.ErrorMapper

class ContextServiceAreaResultProvider(
    val context: Context
): ServiceAreaResultProvider {

    override fun getServiceAreasWithFallback(): SingleOnErrorReturn<*> {
        // Unlike ContextServiceAreaRepository, the resource is read without delay, and failures
        // map through ErrorMapper instead of an error signal.
        return SingleOnErrorReturn(
            SingleMap(SingleFromCallable(ServiceAreaResultCallable(this)), ServiceAreaResultNonNullMapper.INSTANCE),
            ErrorMapper(1),
            null
        )
    }
}
