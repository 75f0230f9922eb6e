/*
 * Shows the email verification step as a Compose screen driven by a view model, and turns the view
 * model's actions into popups and navigation. When the view is created, the verification code is
 * copied from the navigation arguments into a field. The first resume then submits that code to
 * the view model. A flag saved in the instance state stops a recreated fragment from submitting it
 * again. Back presses are ignored while the code state is Loading; otherwise they go through the
 * same action stream as the other navigation.
 */
package io.jallalio.neptune.feature.authentication.scene.emailverification

import app.action2.Action2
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
import compose.fragment.createComposeView
import app.navigation.Destination
import app.navigation.FlowNavigationOptions
import app.util.event.Event
import app.onboarding.flow.FlowState
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.CodeState
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.ViewAction
import javax.inject.Inject
import navigation2.navigateIfCurrentDestination
import app.util.android.PopupHelper
import app.navigation.scene.SceneNavigator
import ui.statusbar.applyStatusBarStyling
import injection.BaseHiltFragment
import injection.AuthenticationEmailVerificationFragmentArgs
import injection.NavigateBackAction
import injection.ResendCodeRef
import injection.VerificationCodeChangedRef
import injection.ErrorPopupSetup

class AuthenticationEmailVerificationFragment : BaseHiltFragment() {
    private val viewModel by viewModels<AuthenticationEmailVerificationViewModel>()
    private val args by navArgs<AuthenticationEmailVerificationFragmentArgs>()

    @Inject
    lateinit var authenticationNavigationHelper: AuthenticationNavigator

    @Inject
    lateinit var obveTecNavigator: SceneNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the bundle is null, so the comparison with true gives false and the
        // code will be submitted. After recreation the stored flag is restored instead.
        codeSubmitted = savedInstanceState?.getBoolean(KEY_CODE_SUBMITTED) == true

        applyStatusBarStyling()

        // The callback is bound to this fragment's lifecycle. It posts NavigateBack rather than
        // popping the back stack itself, so the observer in onViewCreated does the pop.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // If the view state has no value yet, codeState is null rather than Loading, so back
            // navigation still goes through.
            if (viewModel.viewState.value?.codeState != CodeState.Loading) {
                viewModel.viewAction.postValue(Event(ViewAction.NavigateBack))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView {
            // Nothing is drawn until the view model emits its first state.
            val state by viewModel.viewState.observeAsState()
            state?.let {
                EmailVerificationScreen(
                    state = it,
                    onVerificationCodeChanged = VerificationCodeChangedRef(viewModel),
                    resendCodeClick = ResendCodeRef(viewModel),
                    navigateBack = NavigateBackAction(this)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The event is tracked on every resume, not only on the first one.
        viewModel.analyticsHelper.trackEvent(Action2.ViewAuthVerifyEmail)
        // Submits the code once per screen. The field is filled in onViewCreated, which precedes onResume, so
        // it is set by now; when it is null nothing is passed on.
        if (!codeSubmitted) email?.let {
            viewModel.submitCode(it, fromDeeplink = true)
            codeSubmitted = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored so that onCreate can restore it and skip a second submission.
        outState.putBoolean(KEY_CODE_SUBMITTED, codeSubmitted)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is scoped to the view lifecycle, so it stops receiving actions once the
        // view is destroyed.
        viewModel.viewAction.observe(viewLifecycleOwner) { event ->
            event.consume { effect ->
                when (effect) {
                    is ViewAction.ResendSuccessAction -> {
                        with(PopupHelper) { requireActivity().showSuccessPopup(
                            title = effect.titleRes,
                            description = effect.descriptionRes
                        ) }
                    }
                    is ViewAction.ErrorViewAction -> {
                        // The popup is not waited on, so navigation up follows straight after it
                        // is shown.
                        val shouldNavigateBack = effect.shouldNavigateBack()
                        with(PopupHelper) { requireActivity().showErrorPopup(
                            title = effect.titleRes,
                            description = effect.descriptionRes,
                            onSetup = ErrorPopupSetup()
                        ) }
                        if (shouldNavigateBack) findNavController().navigateUp()
                    }
                    // This is the path back presses take once they are posted from the callback in
                    // onCreate.
                    ViewAction.NavigateBack -> findNavController().popBackStack()
                    ViewAction.NavigateToMainApp -> authenticationNavigationHelper.navigate(requireActivity(), FlowState.MainAppStep)
                    ViewAction.NavigateToPermissionRequest -> navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.navigate_to_permissionsRequest))
                    // The back stack is cleared and this activity is finished, so the splash
                    // destination starts the app again from the beginning.
                    ViewAction.RestartApp -> obveTecNavigator.navigateWithOptions(requireActivity(), Destination.Splash, FlowNavigationOptions(clearBackStack = true, finishCurrentActivity = true))
                }
            }
        }

        // Read back in onResume, which submits it only once.
        email = args.verificationCode
    }

    /**
     * Stays null until onViewCreated assigns it from the arguments.
     */
    private var email: String? = null

    /**
     * Set to true after the one submission in onResume.
     */
    private var codeSubmitted = false

    private companion object {
        const val KEY_CODE_SUBMITTED = "codeSubmitted"
    }
}
