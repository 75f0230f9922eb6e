/*
 * Handles a failed help-center topic type lookup by logging the throwable at error level and
 * leaves topic state unchanged.
 */
package app.calraNex

import io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexViewModel
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

internal class TopicErrorConsumer(
    private val viewModel: CalraNexViewModel
) : Consumer<Throwable> {

    override fun accept(error: Throwable) =
        Timber.e(
            error,
            "Error finding the help center topic type."
        )
}
