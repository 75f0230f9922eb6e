/*
 * Shows a full-screen terms-and-conditions prompt that has to be accepted before the user can
 * continue. The view model starts loading consent versions when the fragment is created. The
 * accept button is enabled only while the latest versions response is a success, and tapping it
 * asks the view model to accept. Both view-model streams are observed with the view's lifecycle. A
 * successful acceptance reads the force-once flag default, calls hideAllFullScreenLoaders, marks
 * consent as accepted and navigates up. Until that happens, back presses end the process.
 */
package io.jallalio.neptune.feature.customer.scene.consent

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.animation.applyInsets
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import app.animation.fromHtml
import app.browser.linkifyUrls
import app.config.SettingsReader
import app.fragment3.TermsAndConditionsConsentFragmentBase
import app.lordeto.hideAllFullScreenLoaders
import app.lordeto.hideLordeTo
import app.lordeto.setDimmedLoaderVisible
import app.text.links.ClickableLinkMovementMethod
import app.util.android.PopupHelper
import browser.BrowserLauncher
import customer.flags.CustomerFlags
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Response
import app.popup3.EmoPopupBindingFunction
import kotlin.system.exitProcess
import logging.Logger
import ui.statusbar.applyStatusBarStyling

class TermsAndConditionsConsentFragment :
    TermsAndConditionsConsentFragmentBase(R.layout.emo_popup) {

    // region Dependencies
    internal val viewModel by viewModels<CustomerConsentVersionsViewModel>()

    private val binding by createViewBindingWithBinder(EmoPopupBindingFunction)

    /**
     * Both lateinit fields must be assigned before use: webNavigator before onViewCreated, and
     * configProvider before an acceptance succeeds. Reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var configProvider: SettingsReader

    lateinit var webNavigator: BrowserLauncher
    // endregion

    // region State
    private var consentAccepted: Boolean = false
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarStyling(
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorSurfaceDimmedDefault)
        )

        // Without accepted terms, going back closes the app
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // consentAccepted only turns true in the Success branch below, so before acceptance
            // every back press goes to the else branch.
            if (consentAccepted) {
                findNavController().navigateUp()
            } else {
                // exitProcess(0) ends the whole process with status 0, not just this activity.
                exitProcess(0)
            }
        }

        // Because this runs in onCreate, it starts once per fragment instance rather than again
        // each time the view is recreated.
        viewModel.loadConsentVersions()
    }

    override fun onDestroyView() {
        // This runs on every view teardown, even when the view goes away before a Success or Error
        // arrives.
        requireActivity().hideLordeTo()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.applyInsets { view, insets ->
            view.applyPaddingInsets(insets)
        }

        binding.primaryButton.setOnClickListener {
            // The button state tracks only the consent-versions response, so it can still be
            // tapped while an acceptance request is in progress.
            viewModel.acceptTermsAndConditions()
        }
        binding.run {
            imageView.setImageResource(R.drawable.terms_and_conditions_illustration)
            titleView.setText(R.string.termsAndConditionsConsent_title)
            descriptionView.run {
                // Without this movement method, the link spans set below would not react to taps.
                movementMethod = ClickableLinkMovementMethod.getInstance()

                val termsAndConditionsUrl =
                    getString(R.string.common_termsAndConditions_url_android)
                val privacyPolicyUrl = getString(R.string.common_privacyPolicy_url_android)
                // The two URLs fill the format arguments of the description string, and the result
                // is parsed as HTML before linkifyUrls routes link taps through webNavigator.
                val formattedText = getString(
                    R.string.termsAndConditionsConsent_description_android,
                    termsAndConditionsUrl,
                    privacyPolicyUrl
                ).fromHtml()
                text = formattedText.linkifyUrls(webNavigator, null)
            }
            primaryButton.setText(R.string.termsAndConditionsConsent_acceptButton)
        }
        // This sets the initial state from whatever consentVersions already holds, before either
        // observer fires.
        updateAcceptButton()

        // consume hands each emission's response to the block. Every versions update re-evaluates
        // the button, because updateAcceptButton depends on it.
        viewModel.consentVersions.observe(viewLifecycleOwner) { versionsResponse ->
            versionsResponse.consume { consentVersionsResponse ->
                updateAcceptButton()

                val status = consentVersionsResponse.status
                Logger.debug("Customer consent versions response state changed to $status")

                when (status) {
                    Response.Status.Error -> {
                        Logger.warn(consentVersionsResponse.exception, null)
                    }
                    else -> {}
                }
            }
        }

        // The acceptance stream also re-evaluates the button, although its own status does not
        // affect the result.
        viewModel.termsAndConditions.observe(viewLifecycleOwner) { termsAndConditionsResponse ->
            termsAndConditionsResponse.consume { response ->
                updateAcceptButton()

                val status = response.status
                Logger.info("Terms and Conditions response state changed to $status")

                when (status) {
                    Response.Status.InProgress -> {
                        requireActivity().setDimmedLoaderVisible(true)
                    }
                    Response.Status.Success -> {
                        // checkNotNull throws IllegalStateException if a Success carries no data.
                        val version = checkNotNull(response.data)
                        Logger.notice("Confirmed T&C v$version")

                        SettingsReader.Defaults.readDefault(
                            configProvider,
                            CustomerFlags.termsAndConditionsConsentForceOnce
                        )

                        requireActivity().hideAllFullScreenLoaders()

                        // This is set before navigateUp, so a back press still delivered to this
                        // fragment navigates instead of exiting.
                        consentAccepted = true
                        findNavController().navigateUp()
                    }
                    Response.Status.Error -> {
                        // After a failure the fragment stays in place with the button unchanged,
                        // so the user can try again.
                        Logger.warn(response.exception, null)

                        requireActivity().hideLordeTo()
                        with(PopupHelper) {
                            requireActivity().showErrorPopup(
                                title = R.string.termsAndConditionsConsent_error_title,
                                description = R.string.termsAndConditionsConsent_error_description
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }
    // endregion

    // region Methods
    private fun updateAcceptButton() {
        // The button is enabled only when Response.isSuccess accepts the latest consent-versions
        // content. A null value, meaning nothing has been emitted yet, is passed as null.
        binding.primaryButton.isEnabled =
            Response.isSuccess(viewModel.consentVersions.value?.content)
    }
    // endregion
}
