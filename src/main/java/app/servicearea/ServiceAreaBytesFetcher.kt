/*
 * Callable for ContextServiceAreaRepository that reads the raw resource through the repository's
 * context and returns the bytes together with the decoded protobuf's text form.
 */
package app.servicearea

import app.animation.readRawResourceBytes
import io.jallalio.protos.sam2.http.v1.ServiceAreasResult
import java.util.concurrent.Callable
import service.area.GetServiceAreasBytesResult

class ServiceAreaBytesFetcher(private val owner: ContextServiceAreaRepository):
        Callable<GetServiceAreasBytesResult> {
    override fun call(): GetServiceAreasBytesResult {
        // Decoding here makes malformed bytes throw, so the Single fails instead of emitting
        // Success.
        val jsonBytes = owner.context.readRawResourceBytes()
        return GetServiceAreasBytesResult.Success(
            ServiceAreasResult.ADAPTER.decode(jsonBytes).toString(), jsonBytes
        )
    }
}
