/*
 * Runs one sync that loads the service config state and the identity on the given dispatcher,
 * pairs the two results and maps the pair to a SyncResult. Both rxSingle sources are cold, so each
 * resubscription from retryWhen runs both lookups again. StateResultCombiner stores the config as
 * a side effect. FailureRetryMapper then turns any Failure into an error, which is handed to
 * ShouldRetryRequestTrip.retryHandler.
 */
package app.iot.sync

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import app.identity.mapping.IdentityService
import app.iot.connection.ConnectionConfigHolder
import app.iot.connection.ServiceConfigSource
import app.retry.ShouldRetryRequestTrip
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import kotlinx.coroutines.rx3.rxSingle

/**
 * Combines the service config state with the identity result, stores the AWS IoT config
 * when both succeed and retries when either fails.
 */
class IdentityConfigSync(
    val serviceConfigRepository: ServiceConfigSource,
    val identityMappingClient: IdentityService,
    val awsIotConfigRepository: ConnectionConfigHolder,
    val defaultDispatcher: CoroutineDispatcher
) {

    sealed class SyncResult {
        data object Success : SyncResult()

        sealed class Failure : SyncResult() {
            data object EndPoint : Failure()
            data object IdentityId : Failure()
            data object Unknown : Failure()
        }
    }


    operator fun invoke(): Single<SyncResult> {
        val serviceConfigResponse = rxSingle(defaultDispatcher) {
            // Only the first emitted load state is taken, so later updates are ignored, and this
            // call suspends until the flow emits.
            serviceConfigRepository.getLoadState().first()
        }

        val identityResponse = rxSingle(defaultDispatcher) {
            identityMappingClient.getOrCreateIdentity()
        }
        return SingleFlatMap(
            Single.zip(
                serviceConfigResponse,
                identityResponse,
                StateResultCombiner(this)
            ),
            FailureRetryMapper
        ).retryWhen(ShouldRetryRequestTrip.retryHandler)
    }
}
