/*
 * Registers a debug scene. It has symbol and name string resources, an owner list, a builder that
 * adds a composable route showing the email verification debug screen, and an action that
 * navigates to that route.
 */
package app.debug.customer

import androidx.navigation.compose.composable
import io.jallalio.neptune.shared.customer.email.verification.debug.ui.CustomerEmailVerificationDebugScreen
import io.jallalio.neptune.R
import navigation.SceneDestination

object CustomerEmailVerificationDebugPlugin : SceneDestination(
  R.string.customerEmailVerificationDebugPlugin_symbol,
  R.string.customerEmailVerificationDebugPlugin_name,
  listOf(R.string.debug_owner_customerGrowth),
  { navGraphBuilder, navController ->
    val onNavigateUp: () -> Unit = navController::navigateUp
    /**
     * This route string must match the one passed to navigate below, or opening the plugin cannot
     * find its destination.
     */
    navGraphBuilder.composable(route = "customerEmailVerificationDebugScene") {
      CustomerEmailVerificationDebugScreen(onNavigateUp = onNavigateUp)
    }
  },
  { it.navigate("customerEmailVerificationDebugScene", null) }
)
