/*
 * Describes the prebooking debug scene as a SceneDestination built from string resources,
 * PrebookingSceneContent and PrebookingNavigationBuilder.
 */
package prebooking.debug

import io.jallalio.neptune.R
import navigation.SceneDestination

object PrebookingDebugPlugin : SceneDestination(
    R.string.prebookingDebugPlugin_symbol,
    R.string.prebookingDebugPlugin_name,
    listOf(R.string.debug_owner_tripInteraction),
    PrebookingSceneContent,
    PrebookingNavigationBuilder
)
