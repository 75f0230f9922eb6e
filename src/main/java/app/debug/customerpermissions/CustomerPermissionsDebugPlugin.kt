package app.debug.customerpermissions

import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * Debug menu plugin for the customer permissions debug scene.
 */
object CustomerPermissionsDebugPlugin : SceneDestination(
    R.string.customerPermissionsDebugPlugin_symbol, // debug symbol
    R.string.customerPermissionsDebugPlugin_name, // debug title
    listOf(
        R.string.debug_owner_customerGrowth,
    ), // debug owner
    CustomerPermissionsSceneContent,
    CustomerPermissionsSceneRoute,
)
