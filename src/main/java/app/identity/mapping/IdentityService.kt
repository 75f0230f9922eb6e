/*
 * Suspending contract for getting or creating an identity as a result value.
 */
package app.identity.mapping

import io.jallalio.neptune.core.network.client.identitymapping.model.GetOrCreateIdentityResult

interface IdentityService {
    suspend fun getOrCreateIdentity(): GetOrCreateIdentityResult
}
