/*
 * Declares the NFC debug scene as a destination built from its symbol and name strings, an owner
 * list, its scene builder and its route callback.
 */
package app.debug.nfc

import io.jallalio.neptune.R
import navigation.SceneDestination

object MilaVioPlugin: SceneDestination(
    R.string.milaVioPlugin_symbol,
    R.string.milaVioPlugin_name,
    listOf(
        R.string.debug_owner_mobilePlatform
    ),
    MilaVioSceneBuilder,
    MilaVioRouteCallback
)
