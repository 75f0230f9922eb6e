/*
 * RxJava consumer that marks the view model as submitting whenever it receives a DebugClickEvent,
 * ignoring the value itself.
 */
package sollatia

import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackViewModel
import io.reactivex.rxjava3.disposables.Disposable as DebugClickEvent

internal class ShowLoadingConsumer(private val viewModel: LegacyFeedbackViewModel) :
    Consumer<DebugClickEvent> {
    override fun accept(t: DebugClickEvent) {
        viewModel.isSubmitting.value = true
    }
}
