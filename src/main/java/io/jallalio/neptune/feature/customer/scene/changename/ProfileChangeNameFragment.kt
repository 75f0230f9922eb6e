/*
 * Runs the screen where the customer edits their first and last name. The two inputs are filled
 * once from the loaded customer profile. The submit button's enabled, loading and visible state is
 * kept in step with the input text and the customer view model's loading flag. Responses tagged
 * "UPDATE_CUSTOMER_PROFILE" show a success or error popup, and all other responses go to the base
 * class. The customerProfileProcessed flag is saved with the instance state, so a later profile
 * load after recreation does not overwrite what the user typed.
 */
package io.jallalio.neptune.feature.customer.scene.changename

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.action2.Action2
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import androidx.fragment.app.viewModels
import profile.changename.listeners.ChangeNameBackClickListener
import profile.changename.listeners.ChangeNameSuccessPopupLambda
import profile.changename.listeners.ProfileChangeNameBaseFragment
import profile.changename.listeners.ProfileNameClickListener
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.core.design.components.textfield.TextInput
import accountprivacy.binding.TextInputFormBinding
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import logging.Logger
import navigation2.addCallbackWithDefaultBackPressed
import navigation2.applyNavigationIcon
import app.navigation.NavigationButton
import app.util.android.PopupHelper.showErrorPopup
import app.util.android.PopupHelper.showSuccessPopup
import app.ui.scroll.bindScrollView
import app.ui4.FocusRequester
import ui.statusbar.applyStatusBarStyling
import app.animation.applyPaddingInsets
import app.animation.createViewBindingWithBinder
import extension.doOnApplyWindowInsets
import app.animation.isImeVisible

class ProfileChangeNameFragment : ProfileChangeNameBaseFragment(R.layout.profile_change_name_fragment) {

    /**
     * lateinit: reading it before it is assigned throws, and the back callback and onPause both
     * use it.
     */
    lateinit var softInputUtil: FocusRequester

    /**
     * Set on the first onCustomerProfileLoaded so the inputs are filled only once, even after the
     * fragment is recreated.
     */
    private var customerProfileProcessed: Boolean = false

    val viewModelLazy = viewModels<ProfileChangeNameViewModel>()

    private val viewModel: ProfileChangeNameViewModel by viewModelLazy

    internal val binding by createViewBindingWithBinder(TextInputFormBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarStyling()
        // The containsKey check keeps the default false on first creation, when the bundle is null
        // or has no entry.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CUSTOMER_PROFILE_PROCESSED)) {
            customerProfileProcessed = savedInstanceState.getBoolean(STATE_CUSTOMER_PROFILE_PROCESSED)
        }

        // A back press first clears input focus through softInputUtil; the rest of back handling
        // is left to addCallbackWithDefaultBackPressed.
        requireActivity().onBackPressedDispatcher.addCallbackWithDefaultBackPressed(this) {
            softInputUtil.cancelFocus()
        }
    }

    override fun onPause() {
        softInputUtil.cancelFocus()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.trackEvent(Action2.ViewChangeName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_CUSTOMER_PROFILE_PROCESSED, customerProfileProcessed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply insets & toolbar
        binding.root.doOnApplyWindowInsets { insets ->
            applyPaddingInsets(insets)
            // Runs on every insets pass, so the button's padding and rounding change when the
            // keyboard shows or hides.
            PrimaryButton.applyPaddingAndRounding(binding.submitButton, !view.isImeVisible())
        }

        bindScrollView(binding.includedToolbar.toolbar, binding.contentScroll)

        binding.includedToolbar.toolbar.apply {
            applyNavigationIcon(NavigationButton.Back)
            setNavigationOnClickListener(ChangeNameBackClickListener(this@ProfileChangeNameFragment))
        }

        // Text listeners
        binding.firstInput.apply {
            // Each keystroke in either input calls updateSaveState, so the button tracks the typed
            // text live.
            setFiltering(TextInput.FilterMode.PersonName)
            getInput().addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSaveState()
                }
            })
        }
        binding.secondInput.apply {
            setFiltering(TextInput.FilterMode.PersonName)
            getInput().addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    updateSaveState()
                }
            })
        }

        // Save button listener
        binding.submitButton.setOnClickListener(ProfileNameClickListener(this, 0))

        // Sets the button state before any typing or profile load has happened.
        updateSaveState()
    }

    override fun onCustomerOperationInProgressChanged() {
        updateSaveState()
    }

    override fun handleResponse(response: Response<CustomerProfile, Throwable>) {
        // Runs for every response, so the button leaves its loading state whichever request
        // finished.
        updateSaveState()

        // Only the profile update is handled here; any other request code goes to super, and
        // non-final statuses of the update are ignored.
        if (response.isRequestCode("UPDATE_CUSTOMER_PROFILE")) {
            when (response.status) {
                Response.Status.Success -> {
                    requireActivity().showSuccessPopup(R.string.profile_success_saved_title, onSetup = ChangeNameSuccessPopupLambda(this))
                }
                Response.Status.Error -> {
                    Logger.error(response.exception)
                    requireActivity().showErrorPopup(R.string.customer_error_profileUpdate_title, R.string.customer_error_profileUpdate_description)
                }
                else -> {
                    // no-op
                }
            }
        } else {
            super.handleResponse(response)
        }
    }

    override fun onCustomerProfileLoaded(customerProfile: CustomerProfile) {
        // For example, after a rotation the restored flag is true, so a fresh profile load returns
        // here and keeps the restored input text.
        if (customerProfileProcessed) {
            return
        }

        customerProfileProcessed = true

        val firstName = customerProfile.firstName
        val lastName = customerProfile.lastName

        // Fill the inputs with the previously saved name.
        binding.apply {
            firstInput.setText(firstName)
            secondInput.setText(lastName)

            // With a saved name only focus the input, otherwise bring up the keyboard.
            if (hasText(firstName) || hasText(lastName)) {
                firstInput.getInput().requestFocus()
            } else {
                softInputUtil.requestFocusWhenReady(firstInput.getInput())
            }
        }

        // Re-enables both inputs and re-evaluates the button once the fields are filled.
        onProfileRestored()
    }

    override fun onProfileRestored() {
        binding.apply {
            firstInput.isEnabled = true
            secondInput.isEnabled = true
        }
        updateSaveState()
    }

    private fun updateSaveState() {
        // Throws IllegalStateException while isLoading holds no value, so it must be set before
        // onViewCreated calls this method.
        val isLoading = customerViewModel.isLoading.value ?: error("Required value was null.")
        // One non-blank field is enough: first "  " and last "Lee" gives true, and both blank
        // gives false.
        val nameExists = hasText(binding.firstInput.getTrimmedText()) || hasText(binding.secondInput.getTrimmedText())

        // With isLoading true, the button is disabled and shows its loading state even when a name
        // is present.
        binding.submitButton.isEnabled = !isLoading && nameExists
        binding.submitButton.setLoading(isLoading)

        // The button is only ever made visible here, never hidden, so clearing the text afterwards
        // just disables it.
        if (binding.submitButton.visibility != View.VISIBLE && nameExists) {
            binding.submitButton.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val STATE_CUSTOMER_PROFILE_PROCESSED = "customerProfileProcessed"

        /**
         * False for null, empty and whitespace-only strings.
         */
        private fun hasText(string: String?) : Boolean {
            return !string.isNullOrBlank()
        }

        /** A name is valid when it holds more than blanks (the backend refuses blank names). */
        fun isNameValid(name: String?): Boolean = hasText(name)
    }
}
