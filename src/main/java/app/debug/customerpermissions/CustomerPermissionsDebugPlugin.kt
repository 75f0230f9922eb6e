package app.debug.customerpermissions

import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * Debug menu plugin for the customer permissions debug scene.
 */
object CustomerPermissionsDebugPlugin : SceneDestination(
    symbolResId = R.string.customerPermissionsDebugPlugin_symbol, // debug symbol
    nameResId = R.string.customerPermissionsDebugPlugin_name, // debug title
    descriptionResIds = listOf(
        R.string.debug_owner_customerGrowth,
    ), // debug owner
    directRoute = CustomerPermissionsSceneRoute,
    contents = CustomerPermissionsSceneContent,
)
