/*
 * Semantics block that sets the captured string as the node's test tag, so UI tests can find the
 * node by that tag.
 */
package app.loyalty6

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class TestTagSemanticsLambda(
    private val testTag: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) {
        semantics.testTag = testTag
    }
}
