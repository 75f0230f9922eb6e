package io.jallalio.neptune.feature.authentication.scene.emailverification

import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.CodeState
import kotlinx.coroutines.delay

// Waits briefly, then puts the code state back to idle.
internal suspend fun AuthenticationEmailVerificationViewModel.resendCooldownReset() {
    // Holds the current code state on screen for 1700 ms before resetting.
    delay(1700L)
    updateViewState {
        it.copy(
            codeState = CodeState.Idle,
        )
    }
}
