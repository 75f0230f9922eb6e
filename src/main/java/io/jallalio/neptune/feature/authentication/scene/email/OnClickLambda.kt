package io.jallalio.neptune.feature.authentication.scene.email

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * Adapts a no-argument click handler by ignoring the KeyboardActionScope argument.
 */
class OnClickLambda(private val onClick: () -> Unit) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        onClick()
    }
}
