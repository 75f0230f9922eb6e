package app.greeting

import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.asObservable

/**
 * The trip flow state that the greeting state is worked out for (the first input of
 * [GreetingStateCombiner]); the current state is emitted on subscription.
 */
class GreetingPreferences(private val zenteVanStateRepository: ZenteVanStateRepository) {
    fun observe(): Observable<ZenteVanState> = zenteVanStateRepository.zenteVanState.asObservable()
}
