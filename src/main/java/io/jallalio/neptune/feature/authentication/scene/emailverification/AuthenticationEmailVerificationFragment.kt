package io.jallalio.neptune.feature.authentication.scene.emailverification

import analytics.AnalyticsEvent.ViewAuthVerifyEmail
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import authentication.navigation.AuthenticationNavigator
import compose.composeView
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.util.event.Event
import app.onboarding.flow.FlowState
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.CodeState
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.Effect.ErrorEffect
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.Effect.NavigateBackEffect
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.Effect.NavigateToMainAppEffect
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.Effect.NavigateToPermissionRequestEffect
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.Effect.ResendSuccessEffect
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.Effect.RestartAppEffect
import javax.inject.Inject
import navigation2.navigateIfCurrentDestination
import app.util.android.PopupHelper
import app.navigation.scene.SceneNavigator
import ui.statusbar.applyStatusBarStyling
import injection.BaseHiltFragment
import injection.EmailVerificationFragmentArgs
import injection.ErrorPopupSetup

internal class AuthenticationEmailVerificationFragment : BaseHiltFragment() {
    private val viewModel by viewModels<AuthenticationEmailVerificationViewModel>()
    private val args by navArgs<EmailVerificationFragmentArgs>()

    @Inject
    lateinit var authenticationNavigationHelper: AuthenticationNavigator

    @Inject
    lateinit var obveTecNavigator: SceneNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling()

        // Tied to this fragment's lifecycle. Back presses are swallowed while the code is being
        // checked; otherwise the back step goes through the effect stream like every other
        // navigation.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (viewModel.state.value?.codeState != CodeState.Loading) {
                viewModel.effects.postValue(Event(NavigateBackEffect))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return composeView {
            val state by viewModel.state.observeAsState()
            // Nothing is drawn until the view model has published its first state.
            state?.let {
                EmailVerificationScreen(
                    state = it,
                    onVerificationCodeChanged = viewModel::verifyCode,
                    resendCodeClick = viewModel::resendVerificationCode,
                    navigateBack = { viewModel.onNavigateBack() }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.analytics.track(ViewAuthVerifyEmail)
        // Runs on every resume. The field is filled in onViewCreated, which precedes onResume, so
        // it is set by now; when it is null nothing is passed on.
        email?.let { viewModel.onEmailAvailable(it, emailEntered = true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view's lifecycle so a recreated view does not add a second observer.
        // Each event is consumed once, so re-observing does not replay earlier effects.
        viewModel.effects.observe(viewLifecycleOwner) { event ->
            event.consume { effect ->
                when (effect) {
                    is ResendSuccessEffect -> {
                        PopupHelper.showSuccessPopup(
                            activity = requireActivity(),
                            title = effect.titleRes,
                            message = effect.messageRes
                        )
                    }
                    is ErrorEffect -> {
                        val shouldNavigateBack = effect.shouldNavigateBack()
                        PopupHelper.showErrorPopup(
                            activity = requireActivity(),
                            title = effect.titleRes,
                            message = effect.messageRes,
                            setup = ErrorPopupSetup
                        )
                        // The popup is shown first; leaving the screen follows only when the error
                        // asks for it.
                        if (shouldNavigateBack) findNavController().navigateUp()
                    }
                    NavigateBackEffect -> findNavController().popBackStack()
                    NavigateToMainAppEffect -> authenticationNavigationHelper.navigate(requireActivity(), FlowState.MainAppStep)
                    NavigateToPermissionRequestEffect -> navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.navigate_to_permissionsRequest))
                    // Clears the back stack and finishes this activity, so back cannot return to
                    // verification after the restart.
                    RestartAppEffect -> obveTecNavigator.navigate(requireActivity(), Destination.Splash, FlowNavigationOptions(clearBackStack = true, finishCurrentActivity = true))
                }
            }
        }

        // Read back in onResume each time the fragment resumes.
        email = args.verificationCode
    }

    private var email: String? = null
}
