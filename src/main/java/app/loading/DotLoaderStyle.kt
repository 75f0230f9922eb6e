package app.loading

import androidx.annotation.RawRes
import io.jallalio.neptune.R

/**
 * Defines the available dot loader animations.
 *
 * @property rawResource Raw resource identifier of the animation.
 */
enum class DotLoaderStyle(@RawRes val rawResource: Int) {

    /**
     * Each constant must reference an existing raw animation resource.
     */
    DotsBright(R.raw.dot_loader_bright),

    DotsDark(R.raw.dot_loader_dark),
}
