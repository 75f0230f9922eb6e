package app.debug.customer

import androidx.navigation.compose.composable
import io.jallalio.neptune.R
import navigation.SceneDestination

object CustomerEmailVerificationDebugPlugin : SceneDestination(
  symbol = R.string.customerEmailVerificationDebugPlugin_symbol,
  name = R.string.customerEmailVerificationDebugPlugin_name,
  owners = listOf(R.string.debug_owner_customerGrowth),
  navigation = { navGraphBuilder, navController ->
    val onNavigateUp: () -> Unit = navController::navigateUp
    navGraphBuilder.composable(route = "customerEmailVerificationDebugScene") {
      CustomerEmailVerificationDebugScene(onNavigateUp = onNavigateUp)
    }
  },
  navigateTo = { it.navigate("customerEmailVerificationDebugScene", null) }
)
