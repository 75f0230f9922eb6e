package app.servicearea

import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn

/**
 * Exposes only the mapped service areas, with errors already turned into values.
 */
interface ServiceAreaResultProvider {
    fun getServiceAreasWithFallback(): SingleOnErrorReturn<*>
}
