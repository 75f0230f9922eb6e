package navigation.designdebug

import io.jallalio.neptune.R

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation

import designdebug.emodialogs.EmoDialogsDemoSceneContent
import designdebug.routes.EmoDialogsDemoNavigateUp
import designdebug.routes.EmoDialogsDemoNavigation
import designdebug.scene.DesignDebugSceneContent
import navigation.SceneDestination

/**
 * Adds the design debug scenes as a nested graph, plus the entry point that opens it.
 */
object DesignDebugFeature : SceneDestination(
    R.string.designDebugPlugin_symbol,
    R.string.designDebugPlugin_name,
    listOf(
        R.string.debug_owner_mobilePlatform,
        R.string.debug_owner_design
    ),
    DesignDebugNavGraph,
    DesignDebugNavigator,
) {

    /**
     * This route must match the nested graph's route below, or navigation fails at runtime.
     */
    private object DesignDebugNavigator : (NavController) -> Unit {
        override fun invoke(navController: NavController) {
            navController.navigate("designDebugGraph", null)
        }
    }

    private object DesignDebugNavGraph : (NavGraphBuilder, NavController) -> Unit {
        override fun invoke(builder: NavGraphBuilder, navController: NavController) {
            builder.apply {
                // Callbacks are built once per graph build and captured by the composable lambdas,
                // not rebuilt on each recomposition.
                val oNavigateUp = NavigateUpAdapter(navController)

                // Opening "designDebugGraph" lands on "designDebugScene". "emoDialogsDemoScene" is
                // reached from there through debugNavigateToEmoDialogsDemoScene.
                navigation(
                    route = "designDebugGraph",
                    startDestination = "designDebugScene"
                ) {
                    val debugNavigateToEmoDialogsDemoScene = EmoDialogsDemoNavigation(navController)
                    composable("designDebugScene") {
                        DesignDebugSceneContent(
                            debugNavigateToEmoDialogsDemoScene,
                            oNavigateUp
                        )
                    }
                    val oNavigateUpOnEmoDialogsDemoScene = EmoDialogsDemoNavigateUp(navController)
                    composable("emoDialogsDemoScene") {
                        EmoDialogsDemoSceneContent(oNavigateUpOnEmoDialogsDemoScene)
                    }
                }
            }
        }
    }
}
