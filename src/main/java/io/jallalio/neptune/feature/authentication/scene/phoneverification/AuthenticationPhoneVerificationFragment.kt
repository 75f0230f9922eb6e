/*
 * Hosts the phone-verification screen. It renders a Compose screen from the view model's viewState
 * LiveData and wires the code, resend and back callbacks to the view model and fragment. It reacts
 * to the view model's navigation events by navigating, showing popups or going up. System back
 * presses are intercepted in onCreate. Navigation events are observed from onViewCreated against
 * the view lifecycle. An analytics event is tracked on every resume.
 */
package io.jallalio.neptune.feature.authentication.scene.phoneverification

import app.action2.Action2
import app.auth.phoneverification.BaseInjectableFragment
import app.auth.phoneverification.NavigateBackLambda
import app.auth.phoneverification.ResendCodeClickedFunction
import app.auth.phoneverification.ShowSuccessPopupLambda
import app.auth.phoneverification.VerificationCodeChangedFunction
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup
import androidx.navigation.fragment.findNavController as navController
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import compose.fragment.createComposeView
import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel.CodeState
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel.ViewState
import javax.inject.Inject
import authentication.navigation.AuthenticationNavigator
import ui.statusbar.applyStatusBarStyling

@AndroidEntryPoint
class AuthenticationPhoneVerificationFragment : BaseInjectableFragment() {

    /**
     * Filled in by Hilt field injection and used only for ProceedNavigation events.
     */
    @Inject
    lateinit var authenticationNavigationHelper: AuthenticationNavigator

    /**
     * Scoped to this fragment, so the same instance survives configuration changes.
     */
    private val viewModel: AuthenticationPhoneVerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
        // The callback is tied to this fragment's lifecycle and is always enabled. A back press
        // that fails the check below is swallowed and does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.apply {
                // Back presses are only handled for a loaded screen whose code state is not loading
                val state = viewState.value
                if (state is ViewState.Loaded && state.codeState != CodeState.Loading) {
                    // The help flag is reset before navigating back.
                    authenticationPhoneNumberHelpFlagRepository.reset()
                    // Setting value rather than posting it delivers the event synchronously on the
                    // main thread, where back callbacks run. It reaches the observer in
                    // onViewCreated, which calls navigateUp.
                    navigationEvents.value =
                        Event(AuthenticationPhoneVerificationViewModel.NavigationEvent.NavigateBack)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = createComposeView {
        // The current LiveData value seeds the first composition. It may still be null, hence the
        // Loading fallback below.
        val viewState by viewModel.viewState.observeAsState(viewModel.viewState.value)
        // Callbacks are wrapped in function objects holding the view model or the fragment.
        PhoneVerificationScreen(
            viewState = viewState ?: ViewState.Loading,
            onCodeChange = VerificationCodeChangedFunction(viewModel),
            onResendCodeClick = ResendCodeClickedFunction(viewModel),
            onNavigateBack = NavigateBackLambda(this)
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first display.
        viewModel.analyticsHelper.trackEvent(Action2.ViewAuthVerifyPhoneNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so a
        // recreated view does not add a duplicate.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            it.consume { event ->
                when (event) {
                    is AuthenticationPhoneVerificationViewModel.NavigationEvent.ProceedNavigation -> authenticationNavigationHelper.navigate(
                        requireActivity(),
                        event.destination
                    )
                    is AuthenticationPhoneVerificationViewModel.NavigationEvent.ResendCodeNavigation -> {
                        // The popup lambda receives true only for the ResendCodeSuccess variant.
                        // Every other resend outcome passes false.
                        requireActivity().showSuccessPopup(
                            event.titleRes,
                            event.descriptionRes,
                            ShowSuccessPopupLambda(event == AuthenticationPhoneVerificationViewModel.NavigationEvent.ResendCodeNavigation.ResendCodeSuccess)
                        )
                    }
                    is AuthenticationPhoneVerificationViewModel.NavigationEvent.ErrorNavigation -> {
                        // The dismiss handler is empty, so the navigation below runs right after
                        // the popup is shown, not when it is dismissed.
                        requireActivity().showErrorPopup(
                            event.titleRes,
                            event.descriptionRes
                        ) {}
                        if (event.navigateBack) {
                            navController().navigateUp()
                        }
                    }
                    // NavigateBack is a singleton, so it is matched by equality rather than by
                    // type.
                    AuthenticationPhoneVerificationViewModel.NavigationEvent.NavigateBack -> navController().navigateUp()
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
