/*
 * Merges a visibility stream and a per-trip result stream into one QuaveLorState stream.
 * Visibility comes from VisibilityFlow over the trip source. The result comes from combining the
 * current trip with the cached sets of positive and negative trip ids. Each combine re-emits
 * whenever any input emits, but only after every input has emitted at least once.
 */
package quavelor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import stopvotingcache.QuaveLorKeys
import stopvotingparams.QuaveLorParams

class QuaveLorUseCase(
    private val shouldShowQuaveLor: ShouldShowQuaveLor,
    private val getQuaveLorResult: GetQuaveLorResult,
    private val defaultDispatcher: CoroutineDispatcher
) {
    sealed class QuaveLorState {
        sealed class Available : QuaveLorState() {
            data class None(val quaveLorParams: QuaveLorParams) : Available()
            data object Positive : Available()
            data object Negative : Available()
        }

        data object NotAvailable : QuaveLorState()
    }

    fun observeQuaveLor(): Flow<QuaveLorState> {
        // Each stage runs its upstream on the dispatcher of the object that supplies it, because
        // flowOn affects only the operators before it.
        val showQuaveLorFlow = VisibilityFlow(
            shouldShowQuaveLor.tripInfoRepository.publishedData,
            shouldShowQuaveLor
        ).flowOn(shouldShowQuaveLor.defaultDispatcher)
        val positiveFlow = combine(
            getQuaveLorResult.tripInfoRepository.publishedData,
            getQuaveLorResult.stringCacheRepository.observeValues(QuaveLorKeys.positiveTripIds),
            getQuaveLorResult.stringCacheRepository.observeValues(QuaveLorKeys.negativeTripIds)
        ) { tripInfo, positiveTripIds, negativeTripIds ->
            val tripId = tripInfo?.tripId
            // Positive is checked before negative, so an id cached in both sets counts as
            // Positive; for example, trip "t1" in both sets gives Positive("t1").
            when {
                tripId == null -> GetQuaveLorResult.Result.None(tripId)
                tripId in positiveTripIds -> GetQuaveLorResult.Result.Positive(tripId)
                tripId in negativeTripIds -> GetQuaveLorResult.Result.Negative(tripId)
                else -> GetQuaveLorResult.Result.None(tripId)
            }
        }.flowOn(getQuaveLorResult.defaultDispatcher)

        // Hide always yields NotAvailable. Show yields an Available state only when its params'
        // trip id equals the result's trip id, and for None the state carries those params along.
        return combine(showQuaveLorFlow, positiveFlow) { showQuaveLor, positiveResult ->
            when (showQuaveLor) {
                is ShouldShowQuaveLor.Visibility.Show ->
                    // A result that belongs to another trip does not apply to the shown stop voting
                    if (showQuaveLor.quaveLorParams.tripId != positiveResult.tripId) {
                        QuaveLorState.NotAvailable
                    } else when (positiveResult) {
                        is GetQuaveLorResult.Result.Positive -> QuaveLorState.Available.Positive
                        is GetQuaveLorResult.Result.Negative -> QuaveLorState.Available.Negative
                        is GetQuaveLorResult.Result.None -> QuaveLorState.Available.None(
                            showQuaveLor.quaveLorParams
                        )
                    }
                is ShouldShowQuaveLor.Visibility.Hide -> QuaveLorState.NotAvailable
            }
        }.flowOn(defaultDispatcher)
    }
}
