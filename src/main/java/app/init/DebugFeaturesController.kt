package app.init

import analytics.Analytics
import app.state.SlotStore
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Debug features controller class
 *
 * @property configDebugClient to access debug config values
 * @property shouldShowDebugFeaturesUseCase use case to determine if user should see debug features
 * @property analyticsHelper to report to analytics
 */
class DebugFeaturesController(
    val configDebugClient: SlotStore,
    val shouldShowDebugFeaturesUseCase: ShouldShowDebugFeaturesUseCase,
    val analyticsHelper: Analytics,
    val defaultDispatcher: CoroutineDispatcher
)
