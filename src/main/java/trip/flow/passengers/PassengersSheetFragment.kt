/*
 * Fragment whose view is a Compose view that hosts the passengers scene from
 * PassengersSceneHolder, raised to the primary sheet elevation read from the dimension resources.
 * The inflater, container and saved state are not used.
 */
package trip.flow.passengers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.BaseFragment
import compose.fragment.createComposeView
import io.jallalio.neptune.R

class PassengersSheetFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView(
        elevation = resources.getDimension(R.dimen.zenteVan_primary_sheet_elevation),
        content = PassengersSceneHolder.passengersScene
    )
}
