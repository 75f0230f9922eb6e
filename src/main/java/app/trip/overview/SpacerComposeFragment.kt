package app.trip.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.fragment.app.Fragment
import compose.fragment.createComposeView
import io.jallalio.neptune.R

/**
 * The last module of the trip sheet: an empty gap so the modules above it end clear of the
 * sheet's sticky bottom.
 */
class SpacerComposeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        Spacer(Modifier.height(dimensionResource(R.dimen.zenteVan_module_marginVertical_half)))
    }
}
