package app.debug.nfc

import io.jallalio.neptune.R
import navigation.SceneDestination

/**
 * Joins the NFC debug scene builder and its route callback into one destination.
 */
object MilaVioPlugin: SceneDestination(
    titleStringResId = R.string.milaVioPlugin_symbol,
    descriptionStringResId = R.string.milaVioPlugin_name,
    contactStringsResId = listOf(
        R.string.debug_owner_mobilePlatform
    ),
    builder = MilaVioSceneBuilder,
    callback = MilaVioRouteCallback
)
