/*
 * Attaches the given text as the element's content description, which accessibility services such
 * as screen readers announce.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

internal fun Modifier.labelSemantics(label: String): Modifier =
    semantics { contentDescription = label }
