package io.jallalio.neptune.feature.authentication.scene.email

import app.util2.z0_2

/**
 * Adapts a no-argument click handler by ignoring the z0_2 argument.
 */
class OnClickLambda(private val onClick: () -> Unit) : (z0_2) -> Unit {
    override fun invoke(it: z0_2) {
        onClick()
    }
}
