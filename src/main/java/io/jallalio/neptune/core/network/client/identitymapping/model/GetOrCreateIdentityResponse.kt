package io.jallalio.neptune.core.network.client.identitymapping.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Response for getting or creating an identity.
 */
data class GetOrCreateIdentityResponse(
    @JsonProperty("identity_id")
    val identityId: String = "",
)
