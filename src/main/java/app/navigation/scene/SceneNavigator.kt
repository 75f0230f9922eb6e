/*
 * Contract for starting a scene destination, either with default behaviour or with explicit
 * FlowNavigationOptions. NavigatorDefaults provides a shortcut that calls navigateWithOptions with
 * default-constructed options.
 */
package app.navigation.scene

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.navigation.Destination
import app.navigation.FlowNavigationOptions

interface SceneNavigator {
    fun navigate(context: Context, destination: Destination)

    fun navigateWithOptions(activity: Activity, destination: Destination, options: FlowNavigationOptions)

    object NavigatorDefaults {
        // Accepts only Destination.Customer scenes, which it forwards with
        // FlowNavigationOptions().
        fun startSceneWithDefaults(sceneNavigator: SceneNavigator, activity: FragmentActivity, scene: Destination.Customer) {
            sceneNavigator.navigateWithOptions(activity, scene, FlowNavigationOptions())
        }
    }
}
