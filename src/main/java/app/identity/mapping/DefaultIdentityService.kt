/*
 * Calls the identity mapping API and wraps its response in a GetOrCreateIdentityResult. A failure
 * from the call is turned into a result with the same factory instead of being thrown to callers.
 */
package app.identity.mapping

import app.util3.SafeRunner.runCatchingSuspend
import io.jallalio.neptune.core.network.client.identitymapping.model.GetOrCreateIdentityResult

class DefaultIdentityService(
    private val identityMappingApiClient: IdentityMappingApi,
) : IdentityService {
    override suspend fun getOrCreateIdentity(): GetOrCreateIdentityResult = runCatchingSuspend {
        identityMappingApiClient.getOrCreateIdentity().let {
            GetOrCreateIdentityResult.from(it)
        }
    }.getOrElse {
        GetOrCreateIdentityResult.from(it)
    }
}
