/*
 * Handles the change-name save button and, for any other action, a back press. On save it reads
 * both trimmed names and validates the first name, then the last. It stops at the first failure,
 * shows an error popup and flags the failing input. Only when both names pass does it write them
 * into the customer profile and ask the customer view model to send the update.
 */
package profile.changename.listeners

import android.view.View
import androidx.fragment.app.Fragment
import logging.Logger
import app.util.android.PopupHelper.showErrorPopup
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameFragment

/**
 * Action 0 saves the name and needs a ProfileChangeNameFragment. Any other value presses back on the
 * fragment's activity (ZenvoMexFragment's use).
 */
class ProfileNameClickListener(val fragment: Fragment, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action){
            0 -> profileUpdate()
            else -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun profileUpdate(){
        // Throws ClassCastException when action 0 is used with any other fragment type.
        val fragment = fragment as ProfileChangeNameFragment
        val firstName = fragment.binding.firstInput.getTrimmedText()
        val lastName = fragment.binding.secondInput.getTrimmedText()

        if (!ProfileChangeNameFragment.isNameValid(firstName)) {
            Logger.i("First name $firstName incorrect.")
            (fragment.requireActivity()).showErrorPopup(R.string.profileEditName_error_firstNameIncorrect_title,
                description = R.string.profileEditName_error_firstNameIncorrect_description)
            fragment.binding.firstInput.setError(true)
            return
        }
        // Clearing the flag here resets an error left from an earlier failed attempt.
        fragment.binding.firstInput.setError(false)

        if (!ProfileChangeNameFragment.isNameValid(lastName)) {
            Logger.i("Last name $lastName incorrect.")
            (fragment.requireActivity()).showErrorPopup(R.string.profileEditName_error_lastNameIncorrect_title,
                description = R.string.profileEditName_error_lastNameIncorrect_description)
            fragment.binding.secondInput.setError(true)
            return
        } else {
            fragment.binding.secondInput.setError(false)
        }

        // Makes sure the change name view model is created
        fragment.viewModelLazy.value

        val customerRepository = fragment.customerViewModel
        customerRepository.let { customer ->
            customer.customerProfile?.apply {
                this.firstName = firstName
                this.lastName = lastName
            }
            customer.updateCustomerProfile()
        }
    }
}
