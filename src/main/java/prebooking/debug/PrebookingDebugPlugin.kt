package prebooking.debug

import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * Debug menu entry that registers the prebooking debug scene and opens it.
 */
object PrebookingDebugPlugin : SceneDestination(
    symbolResId = R.string.prebookingDebugPlugin_symbol,
    nameResId = R.string.prebookingDebugPlugin_name,
    owners = listOf(R.string.debug_owner_tripInteraction),
    sceneContent = PrebookingSceneContent,
    navigationBuilder = PrebookingNavigationBuilder
)
