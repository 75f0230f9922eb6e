/*
 * Maps either a parsed response or a failure to Success or Error. Callers then match on the result
 * instead of catching exceptions.
 */
package io.jallalio.neptune.core.network.client.identitymapping.model

import logging.Logger

/**
 * Result of getting or creating an identity.
 */
sealed class GetOrCreateIdentityResult {

    data object Error : GetOrCreateIdentityResult()
    data class Success(
        val identityId: String,
    ) : GetOrCreateIdentityResult()

    companion object {

        /**
         * identityId is passed through unchecked, so the response's empty default still yields
         * Success.
         */
        fun from(response: GetOrCreateIdentityResponse): GetOrCreateIdentityResult =
            Success(response.identityId)

        fun from(throwable: Throwable): GetOrCreateIdentityResult {
            Logger.report(throwable, "Failed to get or create identity")
            return Error
        }
    }
}
