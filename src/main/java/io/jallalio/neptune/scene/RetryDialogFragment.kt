package io.jallalio.neptune.scene

import androidx.fragment.app.FragmentResultListener
import app.animation.restartApp
import app.syreno.EmoDialogFragment

/**
 * The answer to the splash screen's retry dialog: retry restarts the app (the launcher in a fresh
 * task, then the process ends, so the new process runs the start again), any other answer closes it.
 */
internal object RetryDialogFragment {

    fun resultHandler(fragment: SplashFragment) = FragmentResultListener { _, result ->
        val activity = fragment.requireActivity()
        if (EmoDialogFragment.getResult(result) is EmoDialogFragment.EmoDialogResult.PositiveButtonPressed) {
            activity.restartApp()
        } else {
            activity.finish()
        }
    }
}
