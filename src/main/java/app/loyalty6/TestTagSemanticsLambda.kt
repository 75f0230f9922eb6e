package app.loyalty6

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Semantics block that hands the receiver and the captured testTag on unchanged.
 */
class TestTagSemanticsLambda(
    private val testTag: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        w1.z_2.c(semantics, testTag)
    }
}
