package app.calraNex

import io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexViewModel
import ol0.a_2
import ui0.e_2

internal class TopicErrorConsumer(
    private val viewModel: CalraNexViewModel
) : e_2<Throwable> {

    /**
     * The error is passed on with a fixed message, and topicState keeps its last value.
     */
    override fun accept(error: Throwable) =
        a_2.a.e(
            error,
            "Error finding the help center topic type."
        )
}
