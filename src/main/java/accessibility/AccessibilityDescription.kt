package accessibility

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

/**
 * Gives the element [description] as what screen readers say for it; with [mergeDescendants] its
 * children are read as one element with it.
 */
fun Modifier.accessibilityDescription(description: String, mergeDescendants: Boolean): Modifier =
    semantics(mergeDescendants) { contentDescription = description }
