package navigation

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder

/**
 * A destination scene of the app's navigation.
 *
 * [layoutResId] - Layout resource ID
 * [titleResId] - Title resource ID
 * [ownerResIds] - Owner resource IDs; a destination can have multiple owners.
 * [addToNavGraph] - adds the scene to the navigation graph
 * [onNavigateToScene] - Implement this function to execute anything on navigating to this scene eg.
 *                       managing the back stack.
 */
open class SceneDestination(
    @LayoutRes val layoutResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val ownerResIds: List<Int>,
    val addToNavGraph: (NavGraphBuilder, NavController) -> Unit,
    val onNavigateToScene: (NavController) -> Unit,
) {
    /**
     * javaClass is resolved at runtime, so a subclass reports its own fully qualified name, not
     * navigation.SceneDestination.
     */
    val className = javaClass.name
}
