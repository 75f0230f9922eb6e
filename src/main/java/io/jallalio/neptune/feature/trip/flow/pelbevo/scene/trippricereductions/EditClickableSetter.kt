/*
 * Builds a view callback that sets the clickability of the view's edit child, and does nothing
 * when that child is absent.
 */
package io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions

import android.view.View
import io.jallalio.neptune.R

internal class EditClickableSetter(private val clickable: Boolean) : (View) -> Unit {
    override fun invoke(view: View) {
        view.findViewById<View>(R.id.edit)?.isClickable = clickable
    }
}
