/*
 * Returns a suspend block that removes content from the view model's favourites repository.
 */
package debugmenu

import io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugMenuViewModel
import kotlinx.coroutines.CoroutineScope

inline fun removeFavourite(
    viewModel: DebugMenuViewModel,
    content: String
): suspend CoroutineScope.() -> Unit = { viewModel.favouritesRepository.removeValue(content) }
