package app.servicearea.cache

import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow
import service.area.ServiceArea

/**
 * Main interface for the ServiceArea Cache
 * This works as an intermediate layer in front of the ServiceAreaClient
 */
interface ServiceAreaCache {
    /**
     * A refresh loads data in the background, and a reset drops cached API data.
     */
    fun refresh()
    fun reset()
    fun getServiceAreasRelay(): BehaviorSubject<List<ServiceArea>>
    fun getServiceAreasState(): MutableStateFlow<List<ServiceArea>>
}
