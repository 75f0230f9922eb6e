/*
 * Returns a suspend block that adds content to the view model's favourites repository.
 */
package debugmenu

import io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugMenuViewModel
import kotlinx.coroutines.CoroutineScope

inline fun addFavourite(
    viewModel: DebugMenuViewModel,
    content: String
): suspend CoroutineScope.() -> Unit = { viewModel.favouritesRepository.addValue(content) }
