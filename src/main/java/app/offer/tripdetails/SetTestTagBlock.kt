package app.offer.tripdetails

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/** Semantics block that sets the given tag on the node. */
class SetTestTagBlock(
    @JvmField val tag: String,
) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * Sets the captured tag as the node's test tag. A new block is built whenever the tag value changes.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = tag
    }
}
