/*
 * RxJava error consumer that hands any Throwable to the view model's update-error handler.
 */
package sollatia

import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackViewModel

internal class ShowErrorConsumer(private val viewModel: LegacyFeedbackViewModel) :
    Consumer<Throwable> {
    override fun accept(t: Throwable) {
        viewModel.handleUpdateError(t)
    }
}
