/*
 * Animates a view over 250 ms between an enabled look and a disabled look, toggling its enabled
 * flag along the way. The enabled look has its elevation taken from a dimension resource and full
 * opacity; the disabled look has 1 px elevation and 60% alpha. The two extensions apply this to
 * floating action buttons with the fab elevation. A view tag holds the running animator set, so a
 * newer call cancels the older one.
 */
package ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import androidx.annotation.DimenRes
import app.animation.addOptionalAnimatorCallbacks
import app.animation.toAnimatorSet
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.FloatingActionButtonLinearLayout

fun FloatingActionButton.animateFloatingActionButton(enabled: Boolean) {
    animateElevationAndAlpha(this, R.dimen.fab_elevation, enabled)
}

fun FloatingActionButtonLinearLayout.animateFloatingActionButtonLayout(enabled: Boolean) {
    animateElevationAndAlpha(this, R.dimen.fab_elevation, enabled)
}

fun animateElevationAndAlpha(view: View, @DimenRes dimensionRes: Int, enabled: Boolean) {
    val endDimImport = view.context.resources.getDimension(dimensionRes)
    // Starts from the current elevation, so an interrupted animation continues without a jump.
    val animElevation = ObjectAnimator.ofFloat(
        view,
        "Elevation",
        view.elevation,
        if (enabled) endDimImport else 1f
    ).setDuration(250)

    val startAlpha = view.alpha
    val alpha = if (enabled) 1f else 0.6f
    val animAlpha = ObjectAnimator.ofFloat(
        view,
        View.ALPHA,
        startAlpha,
        alpha
    ).setDuration(250)

    val animatorSet = listOf(animElevation, animAlpha).toAnimatorSet()
    animatorSet.addOptionalAnimatorCallbacks(
        onStart = {
            (view.getTag(R.id.general_view_activeWithElevationAndAlpha_animator) as Animator?)?.cancel()
            view.setTag(
                R.id.general_view_activeWithElevationAndAlpha_animator,
                animatorSet
            )
            if (!enabled) {
                // Disabling happens at start so input stops at once, while enabling waits for
                // onEnd.
                view.setEnabled(enabled)
            }
        },
        onEnd = {
            if (enabled) {
                view.setEnabled(enabled)
            }
            view.setTag(
                R.id.general_view_activeWithElevationAndAlpha_animator,
                null
            )
        }
    )
    animatorSet.start()
}
