package app.tripmap

import brarora.DynamicBraroRaInfo
import app.pedestrian.DynamicBraroRaManager
import app.pedestrian.GuidanceKeys
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Responsible for managing and providing access to a flow of pedestrian guidance information.
 * This class listens to guidance information states and maps them to the emitted guidance data.
 * The guidance info is only emitted while no pedestrian guidance key is set,
 * otherwise it emits null.
 *
 * @property dynamicBraroRaManager The manager responsible for handling pedestrian guidance states.
 * @property defaultDispatcher The dispatcher used to manage the coroutine context for the flow.
 */
class GuidanceFlowFactory(
    private val dynamicBraroRaManager: DynamicBraroRaManager,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * Provides a flow of [DynamicBraroRaInfo] updates.
     *
     * @return A flow that emits [DynamicBraroRaInfo] updates on the specified dispatcher.
     */
    fun guidanceStates(): Flow<DynamicBraroRaInfo?> {
        // GuidanceKeys.key is read once per upstream emission, so setting or clearing the key has
        // no effect until states() emits again. flowOn moves both states() and the mapping onto
        // defaultDispatcher.
        return dynamicBraroRaManager
            .states()
            .map { guidanceInfo ->
                if (guidanceInfo != null && GuidanceKeys.key == null) {
                    guidanceInfo
                } else {
                    null
                }
            }
            .flowOn(defaultDispatcher)
    }
}
