package app.listeners

import android.view.View
import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.welcome.AuthenticationWelcomeFragment
import io.jallalio.neptune.feature.authentication.scene.welcome.AuthenticationWelcomeViewModel
import app.legal.di.LicenseEntryViewHolder
import io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesAdapter

// type 0 handles the welcome fragment, any other type the software licenses adapter
class SceneClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    /**
     * Dispatches on type alone, so target must be of the class that type expects or the cast
     * throws ClassCastException.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as AuthenticationWelcomeFragment)
                // The cast on the line above smart-casts target, which is what makes viewModel
                // reachable here.
                target.viewModel.events.setValue(
                    Event(AuthenticationWelcomeViewModel.Event.NavigateToDebugMenuScene)
                )
            }
            else -> {
                with(target as SoftwareLicensesAdapter) {
                    // A null view throws NullPointerException here.
                    val view = v!!
                    if (view.tag is LicenseEntryViewHolder) {
                        val viewHolder = view.tag as LicenseEntryViewHolder
                        // Looks up items with the bindingAdapterPosition of the view holder
                        // stored in the view's tag.
                        softwareLicenseListener.onItemClick(items[viewHolder.bindingAdapterPosition])
                    } else {
                        throw IllegalStateException("$view does not have a tag of LicenseEntryViewHolder class")
                    }
                }
            }
        }
    }
}
