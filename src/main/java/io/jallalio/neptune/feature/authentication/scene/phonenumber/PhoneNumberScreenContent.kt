/*
 * Connects the fragment to the Compose screen by observing the ViewModel's view state and handing
 * it to PhoneNumberScreen. The callback objects are built from either the fragment or its
 * ViewModel.
 */
package io.jallalio.neptune.feature.authentication.scene.phonenumber

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.injection.fragments.ContinueButtonClickReference
import app.injection.fragments.GetHelpClickReference
import app.injection.fragments.NavigateToCountrySelector
import app.injection.fragments.NavigateUpAction
import app.injection.fragments.UpdatePhoneNumberReference
import app.injection.fragments.WebLinkOpener

class PhoneNumberScreenContent(private val fragment: AuthenticationPhoneNumberFragment) {

    @Composable
    operator fun invoke() {
        // Passing the current LiveData value as the initial one lets the first composition show
        // the real state rather than null.
        val viewState = fragment.viewModel.viewState.observeAsState(fragment.viewModel.viewState.value)
        // A null value is shown as Loading. Phone number, continue and help callbacks go to the
        // ViewModel, while country selection, links and back navigation go through the fragment.
        PhoneNumberScreen(
            viewState = viewState.value ?: AuthenticationPhoneNumberViewModel.ViewState.Loading,
            onPhoneNumberUpdate = UpdatePhoneNumberReference(fragment.viewModel),
            onCountrySelectorClick = NavigateToCountrySelector(fragment),
            onContinueClick = ContinueButtonClickReference(fragment.viewModel),
            onHelpClick = GetHelpClickReference(fragment.viewModel),
            onUrlClick = WebLinkOpener(fragment),
            onNavigateBack = NavigateUpAction(fragment)
        )
    }
}
