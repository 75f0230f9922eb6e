/*
 * Sheet fragment whose view is a Compose view showing RalviToScreen at the primary sheet
 * elevation. Opening offer details calls showDialogIfMissing under the tag OFFER_DETAILS_DIALOG,
 * with a factory that creates an OfferDetailsFragment.
 */
package app.ralvito

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.showDialogIfMissing
import compose.fragment.createComposeView
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToScreen
import trip.overview.scene.SheetLayoutController

internal class RalviToSheetFragment : RalviToFragmentBase(), SheetLayoutController {

    /**
     * Fixed values. The setters below ignore their arguments, so these never change.
     */
    override val offset = 100
    override val maxOffset = 200

    /**
     * No-op, like both setters below.
     */
    override fun reset() {
    }

    override fun setMinOffset(value: Float) {
    }

    override fun setMaxOffset(value: Float) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(
            elevation = resources.getDimension(R.dimen.zenteVan_primary_sheet_elevation),
            content = {
                RalviToScreen(
                    openOfferDetailsDialog = {
                        showDialogIfMissing(
                            tag = "OFFER_DETAILS_DIALOG",
                            createDialog = ViewModelFactoryLambda,
                        )
                    },
                )
            },
        )
    }
}
