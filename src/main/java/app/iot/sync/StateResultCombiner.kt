/*
 * Decides the SyncResult from a service config state and an identity result. Only when the
 * identity succeeded and the config is loaded does it save an AWSIotConfig on the owner's holder,
 * built from the config's IoT endpoint and the identity id.
 */
package app.iot.sync

import app.session3.ServiceConfigState
import app.iot.sync.IdentityConfigSync.SyncResult
import app.iot4.AWSIotConfig
import io.reactivex.rxjava3.functions.BiFunction
import io.jallalio.neptune.core.network.client.identitymapping.model.GetOrCreateIdentityResult

class StateResultCombiner(val owner: IdentityConfigSync) : BiFunction<ServiceConfigState, GetOrCreateIdentityResult, SyncResult> {
    override fun apply(
        serviceConfigState: ServiceConfigState,
        identityResult: GetOrCreateIdentityResult
    ): SyncResult {
        return when {
            identityResult is GetOrCreateIdentityResult.Success && serviceConfigState is ServiceConfigState.LoadedState ->
            {
                val iotEndpoint = serviceConfigState.config.iotEndpoint
                val identityId = identityResult.identityId
                owner.awsIotConfigRepository.setConfig(
                    AWSIotConfig(
                        endpoint = iotEndpoint,
                        identityId = identityId
                    )
                )
                SyncResult.Success
            }

            // The identity error is checked before the config error, so when both fail the result
            // is IdentityId, not EndPoint.
            identityResult is GetOrCreateIdentityResult.Error -> SyncResult.Failure.IdentityId
            serviceConfigState is ServiceConfigState.ErrorState -> SyncResult.Failure.EndPoint
            else -> SyncResult.Failure.Unknown
        }
    }
}
