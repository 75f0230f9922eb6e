/*
 * Maps a ModifierScope to an Offset by calling ScopeHelper.position with true.
 */
package app.scroll

import app.compose.icon.ModifierScope
import app.compose.icon.ScopeHelper
import app.geometry.Offset

val ToOffsetLambda: (ModifierScope) -> Offset = { ScopeHelper.position(it, true) }
