/*
 * Two shared composable lambdas that emit nothing, usable as empty slot content.
 */
package app.feedback

import androidx.compose.runtime.Composable

object FeedbackSingletons {
    val placeholderContent: @Composable () -> Unit = {}

    val placeholderContentAlt: @Composable () -> Unit = {}
}
