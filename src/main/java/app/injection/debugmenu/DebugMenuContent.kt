package app.injection.debugmenu

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import io.jallalio.neptune.feature.debugmenu.navigation.DebugMenuFragment

/**
 * Content of DebugMenuFragment: it remembers a navigation controller and hosts debugMenuGraph in
 * it.
 */
@Composable
internal fun DebugMenuContent(fragment: DebugMenuFragment) {
    // No keys are passed to remember, so the controller survives recomposition and is restored
    // through its saver after recreation.
    val navController = rememberNavController()
    // The start route must equal the nested graph's route in DebugNavGraphBuilder, or the host has
    // no start destination.
    NavHost(
        navController = navController,
        startDestination = "debugMenuGraph",
        builder = DebugNavGraphBuilder(navController, fragment),
    )
}
