/*
 * Shows a popup on a window. It fills a fresh config, reads the animation duration and the two
 * delays from resources, and posts the task that builds and animates the popup inside the content
 * view. When the hide animation ends, the remove listener takes the popup out of the container and
 * then runs the dismiss action.
 */
package app.popup3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.Window
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.AppEnvironment
import io.jallalio.neptune.contract.model.withItOverride

@SuppressLint("InflateParams")
internal fun Window.show(popupType: PopupType, onSetup: (PopupConfig) -> Unit) {
    // The onSetup block fills a new config, which the task reads later.
    val setup = PopupConfig().apply(onSetup)

    val duration = context.resources.getInteger(R.integer.popup_animation_duration).toLong().withItOverride()
    val shortDelay: Long
    val longDelay: Long
    if (AppEnvironment.isIntegrationTest) {
        // Fixed delays in integration tests.
        shortDelay = 1000L
        longDelay = 1500L
    } else {
        shortDelay = context.resources.getInteger(R.integer.popup_animation_delay_short).toLong()
        longDelay = context.resources.getInteger(R.integer.popup_animation_delay_long).toLong()
    }

    val container: ViewGroup = findViewById(android.R.id.content)
    // Posting defers building the popup until the container's next message-queue turn.
    container.post(PopupShowTask(this, setup, container, longDelay, shortDelay, duration, popupType))
}

internal class PopupRemoveListener(
    private val container: ViewGroup,
    private val view: View,
    private val setup: PopupConfig,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        container.removeView(view)
        // Runs only after the view is removed, and is skipped when the action is null.
        setup.onDismissAction?.invoke()
    }
}
