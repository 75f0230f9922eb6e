package io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import composeview.createComposeView
import ui.statusbar.FragmentStatusBarStyler
import app.quavelor.HiltNegativeQuaveLorFragment

internal class NegativeQuaveLorFragment : HiltNegativeQuaveLorFragment() {

    private val viewModel: NegativeQuaveLorViewModel by viewModels()

    /**
     * The callback stays enabled, so back never pops the fragment by default. In every state it
     * calls dismissOtherReasons, including Fetching and ShowReason.
     */
    private val backPressCallback = object : OnBackPressedCallback(enabled = true) {
        override fun handleOnBackPressed() = viewModel.dismissOtherReasons()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FragmentStatusBarStyler.applyStatusBarStyling(this, 0, 63)

        // Passing the fragment as owner means the callback only receives back presses while the
        // fragment is at least STARTED, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = createComposeView { Content() }

    @Composable
    private fun Content() {
        // Each new uiModel emission recomposes Content with the matching scaffold.
        val state by viewModel.uiModel.collectAsState()
        // The state is copied into a local because a delegated property cannot be smart-cast, and
        // each branch reads subtype fields. Initial draws nothing.
        when (val stateValue = state) {
            is Initial -> Unit
            is Fetching -> QuaveLorRequestBottomSheetScaffold(
                content = { NegativeQuaveLorShimmerContent() },
                sofReason = { BodyMediumText(stringResource(id = R.string.negative_stop_voting_placeholder_sof)) },
                spacerRotation = false,
            )
            is ShowReason -> QuaveLorRequestBottomSheetScaffold(
                content = { NegativeQuaveLorReason(uiModel = stateValue) },
                mainButton = { NegativeQuaveLorMainContent(negativeQuaveLorUiModel = stateValue) },
                sofReason = {
                    BodyMediumText(sofTermsAndConditions(reason = stateValue.rideHailingProvider))
                },
                onDismiss = { viewModel.reportGenericError() },
            )
            is OtherReasons -> QuaveLorRequestBottomSheetScaffold(
                content = stringResource(id = R.string.request_for_stopping_title),
                negativeButton = { BadgeContentBox(stateValue.infoText) },
                mainButton = { NegativeQuaveLorOtherReasonContainer(stateValue) },
                sofReason = {
                    BodyMediumText(
                        stringResource(
                            id = R.string.negative_stop_voting_rabbit_id_info_rhp,
                            stateValue.hailing.label,
                        ),
                    )
                },
                onDismiss = { viewModel.dismissOtherReasons() },
            )
        }
    }
}
