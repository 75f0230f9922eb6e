package io.jallalio.neptune.core.network.client.identitymapping.model

import kc.w_2

/**
 * Response for getting or creating an identity.
 */
data class GetOrCreateIdentityResponse(
    @w_2("identity_id")
    val identityId: String = "",
)
