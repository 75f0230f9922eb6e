/*
 * Attaches an optional content description to a node's semantics, given as a string or a string
 * resource id. A null id or description returns the modifier unchanged. mergeDescendants is passed
 * through to semantics.
 */
package ui.autofill

import androidx.annotation.StringRes
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

fun Modifier.semanticsAutofillId(
  @StringRes contentDescriptionId: Int?,
  mergeDescendants: Boolean
): Modifier = composed {
  // composed supplies the composition that stringResource needs to resolve the id.
  semanticsContentDescription(
    contentDescription = contentDescriptionId?.let {
      stringResource(it)
    },
    mergeDescendants = mergeDescendants
  )
}

fun Modifier.semanticsContentDescription(
  contentDescription: String?,
  mergeDescendants: Boolean
): Modifier {
  if (contentDescription == null) return this

  fun SemanticsPropertyReceiver.contentDescription() {
    this.contentDescription = contentDescription
  }
  return semantics(mergeDescendants = mergeDescendants) {
    contentDescription()
  }
}
