/*
 * Drives QuavoMexNotificationService from two separate collections of the same visibility state.
 * One collection runs through collectFlowWithLifecycle and only starts the service in the
 * foreground on Show. The other runs in lifecycleScope and only stops the service on Hide. stop
 * cancels both collections and stops the service. A dismissal only stops the service and leaves
 * both collections running.
 */
package trip.stickynotification2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.animation.collectFlowWithLifecycle
import io.jallalio.neptune.feature.trip.flow.sticky.notification.service.QuavoMexNotificationService
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import trip.stickynotification.StickyNotificationVisibility
import trip.stickynotification.StickyNotificationVisibility.VisibilityState
import trip.stickynotification.VisibilityFlow

/**
 * Controls the lifecycle of the [QuavoMexNotificationService] based on the result from
 * [shouldShowQuavoMexNotification].
 */
class QuavoMexNotificationServiceManager(
    private val context: Context,
    private val shouldShowQuavoMexNotification: StickyNotificationVisibility,
) : QuavoMexNotificationController {

    /**
     * The collection that can only start the service. It is replaced on each start call and
     * cleared by stop.
     */
    private var stateJob: Job? = null
    /**
     * The collection that can only stop the service. It is kept so that a repeated start call, or
     * stop, can cancel it.
     */
    private var visibilityJob: Job? = null

    override fun start(lifecycleOwner: LifecycleOwner) {
        // The previous collector is cancelled first, so repeated start calls never leave two
        // collectors starting the service.
        stateJob?.cancel()
        // distinctUntilChanged drops consecutive equal states. For example, Show, Show, Hide
        // causes only one startForegroundService call.
        val visibility = VisibilityFlow(
            shouldShowQuavoMexNotification.getQuavoMexNotificationState.observeState(),
            shouldShowQuavoMexNotification,
        ).distinctUntilChanged()

        // this collection only ever starts the service
        stateJob = visibility.collectFlowWithLifecycle(lifecycleOwner) { state ->
            applyState(state, isForegroundService = true)
        }

        // this collection only ever stops the service
        visibilityJob?.cancel()
        val shouldShowStatefulFlow = VisibilityFlow(
            shouldShowQuavoMexNotification.getQuavoMexNotificationState.observeState(),
            shouldShowQuavoMexNotification,
        ).distinctUntilChanged()
        // This collector is launched straight into lifecycleScope rather than through
        // collectFlowWithLifecycle. It keeps running until that scope ends or stop cancels it.
        visibilityJob = shouldShowStatefulFlow
            .onEach { state -> applyState(state, isForegroundService = false) }
            .launchIn(lifecycleOwner.lifecycleScope)
    }

    override fun stop() {
        stateJob?.cancel()
        stateJob = null

        visibilityJob?.cancel()
        visibilityJob = null

        // The service is stopped here even if no Hide was ever collected.
        context.stopService(Intent(context, QuavoMexNotificationService::class.java))
    }

    /**
     * The collections stay active after a dismissal. If the state stays Show, it is not emitted
     * again, so the service restarts only after a Hide followed by a Show.
     */
    override fun onNotificationDismissed() {
        Logger.log("Stopping QuavoMexNotificationService due to notification deletion")
        context.stopService(Intent(context, QuavoMexNotificationService::class.java))
    }

    private fun applyState(
        state: VisibilityState,
        isForegroundService: Boolean,
    ) {
        // Each caller acts only on its own case. With isForegroundService true, Hide is ignored;
        // with it false, Show is ignored.
        if (isForegroundService && (state is VisibilityState.Show)) {
            context.startForegroundService(
                Intent(context, QuavoMexNotificationService::class.java),
            )
        } else if (!isForegroundService && (state is VisibilityState.Hide)) {
            context.stopService(Intent(context, QuavoMexNotificationService::class.java))
        }
    }
}
