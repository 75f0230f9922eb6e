/*
 * Callable for ContextServiceAreaResultProvider that reads the raw resource through the provider's
 * context and decodes it into a protobuf ServiceAreasResult, throwing on read or decode failure.
 */
package app.servicearea

import app.animation.readRawResourceBytes
import io.jallalio.protos.sam2.http.v1.ServiceAreasResult
import java.util.concurrent.Callable

class ServiceAreaResultCallable(private val owner: ContextServiceAreaResultProvider):
        Callable<ServiceAreasResult> {
    override fun call(): ServiceAreasResult {
        val jsonBytes = owner.context.readRawResourceBytes()
        return ServiceAreasResult.ADAPTER.decode(jsonBytes)
    }
}
