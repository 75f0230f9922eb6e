/*
 * An empty semantics block that adds no properties to its receiver.
 */
package app.auth.phoneverification

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val ClearSemanticsLambda: SemanticsPropertyReceiver.() -> Unit = {}
