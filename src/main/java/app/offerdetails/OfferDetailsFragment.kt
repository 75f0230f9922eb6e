/*
 * Shows the offer details screen as a full-screen, vertically sliding bottom-sheet dialog whose
 * view is a Compose view. onCreate sets the styling before the dialog exists, and onViewCreated
 * runs the window and content setup helpers after the view is built. onResume records the
 * analytics event.
 */
package app.offerdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.action2.Action2.ViewOfferDetails
import app.alderel.listeners.BaseBottomSheetDialogFragment
import app.syreno.setupContent
import app.syreno.setupWindow
import compose.fragment.createComposeView
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.offer.details.scene.OfferDetailsViewModel
import ui.statusbar.applyStatusBarStyling

public class OfferDetailsFragment : BaseBottomSheetDialogFragment() {

    private val viewModel: OfferDetailsViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()
        // This sits in onCreate because setStyle only takes effect if it is called before the
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.Widget_MOIA_FullScreenEmoficationDialog_VerticalSliding)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        OfferDetailsScreen(
            navigateBack = { dismissAllowingStateLoss() }
        )
    }

    public override fun onResume() {
        super.onResume()
        // Because this is in onResume, the event is tracked each time the sheet returns to the
        // foreground, not only on first creation.
        viewModel.analytics.trackEvent(ViewOfferDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow()
        setupContent()
    }
}
