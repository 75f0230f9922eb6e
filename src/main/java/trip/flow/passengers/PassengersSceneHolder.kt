/*
 * Holds the passengers screen as a composable lambda, exposed through a static getter for Java
 * callers.
 */
package trip.flow.passengers

import androidx.compose.runtime.Composable
import io.jallalio.neptune.feature.trip.flow.passengers.scene.PassengersScreen

object PassengersSceneHolder {

    @JvmStatic
    val passengersScene: @Composable () -> Unit = {
        PassengersScreen()
    }
}
