/*
 * Navigates to the prebookingDebugScene route; this string must match the route
 * PrebookingSceneContent registers.
 */
package prebooking.debug

import androidx.navigation.NavController

object PrebookingNavigationBuilder : (NavController) -> Unit {

    override fun invoke(navController: NavController) {
        navController.navigate("prebookingDebugScene", null)
    }
}
