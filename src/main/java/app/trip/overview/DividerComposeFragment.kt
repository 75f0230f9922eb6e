package app.trip.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.listitem.ListItemDivider
import compose.fragment.createComposeView
import io.jallalio.neptune.R

/**
 * The sticky bottom of the trip sheet while a trip is booked or running: a divider line that
 * separates the sheet's scrolling modules from the screen's bottom edge.
 */
class DividerComposeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView(
        elevation = resources.getDimension(R.dimen.zenteVan_primary_sheet_elevation)
    ) {
        ListItemDivider()
    }
}
