package mapdebug

import androidx.navigation.compose.composable
import io.jallalio.neptune.R
import mapdebugscene.MapDebugScene
import navigation.SceneDestination

object MapDebugPlugin : SceneDestination(
        symbol = R.string.mapDebugPlugin_symbol,
        nameId = R.string.mapDebugPlugin_name,
        ownerIds = listOf(R.string.debug_owner_pasAndroidChapter),
        installIn = { navController -> navController.navigate("mapDebugScene") },
        builder = { navController ->
            val onNavigateUp: () -> Unit = navController::navigateUp
            composable("mapDebugScene") { MapDebugScene(onNavigateUp) }
        }
    )
