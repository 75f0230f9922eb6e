/*
 * Sets the "buttonLoadingAnimation" test tag and is used as the properties block of the loading
 * animation's merged semantics.
 */
package app.loading

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

internal object LoadingSemanticsLambdas : Function1<SemanticsPropertyReceiver, Unit> {
  public override operator fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    semanticsPropertyReceiver.testTag = "buttonLoadingAnimation"
  }
}
